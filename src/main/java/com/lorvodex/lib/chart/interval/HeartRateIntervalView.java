/*
 * Shows five heart-rate zones as rows, each with a header, a progress bar, a duration and a
 * percentage. setData stores the ZoneData and its zone list; initSectionViews then fills each
 * row's texts, scales each percentage against the largest one into a bar length (the largest gets
 * 210), starts the base class animation, and highlights the zone with the largest percentage.
 * Tapping a row calls switchInterval, which highlights that row, shows its title and description,
 * and turns the previously highlighted row grey again. The five parallel lists built in initView
 * are ordered Z1 to Z5, so index 0 means Z1 everywhere.
 */
package com.lorvodex.lib.chart.interval;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import drawable.DrawableBuilder;
import app.resources2.ArrayResources;
import app.resources2.ColorIds;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

import app.util.DateUtil;
import app.util.NumberFormatUtil;

import com.lorvodex.lib.chart.beans.ZoneData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class HeartRateIntervalView extends BaseIntervalView {
    private final static String TAG = "HeartRateIntervalView";
    /**
     * Index of the highlighted row, or -1 when none; switchInterval uses it to skip a repeat
     * selection and to reset the previous row.
     */
    private int curIndex = -1;
    /**
     * Read by index alongside the five row lists, so initSectionViews needs at least five entries
     * in it.
     */
    protected ArrayList<ZoneData.ZonesBean> zones;
    /**
     * Bar length per row, filled by initSectionViews and read by doAnimation.
     */
    private float[] progressArray;
    /**
     * Normal and selected colors, indexed 0 to 4 for Z1 to Z5.
     */
    private int[] itemColors;
    private int[] itemSelectColors;
    private ZoneData zoneData;

    private TextView fTvZ5;
    private TextView fTvZ4;
    private TextView fTvZ3;
    private TextView fTvZ2;
    private TextView fTvZ1;
    private RelativeLayout mLlSelectViewZ5;
    private ProgressSectionView mViewProgressZ5;
    private TextView mFtvDurationZ5;
    private TextView mFtvRateZ5;
    private RelativeLayout mLlSelectViewZ4;
    private ProgressSectionView mViewProgressZ4;
    private TextView mFtvDurationZ4;
    private TextView mFtvRateZ4;
    private RelativeLayout mLlSelectViewZ3;
    private ProgressSectionView mViewProgressZ3;
    private TextView mFtvDurationZ3;
    private TextView mFtvRateZ3;
    private RelativeLayout mLlSelectViewZ2;
    private ProgressSectionView mViewProgressZ2;
    private TextView mFtvDurationZ2;
    private TextView mFtvRateZ2;
    private RelativeLayout mLlSelectViewZ1;
    private ProgressSectionView mViewProgressZ1;
    private TextView mFtvDurationZ1;
    private TextView mFtvRateZ1;
    private TextView mTvSelectIntervalTitle;
    private TextView mTvSelectIntervalContent;
    private TextView mtvHeartRateSetting;
    private ImageView ivHeartRateZoneAbout;


    private String[] intervals;
    private String[] titles;
    private String[] contents;

    private List<TextView> ftvHeaders;
    private List<RelativeLayout> llSelectViews;
    List<ProgressSectionView> progressSectionViews;
    private List<TextView> ftvDurations;
    private List<TextView> ftvRates;

    /**
     * Row clicks map Z5 to index 4 down to Z1 to index 0, matching the order of the lists built in
     * initView.
     */
    private OnClickListener mOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            //判断点击事件
            if (id == ViewIds.ll_select_view_z5) {
                switchInterval(4);
            } else if (id == ViewIds.ll_select_view_z4) {
                switchInterval(3);
            } else if (id == ViewIds.ll_select_view_z3) {
                switchInterval(2);
            } else if (id == ViewIds.ll_select_view_z2) {
                switchInterval(1);
            } else if (id == ViewIds.ll_select_view_z1) {
                switchInterval(0);
            } else if (id == ViewIds.tv_heart_rate_setting) {
                // The listener is optional; clicks are ignored while it is unset.
                if (actionListener != null) actionListener.onSettingClick();
            } else if (id == ViewIds.ic_about) {
                if (actionListener != null) actionListener.onAboutClick();
            }

        }
    };

    public HeartRateIntervalView(Context context) {
        this(context, null);
    }

    public HeartRateIntervalView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here, so initView runs once for each instance created through
     * them.
     */
    public HeartRateIntervalView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initSectionViews() {
        // Does nothing until setData has supplied a zone list.
        if (zones == null) return;
        intervals = new String[zones.size()];
        for (int i = 0; i < zones.size(); i++) {
            // For example, min 120 and max 140 give "120-140bpm".
            intervals[i] = zones.get(i).getMin() + "-" + zones.get(i).getMax() + "bpm";
        }
        float maxPercent = maxPercent();
        // Sized by the number of rows (five), not by the number of zones.
        progressArray = new float[llSelectViews.size()];
        for (int i = 0; i < llSelectViews.size(); i++) {
            // Every row is first reset to a grey background; the selection is applied again after
            // the loop.
            Drawable grey = DrawableBuilder.of(context).cornerRadius(4).solidColor(ColorIds.grey_f7f7f7).build();
            llSelectViews.get(i).setBackground(grey);
            // Zone durations are in seconds and are multiplied to milliseconds before formatting.
            ftvDurations.get(i).setText(DateUtil.formatDate(zones.get(i).getDuration() * 1000L, 2));
            ftvRates.get(i).setText(NumberFormatUtil.formatOneDecimalFloat(zones.get(i).getPercent()) + "%");
            float cur = zones.get(i).getPercent();
            // The largest zone keeps exactly 210. If every percentage is 0, each one equals the
            // maximum, so no division by zero happens and every bar gets 210.
            progressArray[i] = 210f;
            if (maxPercent != cur) {
                // Example: max 40% and this zone 10% gives 10 / 40 * 210 = 52.5, and intValue
                // truncates that to 52.
                progressArray[i] = new BigDecimal(zones.get(i).getPercent() / maxPercent * 210f).intValue();
            }
        }
        // Runs only after progressArray is filled, so the animation has its targets.
        doAnimation();
        // The loop above greyed every row. If the largest row was already selected, clearing
        // curIndex stops switchInterval from returning early, so it highlights that row again.
        if (curIndex == maxPosition()) curIndex = -1;
        switchInterval(maxPosition());
    }

    /**
     * Needs a non-empty zone list, because it starts from index 0.
     */
    private float maxPercent() {
        float maxPercent = zones.get(0).getPercent();
        for (int i = 1; i < zones.size(); i++) {
            if (zones.get(i).getPercent() > maxPercent) maxPercent = zones.get(i).getPercent();
        }
        return maxPercent;
    }

    /**
     * Uses a strict greater-than test, so on a tie the first index wins; for example, percentages
     * 30, 30, 20 give 0.
     */
    private int maxPosition() {
        int maxPosition = 0;
        float maxPercent = zones.get(maxPosition).getPercent();
        for (int i = 1; i < zones.size(); i++) {
            if (zones.get(i).getPercent() > maxPercent) {
                maxPercent = zones.get(i).getPercent();
                maxPosition = i;
            }
        }
        return maxPosition;
    }

    private void switchInterval(int position) {
        // Any exception in this method, such as an index past the arrays or a null zoneData, is
        // caught and only printed, so the selection can stay half applied.
        try {
            // Selecting the row that is already highlighted does nothing.
            if (curIndex == position) return;
            // The selected background fills with the zone's select color and draws a stroke in its
            // normal color.
            Drawable selected = DrawableBuilder.of(context).cornerRadius(4).selectedSolidColor(itemSelectColors[position]).strokeColor(8, itemColors[position]).build();
            llSelectViews.get(position).setBackground(selected);
            // Z1 (index 0) keeps the grey text color instead of its zone color.
            ftvDurations.get(position).setTextColor(position == 0 ? getResources().getColor(ColorIds.c666666) : itemColors[position]);
            ftvRates.get(position).setTextColor(position == 0 ? getResources().getColor(ColorIds.c666666) : itemColors[position]);
            ftvHeaders.get(position).setTextColor(position == 0 ? getResources().getColor(ColorIds.c666666) : itemColors[position]);
            // Each title is a format pattern that takes the zone threshold value; titles and
            // contents need at least five entries.
            mTvSelectIntervalTitle.setText(String.format(titles[position], zoneData.getZoneThresholdValue()));
            mTvSelectIntervalContent.setText(contents[position]);
            // Restores the previously highlighted row to the grey background and grey texts that
            // the loop in initSectionViews also uses.
            if (curIndex != -1) {
                Drawable grey = DrawableBuilder.of(context).cornerRadius(4).solidColor(ColorIds.grey_f7f7f7).build();
                llSelectViews.get(curIndex).setBackground(grey);
                Resources resources = getResources();
                ftvDurations.get(curIndex).setTextColor(resources.getColor(ColorIds.c666666));
                ftvHeaders.get(curIndex).setTextColor(getResources().getColor(ColorIds.c666666));
                ftvRates.get(curIndex).setTextColor(getResources().getColor(ColorIds.c666666));
            }
            // Stored only after a successful update, so a failed call keeps the old index.
            curIndex = position;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void initView(Context context) {
        // Runs first so that context and the subscription list exist before the layout and the
        // drawables use them.
        super.initView(context);
        // Inflates the layout into this view, so the findViewById calls below search this view's
        // own children.
        LayoutInflater.from(context).inflate(LayoutIds.heartrate_initerval_layout, this);
        setOrientation(VERTICAL);
        titles = getResources().getStringArray(ArrayResources.heartrate_interval_titles);
        contents = getResources().getStringArray(ArrayResources.heartrate_interval_des);
        // Filled in Z1 to Z5 order to match the row lists.
        itemColors = new int[5];
        itemColors[0] = getResources().getColor(ColorIds.history_heart_rate_interval_z1);
        itemColors[1] = getResources().getColor(ColorIds.history_heart_rate_interval_z2);
        itemColors[2] = getResources().getColor(ColorIds.history_heart_rate_interval_z3);
        itemColors[3] = getResources().getColor(ColorIds.history_heart_rate_interval_z4);
        itemColors[4] = getResources().getColor(ColorIds.history_heart_rate_interval_z5);
        itemSelectColors = new int[5];
        itemSelectColors[0] = getResources().getColor(ColorIds.history_heart_rate_interval_select_z1);
        itemSelectColors[1] = getResources().getColor(ColorIds.history_heart_rate_interval_select_z2);
        itemSelectColors[2] = getResources().getColor(ColorIds.history_heart_rate_interval_select_z3);
        itemSelectColors[3] = getResources().getColor(ColorIds.history_heart_rate_interval_select_z4);
        itemSelectColors[4] = getResources().getColor(ColorIds.history_heart_rate_interval_select_z5);

        mtvHeartRateSetting = findViewById(ViewIds.tv_heart_rate_setting);
        ivHeartRateZoneAbout = findViewById(ViewIds.ic_about);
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
        mTvSelectIntervalTitle = findViewById(ViewIds.tv_select_interval_title);
        mTvSelectIntervalContent = findViewById(ViewIds.tv_select_interval_content);

        fTvZ5 = findViewById(ViewIds.ftvZ5);
        fTvZ4 = findViewById(ViewIds.ftvZ4);
        fTvZ3 = findViewById(ViewIds.ftvZ3);
        fTvZ2 = findViewById(ViewIds.ftvZ2);
        fTvZ1 = findViewById(ViewIds.ftvZ1);

        // All five lists are ordered Z1 to Z5, so index i lines up with zones.get(i) and with the
        // color arrays.
        ftvHeaders = new ArrayList<>();
        ftvHeaders.add(fTvZ1);
        ftvHeaders.add(fTvZ2);
        ftvHeaders.add(fTvZ3);
        ftvHeaders.add(fTvZ4);
        ftvHeaders.add(fTvZ5);

        llSelectViews = new ArrayList<>();
        llSelectViews.add(mLlSelectViewZ1);
        llSelectViews.add(mLlSelectViewZ2);
        llSelectViews.add(mLlSelectViewZ3);
        llSelectViews.add(mLlSelectViewZ4);
        llSelectViews.add(mLlSelectViewZ5);

        progressSectionViews = new ArrayList<>();
        progressSectionViews.add(mViewProgressZ1);
        progressSectionViews.add(mViewProgressZ2);
        progressSectionViews.add(mViewProgressZ3);
        progressSectionViews.add(mViewProgressZ4);
        progressSectionViews.add(mViewProgressZ5);

        ftvDurations = new ArrayList<>();
        ftvDurations.add(mFtvDurationZ1);
        ftvDurations.add(mFtvDurationZ2);
        ftvDurations.add(mFtvDurationZ3);
        ftvDurations.add(mFtvDurationZ4);
        ftvDurations.add(mFtvDurationZ5);

        ftvRates = new ArrayList<>();
        ftvRates.add(mFtvRateZ1);
        ftvRates.add(mFtvRateZ2);
        ftvRates.add(mFtvRateZ3);
        ftvRates.add(mFtvRateZ4);
        ftvRates.add(mFtvRateZ5);

        // Only the five rows and the two action views get the shared click listener; header and
        // bar views do not.
        mLlSelectViewZ1.setOnClickListener(mOnClickListener);
        mLlSelectViewZ2.setOnClickListener(mOnClickListener);
        mLlSelectViewZ3.setOnClickListener(mOnClickListener);
        mLlSelectViewZ4.setOnClickListener(mOnClickListener);
        mLlSelectViewZ5.setOnClickListener(mOnClickListener);
        mtvHeartRateSetting.setOnClickListener(mOnClickListener);
        ivHeartRateZoneAbout.setOnClickListener(mOnClickListener);
    }

    @Override
    public List<ProgressSectionView> progressSectionViews() {
        return progressSectionViews;
    }

    @Override
    public float[] progressArray() {
        return progressArray;
    }

    @Override
    public int[] progressColor() {
        return itemColors;
    }

    @Override
    public void setData(ZoneData zoneData) {
        this.zoneData = zoneData;
        zones = zoneData.getZones();
        initSectionViews();
    }
}
