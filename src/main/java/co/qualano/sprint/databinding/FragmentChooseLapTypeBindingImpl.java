/*
 * Concrete binding for the lap-type chooser, which shows three rows whose icons mark which of lap
 * types 1, 2 or 3 is current, plus a close icon, and forwards taps to a LapTypeActionHandler.
 * setLapType and setActionHandler store their value, set a dirty bit and request a rebind.
 * executeBindings later copies and clears the bits, recomputes the three icons when the lap type
 * changed or a full invalidation is pending, and attaches the click listeners only on a full
 * invalidation. Each listener carries a source id that _internalCallbackOnClick turns into a
 * handler call.
 */
package co.qualano.sprint.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.qualano.sprint.R;

public class FragmentChooseLapTypeBindingImpl extends FragmentChooseLapTypeBinding implements co.qualano.sprint.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only ll_root is looked up by id, and it takes slot 8; slots 0 to 7 are views found
        // through the layout's binding tags, and the constructor clears those tags once the views
        // are found.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_root, 8);
    }
    // views
    @NonNull
    private final android.widget.ImageView closeIcon;
    @NonNull
    private final android.widget.LinearLayout type1Row;
    @NonNull
    private final android.widget.ImageView type1Icon;
    @NonNull
    private final android.widget.LinearLayout type2Row;
    @NonNull
    private final android.widget.ImageView type2Icon;
    @NonNull
    private final android.widget.LinearLayout type3Row;
    @NonNull
    private final android.widget.ImageView type3Icon;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;

    public FragmentChooseLapTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentChooseLapTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The NestedScrollView root sits in slot 0 and becomes scDevices, while llRoot comes from
        // slot 8.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            );
        this.closeIcon = (android.widget.ImageView) bindings[1];
        this.closeIcon.setTag(null);
        this.type1Row = (android.widget.LinearLayout) bindings[2];
        this.type1Row.setTag(null);
        this.type1Icon = (android.widget.ImageView) bindings[3];
        this.type1Icon.setTag(null);
        this.type2Row = (android.widget.LinearLayout) bindings[4];
        this.type2Row.setTag(null);
        this.type2Icon = (android.widget.ImageView) bindings[5];
        this.type2Icon.setTag(null);
        this.type3Row = (android.widget.LinearLayout) bindings[6];
        this.type3Row.setTag(null);
        this.type3Icon = (android.widget.ImageView) bindings[7];
        this.type3Icon.setTag(null);
        this.scDevices.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new co.qualano.sprint.generated.callback.OnClickListener(this, 1);
        mCallback26 = new co.qualano.sprint.generated.callback.OnClickListener(this, 4);
        mCallback24 = new co.qualano.sprint.generated.callback.OnClickListener(this, 2);
        mCallback25 = new co.qualano.sprint.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means full invalidation: it causes the listeners to be set and, because
                // it lies inside the 0x5 mask, the icons to be recomputed, so overwriting any
                // pending 0x1 or 0x2 loses nothing.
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
        // Any other id returns false, and a value of the wrong type for a matched id makes the
        // cast throw ClassCastException.
        if (118 == variableId) {
            setLapType((java.lang.Integer) variable);
        }
        else if (1 == variableId) {
            setActionHandler((co.qualano.sprint.ui.devices.xoss.sg.setting.fragment.LapTypeActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding has no observable fields, as the 0 local field count
        // passed to super shows.
        return false;
    }

    @Override
    public void setActionHandler(@Nullable co.qualano.sprint.ui.devices.xoss.sg.setting.fragment.LapTypeActionHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        // Click listeners read mActionHandler at tap time, so bit 0x2 needs no view update and
        // executeBindings never tests it; the change reaches observers only through
        // notifyPropertyChanged.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setLapType(@Nullable java.lang.Integer LapType) {
        this.mLapType = LapType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter that runs after this point leaves its
        // bit set for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer lapType = mLapType;
        android.graphics.drawable.Drawable typeTwoDrawable = null;
        android.graphics.drawable.Drawable typeThreeDrawable = null;
        boolean isTypeTwo = false;
        boolean isTypeThree = false;
        boolean isTypeOne = false;
        android.graphics.drawable.Drawable typeOneDrawable = null;

        // Mask 0x5 is the lap-type bit or a full invalidation. For example, setLapType(2) leaves
        // 0x1, so type 2 gets ic_bike_using_true, types 1 and 3 get ic_bike_using_false, and the
        // 0x4 listener block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
                // With a null lap type all three flags stay false and every icon shows as unused;
                // equals compares the Integer by value against the boxed 1, 2 or 3.
                if (lapType != null) {
                    isTypeTwo = (lapType).equals(2);
                    isTypeThree = (lapType).equals(3);
                    isTypeOne = (lapType).equals(1);
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(isTypeTwo) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(isTypeThree) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(isTypeOne) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // the selected lap type shows the "in use" icon, the others the unused one
                typeTwoDrawable = isTypeTwo ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(type2Icon.getContext(), R.drawable.ic_bike_using_true)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(type2Icon.getContext(), R.drawable.ic_bike_using_false));
                typeThreeDrawable = isTypeThree ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(type3Icon.getContext(), R.drawable.ic_bike_using_true)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(type3Icon.getContext(), R.drawable.ic_bike_using_false));
                typeOneDrawable = isTypeOne ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(type1Icon.getContext(), R.drawable.ic_bike_using_true)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(type1Icon.getContext(), R.drawable.ic_bike_using_false));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Listeners are attached only on a full invalidation because the same instances are
            // reused for the binding's lifetime.
            this.closeIcon.setOnClickListener(mCallback23);
            this.type1Row.setOnClickListener(mCallback24);
            this.type2Row.setOnClickListener(mCallback25);
            this.type3Row.setOnClickListener(mCallback26);
        }
        // Uses the same mask as the computation above, so the drawable locals are applied only
        // after they have been computed.
        if ((dirtyFlags & 0x5L) != 0) {
            DataBindingAdapters.setImageDrawable(this.type1Icon, typeOneDrawable);
            DataBindingAdapters.setImageDrawable(this.type2Icon, typeTwoDrawable);
            DataBindingAdapters.setImageDrawable(this.type3Icon, typeThreeDrawable);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // The handler is read at tap time, so the latest setActionHandler value is used, and a
        // null handler makes every tap do nothing.
        co.qualano.sprint.ui.devices.xoss.sg.setting.fragment.LapTypeActionHandler viewModel = mActionHandler;

        switch(sourceId) {
            // Source id 1 is the close icon, while ids 2, 3 and 4 come from the rows for types 1,
            // 2 and 3 and report that type, which is one less than the id.
            case 1: {
                if (viewModel != null) {
                    viewModel.onCloseClick();
                }
                break;
            }
            case 4: {
                if (viewModel == null) {
                    return;
                }
                viewModel.onTypeChanged(3);
                break;
            }
            case 2: {
                if (viewModel == null) {
                    return;
                }
                viewModel.onTypeChanged(1);
                break;
            }
            case 3: {
                if (viewModel == null) {
                    return;
                }
                viewModel.onTypeChanged(2);
                break;
            }
        }
        return;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
