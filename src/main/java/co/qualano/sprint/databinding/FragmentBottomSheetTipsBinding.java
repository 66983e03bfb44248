/*
 * Declares the title and tvClose view references and the bindable TipsBean for the
 * fragment_bottom_sheet_tips layout, with static inflate and bind factories. The factories without
 * a component argument pass DataBindingUtil.getDefaultComponent() on to the deprecated ones, which
 * inflate or bind through ViewDataBinding using R.layout.fragment_bottom_sheet_tips. A subclass
 * implements setBean and the view updates.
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
import co.qualano.sprint.widget.TipsBottomSheetFragment;

public abstract class FragmentBottomSheetTipsBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvClose;

  /**
   * Set only through the subclass's setBean; getBean returns it unchanged, and it is null before
   * any set.
   */
  @Bindable
  protected TipsBottomSheetFragment.TipsBean mBean;

  /**
   * The subclass passes title and tvClose from its mapped bindings array.
   */
  protected FragmentBottomSheetTipsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title, TextView tvClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.tvClose = tvClose;
  }

  public abstract void setBean(@Nullable TipsBottomSheetFragment.TipsBean bean);

  @Nullable
  public TipsBottomSheetFragment.TipsBean getBean() {
    return mBean;
  }

  @NonNull
  public static FragmentBottomSheetTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBottomSheetTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from fragment_bottom_sheet_tips instead of inflating a new one.
   */
  public static FragmentBottomSheetTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSheetTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentBottomSheetTipsBinding)ViewDataBinding.<FragmentBottomSheetTipsBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_tips, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSheetTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, leaving the caller to add the root view.
    return (FragmentBottomSheetTipsBinding)ViewDataBinding.<FragmentBottomSheetTipsBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_tips, null, false, bindingComponent);
  }

  @Deprecated
  public static FragmentBottomSheetTipsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Passing the layout id lets ViewDataBinding pick the binding class for this layout.
    return (FragmentBottomSheetTipsBinding)bind(bindingComponent, view, R.layout.fragment_bottom_sheet_tips);
  }
}
