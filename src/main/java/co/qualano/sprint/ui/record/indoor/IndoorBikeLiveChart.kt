/*
 * Draws a live chart of power and heart rate over the 30-second race window. initView inflates the
 * layout and finds the chart, then initChart sets fixed axes and creates two empty series: index 0
 * is power on the right axis, index 1 is heart rate on the left. update appends one point to each
 * series at the given x. reset empties both series while keeping them in place, so update can keep
 * adding by index.
 */
package co.qualano.sprint.ui.record.indoor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.res.ResourcesCompat
import co.qualano.sprint.R
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.lorvodex.lib.chart.line.BaseChartView

class IndoorBikeLiveChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseChartView(context, attrs, defStyleAttr) {

    override fun initView(context: Context) {
        super.initView(context)
        LayoutInflater.from(context).inflate(R.layout.layout_ftms_live_chart_hr_power, this)
        // lineChart must be assigned before initChart, which configures it.
        lineChart = findViewById(R.id.hr_power_chart)
        initChart()
    }

    private fun initChart() {
        lineChart.apply {
            axisLeft.apply {
                // Heart-rate scale 60 to 220; readings below 60, including the 0 used for a
                // missing reading, lie under the axis minimum.
                axisMaximum = 220f
                axisMinimum = 60f
                granularity = 1f
                setDrawAxisLine(false)
                setDrawLabels(false)
                setDrawGridLines(false)
                setDrawZeroLine(false)
            }
            axisRight.apply {
                // Power scale 0 to 800 on the right axis.
                axisMaximum = 800f
                axisMinimum = 0f
                granularity = 1f
                setDrawLabels(false)
                setDrawAxisLine(false)
                setDrawGridLines(false)
                setDrawZeroLine(false)
            }
            xAxis.apply {
                // X spans 0 to 30, one unit per second of the countdown.
                axisMaximum = 30f
                axisMinimum = 0f
                granularity = 1f
                mAxisRange = 30f
                setDrawLabels(false)
                setDrawGridLines(false)
                position = XAxis.XAxisPosition.BOTTOM
            }
        }
        initLineChartView()
        lineChart.setVisibleXRange(0f, 30f)
        lineChart.setNoDataText("")

        setUpLineData()
    }

    fun reset() {
        // Only entries are cleared; the data sets stay, so update's indices 0 and 1 still resolve.
        lineChart.lineData.dataSets.forEach { it.clear() }
        lineChart.notifyDataSetChanged()
        lineChart.postInvalidate()
    }

    fun setUpLineData() {
        val lineData = LineData()
        // Power series: filled, line width 0, drawn as a cubic curve against the right axis.
        var set = LineDataSet(ArrayList(), getString(R.string.sport_tag_power))
        set.color = getColor(R.color.chart_yellow)
        set.setDrawCircles(false)
        set.setDrawValues(false)
        set.lineWidth = 0f
        set.setDrawFilled(true)
        set.fillFormatter = mFillFormatter
        set.fillDrawable = ResourcesCompat.getDrawable(
            resources,
            R.drawable.shape_ftms_chart_fill_bg,
            null
        )
        set.setHighlightEnabled(false)
        set.cubicIntensity = 0.2f
        set.mode = LineDataSet.Mode.CUBIC_BEZIER
        set.axisDependency = YAxis.AxisDependency.RIGHT
        lineData.addDataSet(set)

        // Heart-rate series: width-3 line with no fill, drawn against the left axis.
        set = LineDataSet(ArrayList(), getString(R.string.sport_tag_heartrate))
        set.color = getColor(R.color.route_book_chart_line_color)
        set.setDrawCircles(false)
        set.setDrawCircleHole(false)
        set.setDrawValues(false)
        set.lineWidth = 3f
        set.setHighlightEnabled(false)
        set.setDrawFilled(false)
        set.cubicIntensity = 0.2f
        set.mode = LineDataSet.Mode.CUBIC_BEZIER
        set.axisDependency = YAxis.AxisDependency.LEFT
        lineData.addDataSet(set)

        lineChart.data = lineData
    }

    /**
     * d is the x position; index 0 gets power and index 1 heart rate, matching the order in
     * setUpLineData. Any exception is printed and the point is dropped.
     */
    fun update(d: Float, hr: Float, power: Float) {
        try {
            lineChart.lineData.addEntry(Entry(d, power), 0)
            lineChart.lineData.addEntry(Entry(d, hr), 1)
            lineChart.lineData.notifyDataChanged()
            lineChart.notifyDataSetChanged()
            lineChart.postInvalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
