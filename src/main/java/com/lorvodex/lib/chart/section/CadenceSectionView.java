/*
 * Shows a workout's cadence split into five zones as a donut chart plus five tappable rows with
 * ranges and percentages. setData reads the workout duration, parses the workout's cadence segment
 * string into sections (boundaries) and percents (share per zone), fills the rows, and posts a pie
 * data set whose slice i is zone i. Rows run in reverse zone order: row r shows percents[4 - r],
 * and a tap on it selects zone 4 - r. Selecting a zone highlights its slice and opens a centre
 * panel with its percentage and time, and selecting it again closes the panel.
 */
package com.lorvodex.lib.chart.section;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources2.ColorIds;
import app.resources2.LayoutIds;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.util.DateUtil;

import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.lorvodex.lib.core.api.entity.IWorkout;

import segment.CadenceSegmentParser;

import java.util.ArrayList;

public class CadenceSectionView extends BaseSectionView {

    /**
     * Zone boundaries from the parser; initSectionViews reads indices 0 to 4, so there must be at
     * least five.
     */
    private int[] sections;
    /**
     * Per-zone percentages indexed by zone; index i is pie slice i and appears on row 4 - i.
     */
    private int[] percents;
    /**
     * Colors by zone index, in the same order getPieChartData gives the slices, so itemColors[i]
     * matches slice i's fill.
     */
    private int[] itemColors;

    private TextView percentView0;
    private TextView percentView1;
    private TextView percentView2;
    private TextView percentView3;
    private TextView percentView4;

    private TextView percentView;
    private TextView durationView;

    private TextView sectionKeyView0;
    private TextView sectionKeyView1;
    private TextView sectionKeyView2;
    private TextView sectionKeyView3;
    private TextView sectionKeyView4;

    private LinearLayout sectionKeyLayout0;
    private LinearLayout sectionKeyLayout1;
    private LinearLayout sectionKeyLayout2;
    private LinearLayout sectionKeyLayout3;
    private LinearLayout sectionKeyLayout4;

    private LinearLayout chartCenterLayout;


    /**
     * Zone index of the last tapped row; each tap compares against it to choose between toggling
     * and opening.
     */
    private int curSelectIndex = 0;

    /**
     * Workout duration from setData; it is scaled by 1000 and by a zone's percent to give that
     * zone's time.
     */
    private long totalDuration;

    public CadenceSectionView(Context context) {
        super(context);
    }

    public CadenceSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CadenceSectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns null before setData has parsed data, which setPicChartViewData treats as nothing to
     * show. Each entry stores its zone index as data.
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
        PieDataSet dataSet = new PieDataSet(yVals1, "Cadence Section");
        ArrayList<String> xValue = new ArrayList<>();
        xValue.add(getContext().getString(StringIds.mine_section_setting_0));
        xValue.add("0~70");
        xValue.add("70~80");
        xValue.add("80~90");
        xValue.add("90~100");

        // add a lot of colors
        ArrayList<Integer> colors = new ArrayList<>();
        // Colors go in zone order, which reverses the resource numbering: zone 0 gets bg_4 and
        // zone 4 gets bg_0.
        colors.add(getColor(ColorIds.section_item_ca_bg_4_color));
        colors.add(getColor(ColorIds.section_item_ca_bg_3_color));
        colors.add(getColor(ColorIds.section_item_ca_bg_2_color));
        colors.add(getColor(ColorIds.section_item_ca_bg_1_color));
        colors.add(getColor(ColorIds.section_item_ca_bg_0_color));
        dataSet.setColors(colors);
        return dataSet;
    }

    /**
     * TextUtils.isEmpty treats null and empty alike, so a workout without a cadence segment throws
     * rather than leaving the view half filled; callers must hide the view in that case.
     */
    private IWorkout initSectionData(IWorkout workout) {
        String segmentCa = workout.getSegmentCa();
        if(TextUtils.isEmpty(segmentCa)) {
            throw new IllegalStateException("no cadence section data, please init workout cadence first or hide this section view");
        }
        CadenceSegmentParser parser = new CadenceSegmentParser(segmentCa);
        sections = parser.getSections();
        percents = parser.getPercents();
        return workout;
    }

    private void initSectionViews() {
        if(sections == null || percents == null) {
            return;
        }
        // Key row 0 shows a fixed string, and rows 1 to 4 show consecutive boundary pairs:
        // boundaries 0,70,80,90,100 give 0~70 on row 1 and 90~100 on row 4.
        sectionKeyView0.setText(StringIds.mine_section_setting_0);
        sectionKeyView1.setText(sections[0]+"~"+sections[1]);
        sectionKeyView2.setText(sections[1]+"~"+sections[2]);
        sectionKeyView3.setText(sections[2]+"~"+sections[3]);
        sectionKeyView4.setText(sections[3]+"~"+sections[4]);

        // Percent rows are reversed against zones: row 4 shows zone 0 and row 0 shows zone 4, the
        // same mapping the click listener uses.
        percentView4.setText(percents[0]+"%");
        percentView3.setText(percents[1]+"%");
        percentView2.setText(percents[2]+"%");
        percentView1.setText(percents[3]+"%");
        percentView0.setText(percents[4]+"%");
    }

    /**
     * Tapping the row already selected toggles the centre panel; tapping another row always opens
     * it. curSelectIndex starts at 0, so the first tap on row 4 toggles.
     */
    private void refreshChatUI(int index) {
        if(curSelectIndex == index){
            switchChatMode(index);
        }else {
            switchToDescMode(index);
        }
        curSelectIndex = index;
    }

    /**
     * isShown is also false when this view or an ancestor is hidden, and in that case the panel is
     * opened rather than closed.
     */
    private void switchChatMode(int index) {
        if(!chartCenterLayout.isShown()) {
            switchToDescMode(index);
        }else {
            switchToListMode();
        }
    }

    private void switchToDescMode(int index) {
        // A zero-percent zone gets no highlight, which also clears any earlier one;
        // Highlight(index, 0, 0) picks entry index in the only data set.
        if (percents[index] > 0) {
            pieChart.highlightValue(new Highlight(index, 0, 0));
        } else {
            pieChart.highlightValue(null);
        }

        chartCenterLayout.setVisibility(View.VISIBLE);
        percentView.setText(percents[index] + "%");
        percentView.setTextColor(itemColors[index]);
        // The long product is taken before the float division: totalDuration 3600 at 25% gives
        // 3600 * 1000 * 25 / 100 = 900000.
        long duration = (long)(totalDuration * 1000 * percents[index]/100f);
        durationView.setText(DateUtil.formatDate(duration,2));

    }


    private void switchToListMode() {
        pieChart.highlightValue(null);
        chartCenterLayout.setVisibility(View.GONE);
    }

    /**
     * Called from the base constructor, so it runs before this class's field initializers. It
     * inflates the layout into this view and wires the rows before it configures the chart.
     */
    protected void initView(Context context) {
        super.initView(context);
        LayoutInflater.from(context).inflate(LayoutIds.layout_section_cadence, this);
        setOrientation(VERTICAL);

        // Same order as the colors in getPieChartData, so the centre percent tinted with
        // itemColors[i] matches slice i.
        itemColors = new int[]{
                getColor(ColorIds.section_item_ca_bg_4_color),
                getColor(ColorIds.section_item_ca_bg_3_color),
                getColor(ColorIds.section_item_ca_bg_2_color),
                getColor(ColorIds.section_item_ca_bg_1_color),
                getColor(ColorIds.section_item_ca_bg_0_color)
        };


        pieChart = findViewById(ViewIds.pieChart);
        percentView0 = findViewById(ViewIds.section_value_0_percent);
        percentView1 = findViewById(ViewIds.section_value_1_percent);
        percentView2 = findViewById(ViewIds.section_value_2_percent);
        percentView3 = findViewById(ViewIds.section_value_3_percent);
        percentView4 = findViewById(ViewIds.section_value_4_percent);


        sectionKeyLayout0 = findViewById(ViewIds.section_key_layout_0);
        sectionKeyLayout1 = findViewById(ViewIds.section_key_layout_1);
        sectionKeyLayout2 = findViewById(ViewIds.section_key_layout_2);
        sectionKeyLayout3 = findViewById(ViewIds.section_key_layout_3);
        sectionKeyLayout4 = findViewById(ViewIds.section_key_layout_4);

        sectionKeyView0 = findViewById(ViewIds.section_key_0);
        sectionKeyView1 = findViewById(ViewIds.section_key_1);
        sectionKeyView2 = findViewById(ViewIds.section_key_2);
        sectionKeyView3 = findViewById(ViewIds.section_key_3);
        sectionKeyView4 = findViewById(ViewIds.section_key_4);

        chartCenterLayout = findViewById(ViewIds.chart_center_layout);
        percentView = findViewById(ViewIds.percentView);
        durationView = findViewById(ViewIds.durationView);

        // The tag is the row index that the click listener unboxes and maps to the reversed zone
        // index; every key layout must carry an Integer tag.
        sectionKeyLayout0.setTag(0);
        sectionKeyLayout1.setTag(1);
        sectionKeyLayout2.setTag(2);
        sectionKeyLayout3.setTag(3);
        sectionKeyLayout4.setTag(4);

        View.OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View view) {
                int tag = (int) view.getTag();
                // Row 0 selects zone 4 and row 4 selects zone 0.
                refreshChatUI(4 - tag);
            }
        };
        sectionKeyLayout0.setOnClickListener(onClickListener);
        sectionKeyLayout1.setOnClickListener(onClickListener);
        sectionKeyLayout2.setOnClickListener(onClickListener);
        sectionKeyLayout3.setOnClickListener(onClickListener);
        sectionKeyLayout4.setOnClickListener(onClickListener);
        // Runs last because it configures the pieChart found above.
        initPieChartView();
    }

    @Override
    public void setData(IWorkout workout) {
        // The duration is stored before parsing, so it changes even if initSectionData throws for
        // a missing segment. The chart update that follows is posted, with a null label list.
        totalDuration = workout.getDuration();
        initSectionData(workout);
        initSectionViews();
        setPicChartViewData(getPieChartData(), null);
    }


}
