/*
 * Shows workouts grouped by month in a RecyclerView, with one section per MonthDesc in
 * monthDataSet and one row per Workout in its itemDataSet, and no section headers or footers. The
 * caller feeds pages through addMonthData. The base sectioned adapter maps each flat adapter
 * position to a section and an index within it, and removeItem, updateItem and onClick all rely on
 * that mapping. Each row picks one of two layouts from the workout's sport and sub-sport. Binding
 * fills the thumbnail, title, date, distance, time and a third metric, with units taken from the
 * user's measurement preference. A clicked row is resolved back to its Workout and passed to the
 * registered OnItemClickListener.
 */
package co.qualano.sprint.ui.history;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.qualano.sprint.R;
import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.utils.SpliceIconUtil;

import app.units.FeetConverter;
import app.units.MilesConverter;
import app.util.DateUtil;
import app.util.NumberFormatUtil;

import com.bumptech.glide.Glide;
import com.lorvodex.lib.common.view.SectionedRecyclerViewAdapter;
import com.lorvodex.lib.core.entity.Workout;
import com.lorvodex.lib.core.utils.Enums;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

class HistoryListAdapter extends SectionedRecyclerViewAdapter<RecyclerView.ViewHolder, HistoryListAdapter.ItemViewHolder, RecyclerView.ViewHolder>
        implements View.OnClickListener {

    /**
     * These are the two view types that getSectionItemViewType returns and onCreateItemViewHolder
     * matches to choose a row layout.
     */
    private final int TYPE_INDOOR_CYCLING = 8;
    private final int TYPE_NORMAL_CYCLING = 3;

    /**
     * Month names from the month_array resource, indexed in getSectionTitle by month number minus
     * one.
     */
    private String[] monthStr;
    /**
     * Holds one entry per section, in display order; addMonthData appends entries, and removeItem
     * and updateItem edit their rows in place.
     */
    private ArrayList<MonthDesc> monthDataSet;
    /**
     * Held weakly so the adapter does not keep the list view alive; onClick gives up if the view
     * has been collected.
     */
    private WeakReference<RecyclerView> recyclerViewRef;

    /**
     * Receives the flat adapter position, the clicked Workout and the row view; onClick ignores
     * the boolean result.
     */
    public interface OnItemClickListener<T> {
        boolean onItemClick(int position, T workout, View v);
    }

    private OnItemClickListener<Workout> onItemClickListener;

    /**
     * Loads the month names once from the view's resources and keeps only a weak link to the view
     * itself.
     */
    HistoryListAdapter(RecyclerView recyclerView) {
        Context context = recyclerView.getContext();
        recyclerViewRef = new WeakReference<>(recyclerView);
        monthStr = context.getResources().getStringArray(R.array.month_array);
        monthDataSet = new ArrayList<>();
    }

    /**
     * Appends a page of months, and a first page replaces everything. Example: with 12 rows shown
     * and isFirstPage true, all 12 rows are reported removed and the baseline drops to 0, so a new
     * page of 8 rows is reported inserted at (0, 8). With isFirstPage false, the same 8 rows are
     * reported at (12, 8). An empty list with isFirstPage true skips the removal step.
     */
    void addMonthData(boolean isFirstPage, List<MonthDesc> ms) {
        int itemCountBeforeInsert = getItemCount();
        if (isFirstPage && !monthDataSet.isEmpty()) {
            monthDataSet.clear();
            notifyItemRangeRemoved(0, itemCountBeforeInsert);
            itemCountBeforeInsert = 0;
        }
        monthDataSet.addAll(ms);
        setupIndices();
        // The second argument is the number of inserted rows: the count after insert minus the count before.
        notifyItemRangeInserted(itemCountBeforeInsert, getItemCount() - itemCountBeforeInsert);
    }

    /**
     * Maps the flat position to a section and an index within it, then removes that row. A
     * position that does not resolve throws and is only logged. List.remove(int) returns the
     * removed element, so notifyItemRemoved fires only when a non-null row was there.
     */
    void removeItem(int position) {
        try {
            int section = getSectionForPosition(position);
            int itemIndex = getPositionInSection(position);
            MonthDesc monthDesc = monthDataSet.get(section);
            if (monthDesc != null && monthDesc.itemDataSet.remove(itemIndex) != null) {
                notifyItemRemoved(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the Workout at the given flat position and rebinds just that row. If set throws on
     * a bad index, it does so before the notify, so the list is left unchanged and the error is
     * only logged.
     */
    void updateItem(int position, Workout workout) {
        try {
            int section = getSectionForPosition(position);
            int itemIndex = getPositionInSection(position);
            MonthDesc monthDesc = monthDataSet.get(section);
            if (monthDesc != null) {
                monthDesc.itemDataSet.set(itemIndex, workout);
                notifyItemRangeChanged(position, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getItemCountForSection(int section) {
        return monthDataSet == null ? 0 : monthDataSet.get(section).itemDataSet.size();
    }

    @Override
    public int getSectionCount() {
        return monthDataSet == null ? 0 : monthDataSet.size();
    }

    @Override
    public View getSectionHeaderView(ViewGroup parent, View convertView, int sectionType, int position) {
        return null;
    }

    /**
     * The same two sport and sub-sport pairs are tested again in onBindItemViewHolder, so both
     * places must change together. If the lookup fails, the base class's type is used, and
     * onCreateItemViewHolder gives it the normal layout unless it equals TYPE_INDOOR_CYCLING.
     */
    @Override
    protected int getSectionItemViewType(int section, int relativePosition) {
        try {
            // 室内骑行布局的类型
            Workout workout = monthDataSet.get(section).itemDataSet.get(relativePosition);
            if ((workout.getSport() == 2 && workout.getSubSport() == 6)
                    || (workout.getSport() == 10 && workout.getSubSport() == 0)) {
                return TYPE_INDOOR_CYCLING;
            } else {
                return TYPE_NORMAL_CYCLING;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.getSectionItemViewType(section, relativePosition);
    }

    /**
     * Converts the section's month to an integer and steps back one for the zero-based array, so
     * month 3 gives monthStr[2]; a value outside 1 to the array length throws.
     */
    @Override
    protected CharSequence getSectionTitle(int sectionIndex) {
        return monthDataSet == null ? null :
                monthStr[Integer.valueOf(monthDataSet.get(sectionIndex).month) - 1];
    }

    /**
     * No section has a header or footer, which is why the header and footer create and bind
     * methods return null or do nothing.
     */
    @Override
    protected boolean hasFooterInSection(int section) {
        return false;
    }

    @Override
    protected boolean hasHeaderInSection(int section) {
        return false;
    }

    /**
     * Binds one row. Holders are reused across workouts, so wherever a view can be hidden, the
     * other case sets it VISIBLE again; otherwise a row hidden for one workout would stay hidden
     * for the next.
     */
    @Override
    protected void onBindItemViewHolder(ItemViewHolder holder, int sectionIndex,
                                        int itemIndex) {

        Workout workout = null;

        // If the section or index is missing, binding ends early and the holder keeps whatever it
        // was last bound to.
        try {
            workout = monthDataSet.get(sectionIndex).itemDataSet.get(itemIndex);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // For an uploaded workout with a thumbnail, the URL gets a resize query for a 640 by 341
        // fill. An empty URL, the placeholder and any load error all fall back to the default
        // thumbnail, and both branches cache on disk.
        Context context = holder.itemView.getContext();

        // 未上传的记录显示未同步的缩略图
        (workout.getUploadStatus() != Workout.ParseUploadStatus(Enums.UploadStatus.Uploaded)
                ? Glide.with(context)
                        .load(R.drawable.ic_default_thumb_un_sync)
                        .placeholder(R.drawable.ic_default_thumb_un_sync)
                        .error(R.drawable.ic_default_thumb_un_sync)
                : Glide.with(context)
                        .load(TextUtils.isEmpty(workout.getThumbnail()) ? R.drawable.ic_default_thumb
                                : workout.getThumbnail() + "?x-oss-process=image/resize,h_341,w_640,m_fill")
                        .placeholder(R.drawable.ic_default_thumb)
                        .error(R.drawable.ic_default_thumb))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.mapThumbView);

        holder.titleView.setText(workout.getTitle());

        String dateStr = DateUtil.formatDate(workout.getStartTime(), 6);
        holder.timeView.setText(dateStr);

        // 室内骑行
        if ((workout.getSport() == 2 && workout.getSubSport() == 6)
                || (workout.getSport() == 10 && workout.getSubSport() == 0)) {
            // A zero distance hides the whole first row instead of showing 0.
            if (workout.getDistance() == 0) {
                holder.llFirst.setVisibility(View.GONE);
            } else {
                holder.llFirst.setVisibility(View.VISIBLE);
                // Distance is passed in as a string. The converter returns the value and its unit
                // label for the user's measurement preference, and the value is formatted to two
                // decimals.
                MilesConverter convert = new MilesConverter(String.valueOf(workout.getDistance()));
                String km = NumberFormatUtil.formatKilometersTwoDecimals(convert.getValue(AccountManager.getInstance().getUserProfile().getMeasurement_pref()));
                String uns = convert.getUnitLabel(AccountManager.getInstance().getUserProfile().getMeasurement_pref());
                holder.distanceView.setText(km);
                holder.distanceUnitView.setText(uns);
            }
            // Duration is scaled by 1000 before formatting, so 90 becomes 90000.
            holder.movingTimeView.setText(DateUtil.formatDate(workout.getDuration() * 1000L, 2));
            // 没有卡路里显示时，应该隐藏
            if (workout.getCalorie() < 0) {
                holder.llThird.setVisibility(View.GONE);
            } else {
                holder.llThird.setVisibility(View.VISIBLE);
                // The calorie count reuses the elevation-gain views and relabels the third row.
                // The unit uses the British kcal string when the preference equals "f".
                holder.elevationGainView.setText(String.valueOf(workout.getCalorie()));
                holder.elevationGainUnitView.setText(context.getString(AccountManager.getInstance().getUserProfile().getMeasurement_pref().equals("f") ? R.string.unit_kcal_british : R.string.unit_kcal));
                holder.txtThirdLabel.setText(context.getString(R.string.sport_tag_calorie));
            }
        } else {
            // Other sports always show distance, time and elevation gain, so no row visibility is
            // changed on this path.
            MilesConverter convert = new MilesConverter(String.valueOf(workout.getDistance()));
            String km = NumberFormatUtil.formatKilometersTwoDecimals(convert.getValue(AccountManager.getInstance().getUserProfile().getMeasurement_pref()));
            String uns = convert.getUnitLabel(AccountManager.getInstance().getUserProfile().getMeasurement_pref());
            holder.distanceView.setText(km);
            holder.distanceUnitView.setText(uns);
            holder.movingTimeView.setText(DateUtil.formatDate(workout.getDuration() * 1000L, 2));
            // Elevation gain is truncated to an int before conversion, and the converted value is
            // truncated again, so 12.9 is read as 12 and shown without decimals.
            FeetConverter feetConv = new FeetConverter(String.valueOf((int) workout.getElevationGain()));
            holder.elevationGainView.setText(String.valueOf((int) feetConv.getValue(AccountManager.getInstance().getUserProfile().getMeasurement_pref())));
            holder.elevationGainUnitView.setText(feetConv.getUnitLabel(AccountManager.getInstance().getUserProfile().getMeasurement_pref()));
        }


        // The splice icon is built for each workout. When none is returned the view is hidden, so
        // a recycled row does not keep the previous workout's icon.
        Drawable drawable = SpliceIconUtil.Companion.getInstance().generateWorkoutSpliceIcon(context, workout);
        if (drawable != null) {
            holder.featureIconView.setImageDrawable(drawable);
            holder.featureIconView.setVisibility(View.VISIBLE);
        } else {
            holder.featureIconView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int sectionIndex) {

    }

    @Override
    protected void onBindSectionHeaderViewHolder(RecyclerView.ViewHolder holder, int sectionIndex) {

    }

    /**
     * One click handler serves every row. It turns the clicked view back into an adapter position
     * through the RecyclerView and skips views that have no position, such as a row being removed.
     */
    @Override
    public void onClick(View v) {
        try {
            RecyclerView rvHisList = recyclerViewRef.get();
            if (rvHisList == null) {
                return;
            }
            int position = rvHisList.getChildAdapterPosition(v);
            if (position != RecyclerView.NO_POSITION) {
                int sectionIndex = this.getSectionForPosition(position);
                int itemIndex = this.getPositionInSection(position);

                // Any exception here, from the lookup or the listener call, is swallowed, so a
                // failed click simply does nothing.
                this.onItemClickListener.onItemClick(position, monthDataSet.get(sectionIndex).itemDataSet.get(itemIndex), v);
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    /**
     * Every row view gets this adapter as its click listener, so clicks arrive in onClick. A view
     * type other than the two constants keeps the normal workout layout.
     */
    @Override
    protected ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {

        // Here we inflate a different layout depending on the given view type.
        int layout = R.layout.item_history_list_workout;
        switch (viewType) {
            case TYPE_NORMAL_CYCLING:
                layout = R.layout.item_history_list_workout;
                break;
            case TYPE_INDOOR_CYCLING:
                layout = R.layout.item_history_list_workout_indoor_cycling;
                break;
        }

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(layout, parent, false);
        view.setOnClickListener(this);

        // Return a new holder instance.
        return new ItemViewHolder(view);
    }

    /**
     * Replaces any earlier listener; onClick calls it for each row click that resolves to a
     * position.
     */
    public void setOnItemClickListener(OnItemClickListener<Workout> listener) {
        onItemClickListener = listener;
    }

    /**
     * One holder class serves both row layouts, so each layout must provide the ids its bind path
     * uses. llFirst, llThird and txtThirdLabel are only touched when the row matches the
     * TYPE_INDOOR_CYCLING sport test.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView mapThumbView;
        TextView titleView;
        TextView timeView;
        TextView distanceView;
        TextView distanceUnitView;
        TextView movingTimeView;
        TextView elevationGainView;
        TextView elevationGainUnitView;
        // 首行。次行，第三行 布局
        LinearLayout llFirst;
        LinearLayout llSecond;
        LinearLayout llThird;
        TextView txtThirdLabel;

        ImageView featureIconView;


        private ItemViewHolder(View itemView) {
            super(itemView);
            mapThumbView = itemView.findViewById(R.id.item_workout_map_thumb);
            titleView = itemView.findViewById(R.id.item_workout_title);
            timeView = itemView.findViewById(R.id.item_workout_time);
            distanceView = itemView.findViewById(R.id.item_workout_distance);
            featureIconView = itemView.findViewById(R.id.img_feature_icon);
            distanceUnitView = itemView.findViewById(R.id.item_workout_distance_unit);
            movingTimeView = itemView.findViewById(R.id.item_workout_moving_time);
            elevationGainView = itemView.findViewById(R.id.item_workout_elevation_gain);
            elevationGainUnitView = itemView.findViewById(R.id.item_workout_elevation_gain_unit);
            txtThirdLabel = itemView.findViewById(R.id.txt_third_label);
            llFirst = itemView.findViewById(R.id.ll_first_label);
            llSecond = itemView.findViewById(R.id.ll_second_label);
            llThird = itemView.findViewById(R.id.ll_third_label);
        }
    }
}
