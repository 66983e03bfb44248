/*
 * Declares the typed binding for layout_no_route_book_fg: a single Button and a bindable
 * FGDeviceRoutebookActionHandler. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or bind with this layout id, so callers receive the concrete
 * subclass typed as this class. setActionHandler is abstract and left to a subclass.
 * getActionHandler returns mActionHandler as it stands, which is null before any assignment.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;
import co.qualano.sprint.ui.devices.xoss.fg.routebook.FGDeviceRoutebookActionHandler;

public abstract class LayoutNoRouteBookFgBinding extends ViewDataBinding {
  @NonNull
  public final Button tvBtn;

  @Bindable
  protected FGDeviceRoutebookActionHandler mActionHandler;

  protected LayoutNoRouteBookFgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button tvBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    // tvBtn is typed as Button here, unlike the TextView of the same name in the
    // layout_no_route_book binding.
    this.tvBtn = tvBtn;
  }

  public abstract void setActionHandler(@Nullable FGDeviceRoutebookActionHandler actionHandler);

  @Nullable
  public FGDeviceRoutebookActionHandler getActionHandler() {
    return mActionHandler;
  }

  @NonNull
  public static LayoutNoRouteBookFgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default binding component, so the caller must attach the
    // root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutNoRouteBookFgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNoRouteBookFgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, and the layout id R.layout.layout_no_route_book_fg selects the
    // binding that is returned.
    return ViewDataBinding.<LayoutNoRouteBookFgBinding>inflateInternal(inflater, R.layout.layout_no_route_book_fg, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutNoRouteBookFgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutNoRouteBookFgBinding>inflateInternal(inflater, R.layout.layout_no_route_book_fg, null, false, component);
  }

  public static LayoutNoRouteBookFgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNoRouteBookFgBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the generic result for a view already inflated from layout_no_route_book_fg.
    return (LayoutNoRouteBookFgBinding)bind(component, view, R.layout.layout_no_route_book_fg);
  }
}
