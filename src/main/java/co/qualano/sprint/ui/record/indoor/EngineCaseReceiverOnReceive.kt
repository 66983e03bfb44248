/*
 * Opens the fragment's result dialog when run, and does nothing else.
 */
package co.qualano.sprint.ui.record.indoor

internal class EngineCaseReceiverOnReceive(
  private val fragment: IndoorBikeFragment,
) {
  suspend fun run() {
    fragment.showResultDialog()
  }
}
