/*
 * Defines the bound-view contract for one paging list row: a public drag button, five bindable
 * values with getters, and abstract setters that the concrete binding implements to push those
 * values into the row's views. Callers get an instance from inflate, which builds the
 * item_sprint_watchface_paging layout, or from bind, which wraps a view already inflated from it.
 * They then set the variables and let the binding refresh the row.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.qualano.sprint.R;
import co.qualano.sprint.adapter.sprint.SprintPagingWatchfaceAdapter;

public abstract class ItemSprintWatchfacePagingBinding extends ViewDataBinding {
  /**
   * Drag handle view, kept public so callers can reach it; the concrete binding shows it only in
   * edit mode.
   */
  @NonNull
  public final ImageButton btnDrag;

  /**
   * Written through the setters, which also schedule a rebind; assigning these fields directly
   * would not refresh any view.
   */
  @Bindable
  protected boolean mIsEditMode;

  @Bindable
  protected SprintPagingWatchfaceAdapter.PaingActionHandler mHandler;

  @Bindable
  protected boolean mIsOpen;

  @Bindable
  protected String mPageName;

  @Bindable
  protected RecyclerView.ViewHolder mViewHolder;

  /**
   * Receives the drag button already found in the inflated hierarchy; _localFieldCount is how many
   * observable values the binding listens to, zero for this row.
   */
  protected ItemSprintWatchfacePagingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnDrag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDrag = btnDrag;
  }

  public abstract void setIsEditMode(boolean isEditMode);

  public abstract void setHandler(@Nullable SprintPagingWatchfaceAdapter.PaingActionHandler handler);

  public abstract void setIsOpen(boolean isOpen);

  public abstract void setViewHolder(@Nullable RecyclerView.ViewHolder viewHolder);

  public abstract void setPageName(@Nullable String pageName);

  public boolean getIsEditMode() {
    return mIsEditMode;
  }

  @Nullable
  public SprintPagingWatchfaceAdapter.PaingActionHandler getHandler() {
    return mHandler;
  }

  public boolean getIsOpen() {
    return mIsOpen;
  }

  @Nullable
  public RecyclerView.ViewHolder getViewHolder() {
    return mViewHolder;
  }

  @Nullable
  public String getPageName() {
    return mPageName;
  }

  /**
   * Uses the default binding component; pass attachToRoot false when a list adapter adds the row
   * itself.
   */
  @NonNull
  public static ItemSprintWatchfacePagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSprintWatchfacePagingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSprintWatchfacePagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding class registered for
    // that layout.
    return ViewDataBinding.<ItemSprintWatchfacePagingBinding>inflateInternal(inflater, R.layout.item_sprint_watchface_paging, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSprintWatchfacePagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSprintWatchfacePagingBinding>inflateInternal(inflater, R.layout.item_sprint_watchface_paging, null, false, component);
  }

  /**
   * The view must come from item_sprint_watchface_paging, because the binding is looked up by that
   * layout id.
   */
  public static ItemSprintWatchfacePagingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSprintWatchfacePagingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSprintWatchfacePagingBinding)bind(component, view, R.layout.item_sprint_watchface_paging);
  }
}
