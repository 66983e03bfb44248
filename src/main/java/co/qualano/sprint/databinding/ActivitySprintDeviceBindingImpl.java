/*
 * Binds a SprintHomeViewModel and a SprintHomeActionHandler to the sprint device screen. Changes
 * to view-model properties set bits in mDirtyFlags, and a later executeBindings pass reads only
 * the properties whose bits are set and pushes them into the views. setViewModel registers the
 * model as observed field 0, so its property notifications reach onFieldChange and
 * onChangeViewModel, which turn property ids into dirty bits. Eleven click listeners are created
 * once; each calls _internalCallbackOnClick with its source id, which forwards to whatever handler
 * is set at click time. mDirtyFlags is shared between the setters and the binding pass and is read
 * and changed under the instance lock.
 */
package co.qualano.sprint.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.legacy.widget.Space;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.sprint.SprintHomeViewModel;
import co.qualano.sprint.generated.callback.OnClickListener;
import co.qualano.sprint.ui.sprint.SprintHomeUI;

public class ActivitySprintDeviceBindingImpl extends ActivitySprintDeviceBinding implements OnClickListener.Listener {

    /**
     * With no included layouts, mapBindings creates no nested bindings for this screen.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These two views are located by id rather than by binding tag: tv_badge lands in slot 18
        // and the settings remainder view in slot 19, and the constructor hands both slots to the
        // superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_badge, 18);
        sViewsWithIds.put(R.id.ct_sprint_action_item_settings_remainder, 19);
    }

    /**
     * Bit layout: 0x1 is the whole view model, 0x2 the action handler, 0x4 connected, 0x8 the
     * Strava tip flag, 0x10 and 0x200 unsynced records, 0x20 progress, 0x40 syncing, 0x80 sync
     * index, 0x100 total records, 0x400 needUpgrade, 0x800 local record count and 0x1000 a full
     * rebind. The starting value of -1 makes hasPendingBindings report true before the
     * constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final NestedScrollView mboundView0;
    /**
     * Sync progress bar: its value comes from viewModel.progress, and it is visible only while
     * syncing.
     */
    @NonNull
    private final ProgressBar mboundView10;
    /**
     * Progress text built from sync index and total records, visible only while syncing.
     */
    @NonNull
    private final TextView mboundView11;
    /**
     * Sync-now text that carries the unsynced record count; it is visible only when not syncing,
     * and a click calls sync.
     */
    @NonNull
    private final TextView mboundView12;
    /**
     * A click calls clickSettingBtn.
     */
    @NonNull
    private final LinearLayout mboundView13;
    /**
     * Visible only when an upgrade is needed and the device is connected.
     */
    @NonNull
    private final LinearLayout mboundView14;
    /**
     * A click calls clickHistoryBtn.
     */
    @NonNull
    private final LinearLayout mboundView15;
    /**
     * Shows the local record count and is hidden when that count is 0.
     */
    @NonNull
    private final TextView mboundView16;
    /**
     * A click calls clickRouteBookBtn.
     */
    @NonNull
    private final LinearLayout mboundView17;
    /**
     * A click calls showManual.
     */
    @NonNull
    private final TextView mboundView3;
    /**
     * Logo image that switches between the connected and disconnected drawables.
     */
    @NonNull
    private final ImageView mboundView4;
    /**
     * Visible only while disconnected; a click calls searchSprint.
     */
    @NonNull
    private final TextView mboundView5;
    /**
     * Visible only while connected; a click calls disconnect.
     */
    @NonNull
    private final FrameLayout mboundView6;
    /**
     * Visible only when connected with more than zero unsynced records.
     */
    @NonNull
    private final Space mboundView8;
    /**
     * Same visibility rule as mboundView8; a click calls sprintHistory.
     */
    @NonNull
    private final FrameLayout mboundView9;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback47;
    @Nullable
    private final View.OnClickListener mCallback43;
    @Nullable
    private final View.OnClickListener mCallback42;
    @Nullable
    private final View.OnClickListener mCallback50;
    @Nullable
    private final View.OnClickListener mCallback48;
    @Nullable
    private final View.OnClickListener mCallback44;
    @Nullable
    private final View.OnClickListener mCallback51;
    @Nullable
    private final View.OnClickListener mCallback49;
    @Nullable
    private final View.OnClickListener mCallback45;
    @Nullable
    private final View.OnClickListener mCallback52;
    @Nullable
    private final View.OnClickListener mCallback46;

    /**
     * mapBindings walks the root and fills a 20-slot array, placing each view by its binding tag
     * index or by the id mapping in sViewsWithIds.
     */
    public ActivitySprintDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    /**
     * Local field count 1 reserves one observed slot, which setViewModel uses for the view model.
     */
    private ActivitySprintDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[19]
                , (ImageView) bindings[1]
                , (TextView) bindings[18]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[7]
        );
        // Each located view's tag is reset to null once it has been read into bindings.
        this.ivAvatar.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (ProgressBar) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (Space) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.tvDevices.setTag(null);
        this.tvTipSyncStrava.setTag(null);
        // Links the root view to this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback47 = new OnClickListener(this, 6);
        // The second argument is the source id that comes back to _internalCallbackOnClick; ids 1
        // to 11 match the cases of its switch.
        mCallback43 = new OnClickListener(this, 2);
        mCallback42 = new OnClickListener(this, 1);
        mCallback50 = new OnClickListener(this, 9);
        mCallback48 = new OnClickListener(this, 7);
        mCallback44 = new OnClickListener(this, 3);
        mCallback51 = new OnClickListener(this, 10);
        mCallback49 = new OnClickListener(this, 8);
        mCallback45 = new OnClickListener(this, 4);
        mCallback52 = new OnClickListener(this, 11);
        mCallback46 = new OnClickListener(this, 5);
        // Runs last so that the first binding pass sets every value and attaches all listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x1000 is in every mask that executeBindings tests,
            // so lower bits would add nothing.
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no child bindings, so only this binding's own flags count.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The ids match those passed to notifyPropertyChanged in the setters. An unknown id
        // returns false and changes nothing, and a variable of the wrong type fails its cast.
        if (1 == variableId) {
            setActionHandler((SprintHomeUI.SprintHomeActionHandler) variable);
        } else if (232 == variableId) {
            setViewModel((SprintHomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActionHandler(@Nullable SprintHomeUI.SprintHomeActionHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized (this) {
            // Only bit 0x2 is set, and 0x1ffd leaves it out, so no view is updated; the listeners
            // read mActionHandler when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SprintHomeViewModel ViewModel) {
        // Stops observing any previous model and observes the new one as local field 0, so its
        // notifications arrive in onFieldChange; a null model is simply not observed.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(232);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only observed field, so any other id returns false and triggers no
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((SprintHomeViewModel) object, fieldId);
        }
        return false;
    }

    // maps property ids of the view model to dirty bits
    private boolean onChangeViewModel(SprintHomeViewModel ViewModel, int fieldId) {
        // Field id 0 is the data binding "all properties" notification, so the whole model is
        // marked dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 35) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 186) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 217) {
            synchronized (this) {
                mDirtyFlags |= 0x210L;
            }
            return true;
        } else if (fieldId == 164) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 205) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 200) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 211) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 144) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 122) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // Unrecognised property ids return false, so they request no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them under the lock, so a change that arrives during this
        // pass sets a fresh bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SprintHomeViewModel viewModel = mViewModel;
        int viewModelProgress = 0;
        boolean viewModelNeedUpgrade = false;
        boolean viewModelIsShowStravaTip = false;
        int viewModelSyncingViewVISIBLEViewGONE = 0;
        int viewModelSyncingViewGONEViewVISIBLE = 0;
        String viewModelSyncIndexViewModelTotalRecordsMboundView11AndroidStringDeviceSprintHomeSynchronizingProgressText = null;
        String viewModelUnsyncedRecordsMboundView12AndroidStringDeviceSprintHomeSyncNow = null;
        String viewModelLocalRecordCountJavaLangString = null;
        int viewModelLocalRecordCountLong0ViewVISIBLEViewGONE = 0;
        Boolean viewModelConnected = null;
        boolean viewModelConnected_ = false;
        Drawable viewModelConnectedMboundView4AndroidDrawableIcSprintHomeLogoConnectedMboundView4AndroidDrawableIcSprintHomeLogoDisconnected = null;
        int viewModelConnectedViewGONEViewVISIBLE = 0;
        int viewModelConnectedViewVISIBLEViewGONE = 0;
        int viewModelNeedUpgradeViewVISIBLEViewGONE = 0;
        boolean viewModelUnsyncedRecordsInt0 = false;
        int viewModelUnsyncedRecordsInt0ViewVISIBLEViewGONE = 0;

        // 0x1ffd covers every bit except 0x2, because a handler change alone needs no view work.
        if ((dirtyFlags & 0x1ffdL) != 0) {
            if ((dirtyFlags & 0x1021L) != 0) {
                // With a null model the locals keep their defaults, for example progress 0 and
                // every flag false.
                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = viewModel.getProgress();
                }
            }
            // needUpgrade shares bits with connected because the upgrade view needs both. When
            // needUpgrade is true, the local high bit 0x40000000 requests the connected value
            // further down.
            if ((dirtyFlags & 0x1405L) != 0) {
                // read safeUnbox(viewModel.needUpgrade)
                viewModelNeedUpgrade = ViewDataBinding.safeUnbox(viewModel != null ? viewModel.getNeedUpgrade() : null);
                if (viewModelNeedUpgrade) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
            if ((dirtyFlags & 0x1009L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isShowStravaTip
                    viewModelIsShowStravaTip = viewModel.isShowStravaTip();
                }
            }
            // A null syncing value unboxes to false, so the progress views become GONE and the
            // sync-now text becomes VISIBLE.
            if ((dirtyFlags & 0x1041L) != 0) {
                // read safeUnbox(viewModel.syncing)
                boolean viewModelSyncing = ViewDataBinding.safeUnbox(viewModel != null ? viewModel.getSyncing() : null);
                if (viewModelSyncing) {
                    dirtyFlags |= 0x4004000L;
                } else {
                    dirtyFlags |= 0x2002000L;
                }
                viewModelSyncingViewVISIBLEViewGONE = viewModelSyncing ? View.VISIBLE : View.GONE;
                viewModelSyncingViewGONEViewVISIBLE = viewModelSyncing ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x1181L) != 0) {
                Integer viewModelTotalRecords = null;
                Integer viewModelSyncIndex = null;
                if (viewModel != null) {
                    // read viewModel.totalRecords and viewModel.syncIndex
                    viewModelTotalRecords = viewModel.getTotalRecords();
                    viewModelSyncIndex = viewModel.getSyncIndex();
                }
                viewModelSyncIndexViewModelTotalRecordsMboundView11AndroidStringDeviceSprintHomeSynchronizingProgressText = mboundView11.getResources().getString(R.string.device_sprint_home_synchronizing_progress_text, viewModelSyncIndex, viewModelTotalRecords);
            }
            if ((dirtyFlags & 0x1201L) != 0) {
                // read viewModel.unsyncedRecords
                Integer viewModelUnsyncedRecords = viewModel != null ? viewModel.getUnsyncedRecords() : null;
                viewModelUnsyncedRecordsMboundView12AndroidStringDeviceSprintHomeSyncNow = mboundView12.getResources().getString(R.string.device_sprint_home_sync_now, viewModelUnsyncedRecords);
            }
            // Example: a count of 0 gives the text "0" with the view GONE, while a count of 3
            // gives "3" with the view VISIBLE.
            if ((dirtyFlags & 0x1801L) != 0) {
                long viewModelLocalRecordCount = 0L;
                if (viewModel != null) {
                    // read viewModel.localRecordCount
                    viewModelLocalRecordCount = viewModel.getLocalRecordCount();
                }

                // read String.valueOf(viewModel.localRecordCount)
                viewModelLocalRecordCountJavaLangString = String.valueOf(viewModelLocalRecordCount);

                // read viewModel.localRecordCount > 0
                boolean viewModelLocalRecordCountLong0 = viewModelLocalRecordCount > 0L;
                if (viewModelLocalRecordCountLong0) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
                viewModelLocalRecordCountLong0ViewVISIBLEViewGONE = viewModelLocalRecordCountLong0 ? View.VISIBLE : View.GONE;
            }
            // Mask 0x1015 covers connected and unsynced records; the narrower 0x1005 picks out
            // only connected changes for the logo and the two connection views.
            if ((dirtyFlags & 0x1015L) != 0) {
                if (viewModel != null) {
                    // read viewModel.connected
                    viewModelConnected = viewModel.getConnected();
                }

                // read safeUnbox(viewModel.connected)
                viewModelConnected_ = ViewDataBinding.safeUnbox(viewModelConnected);
                if ((dirtyFlags & 0x1005L) != 0) {
                    if (viewModelConnected_) {
                        dirtyFlags |= 0x1500000L;
                    } else {
                        dirtyFlags |= 0xa80000L;
                    }
                }
                if ((dirtyFlags & 0x1015L) != 0) {
                    // A true connected value sets the local bit 0x100000000, which makes the
                    // unsynced count get read further down.
                    if (viewModelConnected_) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                if ((dirtyFlags & 0x1005L) != 0) {
                    viewModelConnectedMboundView4AndroidDrawableIcSprintHomeLogoConnectedMboundView4AndroidDrawableIcSprintHomeLogoDisconnected = AppCompatResources.getDrawable(mboundView4.getContext(),
                            viewModelConnected_ ? R.drawable.ic_sprint_home_logo_connected
                            : R.drawable.ic_sprint_home_logo_disconnected);
                    viewModelConnectedViewGONEViewVISIBLE = viewModelConnected_ ? View.GONE : View.VISIBLE;
                    viewModelConnectedViewVISIBLEViewGONE = viewModelConnected_ ? View.VISIBLE : View.GONE;
                }
            }
        }
        // Covers the case where only needUpgrade changed: with dirty 0x400 the block above is
        // skipped, so connected is read here before showUpgrade is computed.
        if ((dirtyFlags & 0x40000000L) != 0) {
            // read safeUnbox(viewModel.connected)
            viewModelConnected_ = ViewDataBinding.safeUnbox(viewModel != null ? viewModel.getConnected() : viewModelConnected);
            if ((dirtyFlags & 0x1005L) != 0) {
                if (viewModelConnected_) {
                    dirtyFlags |= 0x1500000L;
                } else {
                    dirtyFlags |= 0xa80000L;
                }
            }
            if ((dirtyFlags & 0x1015L) != 0) {
                if (viewModelConnected_) {
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
            }
        }

        if ((dirtyFlags & 0x1405L) != 0) {
            // read safeUnbox(viewModel.needUpgrade) ? safeUnbox(viewModel.connected) : false
            boolean showUpgrade = viewModelNeedUpgrade ? viewModelConnected_ : false;
            if (showUpgrade) {
                dirtyFlags |= 0x10000000L;
            } else {
                dirtyFlags |= 0x8000000L;
            }
            viewModelNeedUpgradeViewVISIBLEViewGONE = showUpgrade ? View.VISIBLE : View.GONE;
        }

        // A null unsynced count unboxes to 0, which gives false.
        if ((dirtyFlags & 0x100000000L) != 0) {
            // read safeUnbox(viewModel.unsyncedRecords) > 0
            viewModelUnsyncedRecordsInt0 = ViewDataBinding.safeUnbox(viewModel != null ? viewModel.getUnsyncedRecords() : null) > 0;
        }
        if ((dirtyFlags & 0x1015L) != 0) {
            // Forces the result to false while disconnected. Example: connected false with 5
            // unsynced records still hides mboundView8 and mboundView9.
            if (!viewModelConnected_) {
                viewModelUnsyncedRecordsInt0 = false;
            }
            if (viewModelUnsyncedRecordsInt0) {
                dirtyFlags |= 0x40000L;
            } else {
                dirtyFlags |= 0x20000L;
            }
            // read safeUnbox(viewModel.connected) ? safeUnbox(viewModel.unsyncedRecords) > 0 : false
            viewModelUnsyncedRecordsInt0ViewVISIBLEViewGONE = viewModelUnsyncedRecordsInt0 ? View.VISIBLE : View.GONE;
        }
        // Listeners are attached only on a full rebind; they stay valid because they route through
        // mActionHandler at click time.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.ivAvatar.setOnClickListener(mCallback42);
            this.mboundView12.setOnClickListener(mCallback49);
            this.mboundView13.setOnClickListener(mCallback50);
            this.mboundView15.setOnClickListener(mCallback51);
            this.mboundView17.setOnClickListener(mCallback52);
            this.mboundView3.setOnClickListener(mCallback44);
            this.mboundView5.setOnClickListener(mCallback45);
            this.mboundView6.setOnClickListener(mCallback46);
            this.mboundView9.setOnClickListener(mCallback48);
            this.tvDevices.setOnClickListener(mCallback43);
            this.tvTipSyncStrava.setOnClickListener(mCallback47);
        }
        // Every update below uses the same mask as the read that produced its value, so views
        // whose inputs did not change are left untouched.
        if ((dirtyFlags & 0x1021L) != 0) {
            this.mboundView10.setProgress(viewModelProgress);
        }
        if ((dirtyFlags & 0x1041L) != 0) {
            this.mboundView10.setVisibility(viewModelSyncingViewVISIBLEViewGONE);
            this.mboundView11.setVisibility(viewModelSyncingViewVISIBLEViewGONE);
            this.mboundView12.setVisibility(viewModelSyncingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1181L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, viewModelSyncIndexViewModelTotalRecordsMboundView11AndroidStringDeviceSprintHomeSynchronizingProgressText);
        }
        if ((dirtyFlags & 0x1201L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, viewModelUnsyncedRecordsMboundView12AndroidStringDeviceSprintHomeSyncNow);
        }
        if ((dirtyFlags & 0x1405L) != 0) {
            this.mboundView14.setVisibility(viewModelNeedUpgradeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView16, viewModelLocalRecordCountJavaLangString);
            this.mboundView16.setVisibility(viewModelLocalRecordCountLong0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1005L) != 0) {
            DataBindingAdapters.setImageDrawable(this.mboundView4, viewModelConnectedMboundView4AndroidDrawableIcSprintHomeLogoConnectedMboundView4AndroidDrawableIcSprintHomeLogoDisconnected);
            this.mboundView5.setVisibility(viewModelConnectedViewGONEViewVISIBLE);
            this.mboundView6.setVisibility(viewModelConnectedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1015L) != 0) {
            this.mboundView8.setVisibility(viewModelUnsyncedRecordsInt0ViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(viewModelUnsyncedRecordsInt0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1009L) != 0) {
            DataBindingAdapters.bindIsSupport(this.tvTipSyncStrava, viewModelIsShowStravaTip);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        SprintHomeUI.SprintHomeActionHandler actionHandler = mActionHandler;

        // The handler is read once into a local, and a null handler makes the click do nothing.
        // Source 1 (ivAvatar) and source 2 (tvDevices) both open the navigation panel.
        switch (sourceId) {
            case 1:
            case 2: {
                if (actionHandler != null) {
                    actionHandler.openNavigationPanel();
                }
                break;
            }
            case 3: {
                if (actionHandler != null) {
                    actionHandler.showManual();
                }
                break;
            }
            case 4: {
                if (actionHandler != null) {
                    actionHandler.searchSprint();
                }
                break;
            }
            case 5: {
                if (actionHandler != null) {
                    actionHandler.disconnect();
                }
                break;
            }
            case 6: {
                if (actionHandler != null) {
                    actionHandler.connectToStrava();
                }
                break;
            }
            case 7: {
                if (actionHandler != null) {
                    actionHandler.sprintHistory();
                }
                break;
            }
            case 8: {
                if (actionHandler != null) {
                    actionHandler.sync();
                }
                break;
            }
            case 9: {
                if (actionHandler != null) {
                    actionHandler.clickSettingBtn();
                }
                break;
            }
            case 10: {
                if (actionHandler != null) {
                    actionHandler.clickHistoryBtn();
                }
                break;
            }
            case 11: {
                if (actionHandler != null) {
                    actionHandler.clickRouteBookBtn();
                }
                break;
            }
        }
    }
}
