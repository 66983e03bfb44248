/*
 * Receives firmware upgrade start, completion and failure events, status text and percent progress
 * from DfuContext.
 */
package co.qualano.sprint.dfu;

public interface IDfuProgressCallback {

    void onUpgradeStarted();

    void onUpgradeCompleted();

    void onUpgradeFail(String message);

    void onDfuProcessMessage(String message);

    void onProgressChanged(int progress);

}
