/*
 * RecyclerView adapter that shows one row per FitDeviceFile with three texts: a date line, a value
 * line, and a synced or not-synced status whose text and color come from FileSyncUtils.
 * setDeviceFiles replaces the list and rebinds every row. A long press on a row passes its bound
 * position and view to the optional OnItemLongClickListener.
 */
package co.qualano.sprint.ui.devices.xoss.fg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DateUtil;

import co.qualano.sprint.App;
import co.qualano.sprint.R;
import co.qualano.sprint.utils.ui.SizeFormatter;

import im.evrolio.lib.devices.core.sync.FitDeviceFile;

import java.text.MessageFormat;
import java.util.List;

import filesync.FileSyncUtils;

//此adapter已废弃
@Deprecated
public class XossDeviceMemoryAdapter extends RecyclerView.Adapter<XossDeviceMemoryAdapter.ViewHolder> {

    /**
     * Null means long presses are ignored; it can be set directly or through
     * setOnItemLongClickListener.
     */
    public OnItemLongClickListener onItemLongClickListener;

    public interface OnItemLongClickListener {
        void onLongClick(int position, View view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvDate;
        TextView mTvDistance;
        TextView mTvStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvDate = itemView.findViewById(R.id.tv_date);
            mTvDistance = itemView.findViewById(R.id.tv_distance);
            mTvStatus = itemView.findViewById(R.id.tv_status);
        }
    }

    /**
     * Stays null until setDeviceFiles is called, so that call must come before the RecyclerView
     * asks for getItemCount or binds rows.
     */
    List<FitDeviceFile> files;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FitDeviceFile deviceFile = files.get(position);

        String date = null;
        // A start time of 0 or less falls back to the file name; for example, startTime 0 shows
        // getName().
        if (deviceFile.getStartTime() > 0) {
            date = DateUtil.formatDateTime(deviceFile.getStartTime());
        } else  {
            date = deviceFile.getName();
        }
        // A null or empty text leaves the view untouched, so a recycled row keeps whatever date it
        // showed before.
        if (date!= null && !date.isEmpty()) {
            holder.mTvDate.setText(date);
        }

        String distance = null;
        // modifyTime takes priority over size and duration; when positive it is printed as a plain
        // number without grouping, for example 1500 prints as "1500".
        if (deviceFile.getModifyTime() > 0) {
            long distanceMeterDouble = deviceFile.modifyTime;
            Long distanceMeter = (Long)deviceFile.getModifyTime();
            String distanceStr;

            if(distanceMeterDouble < 1000) {
                distanceStr = MessageFormat.format("{0,number,#.##}", distanceMeter);
            }
            else {
                distanceStr = MessageFormat.format("{0,number,#}", distanceMeter);
            }
            distance = distanceStr;

        } else if (deviceFile.getSize() > 0) {
            // Reached only when modifyTime is 0 or less; size is then shown as a formatted file
            // size, and duration is used only if size is also 0 or less.
            distance = SizeFormatter.formatFileSize(App.get(), deviceFile.getSize());
        } else if (deviceFile.getDuration() > 0) {
            distance = DateUtil.timeFormat.format(deviceFile.getDuration());
        }
        // As with the date, an empty result keeps the recycled row's old text.
        if (distance != null && !distance.isEmpty()) {
            holder.mTvDistance.setText(distance);
        }

        // The sync state is looked up by the file's path on every bind, and both branches set text
        // and color so that recycled rows never keep a stale status.
        boolean fileSyncded = FileSyncUtils.isFileSynced(deviceFile.getPath());
        if (fileSyncded) {
            holder.mTvStatus.setText(R.string.str_memory_synced);
            holder.mTvStatus.setTextColor(App.get().getResources().getColor(R.color.color_21d352));
        } else {
            holder.mTvStatus.setTextColor(App.get().getResources().getColor(R.color.common_red));
            holder.mTvStatus.setText(R.string.str_memory_no_sync);
        }

        // The listener field is read at press time, so a listener set after binding still gets the
        // press; the position is the one captured at this bind, and returning false leaves the
        // long press unconsumed.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onLongClick(position, holder.itemView);
                }
                return false;
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating against the parent with attachToRoot false gives the row its layout params
        // while leaving it to the RecyclerView to add the view.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_memory_xoss_g, viewGroup, false);
        return new ViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public void setDeviceFiles(List<FitDeviceFile> files) {
        this.files = files;
        // The list is kept by reference, so later changes the caller makes to it show only after
        // another notify; notifyDataSetChanged rebinds all rows.
        notifyDataSetChanged();
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

}
