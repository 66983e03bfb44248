/*
 * Declares the typed binding for layout_no_route_book: two text views, a bindable button label,
 * and a bindable SprintNavHandler that receives the button click. The inflate and bind overloads
 * all end in ViewDataBinding.inflateInternal or bind with this layout id. Both setters are
 * abstract, and the subclass stores each value, marks it dirty and requests a rebind.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.sprint.SprintNavHandler;

public abstract class LayoutNoRouteBookBinding extends ViewDataBinding {
  @NonNull
  public final TextView textNoBook;

  @NonNull
  public final TextView tvBtn;

  /**
   * This is the button label. A null value is passed to the text view as it is.
   */
  @Bindable
  protected String mBtnText;

  /**
   * The subclass reads this at click time, not when bindings run, so a new handler takes effect on
   * the next click. While it is null, clicks do nothing.
   */
  @Bindable
  protected SprintNavHandler mActionHandler;

  protected LayoutNoRouteBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textNoBook, TextView tvBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textNoBook = textNoBook;
    this.tvBtn = tvBtn;
  }

  public abstract void setBtnText(@Nullable String btnText);

  @Nullable
  public String getBtnText() {
    return mBtnText;
  }

  public abstract void setActionHandler(@Nullable SprintNavHandler actionHandler);

  @Nullable
  public SprintNavHandler getActionHandler() {
    return mActionHandler;
  }

  @NonNull
  public static LayoutNoRouteBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutNoRouteBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNoRouteBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with R.layout.layout_no_route_book.
    return ViewDataBinding.<LayoutNoRouteBookBinding>inflateInternal(inflater, R.layout.layout_no_route_book, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutNoRouteBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutNoRouteBookBinding>inflateInternal(inflater, R.layout.layout_no_route_book, null, false, component);
  }

  public static LayoutNoRouteBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNoRouteBookBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the generic result for a view already inflated from layout_no_route_book.
    return (LayoutNoRouteBookBinding)bind(component, view, R.layout.layout_no_route_book);
  }
}
