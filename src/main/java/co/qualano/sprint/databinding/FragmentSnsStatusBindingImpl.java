/*
 * Implements FragmentSnsStatusBinding with two independent inputs: an ISnsModel that supplies
 * image resource ids and an SnsInfo that supplies a username. Each setter sets its own dirty bit
 * (0x1 for the model, 0x2 for the info) and requests a rebind, and invalidateAll sets 0x4.
 * executeBindings takes and clears the flags, then recomputes only the group whose mask matches:
 * 0x5 for the model-driven images and 0x6 for the username text and its visibility. No observable
 * fields are registered, so only setter calls or invalidateAll refresh the views.
 */
package co.qualano.sprint.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.qualano.sprint.R;

public class FragmentSnsStatusBindingImpl extends FragmentSnsStatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // ll_state and tv_connect are located by view id into slots 5 and 6 of the seven-slot
        // array; their tags are not cleared in the constructor, and executeBindings writes nothing
        // to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_state, 5);
        sViewsWithIds.put(R.id.tv_connect, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public FragmentSnsStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots hold the five views bound here (0 to 4) plus the two views located by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSnsStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[4], [1], [5] and [6] become imgCopyRight, ivAvatar, llState and tvConnect; a
        // local field count of 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.imgCopyRight.setTag(null);
        this.ivAvatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x4, which passes both masks,
        // so the first pass binds both the images and the username.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending 0x1 or 0x2 bit, but 0x4 matches both masks,
                // so nothing is skipped.
                mDirtyFlags = 0x4L;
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
        // 90 routes to setInfo and 139 routes to setModel; any other id returns false and changes
        // nothing.
        if (90 == variableId) {
            setInfo((co.qualano.sprint.kernel.account.SnsInfo) variable);
        }
        else if (139 == variableId) {
            setModel((co.qualano.sprint.databinding.account.ISnsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable co.qualano.sprint.kernel.account.SnsInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Only the username group is recomputed on the next pass, unless another bit is also
        // pending.
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable co.qualano.sprint.databinding.account.ISnsModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(139);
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
            // Clearing the flags under the lock keeps a setter call made during this pass from
            // being lost, because it sets a new bit and another pass follows.
            mDirtyFlags = 0;
        }
        int modelGeCopyRightRes = 0;
        boolean IsCopyRightSupported = false;
        int modelGetDes = 0;
        java.lang.String infoGetUsername = null;
        boolean InfoIsUsernameValid = false;
        int modelLogo = 0;
        co.qualano.sprint.databinding.account.ISnsModel model = mModel;
        java.lang.String stringValueOfInfoUsernamePlusadd03 = null;
        co.qualano.sprint.kernel.account.SnsInfo info = mInfo;

        // Example: after only setInfo the flags are 0x2, so 0x2 & 0x5 is 0 and the images keep
        // their old values, while 0x2 & 0x6 is non-zero and the username is recomputed.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null model leaves all three ids at 0, which makes IsCopyRightSupported false.
                if (model != null) {
                    // read model.geCopyRightRes()
                    modelGeCopyRightRes = model.geCopyRightRes();
                    // read model.getDes()
                    modelGetDes = model.getDes();
                    // read model.getLogo()
                    modelLogo = model.getLogo();
                }


                // read model.geCopyRightRes() != 0
                IsCopyRightSupported = (modelGeCopyRightRes) != (0);
        }
        // With a null info or a null username, string concatenation produces the text "(null)" and
        // the visibility flag is false; a username "abc" gives "(abc)" and true.
        if ((dirtyFlags & 0x6L) != 0) {



                if (info != null) {
                    // read info.getUsername()
                    infoGetUsername = info.getUsername();
                }


                // read info.getUsername() != null
                InfoIsUsernameValid = (infoGetUsername) != (null);
                // username wrapped in parentheses
                stringValueOfInfoUsernamePlusadd03 = ("(" + infoGetUsername) + ")";
        }
        // Writes use the same masks as the reads, so views are touched only with freshly computed
        // values.
        if ((dirtyFlags & 0x5L) != 0) {

            DataBindingAdapters.setImageResource(this.imgCopyRight, modelGeCopyRightRes);
            DataBindingAdapters.bindIsSupport(this.imgCopyRight, IsCopyRightSupported);
            DataBindingAdapters.setImageResource(this.ivAvatar, modelLogo);
            DataBindingAdapters.setImageResource(this.mboundView3, modelGetDes);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, stringValueOfInfoUsernamePlusadd03);
            // Visibility depends on whether getUsername returned non-null, not on whether it is
            // empty, so an empty username still counts as valid and shows "()".
            DataBindingAdapters.visibility(this.mboundView2, InfoIsUsernameValid);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): info
        flag 2 (0x4L): null
    flag mapping end*/
}
