/*
 * Exposes the fifteen views of the activity_routebook_create layout as final fields and holds two
 * bindable variables, a RouteBookCreateBindingHandle and an Integer end index. Instances come from
 * the static inflate and bind factories, each tied to this layout's resource id. The concrete
 * subclass implements the setters and so decides how a variable change is stored and whether a
 * rebind follows. The getters return the last value set, which is null before any setter call.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.databinding.routebook.RouteBookCreateBindingHandle;

public abstract class ActivityRoutebookCreateBinding extends ViewDataBinding {
  @NonNull
  public final TextView addView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView centerLocationIcon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView downBtn;

  @NonNull
  public final TextView endView;

  @NonNull
  public final ImageView fullScreenIcon;

  @NonNull
  public final ScrollView mMapInfoPanel;

  @NonNull
  public final FrameLayout mapContainer;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View middleLine;

  @NonNull
  public final TextView previewBtn;

  @NonNull
  public final ImageView routeLocationBtn;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final TextView startView;

  /**
   * Receives the click actions; the subclass reads this field at click time, so replacing it takes
   * effect on the next click.
   */
  @Bindable
  protected RouteBookCreateBindingHandle mHandle;

  /**
   * Holds the value last passed to setEndIndex; may be null.
   */
  @Bindable
  protected Integer mEndIndex;

  /**
   * Parameters follow the field order, and the subclass must pass bindings slots in exactly this
   * sequence: neighbouring parameters share types, for example downBtn and endView are both
   * TextViews, so a swap would still compile.
   */
  protected ActivityRoutebookCreateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addView, LinearLayout bottomLayout,
      ImageView centerLocationIcon, LinearLayout container, TextView downBtn, TextView endView,
      ImageView fullScreenIcon, ScrollView mMapInfoPanel, FrameLayout mapContainer, View middleLine,
      TextView previewBtn, ImageView routeLocationBtn, TextView searchText, LinearLayout searchView,
      TextView startView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addView = addView;
    this.bottomLayout = bottomLayout;
    this.centerLocationIcon = centerLocationIcon;
    this.container = container;
    this.downBtn = downBtn;
    this.endView = endView;
    this.fullScreenIcon = fullScreenIcon;
    this.mMapInfoPanel = mMapInfoPanel;
    this.mapContainer = mapContainer;
    this.middleLine = middleLine;
    this.previewBtn = previewBtn;
    this.routeLocationBtn = routeLocationBtn;
    this.searchText = searchText;
    this.searchView = searchView;
    this.startView = startView;
  }

  /**
   * When given, root supplies layout params, and attachToRoot decides whether the inflated view is
   * added to it.
   */
  @NonNull
  public static ActivityRoutebookCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRoutebookCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRoutebookCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the overload below, always with the
    // activity_routebook_create resource id.
    return ViewDataBinding.<ActivityRoutebookCreateBinding>inflateInternal(inflater, co.qualano.sprint.R.layout.activity_routebook_create, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRoutebookCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRoutebookCreateBinding>inflateInternal(inflater, co.qualano.sprint.R.layout.activity_routebook_create, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_routebook_create; the cast in the two-argument
   * form assumes it came from that layout.
   */
  public static ActivityRoutebookCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRoutebookCreateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRoutebookCreateBinding)bind(component, view, co.qualano.sprint.R.layout.activity_routebook_create);
  }

  /**
   * Implemented by the subclass, which decides whether storing the handle marks the binding dirty
   * and schedules a rebind.
   */
  public abstract void setHandle(@Nullable RouteBookCreateBindingHandle
      routebookCreateBindingHandle);

  @Nullable
  public RouteBookCreateBindingHandle getHandle() {
    return mHandle;
  }

  /**
   * Implemented by the subclass; see it for whether the new value triggers any rebind.
   */
  public abstract void setEndIndex(@Nullable Integer endIndex);

  @Nullable
  public Integer getEndIndex() {
    return mEndIndex;
  }
}
