/*
 * Callback with eight no-argument click methods, one per device-type option.
 */
package co.qualano.sprint.widget;

public interface DeviceTypeActionHandler {
    void onSprintClick();

    void onXossGClick();

    void onNavClick();

    void onCycplusM1Click();

    void onCycplusM2Click();

    void onBC200Click();

    void onBC100Click();

    void onChileaf600Click();
}
