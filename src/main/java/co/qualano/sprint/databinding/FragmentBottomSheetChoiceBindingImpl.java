/*
 * Fills the choice bottom sheet from a single ChoiceBottomSheetFragment.ChoiceBean. setBean stores
 * the bean, sets dirty bit 0x1 and requests a rebind. executeBindings then reads each resource id
 * and string from the bean, asks the bean which id-based views to show, and sets the two text
 * lines' visibility by whether their strings are empty. Every view is rewritten together whenever
 * the bean bit or the full-rebind bit 0x2 is set.
 */
package co.qualano.sprint.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;
import co.qualano.sprint.widget.ChoiceBottomSheetFragment;

public class FragmentBottomSheetChoiceBindingImpl extends FragmentBottomSheetChoiceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // ll_tips has an id but no binding tag, so it is mapped to slot 9 by id.
    sViewsWithIds.put(R.id.ll_tips, 9);
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;
  @NonNull
  private final ImageView mboundView2;
  @NonNull
  private final TextView mboundView3;
  @NonNull
  private final TextView mboundView4;
  @NonNull
  private final TextView mboundView5;
  @NonNull
  private final TextView mboundView6;

  public FragmentBottomSheetChoiceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Ten slots: the FrameLayout root at 0, the tagged views at 1 to 8, and ll_tips at 9.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentBottomSheetChoiceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots 7, 8, 9 and 1 become allow, denied, llTips and title on the base class; the other
    // slots stay private to this class.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.TextView) bindings[1]
        );
    this.allow.setTag(null);
    this.denied.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flags with 0x2, so the first pass binds every view even if no
    // bean has been set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 23, the id setBean notifies, is accepted; any other id returns false.
    if (23 == variableId) {
      setBean((ChoiceBottomSheetFragment.ChoiceBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBean(@Nullable ChoiceBottomSheetFragment.ChoiceBean Bean) {
    this.mBean = Bean;
    synchronized(this) {
      // Bit 0x1 marks a new bean. It is set under the same lock executeBindings uses to read and
      // clear the flags.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is bound (the local field count is 0), so no field change ever needs
    // handling.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and zeroes the flags atomically, so a setBean that races this pass schedules
      // another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // With a null bean, every id below stays 0, both strings stay null and every visibility flag
    // stays false. These defaults are still applied to the views.
    ChoiceBottomSheetFragment.ChoiceBean bean = mBean;
    java.lang.String beanDesString = null;
    java.lang.String beanDesStringBottom = null;
    int beanDes = 0;
    int beanNegativeBt = 0;
    int beanPositiveBt = 0;
    int beanTitle = 0;
    int beanIcon = 0;
    int beanPageTitle = 0;
    boolean beanVisibilityDes = false;
    boolean beanVisibilityNegativeBt = false;
    boolean beanVisibilityPositiveBt = false;
    boolean beanVisibilityTitle = false;
    boolean beanVisibilityDrawableIcon = false;
    boolean desStringNotEmpty = false;
    boolean desStringBottomNotEmpty = false;

    if ((dirtyFlags & 0x3L) != 0) {


      if(bean != null) {
        // read bean.getDesString()
        beanDesString = bean.getDesString();
        // read bean.getDes()
        beanDes = bean.getDes();
        // read bean.getNegativeBt()
        beanNegativeBt = bean.getNegativeBt();
        // read bean.getPositiveBt()
        beanPositiveBt = bean.getPositiveBt();
        // read bean.getTitle()
        beanTitle = bean.getTitle();
        // read bean.getDesStringBottom()
        beanDesStringBottom = bean.getDesStringBottom();
        // read bean.getIcon()
        beanIcon = bean.getIcon();
        // read bean.getPageTitle()
        beanPageTitle = bean.getPageTitle();
      }

        // read !TextUtils.isEmpty(bean.desString)
        desStringNotEmpty = !TextUtils.isEmpty(beanDesString);
        // read !TextUtils.isEmpty(bean.desStringBottom)
        desStringBottomNotEmpty = !TextUtils.isEmpty(beanDesStringBottom);

      // For the id-based views, visibility comes only from the bean's own visibility and
      // visibilityDrawable methods, so those rules sit in ChoiceBean, not here.
      if(bean != null) {
        // read bean.visibility(bean.des)
        beanVisibilityDes = bean.visibility(beanDes);
        // read bean.visibility(bean.negativeBt)
        beanVisibilityNegativeBt = bean.visibility(beanNegativeBt);
        // read bean.visibility(bean.positiveBt)
        beanVisibilityPositiveBt = bean.visibility(beanPositiveBt);
        // read bean.visibility(bean.title)
        beanVisibilityTitle = bean.visibility(beanTitle);
        // read bean.visibilityDrawable(bean.icon)
        beanVisibilityDrawableIcon = bean.visibilityDrawable(beanIcon);
      }
    }
    // TextUtils.isEmpty treats null and "" alike. For example, a desString of "" gives
    // desStringNotEmpty false, which is passed to DataBindingAdapters.visibility for mboundView5.
    if ((dirtyFlags & 0x3L) != 0) {

      // The positive and negative views take their resource ids from getPositiveBt and
      // getNegativeBt, through the app's own adapters.
      co.qualano.sprint.databinding.DataBindingAdapters.setImageResource(this.allow, beanPositiveBt);
      co.qualano.sprint.databinding.DataBindingAdapters.visibility(this.allow, beanVisibilityPositiveBt);
      co.qualano.sprint.databinding.DataBindingAdapters.setImageResource(this.denied, beanNegativeBt);
      co.qualano.sprint.databinding.DataBindingAdapters.visibility(this.denied, beanVisibilityNegativeBt);
      co.qualano.sprint.databinding.DataBindingAdapters.setImageResource(this.mboundView2, beanIcon);
      co.qualano.sprint.databinding.DataBindingAdapters.visibility(this.mboundView2, beanVisibilityDrawableIcon);
      co.qualano.sprint.databinding.DataBindingAdapters.setImageResource(this.mboundView3, beanTitle);
      co.qualano.sprint.databinding.DataBindingAdapters.visibility(this.mboundView3, beanVisibilityTitle);
      co.qualano.sprint.databinding.DataBindingAdapters.setImageResource(this.mboundView4, beanDes);
      co.qualano.sprint.databinding.DataBindingAdapters.visibility(this.mboundView4, beanVisibilityDes);
      // The two free-text lines use the library setText adapter, and their visibility comes from
      // the emptiness checks rather than from the bean.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, beanDesString);
      co.qualano.sprint.databinding.DataBindingAdapters.visibility(this.mboundView5, desStringNotEmpty);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, beanDesStringBottom);
      co.qualano.sprint.databinding.DataBindingAdapters.visibility(this.mboundView6, desStringBottomNotEmpty);
      // TextView.setText(int) is called with getPageTitle(), so that value is read as a string
      // resource id.
      this.title.setText(beanPageTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
