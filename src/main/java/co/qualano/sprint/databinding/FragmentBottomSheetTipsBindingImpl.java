/*
 * Shows a TipsBottomSheetFragment.TipsBean as a title and a single description view. setBean
 * stores the bean, sets bit 0x1 and requests a rebind. When bit 0x1 or the full-rebind bit 0x2 is
 * set, executeBindings reads the title and description resource ids and sets both views. The
 * description view is shown only when its id is nonzero.
 */
package co.qualano.sprint.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;
import co.qualano.sprint.widget.TipsBottomSheetFragment;

public class FragmentBottomSheetTipsBindingImpl extends FragmentBottomSheetTipsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // tv_close is found by id in slot 3. It has no binding expression, so nothing here touches it
    // after construction.
    sViewsWithIds.put(R.id.tv_close, 3);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView2;

  public FragmentBottomSheetTipsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the LinearLayout root at 0, title at 1, the description view at 2, and tv_close
    // at 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentBottomSheetTipsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // Overwrites the all-ones initial flags with 0x2, so the first pass runs even if setBean is
    // never called.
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
    // 23 matches the id that setBean passes to notifyPropertyChanged.
    if (23 == variableId) {
      setBean((TipsBottomSheetFragment.TipsBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBean(@Nullable TipsBottomSheetFragment.TipsBean Bean) {
    this.mBean = Bean;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reads and clears the flags together under the lock, so the bit from a concurrent setBean
      // is not lost.
      mDirtyFlags = 0;
    }
    int beanDes = 0;
    int beanDesViewVISIBLEViewGONE = 0;
    TipsBottomSheetFragment.TipsBean bean = mBean;
    int beanTitle = 0;

    if ((dirtyFlags & 0x3L) != 0) {
    if(bean != null) {
      // read bean.getTitle()
      beanTitle = bean.getTitle();
      // read bean.getDes()
      beanDes = bean.getDes();
    }
    // Example: a null bean or a getDes() of 0 gives hasDes false, so the view is set to GONE; any
    // nonzero id gives VISIBLE.
    boolean hasDes = beanDes != 0;
    if((dirtyFlags & 0x3L) != 0) {
      if(hasDes) {
        dirtyFlags |= 0x8L;
      }
      else {
        dirtyFlags |= 0x4L;
      }
    }

      // read bean.des != 0 ? View.VISIBLE : View.GONE
      beanDesViewVISIBLEViewGONE = ((hasDes) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Visibility is set first, then the image resource is applied from the same id, even when
      // that id is 0.
      this.mboundView2.setVisibility(beanDesViewVISIBLEViewGONE);
      co.qualano.sprint.databinding.DataBindingAdapters.setImageResource(this.mboundView2, beanDes);
      // setText(int) reads getTitle() as a string resource id.
      this.title.setText(beanTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
