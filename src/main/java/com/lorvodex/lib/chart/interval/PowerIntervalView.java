/*
 * Shows a seven-zone interval breakdown: each zone has a row with a formatted duration, a
 * percentage and a bar whose length is scaled against the largest share, and one selected zone
 * also shows a detail title and text. setData stores the ZoneData and its zone list, then
 * initSectionViews rebuilds every row, fills progressArray with bar lengths and calls the
 * inherited doAnimation. The overridden progressArray, progressColor and progressSectionViews
 * accessors expose those lengths, the zone colours and the bar views. Selection is kept in
 * curIndex, which starts at -1 for none. At first the zone with the largest share is selected, and
 * later a tapped row is. initView runs from the constructor and builds the per-zone view lists,
 * and every later call indexes them by zone number minus one.
 */
package com.lorvodex.lib.chart.interval;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.resources2.ArrayResources;
import app.resources2.ColorIds;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import app.util.DateUtil;
import app.util.NumberFormatUtil;
import com.lorvodex.lib.chart.beans.ZoneData;
import drawable.DrawableBuilder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PowerIntervalView extends BaseIntervalView {
    private static final String TAG = "PowerIntervalView";
    /**
     * Zone colours indexed 0..6 for Z1..Z7, used for row text and returned by progressColor for
     * the bars.
     */
    private int[] itemColors;
    /**
     * Stroke colours for the highlighted row, with the same indexing as itemColors.
     */
    private int[] itemSelectColors;
    /**
     * Per-zone detail text shown under the title of the selected zone, indexed like the colours.
     */
    private String[] contents;
    /**
     * Per-zone format strings; switchInterval fills each one with the zone threshold value from
     * zoneData.
     */
    private String[] titles;
    private String[] intervals;
    private TextView mtvPowerZoneSetting;
    private ImageView ivPowerZoneAbout;

    private RelativeLayout mLlSelectViewZ1;
    private RelativeLayout mLlSelectViewZ2;
    private RelativeLayout mLlSelectViewZ3;
    private RelativeLayout mLlSelectViewZ4;
    private RelativeLayout mLlSelectViewZ5;
    private RelativeLayout mLlSelectViewZ6;
    private RelativeLayout mLlSelectViewZ7;

    private ProgressSectionView mViewProgressZ1;
    private ProgressSectionView mViewProgressZ2;
    private ProgressSectionView mViewProgressZ3;
    private ProgressSectionView mViewProgressZ4;
    private ProgressSectionView mViewProgressZ5;
    private ProgressSectionView mViewProgressZ6;
    private ProgressSectionView mViewProgressZ7;

    private TextView mFtvDurationZ1;
    private TextView mFtvDurationZ2;
    private TextView mFtvDurationZ3;
    private TextView mFtvDurationZ4;
    private TextView mFtvDurationZ5;
    private TextView mFtvDurationZ6;
    private TextView mFtvDurationZ7;

    private TextView mFtvRateZ1;
    private TextView mFtvRateZ2;
    private TextView mFtvRateZ3;
    private TextView mFtvRateZ4;
    private TextView mFtvRateZ5;
    private TextView mFtvRateZ6;
    private TextView mFtvRateZ7;

    private TextView fTvZ1;
    private TextView fTvZ2;
    private TextView fTvZ3;
    private TextView fTvZ4;
    private TextView fTvZ5;
    private TextView fTvZ6;
    private TextView fTvZ7;

    private TextView mTvSelectIntervalTitle;
    private TextView mTvSelectIntervalContent;

    /**
     * Bar length per row on a 0..210 scale, one entry per row view; it stays null until the first
     * setData with a non-null zone list.
     */
    private float[] progressArray;
    List<ProgressSectionView> progressSectionViews;
    private List<RelativeLayout> llSelectViews;
    private List<TextView> ftvRates;
    private List<TextView> ftvDurations;
    private List<TextView> ftvHeaders;
    private ZoneData zoneData;
    protected ArrayList<ZoneData.ZonesBean> zones;
    /**
     * Index of the highlighted row, or -1 when no highlight is drawn; switchInterval does nothing
     * when asked for this same index.
     */
    private int curIndex = -1;

    public PowerIntervalView(Context context) {
        this(context, null);
    }

    public PowerIntervalView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PowerIntervalView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Rebuilds all rows from zones and returns early when no zone list was set. The loop runs over
     * the seven row views and reads zones at the same index, so zones needs at least seven
     * entries, and any entries past the seventh never reach a row.
     */
    private void initSectionViews() {
        if (zones == null) {
            return;
        }
        intervals = new String[zones.size()];
        for (int idx = 0; idx < zones.size(); idx++) {
            intervals[idx] = zones.get(idx).getMin() + "-" + zones.get(idx).getMax() + "bpm";
        }
        // maxPercent reads zones.get(0), so an empty zone list would throw here.
        float maxPercent = maxPercent();
        // bar length of the zone with the largest share; the others scale relative to it
        int maxWidth = 210;
        progressArray = new float[llSelectViews.size()];
        for (int idx = 0; idx < llSelectViews.size(); idx++) {
            // Every row is reset to the plain grey background first, which clears any earlier
            // highlight before switchInterval draws one below.
            Drawable drawable = DrawableBuilder.create(context).corner(4).solid(ColorIds.grey_f7f7f7).build();
            llSelectViews.get(idx).setBackground(drawable);
            ftvDurations.get(idx).setText(DateUtil.formatDate(zones.get(idx).getDuration() * 1000, 2));
            ftvRates.get(idx).setText(NumberFormatUtil.formatOneDecimalFloat(zones.get(idx).getPercent()) + "%");
            int process = maxWidth;
            // The largest share gets the full width directly, with no division. If every share is
            // 0, each share equals the maximum, so 0 / 0 is never computed. Other shares scale
            // linearly: with a maximum of 40%, a 30% zone gives 30 / 40 * 210 = 157.5, which
            // intValue truncates to 157.
            if (maxPercent != zones.get(idx).getPercent()) {
                BigDecimal processDecimal = new BigDecimal(zones.get(idx).getPercent() / maxPercent * maxWidth);
                process = processDecimal.intValue();
            }
            progressArray[idx] = process;
        }
        // Runs only after progressArray is fully written, because the progressArray() accessor
        // hands out this same array.
        doAnimation();
        // The loop above has already greyed every row. If the largest zone was the selected one,
        // switchInterval would see the same index and skip redrawing it, so the selection is
        // cleared to force the highlight back on.
        if (curIndex == maxPosition()) {
            curIndex = -1;
        }
        switchInterval(maxPosition());
    }

    /**
     * Linear scan for the largest share. It starts from index 0, so it needs a non-empty list.
     */
    private float maxPercent() {
        float maxPercent = zones.get(0).getPercent();
        for (int idx = 1; idx < zones.size(); idx++) {
            if (zones.get(idx).getPercent() > maxPercent) {
                maxPercent = zones.get(idx).getPercent();
            }
        }
        return maxPercent;
    }

    /**
     * Same scan, but it returns the index. The strict > keeps the first of equal maxima, so shares
     * 10, 30, 30 give index 1.
     */
    private int maxPosition() {
        int maxPosition = 0;
        float maxPercent = zones.get(0).getPercent();
        for (int idx = 1; idx < zones.size(); idx++) {
            if (zones.get(idx).getPercent() > maxPercent) {
                maxPercent = zones.get(idx).getPercent();
                maxPosition = idx;
            }
        }
        return maxPosition;
    }

    /**
     * Highlights row index and shows its title and text, then returns the previously selected row
     * to its plain grey look.
     */
    private void switchInterval(int index) {
        try {
            if (curIndex != index) {
                Drawable drawable = DrawableBuilder.create(context).corner(4).strokeColor(itemSelectColors[index]).stroke(8, itemColors[index]).build();
                llSelectViews.get(index).setBackground(drawable);
                // Zone 1 keeps the neutral grey text instead of its zone colour, the same colour
                // every row gets when it is deselected.
                ftvDurations.get(index).setTextColor(index == 0 ? getResources().getColor(ColorIds.c666666) : itemColors[index]);
                ftvRates.get(index).setTextColor(index == 0 ? getResources().getColor(ColorIds.c666666) : itemColors[index]);
                ftvHeaders.get(index).setTextColor(index == 0 ? getResources().getColor(ColorIds.c666666) : itemColors[index]);

                // The title needs zoneData, so selecting a row before setData throws here, and the
                // catch below swallows that exception.
                mTvSelectIntervalTitle.setText(String.format(titles[index], zoneData.getZoneThresholdValue()));
                mTvSelectIntervalContent.setText(contents[index]);
                // -1 means there is no earlier highlight to undo.
                if (curIndex != -1) {
                    Drawable normalDrawable = DrawableBuilder.create(context).corner(4).solid(ColorIds.grey_f7f7f7).build();
                    llSelectViews.get(curIndex).setBackground(normalDrawable);
                    ftvHeaders.get(curIndex).setTextColor(getResources().getColor(ColorIds.c666666));
                    ftvDurations.get(curIndex).setTextColor(getResources().getColor(ColorIds.c666666));
                    ftvRates.get(curIndex).setTextColor(getResources().getColor(ColorIds.c666666));
                }
                // Reached only when every earlier step succeeded. Any exception is printed and
                // swallowed, and curIndex keeps its old value.
                curIndex = index;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    protected void initView(Context context) {
        super.initView(context);

        // Inflates the layout attached to this view, so the findViewById calls below search its
        // children.
        LayoutInflater.from(context).inflate(LayoutIds.power_initerval_layout, this);
        setOrientation(LinearLayout.VERTICAL);

        titles = getResources().getStringArray(ArrayResources.power_interval_titles);
        contents = getResources().getStringArray(ArrayResources.power_interval_des);

        // Listing Z1..Z7 in order fixes indices 0..6, which match the row lists built below.
        itemColors = new int[]{
                getResources().getColor(ColorIds.history_power_interval_z1),
                getResources().getColor(ColorIds.history_power_interval_z2),
                getResources().getColor(ColorIds.history_power_interval_z3),
                getResources().getColor(ColorIds.history_power_interval_z4),
                getResources().getColor(ColorIds.history_power_interval_z5),
                getResources().getColor(ColorIds.history_power_interval_z6),
                getResources().getColor(ColorIds.history_power_interval_z7),
        };
        itemSelectColors = new int[]{
                getResources().getColor(ColorIds.history_power_interval_select_z1),
                getResources().getColor(ColorIds.history_power_interval_select_z2),
                getResources().getColor(ColorIds.history_power_interval_select_z3),
                getResources().getColor(ColorIds.history_power_interval_select_z4),
                getResources().getColor(ColorIds.history_power_interval_select_z5),
                getResources().getColor(ColorIds.history_power_interval_select_z6),
                getResources().getColor(ColorIds.history_power_interval_select_z7),
        };

        mtvPowerZoneSetting = findViewById(ViewIds.tv_power_zone_setting);
        ivPowerZoneAbout = findViewById(ViewIds.ic_about);

        mLlSelectViewZ7 = findViewById(ViewIds.ll_select_view_z7);
        mViewProgressZ7 = findViewById(ViewIds.view_progress_z7);
        mFtvDurationZ7 = findViewById(ViewIds.ftv_duration_z7);
        mFtvRateZ7 = findViewById(ViewIds.ftv_rate_z7);

        mLlSelectViewZ6 = findViewById(ViewIds.ll_select_view_z6);
        mViewProgressZ6 = findViewById(ViewIds.view_progress_z6);
        mFtvDurationZ6 = findViewById(ViewIds.ftv_duration_z6);
        mFtvRateZ6 = findViewById(ViewIds.ftv_rate_z6);

        mLlSelectViewZ5 = findViewById(ViewIds.ll_select_view_z5);
        mViewProgressZ5 = findViewById(ViewIds.view_progress_z5);
        mFtvDurationZ5 = findViewById(ViewIds.ftv_duration_z5);
        mFtvRateZ5 = findViewById(ViewIds.ftv_rate_z5);

        mLlSelectViewZ4 = findViewById(ViewIds.ll_select_view_z4);
        mViewProgressZ4 = findViewById(ViewIds.view_progress_z4);
        mFtvDurationZ4 = findViewById(ViewIds.ftv_duration_z4);
        mFtvRateZ4 = findViewById(ViewIds.ftv_rate_z4);

        mLlSelectViewZ3 = findViewById(ViewIds.ll_select_view_z3);
        mViewProgressZ3 = findViewById(ViewIds.view_progress_z3);
        mFtvDurationZ3 = findViewById(ViewIds.ftv_duration_z3);
        mFtvRateZ3 = findViewById(ViewIds.ftv_rate_z3);

        mLlSelectViewZ2 = findViewById(ViewIds.ll_select_view_z2);
        mViewProgressZ2 = findViewById(ViewIds.view_progress_z2);
        mFtvDurationZ2 = findViewById(ViewIds.ftv_duration_z2);
        mFtvRateZ2 = findViewById(ViewIds.ftv_rate_z2);

        mLlSelectViewZ1 = findViewById(ViewIds.ll_select_view_z1);
        mViewProgressZ1 = findViewById(ViewIds.view_progress_z1);
        mFtvDurationZ1 = findViewById(ViewIds.ftv_duration_z1);
        mFtvRateZ1 = findViewById(ViewIds.ftv_rate_z1);

        fTvZ1 = findViewById(ViewIds.ftvZ1);
        fTvZ2 = findViewById(ViewIds.ftvZ2);
        fTvZ3 = findViewById(ViewIds.ftvZ3);
        fTvZ4 = findViewById(ViewIds.ftvZ4);
        fTvZ5 = findViewById(ViewIds.ftvZ5);
        fTvZ6 = findViewById(ViewIds.ftvZ6);
        fTvZ7 = findViewById(ViewIds.ftvZ7);

        mTvSelectIntervalTitle = findViewById(ViewIds.tv_select_interval_title);
        mTvSelectIntervalContent = findViewById(ViewIds.tv_select_interval_content);

        // Each list is filled in Z1..Z7 order so that list index equals zone number minus one;
        // initSectionViews, switchInterval and the click listener all rely on that.
        llSelectViews = new ArrayList<>();
        llSelectViews.add(mLlSelectViewZ1);
        llSelectViews.add(mLlSelectViewZ2);
        llSelectViews.add(mLlSelectViewZ3);
        llSelectViews.add(mLlSelectViewZ4);
        llSelectViews.add(mLlSelectViewZ5);
        llSelectViews.add(mLlSelectViewZ6);
        llSelectViews.add(mLlSelectViewZ7);

        progressSectionViews = new ArrayList<>();
        progressSectionViews.add(mViewProgressZ1);
        progressSectionViews.add(mViewProgressZ2);
        progressSectionViews.add(mViewProgressZ3);
        progressSectionViews.add(mViewProgressZ4);
        progressSectionViews.add(mViewProgressZ5);
        progressSectionViews.add(mViewProgressZ6);
        progressSectionViews.add(mViewProgressZ7);

        ftvHeaders = new ArrayList<>();
        ftvHeaders.add(fTvZ1);
        ftvHeaders.add(fTvZ2);
        ftvHeaders.add(fTvZ3);
        ftvHeaders.add(fTvZ4);
        ftvHeaders.add(fTvZ5);
        ftvHeaders.add(fTvZ6);
        ftvHeaders.add(fTvZ7);

        ftvDurations = new ArrayList<>();
        ftvDurations.add(mFtvDurationZ1);
        ftvDurations.add(mFtvDurationZ2);
        ftvDurations.add(mFtvDurationZ3);
        ftvDurations.add(mFtvDurationZ4);
        ftvDurations.add(mFtvDurationZ5);
        ftvDurations.add(mFtvDurationZ6);
        ftvDurations.add(mFtvDurationZ7);

        ftvRates = new ArrayList<>();
        ftvRates.add(mFtvRateZ1);
        ftvRates.add(mFtvRateZ2);
        ftvRates.add(mFtvRateZ3);
        ftvRates.add(mFtvRateZ4);
        ftvRates.add(mFtvRateZ5);
        ftvRates.add(mFtvRateZ6);
        ftvRates.add(mFtvRateZ7);

        // All seven rows and both header controls share one listener, which dispatches on the view
        // id.
        mLlSelectViewZ1.setOnClickListener(mOnClickListener);
        mLlSelectViewZ2.setOnClickListener(mOnClickListener);
        mLlSelectViewZ3.setOnClickListener(mOnClickListener);
        mLlSelectViewZ4.setOnClickListener(mOnClickListener);
        mLlSelectViewZ5.setOnClickListener(mOnClickListener);
        mLlSelectViewZ6.setOnClickListener(mOnClickListener);
        mLlSelectViewZ7.setOnClickListener(mOnClickListener);

        mtvPowerZoneSetting.setOnClickListener(mOnClickListener);
        ivPowerZoneAbout.setOnClickListener(mOnClickListener);
    }

    /**
     * Returns the array filled by initSectionViews, or null before the first setData with zones.
     */
    @Override
    public float[] progressArray() {
        return progressArray;
    }

    /**
     * Returns the zone colours in the same order as the bars and the progress array.
     */
    @Override
    public int[] progressColor() {
        return itemColors;
    }

    /**
     * Returns the bar views in Z1..Z7 order, so entry i matches progressArray()[i].
     */
    @Override
    public List<ProgressSectionView> progressSectionViews() {
        return progressSectionViews;
    }

    /**
     * zoneData must be non-null because getZones is called on it. A null zone list leaves the rows
     * as they were. Each call otherwise rebuilds every row and reselects the zone with the largest
     * share.
     */
    @Override
    public void setData(ZoneData zoneData) {
        this.zoneData = zoneData;
        this.zones = zoneData.getZones();
        initSectionViews();
    }

    /**
     * Maps each row id to its zero-based zone index. The setting and about controls are forwarded
     * to the inherited actionListener only when one is set.
     */
    private OnClickListener mOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {

            int id = v.getId();
            if (id == ViewIds.ll_select_view_z5) {
                switchInterval(4);
            } else if (id == ViewIds.ll_select_view_z7) {
                switchInterval(6);
            } else if (id == ViewIds.ll_select_view_z6) {
                switchInterval(5);
            } else if (id == ViewIds.ll_select_view_z4) {
                switchInterval(3);
            } else if (id == ViewIds.ll_select_view_z3) {
                switchInterval(2);
            } else if (id == ViewIds.ll_select_view_z2) {
                switchInterval(1);
            } else if (id == ViewIds.ll_select_view_z1) {
                switchInterval(0);
            } else if (id == ViewIds.tv_power_zone_setting) {
                if (actionListener != null) {
                    actionListener.onSettingClick();
                }
            } else if (id == ViewIds.ic_about) {
                if (actionListener != null) {
                    actionListener.onAboutClick();
                }
            }
        }
    };
}
