/*
 * Binds a firmware-upgrade screen to a SprintFirmwareUpdateModel and a SprintUpgradeActionHandler.
 * Setting either variable, or a property change the observed model reports, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits, reads only
 * the model properties whose bits are set, and pushes texts, visibility, enabled state and a
 * result icon into the views. Clicks on the two buttons go through OnClickListener wrappers back
 * to _internalCallbackOnClick, which reads the handler and the model at click time. Dirty bits are
 * 0x1 for the model, 0x2 for the handler, 0x4 to 0x100 for single model properties, and 0x200 for
 * full invalidation.
 */
package co.qualano.sprint.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.sprint.SprintFirmwareUpdateModel;
import co.qualano.sprint.databinding.sprint.SprintUpgradeActionHandler;

public class ActivitySprintFirmwareUpdateBindingImpl extends ActivitySprintFirmwareUpdateBinding implements co.qualano.sprint.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the progress view is mapped by id, to slot 12 of the bindings array; the bound
        // views in slots 0 to 11 need no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.qualano.sprint.R.id.donut_progress, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout boundView0;
    @NonNull
    private final android.widget.LinearLayout boundView1;
    @NonNull
    private final android.widget.TextView boundView10;
    @NonNull
    private final android.widget.TextView boundView11;
    @NonNull
    private final android.widget.TextView boundView2;
    @NonNull
    private final android.widget.TextView boundView3;
    @NonNull
    private final android.widget.Button boundView4;
    @NonNull
    private final android.widget.LinearLayout boundView5;
    @NonNull
    private final android.widget.TextView boundView6;
    @NonNull
    private final android.widget.LinearLayout boundView7;
    @NonNull
    private final android.widget.ImageView boundView8;
    @NonNull
    private final android.widget.TextView boundView9;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback198;
    @Nullable
    private final android.view.View.OnClickListener mCallback197;

    public ActivitySprintFirmwareUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 13 slots, indexes 0 to 12, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivitySprintFirmwareUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for observing the view model, the same id that
        // updateRegistration and onFieldChange use.
        super(bindingComponent, root, 1
            , (com.github.lzyzsd.circleprogress.DonutProgress) bindings[12]
            );
        // Views in slots 0 to 11 are kept as private fields with their tags cleared; the progress
        // view in slot 12 was already handed to the base class above.
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView1 = (android.widget.LinearLayout) bindings[1];
        this.boundView1.setTag(null);
        this.boundView10 = (android.widget.TextView) bindings[10];
        this.boundView10.setTag(null);
        this.boundView11 = (android.widget.TextView) bindings[11];
        this.boundView11.setTag(null);
        this.boundView2 = (android.widget.TextView) bindings[2];
        this.boundView2.setTag(null);
        this.boundView3 = (android.widget.TextView) bindings[3];
        this.boundView3.setTag(null);
        this.boundView4 = (android.widget.Button) bindings[4];
        this.boundView4.setTag(null);
        this.boundView5 = (android.widget.LinearLayout) bindings[5];
        this.boundView5.setTag(null);
        this.boundView6 = (android.widget.TextView) bindings[6];
        this.boundView6.setTag(null);
        this.boundView7 = (android.widget.LinearLayout) bindings[7];
        this.boundView7.setTag(null);
        this.boundView8 = (android.widget.ImageView) bindings[8];
        this.boundView8.setTag(null);
        this.boundView9 = (android.widget.TextView) bindings[9];
        this.boundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback198 = new co.qualano.sprint.generated.callback.OnClickListener(this, 2);
        mCallback197 = new co.qualano.sprint.generated.callback.OnClickListener(this, 1);
        // The field initializer's all-ones value has already run by this point and is replaced
        // here by 0x200. Every check that sets a view in executeBindings includes 0x200, so the
        // first pass sets every view, listeners included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are dropped; 0x200 alone already covers
                // every view.
                mDirtyFlags = 0x200L;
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
        // 1: actionHandler
        if (1 == variableId) {
            setActionHandler((co.qualano.sprint.databinding.sprint.SprintUpgradeActionHandler) variable);
        }
        // 232: viewModel
        else if (232 == variableId) {
            setViewModel((co.qualano.sprint.databinding.sprint.SprintFirmwareUpdateModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActionHandler(@Nullable co.qualano.sprint.databinding.sprint.SprintUpgradeActionHandler ActionHandler) {
        // Only bit 0x2 is set, and no check in executeBindings reacts to it alone, since 0x3fd
        // leaves it out. The handler is read when a button is clicked, so swapping it changes
        // behaviour without touching any view.
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable co.qualano.sprint.databinding.sprint.SprintFirmwareUpdateModel ViewModel) {
        // Registering before storing moves the change listener onto this model under local field
        // 0, so its later property changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every model mask in executeBindings, so a new model refreshes all
            // model-driven views in one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(232);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((co.qualano.sprint.databinding.sprint.SprintFirmwareUpdateModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id reported by the model into its own dirty bit, so executeBindings rereads
     * just that property. An id not listed returns false and changes no bits.
     */
    private boolean onChangeViewModel(co.qualano.sprint.databinding.sprint.SprintFirmwareUpdateModel ViewModel, int fieldId) {
        // whole model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // showInitLayout
        else if (fieldId == 181) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // versionName
        else if (fieldId == 230) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // versionDesc
        else if (fieldId == 229) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // needUpgrade
        else if (fieldId == 144) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // upgrading
        else if (fieldId == 220) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // upgradeSuccessful
        else if (fieldId == 219) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // upgradeFailure
        else if (fieldId == 218) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SprintFirmwareUpdateModel viewModel = mViewModel;

        String versionNameText = null;
        String versionDesc = null;
        boolean needUpgrade = false;
        int initLayoutVisibility = 0;
        int upgradingVisibility = 0;
        boolean upgradeSuccessful = false;
        String resultDescText = null;
        String resultButtonText = null;
        Drawable resultDrawable = null;
        String resultText = null;

        // 0x3fd is every bit except 0x2, so a change of the handler alone skips all model reads.
        if ((dirtyFlags & 0x3fdL) != 0) {
            if ((dirtyFlags & 0x209L) != 0) {
                // With no model the version name passed to the format string is null.
                String versionName = viewModel != null ? viewModel.getVersionName() : null;
                versionNameText = boundView2.getResources().getString(R.string.device_sprint_upgrade_version_name, versionName);
            }
            // needUpgrade stays false when there is no model, which leaves the upgrade-now button
            // disabled.
            if ((dirtyFlags & 0x221L) != 0 && viewModel != null) {
                needUpgrade = viewModel.isNeedUpgrade();
            }
            if ((dirtyFlags & 0x205L) != 0) {
                boolean showInitLayout = viewModel != null && viewModel.isShowInitLayout();
                if (showInitLayout) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
                // hidden layout keeps its space
                initLayoutVisibility = showInitLayout ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x241L) != 0) {
                // No model counts as not upgrading, so the progress layout boundView5 becomes GONE
                // and takes no space.
                boolean upgrading = viewModel != null && viewModel.isUpgrading();
                if (upgrading) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
                upgradingVisibility = upgrading ? View.VISIBLE : View.GONE;
            }
            // 0x381 fires for a new model, the success bit, the failure bit or full invalidation.
            // upgradeSuccessful is read here even when only the failure bit changed, because the
            // result layout's visibility depends on both flags.
            if ((dirtyFlags & 0x381L) != 0) {
                if (viewModel != null) {
                    upgradeSuccessful = viewModel.isUpgradeSuccessful();
                }
                if ((dirtyFlags & 0x281L) != 0) {
                    dirtyFlags |= upgradeSuccessful ? 0x2a0800L : 0x150400L;
                }
                // 0x400000 marks that upgradeFailure has to be read below
                if (upgradeSuccessful) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
                if ((dirtyFlags & 0x281L) != 0) {
                    // The success flag picks each text and icon. Example: with upgradeSuccessful
                    // true, boundView8 gets the success icon and boundView11 the finished label;
                    // with false they get the fail icon and the upgrade-again label.
                    resultDescText = boundView10.getResources().getString(upgradeSuccessful ? R.string.device_sprint_upgrade_version_finished_desc : R.string.device_sprint_upgrade_version_upgrade_again_desc);
                    resultButtonText = boundView11.getResources().getString(upgradeSuccessful ? R.string.device_sprint_upgrade_version_finished : R.string.device_sprint_upgrade_version_upgrade_again);
                    resultDrawable = upgradeSuccessful ? AppCompatResources.getDrawable(boundView8.getContext(), R.drawable.ic_sprint_upgrade_success) : AppCompatResources.getDrawable(boundView8.getContext(), R.drawable.ic_sprint_upgrade_fail);
                    resultText = boundView9.getResources().getString(upgradeSuccessful ? R.string.device_sprint_upgrade_version_success : R.string.device_sprint_upgrade_version_fail);
                }
            }
            if ((dirtyFlags & 0x211L) != 0 && viewModel != null) {
                versionDesc = viewModel.getVersionDesc();
            }
        }

        // The failure flag is read only when 0x400000 was set above, which happens only if
        // upgradeSuccessful was false, so a successful upgrade never queries it.
        boolean upgradeFailure = false;
        if ((dirtyFlags & 0x400000L) != 0 && viewModel != null) {
            upgradeFailure = viewModel.isUpgradeFailure();
        }
        int resultLayoutVisibility = 0;
        if ((dirtyFlags & 0x381L) != 0) {
            // Example: successful true shows the result layout without the failure flag;
            // successful false with failure true also shows it; both false hides it with GONE.
            boolean showResult = upgradeSuccessful || upgradeFailure;
            if (showResult) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
            resultLayoutVisibility = showResult ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x205L) != 0) {
            this.boundView1.setVisibility(initLayoutVisibility);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            TextViewBindingAdapter.setText(this.boundView10, resultDescText);
            TextViewBindingAdapter.setText(this.boundView11, resultButtonText);
            co.qualano.sprint.databinding.DataBindingAdapters.setImageDrawable(this.boundView8, resultDrawable);
            TextViewBindingAdapter.setText(this.boundView9, resultText);
        }
        // The click listeners and the upgrade-now label depend on no variable, so they are set
        // only on full invalidation.
        if ((dirtyFlags & 0x200L) != 0) {
            this.boundView11.setOnClickListener(mCallback198);
            this.boundView4.setOnClickListener(mCallback197);
            TextViewBindingAdapter.setText(this.boundView4, boundView4.getResources().getString(R.string.device_sprint_upgrade_version_upgrade_now));
        }
        if ((dirtyFlags & 0x209L) != 0) {
            TextViewBindingAdapter.setText(this.boundView2, versionNameText);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            TextViewBindingAdapter.setText(this.boundView3, versionDesc);
            // One read of the version description fills two text views, boundView3 and boundView6.
            TextViewBindingAdapter.setText(this.boundView6, versionDesc);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            this.boundView4.setEnabled(needUpgrade);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            this.boundView5.setVisibility(upgradingVisibility);
        }
        if ((dirtyFlags & 0x381L) != 0) {
            this.boundView7.setVisibility(resultLayoutVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        SprintUpgradeActionHandler actionHandler = mActionHandler;
        SprintFirmwareUpdateModel viewModel = mViewModel;

        // sourceId 2 comes from the result button: with no model it does nothing, after a
        // successful upgrade it calls finish, and otherwise it calls upgrade to try again.
        // sourceId 1 comes from the upgrade-now button and calls upgrade. With no handler set,
        // either click does nothing.
        switch(sourceId) {
            case 2: {
                if (viewModel == null) {
                    break;
                }
                if (viewModel.isUpgradeSuccessful()) {
                    if (actionHandler != null) {
                        actionHandler.finish();
                    }
                }
                else if (actionHandler != null) {
                    actionHandler.upgrade();
                }
                break;
            }
            case 1: {
                if (actionHandler != null) {
                    actionHandler.upgrade();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
