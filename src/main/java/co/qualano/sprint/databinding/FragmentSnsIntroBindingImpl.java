package co.qualano.sprint.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentSnsIntroBindingImpl extends FragmentSnsIntroBinding {

    /**
     * Both tables are null, so there are no included layouts and no view is looked up by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentSnsIntroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array with one slot per bound view, using indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSnsIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked; bindings[4], [1] and
        // [3] become imgCopyRight, logo and tvConnect.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.imgCopyRight.setTag(null);
        this.logo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvConnect.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting value of mDirtyFlags with 0x2, so the first pass binds
        // everything from the model, which is still null at that point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending model bit, but the first pass still runs
                // because 0x2 alone passes the 0x3 mask.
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
        // 139 is the only id this class routes to setModel; any other id leaves the binding
        // untouched and returns false.
        if (139 == variableId) {
            setModel((co.qualano.sprint.databinding.account.ISnsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable co.qualano.sprint.databinding.account.ISnsModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear about 139 first, and requestRebind then schedules the pass that
        // reads the new model.
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are tracked, so every change is reported as unhandled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the lock means a setModel call racing with this pass sets
            // a fresh bit and triggers another pass rather than being lost.
            mDirtyFlags = 0;
        }
        int modelGeCopyRightRes = 0;
        boolean IsCopyRightSupported = false;
        int modelGetDes = 0;
        int modelLogo = 0;
        co.qualano.sprint.databinding.account.ISnsModel model = mModel;
        int modelGetActionDes = 0;
        int modelActionRes = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves all five ids at 0; for example, before the first setModel
                // every id is 0 and IsCopyRightSupported is false.
                if (model != null) {
                    // read model.geCopyRightRes()
                    modelGeCopyRightRes = model.geCopyRightRes();
                    // read model.getDes()
                    modelGetDes = model.getDes();
                    // read model.getLogo()
                    modelLogo = model.getLogo();
                    // read model.getActionDes()
                    modelGetActionDes = model.getActionDes();
                    // read model.getActionRes()
                    modelActionRes = model.getActionRes();
                }


                // read model.geCopyRightRes() != 0
                IsCopyRightSupported = (modelGeCopyRightRes) != (0);
        }
        // This uses the same 0x3 mask as the read step, so views are written only with values just
        // read; when the flags are 0, both blocks are skipped.
        if ((dirtyFlags & 0x3L) != 0) {

            DataBindingAdapters.setImageResource(this.imgCopyRight, modelGeCopyRightRes);
            DataBindingAdapters.bindIsSupport(this.imgCopyRight, IsCopyRightSupported);
            DataBindingAdapters.setImageResource(this.logo, modelLogo);
            DataBindingAdapters.setImageResource(this.mboundView2, modelGetDes);
            // tvConnect takes its background from getActionRes and, on the next line, a second
            // resource from getActionDes.
            DataBindingAdapters.background(this.tvConnect, modelActionRes);
            DataBindingAdapters.setImageResource(this.tvConnect, modelGetActionDes);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
