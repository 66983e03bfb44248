/*
 * A greenDAO open helper for the app's database whose schema upgrade picks the DAO tables to
 * migrate from the target version alone and passes them to MigrationHelper.
 */
package co.qualano.sprint.storage.db.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import co.qualano.greenDao.AppCookieDao;
import co.qualano.greenDao.DeviceDao;
import co.qualano.greenDao.UserDao;
import co.qualano.greenDao.WorkoutExtraDao;

import generated.DaoMaster;

import org.greenrobot.greendao.AbstractDao;

import java.util.HashSet;
import java.util.Set;

public class MySQLiteOpenHelper extends DaoMaster.OpenHelper {
    /**
     * @param context Application context
     * @param name    the name of database
     */
    public MySQLiteOpenHelper(Context context, String name) {
        super(context, name);
    }

    public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Gathers the DAO classes to migrate; a HashSet keeps no fixed order.
        Set<Class<? extends AbstractDao<?, ?>>> set = new HashSet<>();
        // Only newVersion is checked, not oldVersion: upgrading to 18 from any older version
        // migrates the four tables below, while a target such as 17 or 20 matches no case and
        // leaves the set empty.
        switch (newVersion) {
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 18:
            case 19:
                set.add(AppCookieDao.class);
                set.add(DeviceDao.class);
                set.add(WorkoutExtraDao.class);
                set.add(UserDao.class);
                break;
        }
        // An empty set skips the migration call altogether.
        if (!set.isEmpty()) {
            Class<? extends AbstractDao<?, ?>>[] ts = new Class[set.size()];
            set.toArray(ts);
            MigrationHelper.migrate(db, ts);
        }
    }
}
