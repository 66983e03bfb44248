package chart;

/**
 * Listens to the zoom of a route-book altitude chart (see RouteBookAltitudeChartView.setOnChartScaleListener);
 * the chart keeps it without calling it yet.
 */
public interface ChartScaleListener {
}
