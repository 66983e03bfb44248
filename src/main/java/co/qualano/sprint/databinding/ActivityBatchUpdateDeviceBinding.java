/*
 * Declares the typed view fields for the batch device update layout and the static ways to obtain
 * them. Every inflate overload ends in inflateInternal with the activity_batch_update_device
 * layout, and the bind overloads wrap a view already inflated from it. The overloads without a
 * component pass the default DataBindingComponent. The concrete subclass fills the eight final
 * fields once, in this constructor, from views it has looked up, so callers read them directly and
 * cannot reassign them.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityBatchUpdateDeviceBinding extends ViewDataBinding {
    @NonNull
    public final EditText editNameFilter;
    @NonNull
    public final RecyclerView recyclerViewDevice;
    @NonNull
    public final TextView tvChooseFirmware;
    @NonNull
    public final TextView tvClear;
    @NonNull
    public final TextView tvFirmWare;
    @NonNull
    public final ProgressBar tvProgressSearch;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    public final TextView tvSendLog;

    /**
     * The subclass passes each view already cast from its mapped array, but the parameter order
     * here differs from the slot order there, so both must change together.
     */
    protected ActivityBatchUpdateDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editNameFilter, RecyclerView recyclerViewDevice, TextView tvChooseFirmware, TextView tvClear, TextView tvFirmWare, ProgressBar tvProgressSearch, TextView tvSearch, TextView tvSendLog) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editNameFilter = editNameFilter;
        this.recyclerViewDevice = recyclerViewDevice;
        this.tvChooseFirmware = tvChooseFirmware;
        this.tvClear = tvClear;
        this.tvFirmWare = tvFirmWare;
        this.tvProgressSearch = tvProgressSearch;
        this.tvSearch = tvSearch;
        this.tvSendLog = tvSendLog;
    }

    @NonNull
    public static ActivityBatchUpdateDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBatchUpdateDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the inflated view
        // is not added to it.
        return ViewDataBinding.<ActivityBatchUpdateDeviceBinding>inflateInternal(inflater, co.qualano.sprint.R.layout.activity_batch_update_device, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBatchUpdateDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBatchUpdateDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the view is inflated detached and without parent layout parameters.
        return ViewDataBinding.<ActivityBatchUpdateDeviceBinding>inflateInternal(inflater, co.qualano.sprint.R.layout.activity_batch_update_device, null, false, component);
    }

    public static ActivityBatchUpdateDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBatchUpdateDeviceBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id passed here selects which binding type is built for the view, and the
        // result is cast to this class.
        return (ActivityBatchUpdateDeviceBinding)bind(component, view, co.qualano.sprint.R.layout.activity_batch_update_device);
    }
}
