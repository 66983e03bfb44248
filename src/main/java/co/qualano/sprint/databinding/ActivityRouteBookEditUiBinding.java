/*
 * Declares the view references and two bindable variables, a RouteBookEditBiningHandle and a
 * RouteBook, for the activity_route_book_edit_ui layout, plus the static entry points that create
 * the binding. The inflate and bind overloads that take no component forward DataBindingUtil's
 * default component to the component overloads, which do the actual inflation through
 * inflateInternal or the lookup through bind. Subclasses implement the two setters so that
 * assigning a variable can schedule a rebind; the getters here only return the stored fields.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.databinding.routebook.RouteBookEditBiningHandle;
import co.qualano.sprint.storage.db.entity.routebook.RouteBook;

public abstract class ActivityRouteBookEditUiBinding extends ViewDataBinding {

  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final TextView line;

  @NonNull
  public final EditText routeBookDescView;

  @NonNull
  public final EditText routeBookTitleView;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final TextView tvDesc;

  /**
   * Read at click time; in ActivityRouteBookEditUiBindingImpl a null handle makes the save and
   * delete clicks do nothing.
   */
  @Bindable
  protected RouteBookEditBiningHandle mHandle;

  /**
   * Passed unchanged to the handle's onSave when save is clicked; it may be null.
   */
  @Bindable
  protected RouteBook mRouteBook;

  /**
   * Views arrive already cast from the subclass's bindings array and are stored one-to-one;
   * _localFieldCount is the number of observed fields the subclass tracks.
   */
  protected ActivityRouteBookEditUiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deleteBtn, TextView line, EditText routeBookDescView, EditText routeBookTitleView,
      TextView saveBtn, TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteBtn = deleteBtn;
    this.line = line;
    this.routeBookDescView = routeBookDescView;
    this.routeBookTitleView = routeBookTitleView;
    this.saveBtn = saveBtn;
    this.tvDesc = tvDesc;
  }

  public abstract void setHandle(@Nullable RouteBookEditBiningHandle handle);

  @Nullable
  public RouteBookEditBiningHandle getHandle() {
    return mHandle;
  }

  public abstract void setRouteBook(@Nullable RouteBook routeBook);

  @Nullable
  public RouteBook getRouteBook() {
    return mRouteBook;
  }

  @NonNull
  public static ActivityRouteBookEditUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any component installed through DataBindingUtil applies here
    // too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRouteBookEditUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root is only used for layout parameters, and the caller must add
    // the returned root view itself.
    return ViewDataBinding.<ActivityRouteBookEditUiBinding>inflateInternal(inflater, co.qualano.sprint.R.layout.activity_route_book_edit_ui, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRouteBookEditUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRouteBookEditUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the layout is inflated detached and the caller must attach its root
    // view.
    return ViewDataBinding.<ActivityRouteBookEditUiBinding>inflateInternal(inflater, co.qualano.sprint.R.layout.activity_route_book_edit_ui, null, false, component);
  }

  public static ActivityRouteBookEditUiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRouteBookEditUiBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by layout id and casts it; the view must come from
    // activity_route_book_edit_ui.
    return (ActivityRouteBookEditUiBinding)bind(component, view, co.qualano.sprint.R.layout.activity_route_book_edit_ui);
  }
}
