package profile;

/**
 * The settings of a signed-in user (see UserProfile2.getUserSettings()); a user without stored settings
 * gives null.
 */
public class UserSettings {
}
