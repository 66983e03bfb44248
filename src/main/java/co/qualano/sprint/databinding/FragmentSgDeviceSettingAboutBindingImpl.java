/*
 * Binds four text values to an "about" screen. The setters store a value, set one bit in
 * mDirtyFlags, announce the change and ask for a rebind. executeBindings later takes those bits
 * and updates only the text views whose source changed. mDirtyFlags is shared state guarded by
 * synchronized(this). Setters and executeBindings only touch it while holding that lock.
 */
package co.qualano.sprint.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSgDeviceSettingAboutBindingImpl extends FragmentSgDeviceSettingAboutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views exist, so mapBindings locates views purely by
        // their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public FragmentSgDeviceSettingAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of tagged views: the root LinearLayout at index 0 and the four
        // TextViews at indices 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSgDeviceSettingAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        // Tags are cleared once the views are captured into fields, since they were needed only
        // for mapBindings.
        this.dataContainer.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // This schedules the first binding pass so that all four views get their initial text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 appears in every mask in executeBindings, so setting only this bit
                // refreshes all four views on the next pass.
                mDirtyFlags = 0x10L;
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

    /**
     * Ids are matched against the generated binding constants. An unknown id returns false, and a
     * value of the wrong type throws ClassCastException from the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (139 == variableId) {
            setModel((String) variable);
        }
        else if (4 == variableId) {
            setAdvTime((Long) variable);
        }
        else if (65 == variableId) {
            setFirVersion((String) variable);
        }
        else if (142 == variableId) {
            setName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable String Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is checked by the 0x11 mask in executeBindings, so only mboundView4 is
            // rewritten for a model change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    public void setAdvTime(@Nullable Long AdvTime) {
        this.mAdvTime = AdvTime;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setFirVersion(@Nullable String FirVersion) {
        this.mFirVersion = FirVersion;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter called during this pass marks
        // work for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String model = mModel;
        java.lang.Long advTime = mAdvTime;
        java.lang.String firVersion = mFirVersion;
        java.lang.String name = mName;

        // Each mask pairs one variable's bit with 0x10. For example, after only setAdvTime,
        // dirtyFlags is 0x2. Then 0x12 & 0x2 is nonzero while 0x11, 0x14 and 0x18 give zero, so
        // only mboundView2 is updated.
        long dirtyFlagsOR = (0x11L) & dirtyFlags;
        long dirtyFlagsOR2 = (0x12L) & dirtyFlags;
        long longMAdvTimeGetTime = 0;
        if (dirtyFlagsOR2 != 0) {
            // safeUnbox turns a null advTime into 0 before it reaches the date adapter.
            longMAdvTimeGetTime = androidx.databinding.ViewDataBinding.safeUnbox(advTime);
        }
        long dirtyFlagsOR1 = (0x14L) & dirtyFlags;

        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, name);
        }
        if ((dirtyFlagsOR2) != 0) {
            co.qualano.sprint.databinding.DataBindingAdapters.date(this.mboundView2, longMAdvTimeGetTime);
        }
        if ((dirtyFlagsOR1) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, firVersion);
        }
        if ((dirtyFlagsOR) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): advTime
        flag 2 (0x4L): firVersion
        flag 3 (0x8L): name
        flag 4 (0x10L): null
    flag mapping end*/
}
