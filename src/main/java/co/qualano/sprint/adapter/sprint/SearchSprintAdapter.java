/*
 * Lists the names of SmartDevices held by a SearchSprintPresenter. The row count comes from
 * getDeviceCount and each row's device from getDevice, so the adapter keeps no list of its own and
 * shows whatever the presenter holds at bind time.
 */
package co.qualano.sprint.adapter.sprint;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.qualano.sprint.R;
import co.qualano.sprint.presenter.sprint.SearchSprintPresenter;

import im.evrolio.lib.devices.api.SmartDevice;

public class SearchSprintAdapter extends RecyclerView.Adapter<SearchSprintAdapter.SprintViewHolder> {

    private SearchSprintPresenter presenter;

    @NonNull
    @Override
    public SprintViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        return new SprintViewHolder(inflater.inflate(R.layout.item_search_sprint_device, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SprintViewHolder holder, int position) {
        SmartDevice device = presenter.getDevice(position);
        // When the presenter returns no device for a position, the row's text is left as it was.
        if (device != null) {
            holder.deviceName.setText(device.getName());
        }
    }

    @Override
    public int getItemCount() {
        // Zero rows when constructed with a null presenter, so onBindViewHolder never reaches it.
        return presenter != null
                ? presenter.getDeviceCount()
                : 0;
    }

    public SearchSprintAdapter(SearchSprintPresenter presenter) {
        this.presenter = presenter;
    }

    static class SprintViewHolder extends RecyclerView.ViewHolder {

        TextView deviceName;

        public SprintViewHolder(View view) {
            super(view);
            deviceName = (TextView) view.findViewById(R.id.tv_sprint_name);
        }
    }
}
