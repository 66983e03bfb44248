/*
 * Resets the fragment's line chart, and does nothing when the binding or chart is null.
 */
package co.qualano.sprint.ui.record.indoor

internal class ResetChartAction(private val fragment: IndoorBikeFragment) {
  suspend fun run() {
    fragment.binding?.lineChart?.reset()
  }
}
