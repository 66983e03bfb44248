package androidx.databinding;

/**
 * The binding component the data binding compiler writes for this app. It has one getter for each
 * class whose @BindingAdapter methods are instance methods; every adapter the layouts use
 * (DataBindingAdapters, AlphaLinearLayout, MatrixLinearLayout, SprintSettingsEditTextView,
 * XossGChooseActivity) is static, so the interface has no getters and the bindings pass it on
 * unchanged.
 */
public interface DataBindingComponent {
}
