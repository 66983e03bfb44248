/*
 * Adds three accessors to UserProfile2: the user's id, display name and avatar.
 */
package co.qualano.sprint.common.entity;

import profile.UserProfile2;

/**
 * The signed-in user as the app shows it: the account profile (kernel.account.UserProfile) or a
 * stored user row (storage.db.entity.User).
 */
public interface IXUser extends UserProfile2 {

    Long getUserId();

    String getName();

    String getAvatar();
}
