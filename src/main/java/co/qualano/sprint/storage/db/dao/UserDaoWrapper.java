package co.qualano.sprint.storage.db.dao;

import co.qualano.sprint.storage.db.entity.User;

import app.dao.DaoProxy;

/**
 * DAO for User entities, keyed by String.
 */
public class UserDaoWrapper extends DaoProxy<User, String> {
    public UserDaoWrapper() {
        super(User.class);
    }
}
