/*
 * Wires six tappable views of the device choice layout to a single ActionHandler variable. The
 * constructor maps nine views by slot and creates six click listeners that all call back into
 * _internalCallbackOnClick with ids 1 to 6, then invalidates everything. The first binding pass
 * attaches each listener to its view. Each click reads mHandler at that moment, so a handler set
 * later takes effect without reattaching listeners. setHandler and setVariable change only that
 * field and the dirty bits, and executeBindings consumes the bits.
 */
package co.qualano.sprint.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityChooseDeviceBindingImpl extends ActivityChooseDeviceBinding implements co.qualano.sprint.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slots 7 and 8 are looked up through this table; slots 0 to 6 are filled by
        // mapBindings without it, so the nine-slot array must cover all of slots 0 to 8.
        sViewsWithIds.put(co.qualano.sprint.R.id.tv_devices, 7);
        sViewsWithIds.put(co.qualano.sprint.R.id.sc_devices, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 6 is kept privately, and it is the view whose click calls onSkip.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback216;
    @Nullable
    private final android.view.View.OnClickListener mCallback217;
    @Nullable
    private final android.view.View.OnClickListener mCallback214;
    @Nullable
    private final android.view.View.OnClickListener mCallback215;
    @Nullable
    private final android.view.View.OnClickListener mCallback218;
    @Nullable
    private final android.view.View.OnClickListener mCallback219;

    public ActivityChooseDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityChooseDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ScrollView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // These calls clear the layout tags that were used to locate each view during mapping.
        this.llBcM1.setTag(null);
        this.llBcM2.setTag(null);
        this.llCyclePlus.setTag(null);
        this.llXossG.setTag(null);
        this.llXossSprint.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback216 = new co.qualano.sprint.generated.callback.OnClickListener(this, 3);
        mCallback217 = new co.qualano.sprint.generated.callback.OnClickListener(this, 4);
        // The field suffixes 214 to 219 carry source ids 1 to 6 in order; each listener holds this
        // binding and the id that _internalCallbackOnClick switches on.
        mCallback214 = new co.qualano.sprint.generated.callback.OnClickListener(this, 1);
        mCallback215 = new co.qualano.sprint.generated.callback.OnClickListener(this, 2);
        mCallback218 = new co.qualano.sprint.generated.callback.OnClickListener(this, 5);
        mCallback219 = new co.qualano.sprint.generated.callback.OnClickListener(this, 6);
        // This runs last so that the first pass sees bit 0x2 and attaches all six listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending handler bit 0x1 is dropped; that bit
                // triggers nothing in executeBindings anyway.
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
        // Only id 72, the same id that setHandler announces, is accepted; any other id leaves the
        // binding unchanged and returns false.
        if (72 == variableId) {
            setHandler((co.qualano.sprint.ui.guide.ChooseDeviceGuideActivity.ActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable co.qualano.sprint.ui.guide.ChooseDeviceGuideActivity.ActionHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 marks the handler as dirty, but executeBindings only reacts to 0x2, so this
            // rebind leaves the listeners as they are.
            mDirtyFlags |= 0x1L;
        }
        // Observers registered for id 72 learn that the handler changed.
        notifyPropertyChanged(72);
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
            // The flags are read and cleared under the lock, so flags set during the pass wait for
            // the next one. Example: the constructor sets 0x2 and setHandler then ORs in 0x1,
            // giving 0x3; the pass sees that 0x3 & 0x2 is nonzero and attaches the listeners,
            // leaving the flags at 0.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.llBcM1.setOnClickListener(mCallback216);
            this.llBcM2.setOnClickListener(mCallback217);
            // The resulting map is llXossSprint to id 1, llXossG to id 2, llBcM1 to id 3, llBcM2
            // to id 4, llCyclePlus to id 5, and the TextView in mboundView6 to id 6.
            this.llCyclePlus.setOnClickListener(mCallback218);
            this.llXossG.setOnClickListener(mCallback215);
            this.llXossSprint.setOnClickListener(mCallback214);
            this.mboundView6.setOnClickListener(mCallback219);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 to 5 call onDeviceChoose with a value that is not always the id: 1 gives 1, 2
        // gives 2, 3 gives 5, 4 gives 6 and 5 gives 3. Id 6 calls onSkip.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                co.qualano.sprint.ui.guide.ChooseDeviceGuideActivity.ActionHandler handler = mHandler;
                // A null handler makes the click a no-op, and testing the local copy keeps the
                // check and the call on the same object even if setHandler runs meanwhile.
                boolean handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onDeviceChoose(5);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                co.qualano.sprint.ui.guide.ChooseDeviceGuideActivity.ActionHandler handler = mHandler;
                boolean handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onDeviceChoose(6);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                co.qualano.sprint.ui.guide.ChooseDeviceGuideActivity.ActionHandler handler = mHandler;
                boolean handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onDeviceChoose(1);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                co.qualano.sprint.ui.guide.ChooseDeviceGuideActivity.ActionHandler handler = mHandler;
                boolean handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onDeviceChoose(2);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                co.qualano.sprint.ui.guide.ChooseDeviceGuideActivity.ActionHandler handler = mHandler;
                boolean handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onDeviceChoose(3);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                co.qualano.sprint.ui.guide.ChooseDeviceGuideActivity.ActionHandler handler = mHandler;
                boolean handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onSkip();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
