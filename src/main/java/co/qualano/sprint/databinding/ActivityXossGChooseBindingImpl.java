/*
 * Binds two nullable Boolean variables, checkG and checkGPlus, to a layout with two selectable
 * panels, their images and a continue text view. Each setter stores its value, ORs a dirty bit
 * into mDirtyFlags under the instance lock (0x1 for checkGPlus, 0x2 for checkG) and requests a
 * rebind. executeBindings later reads and clears those bits and pushes only the affected values
 * into the views. invalidateAll sets bit 0x4, which the three view-writing masks (0x5, 0x6, 0x7)
 * all include, so the first pass writes every bound view. The continue view is enabled when either
 * flag unboxes to true.
 */
package co.qualano.sprint.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityXossGChooseBindingImpl extends ActivityXossGChooseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(co.qualano.sprint.R.id.tv_search_status, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final ImageView mboundView4;

    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true even before
     * invalidateAll narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1;

    public ActivityXossGChooseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the length of the bindings array: slots 0 to 6, each cast to its view type below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityXossGChooseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
        );
        // Tags are cleared on every view taken from the array, and then the root is tagged with
        // this binding through setRootTag.
        this.llGPannel.setTag(null);
        this.llGPlusPannel.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvGoOn.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so views show the null-as-false state before any variable
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 32 and 31 are the variable ids for checkGPlus and checkG. Any other id returns false,
        // which lets the caller see that this layout lacks the variable. A non-Boolean value for a
        // known id throws ClassCastException at the cast.
        if (32 == variableId) {
            setCheckGPlus((Boolean) variable);
        }
        else if (31 == variableId) {
            setCheckG((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCheckGPlus(@Nullable Boolean CheckGPlus) {
        this.mCheckGPlus = CheckGPlus;
        synchronized(this) {
            // The bit is ORed in rather than assigned, so a change already pending for the other
            // variable is kept until the next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setCheckG(@Nullable Boolean CheckG) {
        this.mCheckG = CheckG;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside one lock, so a setter that runs during this pass
        // marks a new rebind and its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean CheckGPlus = mCheckGPlus;
        java.lang.Boolean CheckG = mCheckG;
        boolean btnEnable = false;

        boolean androidxDatabindingViewDataBindingSafeUnboxCheckGPlus = false;
        // 0x5 covers a checkGPlus change (0x1) or a full invalidation (0x4). safeUnbox turns null
        // into false.
        if ((dirtyFlags & 0x5L) != 0) {


                // read androidx.databinding.ViewDataBinding.safeUnbox(CheckGPlus)
                androidxDatabindingViewDataBindingSafeUnboxCheckGPlus = androidx.databinding.ViewDataBinding.safeUnbox(CheckGPlus);
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxCheckG = false;
        // 0x7 matches any change, because btnEnable depends on both variables. checkG is therefore
        // unboxed even when only checkGPlus changed.
        if ((dirtyFlags & 0x7L) != 0) {


                // read androidx.databinding.ViewDataBinding.safeUnbox(CheckG)
                androidxDatabindingViewDataBindingSafeUnboxCheckG = androidx.databinding.ViewDataBinding.safeUnbox(CheckG);
                // Bits 0x10 and 0x8 exist only in this local copy. For example, with only
                // setCheckG(false) pending, dirtyFlags is 0x2, so the 0x5 test above skips
                // checkGPlus. Bit 0x8 is then set and triggers the read of checkGPlus below.
                if((dirtyFlags & 0x7L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxCheckG) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
        }

        // checkG is false, so checkGPlus decides the button state
        if ((dirtyFlags & 0x8L) != 0) {
                androidxDatabindingViewDataBindingSafeUnboxCheckGPlus = androidx.databinding.ViewDataBinding.safeUnbox(CheckGPlus);
        }

        if ((dirtyFlags & 0x7L) != 0) {

                // Equivalent to checkG || checkGPlus after unboxing. For example, checkG null and
                // checkGPlus true gives false || true, which is true.
                btnEnable = androidxDatabindingViewDataBindingSafeUnboxCheckG ? true : (androidxDatabindingViewDataBindingSafeUnboxCheckGPlus);
        }
        // 0x6: the G panel and its image are updated only on a checkG change or a full
        // invalidation.
        if ((dirtyFlags & 0x6L) != 0) {

            DataBindingAdapters.setCheck(this.llGPannel, androidxDatabindingViewDataBindingSafeUnboxCheckG);
            DataBindingAdapters.setCheck(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxCheckG);
        }
        // 0x5: the G-plus panel and its image follow checkGPlus in the same way.
        if ((dirtyFlags & 0x5L) != 0) {

            DataBindingAdapters.setCheck(this.llGPlusPannel, androidxDatabindingViewDataBindingSafeUnboxCheckGPlus);
            DataBindingAdapters.setCheck(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxCheckGPlus);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The enabled state is rewritten on any change, since either variable can flip it.
            this.tvGoOn.setEnabled(btnEnable);
        }
    }
}
