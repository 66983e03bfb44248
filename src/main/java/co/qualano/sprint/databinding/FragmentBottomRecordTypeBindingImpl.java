/*
 * Binds a layout with two selectable rows and a button to a nullable Boolean mode flag and a
 * RecordTypeActionHandler. Each setter stores its value, ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings later reads and clears those bits under the same lock and updates only
 * the views those bits cover. When the flag is true, the second row gets the yellow-stroke
 * background and the ic_bike_using_true icon; when it is false or null, the first row gets them
 * instead. The three click listeners are attached once and send each click, by source id, to
 * whichever handler is set at click time.
 */
package co.qualano.sprint.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.qualano.sprint.R;
import co.qualano.sprint.generated.callback.OnClickListener;

public class FragmentBottomRecordTypeBindingImpl extends FragmentBottomRecordTypeBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings is given null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // ll_root has an id but no binding tag, so it is mapped to slot 6 of the bindings array by
        // id, after the tagged views in slots 0 to 5.
        sViewsWithIds.put(co.qualano.sprint.R.id.ll_root, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Slots 1 to 5 hold the first row, its icon, the second row, its icon and the button, in that
     * order.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Built once in the constructor with source ids 1, 2 and 3, which _internalCallbackOnClick
     * switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FragmentBottomRecordTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root scroll view at 0, the five tagged views at 1 to 5, and ll_root at
        // 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentBottomRecordTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable field is watched, which is why
        // onFieldChange simply returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clears the tag the layout used to locate this view during mapping, so the tag is free
        // again.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.scDevices.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        // The mDirtyFlags initializer runs after super() and sets every bit; invalidateAll then
        // replaces that with only 0x4, so the first pass sets every drawable and every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means rebind everything; it falls inside both masks, 0x5 and 0x4, that
                // executeBindings checks.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this binding has no such variable.
        if (102 == variableId) {
            setIsManualAdvanced((java.lang.Boolean) variable);
        }
        else if (1 == variableId) {
            setActionHandler((co.qualano.sprint.widget.RecordTypeActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsManualAdvanced(@Nullable java.lang.Boolean IsManualAdvanced) {
        this.mIsManualAdvanced = IsManualAdvanced;
        synchronized(this) {
            // Bit 0x1 marks the mode flag. Setting it under the lock keeps a concurrent
            // executeBindings from losing it when that method clears the flags.
            mDirtyFlags |= 0x1L;
        }
        // 102 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    @Override
    public void setActionHandler(@Nullable co.qualano.sprint.widget.RecordTypeActionHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            // Bit 0x2 on its own updates no view in executeBindings. The click callbacks read
            // mActionHandler when a click happens, so a new handler takes effect without any
            // rebind work.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this layout has no observable fields that could report changes.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step. Any bit a setter sets after this point
        // starts a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every choice in this pass uses the same value even if the
        // setter runs meanwhile.
        java.lang.Boolean isManualAdvanced = mIsManualAdvanced;
        android.graphics.drawable.Drawable autoIcon = null;
        android.graphics.drawable.Drawable autoBackground = null;
        android.graphics.drawable.Drawable manualIcon = null;
        android.graphics.drawable.Drawable manualBackground = null;
        // safeUnbox turns a null Boolean into false, so a null mode is treated like false and
        // leaves isAutoSelected true.
        boolean safeUnboxIsManualAdvanced = false;
        boolean isAutoSelected = false;

        // Mask 0x5 matches the mode bit or the full-rebind bit. A change to the handler alone
        // (0x2) skips every drawable lookup.
        if ((dirtyFlags & 0x5L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isManualAdvanced)
                safeUnboxIsManualAdvanced = androidx.databinding.ViewDataBinding.safeUnbox(isManualAdvanced);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(isManualAdvanced)
                isAutoSelected = !safeUnboxIsManualAdvanced;
            if((dirtyFlags & 0x5L) != 0) {
                    if(isAutoSelected) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
            }
            if((dirtyFlags & 0x5L) != 0) {
                    if(safeUnboxIsManualAdvanced) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
            }

                // read !safeUnbox(isManualAdvanced) ? @drawable/ic_bike_using_true : @drawable/ic_bike_using_false
                autoIcon = ((isAutoSelected) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ic_bike_using_true)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ic_bike_using_false)));
                // read !safeUnbox(isManualAdvanced) ? @drawable/shape_8dp_radius_yellow_stoke : @drawable/shape_8dp_radius_gray_stoke
                autoBackground = ((isAutoSelected) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.shape_8dp_radius_yellow_stoke)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.shape_8dp_radius_gray_stoke)));
                // read safeUnbox(isManualAdvanced) ? @drawable/ic_bike_using_true : @drawable/ic_bike_using_false
                manualIcon = ((safeUnboxIsManualAdvanced) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.ic_bike_using_true)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.ic_bike_using_false)));
                // read safeUnbox(isManualAdvanced) ? @drawable/shape_8dp_radius_yellow_stoke : @drawable/shape_8dp_radius_gray_stoke
                manualBackground = ((safeUnboxIsManualAdvanced) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.shape_8dp_radius_yellow_stoke)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.shape_8dp_radius_gray_stoke)));
        }
        // Example: setIsManualAdvanced(null) sets 0x1, and safeUnbox gives false, so
        // isAutoSelected is true. The first row then gets shape_8dp_radius_yellow_stoke with
        // ic_bike_using_true, and the second row gets the gray stroke with ic_bike_using_false.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, autoBackground);
            co.qualano.sprint.databinding.DataBindingAdapters.setImageDrawable(this.mboundView2, autoIcon);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, manualBackground);
            co.qualano.sprint.databinding.DataBindingAdapters.setImageDrawable(this.mboundView4, manualIcon);
        }
        // The listeners never change, so they are attached only on a full rebind, which the
        // constructor's invalidateAll guarantees happens at least once.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
            this.mboundView5.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each OnClickListener was built with in the constructor.
        switch(sourceId) {
            case 1: {
                // The handler is read at click time, so a click before setActionHandler, or after
                // it is set to null, does nothing.
                co.qualano.sprint.widget.RecordTypeActionHandler actionHandler = mActionHandler;


                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;

                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {



                    actionHandler.onAutoClick();
                }
                break;
            }
            // Source 2 is the second row (mboundView3).
            case 2: {
                co.qualano.sprint.widget.RecordTypeActionHandler actionHandler = mActionHandler;


                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;

                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {



                    actionHandler.onManualClick();
                }
                break;
            }
            // Source 3 is the button (mboundView5); it calls onSaveClick whatever the current mode
            // is.
            case 3: {
                co.qualano.sprint.widget.RecordTypeActionHandler actionHandler = mActionHandler;


                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;

                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {



                    actionHandler.onSaveClick();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
