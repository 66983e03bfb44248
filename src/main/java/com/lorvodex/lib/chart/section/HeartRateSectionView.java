/*
 * Shows a workout's heart rate split into six zones as a donut chart, tappable rows with ranges
 * and percentages, and a description panel for each zone. setData reads the workout duration,
 * parses the workout's heart rate segment string into sections and percents, fills the rows, and
 * posts a pie data set whose slice i is zone i. Each row's tag holds its zone index in reverse
 * order, so row r selects zone 5 - r. Selecting a zone swaps the row list for a description panel
 * with the zone's title, text and color, highlights its slice, and opens a centre panel with its
 * percentage and time. Tapping the panel, or the same row again, returns to the list.
 */
package com.lorvodex.lib.chart.section;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.resources2.ArrayResources;
import app.resources2.ColorIds;
import app.resources2.LayoutIds;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.util.DateUtil;

import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.lorvodex.lib.core.api.entity.IWorkout;

import segment.HeartRateSegmentParser;

import java.util.ArrayList;

public class HeartRateSectionView extends BaseSectionView {

    /**
     * Zone boundaries; only indices 1 to 6 are read, so the parser must return at least seven.
     */
    private int[] sections;
    /**
     * Per-zone percentages indexed by zone; index i is slice i, row 5 - i, and the index into
     * titleStrs, descStrs and itemColors.
     */
    private int[] percents;

    /**
     * Colors by zone index, in the same order getPieChartData sets them on the slices.
     */
    private int[] itemColors;
    /**
     * Zone titles, and descriptions below, loaded from string arrays in initView; each array needs
     * at least six items in zone order.
     */
    private String[] titleStrs;

    private String[] descStrs;

    private TextView percentView0;
    private TextView percentView1;
    private TextView percentView2;
    private TextView percentView3;
    private TextView percentView4;
    private TextView percentView5;

    private TextView percentView;
    private TextView durationView;

    private TextView sectionKeyView0;
    private TextView sectionKeyView1;
    private TextView sectionKeyView2;
    private TextView sectionKeyView3;
    private TextView sectionKeyView4;
    private TextView sectionKeyView5;

    private LinearLayout sectionKeyLayout0;
    private LinearLayout sectionKeyLayout1;
    private LinearLayout sectionKeyLayout2;
    private LinearLayout sectionKeyLayout3;
    private LinearLayout sectionKeyLayout4;
    private LinearLayout sectionKeyLayout5;

    private LinearLayout chartCenterLayout;

    /**
     * Holds the percent rows; it and sectionDescLayout are shown one at a time.
     */
    private LinearLayout sectionValueLayout;
    private RelativeLayout sectionDescLayout;
    private TextView sectionDescTitleView;
    private TextView sectionDescValueView;
    private View sectionDescFlagView;


    /**
     * Zone index of the last tapped row. Because it starts at 0, the first tap on row 5 (zone 0)
     * toggles instead of opening, and that toggle still opens the panel while the centre panel is
     * hidden.
     */
    private int curSelectIndex = 0;

    /**
     * Duration from setData, scaled with a zone percent into that zone's time.
     */
    private long totalDuration;

    public HeartRateSectionView(Context context) {
        super(context);
    }

    public HeartRateSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeartRateSectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns null until setData has parsed data; there is one entry per percent, each holding its
     * zone index as data.
     */
    private PieDataSet getPieChartData() {
        if(sections == null || percents == null) {
            return null;
        }
        ArrayList<PieEntry> yVals1 = new ArrayList<>();
        for (int i = 0; i < percents.length; i++) {
            PieEntry pieEntry = new PieEntry(percents[i], i);
            yVals1.add(pieEntry);
        }
        PieDataSet dataSet = new PieDataSet(yVals1, "HeartRate Section");
        ArrayList<String> xValue = new ArrayList<>();
        xValue.add(getContext().getString(StringIds.mine_section_setting_0));
        xValue.add("100~120");
        xValue.add("120~140");
        xValue.add("140~160");
        xValue.add("160~180");
        xValue.add("180~200");

        // add a lot of colors
        ArrayList<Integer> colors = new ArrayList<>();
        // Zone order reverses the resource numbering: zone 0 uses bg_5 and zone 5 uses bg_0,
        // matching itemColors.
        colors.add(getColor(ColorIds.section_item_hr_bg_5_color));
        colors.add(getColor(ColorIds.section_item_hr_bg_4_color));
        colors.add(getColor(ColorIds.section_item_hr_bg_3_color));
        colors.add(getColor(ColorIds.section_item_hr_bg_2_color));
        colors.add(getColor(ColorIds.section_item_hr_bg_1_color));
        colors.add(getColor(ColorIds.section_item_hr_bg_0_color));

        dataSet.setColors(colors);
        return dataSet;
    }

    /**
     * A null or empty segment string throws IllegalStateException, so a workout without heart rate
     * zones needs this view hidden.
     */
    private void initSectionData(IWorkout workout) {
        String segmentHr = workout.getSegmentHr();
        if(TextUtils.isEmpty(segmentHr)) {
            throw new IllegalStateException("no heart rate section data, please init workout heart rate first or hide this section view");
        }
        HeartRateSegmentParser parser = new HeartRateSegmentParser(segmentHr);
        sections = parser.getSections();
        percents = parser.getPercents();
    }

    private void initSectionViews() {
        if(sections == null || percents == null) {
            return;
        }
        // Row 0 shows a fixed string, and rows 1 to 5 show boundary pairs starting from
        // sections[1], with sections[0] unused: with sections[1..6] = 100,120,140,160,180,200, row
        // 1 reads 100~120 and row 5 reads 180~200.
        sectionKeyView0.setText(getString(StringIds.mine_section_setting_0));
        sectionKeyView1.setText(sections[1]+"~"+sections[2]);
        sectionKeyView2.setText(sections[2]+"~"+sections[3]);
        sectionKeyView3.setText(sections[3]+"~"+sections[4]);
        sectionKeyView4.setText(sections[4]+"~"+sections[5]);
        sectionKeyView5.setText(sections[5]+"~"+sections[6]);

        // Percent rows are reversed: row 5 shows zone 0 and row 0 shows zone 5, matching the tags
        // set in initView.
        percentView5.setText(percents[0]+"%");
        percentView4.setText(percents[1]+"%");
        percentView3.setText(percents[2]+"%");
        percentView2.setText(percents[3]+"%");
        percentView1.setText(percents[4]+"%");
        percentView0.setText(percents[5]+"%");
    }

    private void refreshChatUI(int index) {
        if(curSelectIndex == index){
            switchChatMode(index);
        }else {
            switchToDescMode(index);
        }
        curSelectIndex = index;
    }

    /**
     * Opens the zone when the centre panel is not shown. This includes the case where the
     * description panel was closed by tapping it, since that leaves curSelectIndex unchanged.
     */
    private void switchChatMode(int index) {
        if(!chartCenterLayout.isShown()) {
            switchToDescMode(index);
        }else {
            switchToListMode();
        }

    }

    private void switchToDescMode(int index) {
        // Starts from the list-mode state and then moves to the description state below.
        pieChart.highlightValue(null);
        sectionValueLayout.setVisibility(View.VISIBLE);
        sectionDescLayout.setVisibility(View.GONE);
        chartCenterLayout.setVisibility(View.GONE);

        // Zero-percent zones get no highlight; Highlight(index, 0, 0) selects entry index in the
        // single data set.
        if (percents[index] > 0) {
            pieChart.highlightValue(new Highlight(index, 0, 0));
        } else {
            pieChart.highlightValue(null);
        }
        sectionValueLayout.setVisibility(View.GONE);
        sectionDescLayout.setVisibility(View.VISIBLE);
        // Flag color, title and description all come from arrays indexed by zone, so their order
        // must follow percents.
        sectionDescFlagView.setBackgroundColor(itemColors[index]);
        sectionDescTitleView.setText(titleStrs[index]);
        sectionDescValueView.setText(descStrs[index]);
        chartCenterLayout.setVisibility(View.VISIBLE);
        percentView.setText(percents[index] + "%");
        percentView.setTextColor(itemColors[index]);
        // The long product is taken before the float division: duration 1800 at 40% gives 1800 *
        // 1000 * 40 / 100 = 720000.
        long duration = (long)(totalDuration * 1000 * percents[index]/100f);
        durationView.setText(DateUtil.formatDate(duration,2));
    }


    private void switchToListMode() {
        pieChart.highlightValue(null);
        sectionValueLayout.setVisibility(View.VISIBLE);
        sectionDescLayout.setVisibility(View.GONE);
        chartCenterLayout.setVisibility(View.GONE);
    }

    /**
     * Runs from the base constructor, before this class's field initializers. It loads the string
     * arrays and colors, finds the views and wires the taps, then configures the chart.
     */
    protected void initView(Context context) {
        super.initView(context);
        LayoutInflater.from(context).inflate(LayoutIds.layout_section_heart_rate, this);
        setOrientation(VERTICAL);
        titleStrs = getResources().getStringArray(ArrayResources.heartrate_sections_titles);
        descStrs = getResources().getStringArray(ArrayResources.heartrate_sections_descs);

        itemColors = new int[]{
                getColor(ColorIds.section_item_hr_bg_5_color),
                getColor(ColorIds.section_item_hr_bg_4_color),
                getColor(ColorIds.section_item_hr_bg_3_color),
                getColor(ColorIds.section_item_hr_bg_2_color),
                getColor(ColorIds.section_item_hr_bg_1_color),
                getColor(ColorIds.section_item_hr_bg_0_color)
        };


        pieChart = findViewById(ViewIds.pieChart);
        sectionValueLayout = findViewById(ViewIds.sections_value_layout);
        sectionDescLayout = findViewById(ViewIds.section_desc_layout);
        percentView0 = findViewById(ViewIds.section_value_0_percent);
        percentView1 = findViewById(ViewIds.section_value_1_percent);
        percentView2 = findViewById(ViewIds.section_value_2_percent);
        percentView3 = findViewById(ViewIds.section_value_3_percent);
        percentView4 = findViewById(ViewIds.section_value_4_percent);
        percentView5 = findViewById(ViewIds.section_value_5_percent);

        chartCenterLayout = findViewById(ViewIds.chart_center_layout);
        percentView = findViewById(ViewIds.percentView);
        durationView = findViewById(ViewIds.durationView);

        sectionKeyLayout0 = findViewById(ViewIds.section_key_layout_0);
        sectionKeyLayout1 = findViewById(ViewIds.section_key_layout_1);
        sectionKeyLayout2 = findViewById(ViewIds.section_key_layout_2);
        sectionKeyLayout3 = findViewById(ViewIds.section_key_layout_3);
        sectionKeyLayout4 = findViewById(ViewIds.section_key_layout_4);
        sectionKeyLayout5 = findViewById(ViewIds.section_key_layout_5);

        sectionKeyView0 = findViewById(ViewIds.section_key_0);
        sectionKeyView1 = findViewById(ViewIds.section_key_1);
        sectionKeyView2 = findViewById(ViewIds.section_key_2);
        sectionKeyView3 = findViewById(ViewIds.section_key_3);
        sectionKeyView4 = findViewById(ViewIds.section_key_4);
        sectionKeyView5 = findViewById(ViewIds.section_key_5);

        sectionDescFlagView = findViewById(ViewIds.section_desc_flag);
        sectionDescTitleView = findViewById(ViewIds.section_desc_title);
        sectionDescValueView = findViewById(ViewIds.section_desc_value);

        // Tapping the description panel returns to the list without changing curSelectIndex.
        sectionDescLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchToListMode();
            }
        });

        // Tags hold the zone index directly, reversed against row order: row 0 is zone 5 and row 5
        // is zone 0, matching the percent rows.
        sectionKeyLayout0.setTag(5);
        sectionKeyLayout1.setTag(4);
        sectionKeyLayout2.setTag(3);
        sectionKeyLayout3.setTag(2);
        sectionKeyLayout4.setTag(1);
        sectionKeyLayout5.setTag(0);

        View.OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every key layout must carry an Integer tag, because unboxing a missing tag
                // fails.
                int tag = (int) view.getTag();
                refreshChatUI(tag);
            }
        };
        sectionKeyLayout0.setOnClickListener(onClickListener);
        sectionKeyLayout1.setOnClickListener(onClickListener);
        sectionKeyLayout2.setOnClickListener(onClickListener);
        sectionKeyLayout3.setOnClickListener(onClickListener);
        sectionKeyLayout4.setOnClickListener(onClickListener);
        sectionKeyLayout5.setOnClickListener(onClickListener);
        // Runs last because it needs the pieChart assigned above.
        initPieChartView();
    }

    @Override
    public void setData(IWorkout workout) {
        // Stored before parsing, so the duration changes even if initSectionData throws. The chart
        // update that follows is posted, with null labels.
        totalDuration = workout.getDuration();
        initSectionData(workout);
        initSectionViews();
        setPicChartViewData(getPieChartData(), null);
    }


}
