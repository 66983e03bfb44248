package co.qualano.sprint.ui.web.bridge;

/**
 * Stand-in for the device maker's names of the application parts of a device's firmware (not in
 * this tree), as OtaBinManager's lookups take them: the light's main application.
 */
public enum AppModel {
    LIGHT_APP_MAIN
}
