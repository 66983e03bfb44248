package chart;

/**
 * Listens to the indicator of a route-book altitude chart (see RouteBookAltitudeChartView
 * .setOnChartIndicatorUpdateListener); the chart keeps it without calling it yet.
 */
public interface ChartIndicatorUpdateListener {
}
