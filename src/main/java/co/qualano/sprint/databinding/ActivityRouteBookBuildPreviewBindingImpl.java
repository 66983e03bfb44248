/*
 * Concrete binding for the preview layout. Its static table gives each view with an id a slot from
 * 1 to 13, and the root LinearLayout takes slot 0. The constructor hands those slots to the
 * parent's fields. There are no variables, so executeBindings only clears the dirty bit and
 * callers change views directly through the fields.
 */
package co.qualano.sprint.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;

import com.google.android.material.switchmaterial.SwitchMaterial;

public class ActivityRouteBookBuildPreviewBindingImpl extends ActivityRouteBookBuildPreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are indexes into the bindings array. Changing an index
        // means changing the matching cast in the constructor too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_preView, 1);
        sViewsWithIds.put(R.id.item_distance, 2);
        sViewsWithIds.put(R.id.item_distance_unit, 3);
        sViewsWithIds.put(R.id.item_elevation_gain, 4);
        sViewsWithIds.put(R.id.item_elevation_gain_unit, 5);
        sViewsWithIds.put(R.id.item_avg_grade, 6);
        sViewsWithIds.put(R.id.item_avg_grade_unit, 7);
        sViewsWithIds.put(R.id.tv_starting_point, 8);
        sViewsWithIds.put(R.id.et_title, 9);
        sViewsWithIds.put(R.id.et_desc, 10);
        sViewsWithIds.put(R.id.iv_lock, 11);
        sViewsWithIds.put(R.id.publicSwitcher, 12);
        sViewsWithIds.put(R.id.btn_save, 13);
    }
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityRouteBookBuildPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root plus the thirteen ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityRouteBookBuildPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. For example, btnSave is
        // slot 13, etDesc is 10 and etTitle is 9.
        super(bindingComponent, root, 0
            , (Button) bindings[13]
            , (EditText) bindings[10]
            , (EditText) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[1]
            , (SwitchMaterial) bindings[12]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. It keeps hasPendingBindings true until executeBindings
                // clears it.
                mDirtyFlags = 0x1L;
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
        // Returns true for any id and stores nothing, because this binding has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
