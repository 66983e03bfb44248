/*
 * Maps User entities to the USER table for greenDAO: a local autoincrementing Long id in _id plus
 * twenty-three profile columns. Text and boxed fields are nullable, so their binds are skipped
 * when null and their reads test isNull. The primitive age, height, weight and birthdayTimeStamp
 * are NOT NULL and always written. A Property's ordinal gives its cursor column after the offset
 * and, plus one, its statement index. Saving goes through bindValues and loading through
 * readEntity and readKey, and an insert ends in updateKeyAfterInsert writing the rowid onto the
 * entity.
 */
package co.qualano.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import co.qualano.sprint.storage.db.entity.User;

import generated.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER".
*/
public class UserDao extends AbstractDao<User, Long> {

    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the key flag: _id is the local identity, distinct from UserId at ordinal
         * 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * USER_ID is a plain nullable INTEGER with no UNIQUE clause in createTable, so nothing in
         * the table stops two rows holding the same userId.
         */
        public final static Property UserId = new Property(1, Long.class, "userId", false, "USER_ID");
        /**
         * Email is plain nullable TEXT, also without a UNIQUE clause.
         */
        public final static Property Email = new Property(2, String.class, "email", false, "EMAIL");
        public final static Property Password = new Property(3, String.class, "password", false, "PASSWORD");
        public final static Property AccessToken = new Property(4, String.class, "accessToken", false, "ACCESS_TOKEN");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        public final static Property Avatar = new Property(6, String.class, "avatar", false, "AVATAR");
        /**
         * Gender is free TEXT; no check constraint limits its values.
         */
        public final static Property Gender = new Property(7, String.class, "gender", false, "GENDER");
        /**
         * Age, Height, Weight and BirthdayTimeStamp use primitive types; their columns are NOT
         * NULL and are bound and read without a null check.
         */
        public final static Property Age = new Property(8, int.class, "age", false, "AGE");
        public final static Property Height = new Property(9, double.class, "height", false, "HEIGHT");
        public final static Property Weight = new Property(10, double.class, "weight", false, "WEIGHT");
        public final static Property Country = new Property(11, String.class, "country", false, "COUNTRY");
        public final static Property State = new Property(12, String.class, "state", false, "STATE");
        public final static Property City = new Property(13, String.class, "city", false, "CITY");
        public final static Property Uuid = new Property(14, String.class, "uuid", false, "UUID");
        /**
         * Boolean.class is boxed, so email verification has three states: true, false, or unknown
         * when the column is NULL.
         */
        public final static Property IsEmailVerify = new Property(15, Boolean.class, "isEmailVerify", false, "IS_EMAIL_VERIFY");
        /**
         * Property and column names keep the underscores of the entity's measurement_pref and
         * temperature_pref fields.
         */
        public final static Property Measurement_pref = new Property(16, String.class, "measurement_pref", false, "MEASUREMENT_PREF");
        public final static Property Temperature_pref = new Property(17, String.class, "temperature_pref", false, "TEMPERATURE_PREF");
        public final static Property BirthdayTimeStamp = new Property(18, long.class, "birthdayTimeStamp", false, "BIRTHDAY_TIME_STAMP");
        /**
         * These five are kept as TEXT, so SQL compares them as strings; if they hold digits, an
         * ascending ORDER BY puts "90" after "100".
         */
        public final static Property MaxHeartRate = new Property(19, String.class, "maxHeartRate", false, "MAX_HEART_RATE");
        public final static Property Ftp = new Property(20, String.class, "ftp", false, "FTP");
        public final static Property Lthr = new Property(21, String.class, "lthr", false, "LTHR");
        public final static Property Alahr = new Property(22, String.class, "alahr", false, "ALAHR");
        public final static Property Alaspeed = new Property(23, String.class, "alaspeed", false, "ALASPEED");
    }

    public UserDao(DaoConfig config) {
        super(config);
    }

    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Twenty-four columns in ordinal order; apart from the _id key, only AGE, HEIGHT, WEIGHT
        // and BIRTHDAY_TIME_STAMP are NOT NULL. With ifNotExists false this fails on a database
        // that already has USER; true makes it a no-op.
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"USER_ID\" INTEGER," + // 1: userId
                "\"EMAIL\" TEXT," + // 2: email
                "\"PASSWORD\" TEXT," + // 3: password
                "\"ACCESS_TOKEN\" TEXT," + // 4: accessToken
                "\"NAME\" TEXT," + // 5: name
                "\"AVATAR\" TEXT," + // 6: avatar
                "\"GENDER\" TEXT," + // 7: gender
                "\"AGE\" INTEGER NOT NULL," + // 8: age
                "\"HEIGHT\" REAL NOT NULL," + // 9: height
                "\"WEIGHT\" REAL NOT NULL," + // 10: weight
                "\"COUNTRY\" TEXT," + // 11: country
                "\"STATE\" TEXT," + // 12: state
                "\"CITY\" TEXT," + // 13: city
                "\"UUID\" TEXT," + // 14: uuid
                "\"IS_EMAIL_VERIFY\" INTEGER," + // 15: isEmailVerify
                "\"MEASUREMENT_PREF\" TEXT," + // 16: measurement_pref
                "\"TEMPERATURE_PREF\" TEXT," + // 17: temperature_pref
                "\"BIRTHDAY_TIME_STAMP\" INTEGER NOT NULL," + // 18: birthdayTimeStamp
                "\"MAX_HEART_RATE\" TEXT," + // 19: maxHeartRate
                "\"FTP\" TEXT," + // 20: ftp
                "\"LTHR\" TEXT," + // 21: lthr
                "\"ALAHR\" TEXT," + // 22: alahr
                "\"ALASPEED\" TEXT);"); // 23: alaspeed
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists chooses between an error and a silent success when USER is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // greenDAO reuses the statement across users, so without clearing, a user with a null
        // email or token would be saved with the previous user's value.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            // A null id leaves index 1 NULL, so SQLite assigns the next _id on insert.
            stmt.bindLong(1, id_);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            // userId binds at index 2 only when present; it is independent of _id.
            stmt.bindLong(2, userId);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(3, email);
        }

        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(4, password);
        }

        String accessToken = entity.getAccessToken();
        if (accessToken != null) {
            stmt.bindString(5, accessToken);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(7, avatar);
        }

        String gender = entity.getGender();
        if (gender != null) {
            // gender, ordinal 7, binds at index 8; the strings from email to gender occupy indices
            // 3 to 8.
            stmt.bindString(8, gender);
        }
        // The primitive fields are bound on every call: age at index 9 as a long, height and
        // weight at 10 and 11 as doubles.
        stmt.bindLong(9, entity.getAge());
        stmt.bindDouble(10, entity.getHeight());
        stmt.bindDouble(11, entity.getWeight());

        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(12, country);
        }

        String state = entity.getState();
        if (state != null) {
            stmt.bindString(13, state);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(14, city);
        }

        String uuid = entity.getUuid();
        if (uuid != null) {
            // uuid, like country, state and city before it, binds only when non-null, here at
            // index 15.
            stmt.bindString(15, uuid);
        }

        Boolean isEmailVerify = entity.getIsEmailVerify();
        if (isEmailVerify != null) {
            // Stored as 1 or 0; a null Boolean is left unbound, so IS_EMAIL_VERIFY becomes NULL
            // and reads back as null.
            stmt.bindLong(16, isEmailVerify ? 1L: 0L);
        }

        String measurement_pref = entity.getMeasurement_pref();
        if (measurement_pref != null) {
            // The two preference strings bind at 17 and 18, just before the NOT NULL
            // birthdayTimeStamp.
            stmt.bindString(17, measurement_pref);
        }

        String temperature_pref = entity.getTemperature_pref();
        if (temperature_pref != null) {
            stmt.bindString(18, temperature_pref);
        }
        // birthdayTimeStamp, ordinal 18, is the last primitive and binds at index 19.
        stmt.bindLong(19, entity.getBirthdayTimeStamp());

        String maxHeartRate = entity.getMaxHeartRate();
        if (maxHeartRate != null) {
            stmt.bindString(20, maxHeartRate);
        }

        String ftp = entity.getFtp();
        if (ftp != null) {
            stmt.bindString(21, ftp);
        }

        String lthr = entity.getLthr();
        if (lthr != null) {
            stmt.bindString(22, lthr);
        }

        String alahr = entity.getAlahr();
        if (alahr != null) {
            stmt.bindString(23, alahr);
        }

        String alaspeed = entity.getAlaspeed();
        if (alaspeed != null) {
            // alaspeed is ordinal 23, the last column, so it binds at index 24.
            stmt.bindString(24, alaspeed);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(3, email);
        }

        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(4, password);
        }

        String accessToken = entity.getAccessToken();
        if (accessToken != null) {
            stmt.bindString(5, accessToken);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(7, avatar);
        }

        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(8, gender);
        }
        stmt.bindLong(9, entity.getAge());
        // Height and weight bind as doubles into REAL columns, keeping fractional values.
        stmt.bindDouble(10, entity.getHeight());
        stmt.bindDouble(11, entity.getWeight());

        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(12, country);
        }

        String state = entity.getState();
        if (state != null) {
            stmt.bindString(13, state);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(14, city);
        }

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(15, uuid);
        }

        Boolean isEmailVerify = entity.getIsEmailVerify();
        if (isEmailVerify != null) {
            stmt.bindLong(16, isEmailVerify ? 1L: 0L);
        }

        String measurement_pref = entity.getMeasurement_pref();
        if (measurement_pref != null) {
            stmt.bindString(17, measurement_pref);
        }

        String temperature_pref = entity.getTemperature_pref();
        if (temperature_pref != null) {
            stmt.bindString(18, temperature_pref);
        }
        // birthdayTimeStamp is bound even when 0, since a primitive long has no absent state.
        stmt.bindLong(19, entity.getBirthdayTimeStamp());

        String maxHeartRate = entity.getMaxHeartRate();
        if (maxHeartRate != null) {
            stmt.bindString(20, maxHeartRate);
        }

        String ftp = entity.getFtp();
        if (ftp != null) {
            stmt.bindString(21, ftp);
        }

        String lthr = entity.getLthr();
        if (lthr != null) {
            stmt.bindString(22, lthr);
        }

        String alahr = entity.getAlahr();
        if (alahr != null) {
            stmt.bindString(23, alahr);
        }

        String alaspeed = entity.getAlaspeed();
        if (alaspeed != null) {
            stmt.bindString(24, alaspeed);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the _id column at offset, letting greenDAO find the key without building a
        // User from all twenty-four columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Builds a new User from the row at offset; NOT NULL columns such as age and
        // birthdayTimeStamp use getInt, getDouble or getLong directly, with no isNull test.
        User entity = new User( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // email
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // password
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // accessToken
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // avatar
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // gender
            cursor.getInt(offset + 8), // age
            cursor.getDouble(offset + 9), // height
            cursor.getDouble(offset + 10), // weight
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // country
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // state
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // city
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // uuid
            cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0, // isEmailVerify
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // measurement_pref
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // temperature_pref
            cursor.getLong(offset + 18), // birthdayTimeStamp
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // maxHeartRate
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // ftp
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // lthr
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // alaspeed
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22) // alahr
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Refresh path: overwrites each field of an existing User from column offset plus the
        // field's ordinal, so a NULL column clears the field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // userId keeps its null state on refresh: a NULL USER_ID sets the field to null rather
        // than 0.
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setEmail(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPassword(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAccessToken(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAvatar(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGender(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // The primitive setters take getInt and getDouble directly; these columns are NOT NULL, so
        // no null case arises.
        entity.setAge(cursor.getInt(offset + 8));
        entity.setHeight(cursor.getDouble(offset + 9));
        entity.setWeight(cursor.getDouble(offset + 10));
        entity.setCountry(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setState(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCity(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUuid(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // Any nonzero INTEGER counts as true, so a stored 1 reads as true, 0 as false, and NULL as
        // null.
        entity.setIsEmailVerify(cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0);
        entity.setMeasurement_pref(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setTemperature_pref(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        // The column cannot hold NULL, so this reads 0 only when the row stored 0.
        entity.setBirthdayTimeStamp(cursor.getLong(offset + 18));
        entity.setMaxHeartRate(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setFtp(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setLthr(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setAlahr(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setAlaspeed(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
     }

    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        // For an INTEGER PRIMARY KEY the rowid is the _id, so the entity takes it as its id and
        // later saves update this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(User entity) {
        // getKey accepts null and returns null; hasKey below requires a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(User entity) {
        // A null id marks a User not yet inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
