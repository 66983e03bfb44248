/*
 * Pulls seventeen views out of the layout by slot, wires eight of them to click listeners on the
 * first rebind, and sends each click to one method of the current RouteBookCreateBindingHandle.
 * Each listener wrapper is built with this binding and a source id from 1 to 8, and that id
 * selects the case in _internalCallbackOnClick. Setters, invalidateAll and executeBindings share
 * the mDirtyFlags bit mask, which those methods touch under the object's lock. Because clicks look
 * up the handle only when they happen, setting a new handle needs no rewiring.
 */
package co.qualano.sprint.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.generated.callback.OnClickListener;

public class ActivityRoutebookCreateBindingImpl extends ActivityRoutebookCreateBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 9 to 16 are views found by id. Slots 0 to 8 hold the root and the eight clickable
        // views, whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.qualano.sprint.R.id.searchView, 9);
        sViewsWithIds.put(co.qualano.sprint.R.id.map_container, 10);
        sViewsWithIds.put(co.qualano.sprint.R.id.centerLocationIcon, 11);
        sViewsWithIds.put(co.qualano.sprint.R.id.middleLine, 12);
        sViewsWithIds.put(co.qualano.sprint.R.id.bottomLayout, 13);
        sViewsWithIds.put(co.qualano.sprint.R.id.mMapInfoPanel, 14);
        sViewsWithIds.put(co.qualano.sprint.R.id.container, 15);
        sViewsWithIds.put(co.qualano.sprint.R.id.addView, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Unnamed LinearLayout from slot 5. It is clickable and triggers addItem through source id 5.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback213;
    /**
     * Field numbers do not equal source ids: mCallback206 carries id 1, and each later number adds
     * one, up to mCallback213 with id 8.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback211;
    @Nullable
    private final android.view.View.OnClickListener mCallback209;
    @Nullable
    private final android.view.View.OnClickListener mCallback207;
    @Nullable
    private final android.view.View.OnClickListener mCallback206;
    @Nullable
    private final android.view.View.OnClickListener mCallback212;
    @Nullable
    private final android.view.View.OnClickListener mCallback210;
    @Nullable
    private final android.view.View.OnClickListener mCallback208;

    /**
     * The array size 17 must exceed the highest slot used, which is 16.
     */
    public ActivityRoutebookCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Slots go to the base constructor in its parameter order, for example addView from slot 16
     * and startView from slot 4.
     */
    private ActivityRoutebookCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ScrollView) bindings[14]
            , (android.widget.FrameLayout) bindings[10]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        // invalidateAll below overwrites this at once; until then the all-ones value keeps
        // hasPendingBindings true.
        this.mDirtyFlags = -1;
        // Clears the tag each bound view carried for lookup, which leaves the view's tag free for
        // other use.
        this.downBtn.setTag(null);
        this.endView.setTag(null);
        this.fullScreenIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.previewBtn.setTag(null);
        this.routeLocationBtn.setTag(null);
        this.searchText.setTag(null);
        this.startView.setTag(null);
        // Records this binding on the root view, so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback213 = new OnClickListener(this, 8);
        mCallback211 = new OnClickListener(this, 6);
        mCallback209 = new OnClickListener(this, 4);
        mCallback207 = new OnClickListener(this, 2);
        mCallback206 = new OnClickListener(this, 1);
        mCallback212 = new OnClickListener(this, 7);
        mCallback210 = new OnClickListener(this, 5);
        mCallback208 = new OnClickListener(this, 3);
        // Sets only bit 0x4, the listener-wiring bit, and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than ORing into it, so a pending 0x2 from setHandle is
                // dropped; executeBindings never tests 0x2, so nothing is lost.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True after setHandle (0x2) or invalidateAll (0x4) until executeBindings clears the mask, so
     * a handle change alone still counts as pending.
     */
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
     * Routes a generic variable by id: 71 goes to setHandle, 60 goes to setEndIndex, and any other
     * id returns false and changes nothing. A value of the wrong type throws ClassCastException at
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (71 == variableId) {
            setHandle((co.qualano.sprint.databinding.routebook.RouteBookCreateBindingHandle) variable);
        }
        else if (60 == variableId) {
            setEndIndex((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handle first, then sets bit 0x2, notifies observers of property 71 and requests a
     * rebind. That rebind skips listener wiring because only 0x4 triggers it; clicks pick up the
     * new handle by reading mHandle.
     */
    @Override
    public void setHandle(@Nullable co.qualano.sprint.databinding.routebook.RouteBookCreateBindingHandle Handle) {
        this.mHandle = Handle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    /**
     * Only stores the value: no dirty bit, notification or rebind follows, so hasPendingBindings
     * is unaffected by this call.
     */
    @Override
    public void setEndIndex(@Nullable Integer EndIndex) {
        this.mEndIndex = EndIndex;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the mask under the lock, so a bit set by a concurrent setter lands in the
     * fresh mask instead of being lost. Listeners are set only when bit 0x4 is present; for
     * example, after setHandle alone the mask is 0x2 and nothing is rewired.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // View and source id pairs: downBtn 8, endView 6, fullScreenIcon 3, mboundView5 5,
            // previewBtn 7, routeLocationBtn 2, searchText 1, startView 4.
            this.downBtn.setOnClickListener(mCallback213);
            this.endView.setOnClickListener(mCallback211);
            this.fullScreenIcon.setOnClickListener(mCallback208);
            this.mboundView5.setOnClickListener(mCallback210);
            this.previewBtn.setOnClickListener(mCallback212);
            this.routeLocationBtn.setOnClickListener(mCallback207);
            this.searchText.setOnClickListener(mCallback206);
            this.startView.setOnClickListener(mCallback209);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the wrapper's source id: 1 poiSearch, 2 locatedPosition, 3
        // switchFullScreenState, 4 selectStartPoint, 5 addItem, 6 selectEndPoint, 7
        // previewRouteBook, 8 buildRouteBook. Any other id matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handle != null
                boolean handleJavaLangObjectNull = false;
                // handle
                co.qualano.sprint.databinding.routebook.RouteBookCreateBindingHandle handle = mHandle;



                // With no handle set, the click is dropped; it is not replayed when a handle
                // arrives later. Every case repeats this pattern.
                handleJavaLangObjectNull = (handle) != (null);
                if (handleJavaLangObjectNull) {




                    handle.poiSearch();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handle
                co.qualano.sprint.databinding.routebook.RouteBookCreateBindingHandle handle = mHandle;
                // handle != null
                boolean handleJavaLangObjectNull = false;



                handleJavaLangObjectNull = (handle) != (null);
                if (handleJavaLangObjectNull) {




                    handle.locatedPosition();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handle != null
                boolean handleJavaLangObjectNull = false;
                // handle
                co.qualano.sprint.databinding.routebook.RouteBookCreateBindingHandle handle = mHandle;



                handleJavaLangObjectNull = (handle) != (null);
                if (handleJavaLangObjectNull) {




                    handle.switchFullScreenState();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // handle != null
                boolean handleJavaLangObjectNull = false;
                // handle
                co.qualano.sprint.databinding.routebook.RouteBookCreateBindingHandle handle = mHandle;



                handleJavaLangObjectNull = (handle) != (null);
                if (handleJavaLangObjectNull) {




                    handle.selectStartPoint();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // handle != null
                boolean handleJavaLangObjectNull = false;
                // handle
                co.qualano.sprint.databinding.routebook.RouteBookCreateBindingHandle handle = mHandle;



                handleJavaLangObjectNull = (handle) != (null);
                if (handleJavaLangObjectNull) {




                    // Triggered by the unnamed LinearLayout in slot 5, not by the addView field.
                    handle.addItem();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // handle != null
                boolean handleJavaLangObjectNull = false;
                // handle
                co.qualano.sprint.databinding.routebook.RouteBookCreateBindingHandle handle = mHandle;



                handleJavaLangObjectNull = (handle) != (null);
                if (handleJavaLangObjectNull) {




                    handle.selectEndPoint();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // handle != null
                boolean handleJavaLangObjectNull = false;
                // handle
                co.qualano.sprint.databinding.routebook.RouteBookCreateBindingHandle handle = mHandle;



                handleJavaLangObjectNull = (handle) != (null);
                if (handleJavaLangObjectNull) {




                    // Triggered by previewBtn.
                    handle.previewRouteBook();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // handle != null
                boolean handleJavaLangObjectNull = false;
                // handle
                co.qualano.sprint.databinding.routebook.RouteBookCreateBindingHandle handle = mHandle;



                handleJavaLangObjectNull = (handle) != (null);
                if (handleJavaLangObjectNull) {




                    // Triggered by downBtn.
                    handle.buildRouteBook();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
