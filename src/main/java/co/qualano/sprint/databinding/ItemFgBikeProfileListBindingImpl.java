/*
 * Binds one bike-settings list row: a gear's name goes into a text view, and a Boolean picks which
 * of two drawables the gear image shows. Each setter stores its value, sets a dirty bit and
 * requests a rebind. executeBindings later copies and clears the bits under the instance lock and
 * refreshes only the views whose bits were set. The bits are 0x1 for the gear, 0x2 for the Boolean
 * and 0x4 for a full refresh, so a full refresh updates both views.
 */
package co.qualano.sprint.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;

import im.evrolio.lib.devices.sprint.entity.BikeSettings;

public class ItemFgBikeProfileListBindingImpl extends ItemFgBikeProfileListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // A view with an id but no binding expression is placed by id into a slot of the bindings
        // array; here txt_gear_using lands in slot 3, which is the text view passed to the
        // superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_gear_using, 3);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemFgBikeProfileListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array: slot 0 is the root layout, slots 1 and 2 are the
        // bound text and image views, and slot 3 is the view mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFgBikeProfileListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags that the layout uses to mark bound views leaves those tags free for
        // the app.
        this.imgGearUsing.setTag(null);
        this.llRoot.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts with every bit set from its initializer; this call replaces that with
        // 0x4 so the first pass refreshes both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other id returns false, which tells the caller that the variable does not belong to
        // this layout.
        if (68 == variableId) {
            setGear((BikeSettings) variable);
        }
        else if (94 == variableId) {
            setIsAdvanced((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGear(@Nullable BikeSettings Gear) {
        this.mGear = Gear;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setIsAdvanced(@Nullable java.lang.Boolean IsAdvanced) {
        this.mIsAdvanced = IsAdvanced;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(94);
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
            // The flags are copied and cleared inside the lock, so a setter that runs during the
            // pass sets its bit again and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BikeSettings gear = mGear;
        java.lang.Boolean isAdvanced = mIsAdvanced;
        java.lang.String gearGetName = null;
        boolean isAdvancedBoolean = false;
        android.graphics.drawable.Drawable gearUsingDrawable = null;

        // 0x5 means the gear changed or a full refresh is pending; for example, after only
        // setIsAdvanced the flags are 0x2, 0x2 & 0x5 is 0, and the name text is left alone.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null gear leaves gearGetName null, and passing null to setText clears the
                // text.
                if (gear != null) {
                    // read gear.getName()
                    gearGetName = gear.getName();
                }
        }
        // safeUnbox turns a null Boolean into false, so an unset flag shows ic_bike_using_false.
        if ((dirtyFlags & 0x6L) != 0) {

                // read ViewDataBinding.safeUnbox(isAdvanced)
                isAdvancedBoolean = ViewDataBinding.safeUnbox(isAdvanced);
            if((dirtyFlags & 0x6L) != 0) {
                if(isAdvancedBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read isAdvanced ? R.drawable.ic_bike_using_true : R.drawable.ic_bike_using_false
            gearUsingDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(imgGearUsing.getContext(), isAdvancedBoolean ? R.drawable.ic_bike_using_true : R.drawable.ic_bike_using_false);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            co.qualano.sprint.databinding.DataBindingAdapters.setImageDrawable(this.imgGearUsing, gearUsingDrawable);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, gearGetName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
