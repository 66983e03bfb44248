/*
 * Holds one lazily created process-wide instance whose database configuration is a GreenDaoConfig;
 * init passes the Context to that configuration, and release calls unInit and drops the instance,
 * so the next getInstance or init builds a fresh one.
 */
package co.qualano.sprint.storage.db;

import android.content.Context;

import co.qualano.sprint.storage.db.greendao.GreenDaoConfig;

import database.DatabaseConfiguration;

public class DatabaseConfig {
    private static DatabaseConfig instance;
    private DatabaseConfiguration configuration = new GreenDaoConfig();

    public DatabaseConfiguration getConfiguration() {
        return configuration;
    }

    private DatabaseConfig() {

    }

    public static DatabaseConfig getInstance() {
        if (instance == null) {
            instance = new DatabaseConfig();
        }
        return instance;
    }

    public static void init(Context context) {
        getInstance().configuration.init(context);
    }

    public static void release() {
        if (instance != null) {
            if (instance.configuration != null) {
                instance.configuration.unInit();
            }
            instance = null;
        }
    }

}
