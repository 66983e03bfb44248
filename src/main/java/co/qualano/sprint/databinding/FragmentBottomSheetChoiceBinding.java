/*
 * Declares the view references and the bindable ChoiceBean for the fragment_bottom_sheet_choice
 * layout, plus static factories that inflate or bind that layout. The factories without a
 * component argument pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads,
 * which do the work through ViewDataBinding. A concrete subclass supplies setBean and all view
 * updates, while getBean returns the last bean stored.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;
import co.qualano.sprint.widget.ChoiceBottomSheetFragment;

public abstract class FragmentBottomSheetChoiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView allow;

  @NonNull
  public final TextView denied;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final TextView title;

  /**
   * Written only by the subclass's setBean; null until a bean is set.
   */
  @Bindable
  protected ChoiceBottomSheetFragment.ChoiceBean mBean;

  /**
   * The subclass takes these views from its mapped bindings array before calling this constructor.
   */
  protected FragmentBottomSheetChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allow, TextView denied, LinearLayout llTips, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allow = allow;
    this.denied = denied;
    this.llTips = llTips;
    this.title = title;
  }

  public abstract void setBean(@Nullable ChoiceBottomSheetFragment.ChoiceBean bean);

  @Nullable
  public ChoiceBottomSheetFragment.ChoiceBean getBean() {
    return mBean;
  }

  @NonNull
  public static FragmentBottomSheetChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBottomSheetChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from fragment_bottom_sheet_choice rather than inflating a new
   * one.
   */
  public static FragmentBottomSheetChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSheetChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.fragment_bottom_sheet_choice and returns its binding; the
    // cast narrows the generic result.
    return (FragmentBottomSheetChoiceBinding)ViewDataBinding.<FragmentBottomSheetChoiceBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_choice, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSheetChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return (FragmentBottomSheetChoiceBinding)ViewDataBinding.<FragmentBottomSheetChoiceBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_choice, null, false, bindingComponent);
  }

  @Deprecated
  public static FragmentBottomSheetChoiceBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Passing the layout id lets ViewDataBinding pick the binding class for this layout.
    return (FragmentBottomSheetChoiceBinding)bind(bindingComponent, view, R.layout.fragment_bottom_sheet_choice);
  }
}
