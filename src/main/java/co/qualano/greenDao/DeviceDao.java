/*
 * Maps Device objects to rows of the SQLite table DEVICE through greenDAO's AbstractDao, with a
 * Long row id as the key. Properties gives each field an ordinal and a column name. createTable
 * and dropTable build or remove the schema. Both bindValues overloads copy an entity into
 * statement parameters 1 to 34, which is ordinal plus one. The readEntity overloads copy cursor
 * columns offset+0 to offset+33 back into an entity. Column order is repeated by hand in all these
 * places, so adding, removing or reordering a field means editing every one of them the same way.
 */
package co.qualano.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import co.qualano.sprint.storage.db.entity.Device;

import generated.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for Device keyed by a nullable Long id. A null id means the entity has no row yet, and
 * SQLite assigns one on insert.
 */
public class DeviceDao extends AbstractDao<Device, Long> {

    /**
     * Holds the same name that createTable and dropTable write as a quoted literal. Those methods
     * do not read this constant, so renaming the table means changing all three.
     */
    public static final String TABLENAME = "DEVICE";

    /**
     * Properties of entity Device.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key and maps to column "_id". Each Property ordinal equals the
         * cursor column read at offset+ordinal and the bind index minus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * The schema declares ADDRESS as UNIQUE, so two stored devices cannot share the same
         * non-null address.
         */
        public final static Property Address = new Property(2, String.class, "address", false, "ADDRESS");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property Rssi = new Property(4, int.class, "rssi", false, "RSSI");
        /**
         * This is the only long.class field besides Id. It is bound with bindLong and read back
         * with getLong, while the other integer columns are read with getInt.
         */
        public final static Property UserId = new Property(5, long.class, "userId", false, "USER_ID");
        public final static Property DeviceUUID = new Property(6, String.class, "deviceUUID", false, "DEVICE_UUID");
        public final static Property DeviceNumber = new Property(7, int.class, "deviceNumber", false, "DEVICE_NUMBER");
        public final static Property SimNumber = new Property(8, String.class, "simNumber", false, "SIM_NUMBER");
        public final static Property InitialPasscode = new Property(9, String.class, "initialPasscode", false, "INITIAL_PASSCODE");
        public final static Property BikeId = new Property(10, String.class, "bikeId", false, "BIKE_ID");
        public final static Property Capacity = new Property(11, int.class, "capacity", false, "CAPACITY");
        public final static Property Available = new Property(12, int.class, "available", false, "AVAILABLE");
        public final static Property DeviceColor = new Property(13, int.class, "deviceColor", false, "DEVICE_COLOR");
        public final static Property DeviceMode = new Property(14, int.class, "deviceMode", false, "DEVICE_MODE");
        public final static Property DeviceAutoPower = new Property(15, int.class, "deviceAutoPower", false, "DEVICE_AUTO_POWER");
        public final static Property DeviceWidthLight = new Property(16, int.class, "deviceWidthLight", false, "DEVICE_WIDTH_LIGHT");
        public final static Property DeviceTotalWheels = new Property(17, int.class, "deviceTotalWheels", false, "DEVICE_TOTAL_WHEELS");
        public final static Property DeviceTotalCranks = new Property(18, int.class, "deviceTotalCranks", false, "DEVICE_TOTAL_CRANKS");
        public final static Property DeviceFwVersion = new Property(19, int.class, "deviceFwVersion", false, "DEVICE_FW_VERSION");
        public final static Property DeviceFwName = new Property(20, String.class, "deviceFwName", false, "DEVICE_FW_NAME");
        public final static Property DeviceFwDisplayVersion = new Property(21, String.class, "deviceFwDisplayVersion", false, "DEVICE_FW_DISPLAY_VERSION");
        public final static Property ServerFwVersion = new Property(22, int.class, "serverFwVersion", false, "SERVER_FW_VERSION");
        public final static Property ServerFwDisplayVersion = new Property(23, String.class, "serverFwDisplayVersion", false, "SERVER_FW_DISPLAY_VERSION");
        public final static Property ServerFwName = new Property(24, String.class, "serverFwName", false, "SERVER_FW_NAME");
        public final static Property ServerFwDate = new Property(25, String.class, "serverFwDate", false, "SERVER_FW_DATE");
        public final static Property ServerFwDesc = new Property(26, String.class, "serverFwDesc", false, "SERVER_FW_DESC");
        public final static Property ServerFwUpdateLog = new Property(27, String.class, "serverFwUpdateLog", false, "SERVER_FW_UPDATE_LOG");
        public final static Property ServerFwUrl = new Property(28, String.class, "serverFwUrl", false, "SERVER_FW_URL");
        public final static Property LocalFwFileName = new Property(29, String.class, "localFwFileName", false, "LOCAL_FW_FILE_NAME");
        public final static Property LocalFwFilePath = new Property(30, String.class, "localFwFilePath", false, "LOCAL_FW_FILE_PATH");
        /**
         * A boolean property with no boolean column type behind it. It is stored as INTEGER 1 or 0
         * and read back as "not equal to 0".
         */
        public final static Property IsInfoUpload = new Property(31, boolean.class, "isInfoUpload", false, "IS_INFO_UPLOAD");
        public final static Property Flags = new Property(32, int.class, "flags", false, "FLAGS");
        /**
         * Ordinal 33 is the last one, so the table has 34 columns and bindValues ends at index 34.
         */
        public final static Property Protocol = new Property(33, int.class, "protocol", false, "PROTOCOL");
    }


    /**
     * Passes the config and session on to AbstractDao, which uses them for the table metadata and
     * the session the DAO belongs to.
     */
    public DeviceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, calling this on a database that already has the table does nothing
        // instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here must follow the Property ordinals. Primitive fields are NOT NULL
        // and are always bound. TEXT columns are nullable because their fields are Strings that
        // may be null. AUTOINCREMENT on _id means a null id gets a new rowid on insert.
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"ADDRESS\" TEXT UNIQUE ," + // 2: address
                "\"TYPE\" INTEGER NOT NULL ," + // 3: type
                "\"RSSI\" INTEGER NOT NULL ," + // 4: rssi
                "\"USER_ID\" INTEGER NOT NULL ," + // 5: userId
                "\"DEVICE_UUID\" TEXT," + // 6: deviceUUID
                "\"DEVICE_NUMBER\" INTEGER NOT NULL ," + // 7: deviceNumber
                "\"SIM_NUMBER\" TEXT," + // 8: simNumber
                "\"INITIAL_PASSCODE\" TEXT," + // 9: initialPasscode
                "\"BIKE_ID\" TEXT," + // 10: bikeId
                "\"CAPACITY\" INTEGER NOT NULL ," + // 11: capacity
                "\"AVAILABLE\" INTEGER NOT NULL ," + // 12: available
                "\"DEVICE_COLOR\" INTEGER NOT NULL ," + // 13: deviceColor
                "\"DEVICE_MODE\" INTEGER NOT NULL ," + // 14: deviceMode
                "\"DEVICE_AUTO_POWER\" INTEGER NOT NULL ," + // 15: deviceAutoPower
                "\"DEVICE_WIDTH_LIGHT\" INTEGER NOT NULL ," + // 16: deviceWidthLight
                "\"DEVICE_TOTAL_WHEELS\" INTEGER NOT NULL ," + // 17: deviceTotalWheels
                "\"DEVICE_TOTAL_CRANKS\" INTEGER NOT NULL ," + // 18: deviceTotalCranks
                "\"DEVICE_FW_VERSION\" INTEGER NOT NULL ," + // 19: deviceFwVersion
                "\"DEVICE_FW_NAME\" TEXT," + // 20: deviceFwName
                "\"DEVICE_FW_DISPLAY_VERSION\" TEXT," + // 21: deviceFwDisplayVersion
                "\"SERVER_FW_VERSION\" INTEGER NOT NULL ," + // 22: serverFwVersion
                "\"SERVER_FW_DISPLAY_VERSION\" TEXT," + // 23: serverFwDisplayVersion
                "\"SERVER_FW_NAME\" TEXT," + // 24: serverFwName
                "\"SERVER_FW_DATE\" TEXT," + // 25: serverFwDate
                "\"SERVER_FW_DESC\" TEXT," + // 26: serverFwDesc
                "\"SERVER_FW_UPDATE_LOG\" TEXT," + // 27: serverFwUpdateLog
                "\"SERVER_FW_URL\" TEXT," + // 28: serverFwUrl
                "\"LOCAL_FW_FILE_NAME\" TEXT," + // 29: localFwFileName
                "\"LOCAL_FW_FILE_PATH\" TEXT," + // 30: localFwFilePath
                "\"IS_INFO_UPLOAD\" INTEGER NOT NULL ," + // 31: isInfoUpload
                "\"FLAGS\" INTEGER NOT NULL ," + // 32: flags
                "\"PROTOCOL\" INTEGER NOT NULL );"); // 33: protocol
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a database that has no DEVICE table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Device entity) {
        // The statement is reused across entities, and null String fields are skipped below.
        // Without clearing, a parameter could keep the previous entity's value instead of becoming
        // NULL.
        stmt.clearBindings();

        // A null id leaves parameter 1 NULL, so SQLite picks the rowid on insert. A non-null id is
        // written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        // A null address binds as NULL. Under the UNIQUE constraint, any number of rows may have a
        // NULL address, but each non-null value may appear only once.
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(3, address);
        }
        // Primitive getters cannot return null, so these values are always bound. That matches the
        // NOT NULL columns.
        stmt.bindLong(4, entity.getType());
        stmt.bindLong(5, entity.getRssi());
        stmt.bindLong(6, entity.getUserId());

        String deviceUUID = entity.getDeviceUUID();
        if (deviceUUID != null) {
            stmt.bindString(7, deviceUUID);
        }
        // DEVICE_NUMBER is index 8, ordinal 7. It sits between the nullable deviceUUID (7) and
        // simNumber (9).
        stmt.bindLong(8, entity.getDeviceNumber());

        String simNumber = entity.getSimNumber();
        if (simNumber != null) {
            stmt.bindString(9, simNumber);
        }

        String initialPasscode = entity.getInitialPasscode();
        if (initialPasscode != null) {
            stmt.bindString(10, initialPasscode);
        }

        String bikeId = entity.getBikeId();
        if (bikeId != null) {
            stmt.bindString(11, bikeId);
        }
        // Indexes 12 to 20 are all int columns, ordinals 11 to 19, so they are bound straight
        // through without null checks.
        stmt.bindLong(12, entity.getCapacity());
        stmt.bindLong(13, entity.getAvailable());
        stmt.bindLong(14, entity.getDeviceColor());
        stmt.bindLong(15, entity.getDeviceMode());
        stmt.bindLong(16, entity.getDeviceAutoPower());
        stmt.bindLong(17, entity.getDeviceWidthLight());
        stmt.bindLong(18, entity.getDeviceTotalWheels());
        stmt.bindLong(19, entity.getDeviceTotalCranks());
        stmt.bindLong(20, entity.getDeviceFwVersion());

        String deviceFwName = entity.getDeviceFwName();
        if (deviceFwName != null) {
            stmt.bindString(21, deviceFwName);
        }

        String deviceFwDisplayVersion = entity.getDeviceFwDisplayVersion();
        if (deviceFwDisplayVersion != null) {
            stmt.bindString(22, deviceFwDisplayVersion);
        }
        // The one int column in the server firmware group. The String fields around it can be null
        // and are bound only when present.
        stmt.bindLong(23, entity.getServerFwVersion());

        String serverFwDisplayVersion = entity.getServerFwDisplayVersion();
        if (serverFwDisplayVersion != null) {
            stmt.bindString(24, serverFwDisplayVersion);
        }

        String serverFwName = entity.getServerFwName();
        if (serverFwName != null) {
            stmt.bindString(25, serverFwName);
        }

        String serverFwDate = entity.getServerFwDate();
        if (serverFwDate != null) {
            stmt.bindString(26, serverFwDate);
        }

        String serverFwDesc = entity.getServerFwDesc();
        if (serverFwDesc != null) {
            stmt.bindString(27, serverFwDesc);
        }

        String serverFwUpdateLog = entity.getServerFwUpdateLog();
        if (serverFwUpdateLog != null) {
            stmt.bindString(28, serverFwUpdateLog);
        }

        String serverFwUrl = entity.getServerFwUrl();
        if (serverFwUrl != null) {
            stmt.bindString(29, serverFwUrl);
        }

        String localFwFileName = entity.getLocalFwFileName();
        if (localFwFileName != null) {
            stmt.bindString(30, localFwFileName);
        }

        String localFwFilePath = entity.getLocalFwFilePath();
        if (localFwFilePath != null) {
            stmt.bindString(31, localFwFilePath);
        }
        // The boolean becomes 1L for true and 0L for false. readEntity turns any nonzero value
        // back into true.
        stmt.bindLong(32, entity.getIsInfoUpload() ? 1L : 0L);
        stmt.bindLong(33, entity.getFlags());
        // Index 34 is the last parameter (Protocol, ordinal 33). Binding past the statement's
        // parameter count would fail.
        stmt.bindLong(34, entity.getProtocol());
    }

    /**
     * Same mapping as the DatabaseStatement overload, but for the Android SQLiteStatement type.
     * The two must stay identical, index for index.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Device entity) {
        // Cleared for the same reason as in the other overload, since skipped null Strings must
        // end up as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(3, address);
        }
        stmt.bindLong(4, entity.getType());
        stmt.bindLong(5, entity.getRssi());
        stmt.bindLong(6, entity.getUserId());

        String deviceUUID = entity.getDeviceUUID();
        if (deviceUUID != null) {
            stmt.bindString(7, deviceUUID);
        }
        stmt.bindLong(8, entity.getDeviceNumber());

        String simNumber = entity.getSimNumber();
        if (simNumber != null) {
            stmt.bindString(9, simNumber);
        }

        String initialPasscode = entity.getInitialPasscode();
        if (initialPasscode != null) {
            stmt.bindString(10, initialPasscode);
        }

        String bikeId = entity.getBikeId();
        if (bikeId != null) {
            stmt.bindString(11, bikeId);
        }
        stmt.bindLong(12, entity.getCapacity());
        stmt.bindLong(13, entity.getAvailable());
        stmt.bindLong(14, entity.getDeviceColor());
        stmt.bindLong(15, entity.getDeviceMode());
        stmt.bindLong(16, entity.getDeviceAutoPower());
        stmt.bindLong(17, entity.getDeviceWidthLight());
        stmt.bindLong(18, entity.getDeviceTotalWheels());
        stmt.bindLong(19, entity.getDeviceTotalCranks());
        stmt.bindLong(20, entity.getDeviceFwVersion());

        String deviceFwName = entity.getDeviceFwName();
        if (deviceFwName != null) {
            stmt.bindString(21, deviceFwName);
        }

        String deviceFwDisplayVersion = entity.getDeviceFwDisplayVersion();
        if (deviceFwDisplayVersion != null) {
            stmt.bindString(22, deviceFwDisplayVersion);
        }
        stmt.bindLong(23, entity.getServerFwVersion());

        String serverFwDisplayVersion = entity.getServerFwDisplayVersion();
        if (serverFwDisplayVersion != null) {
            stmt.bindString(24, serverFwDisplayVersion);
        }

        String serverFwName = entity.getServerFwName();
        if (serverFwName != null) {
            stmt.bindString(25, serverFwName);
        }

        String serverFwDate = entity.getServerFwDate();
        if (serverFwDate != null) {
            stmt.bindString(26, serverFwDate);
        }

        String serverFwDesc = entity.getServerFwDesc();
        if (serverFwDesc != null) {
            stmt.bindString(27, serverFwDesc);
        }

        String serverFwUpdateLog = entity.getServerFwUpdateLog();
        if (serverFwUpdateLog != null) {
            stmt.bindString(28, serverFwUpdateLog);
        }

        String serverFwUrl = entity.getServerFwUrl();
        if (serverFwUrl != null) {
            stmt.bindString(29, serverFwUrl);
        }

        String localFwFileName = entity.getLocalFwFileName();
        if (localFwFileName != null) {
            stmt.bindString(30, localFwFileName);
        }

        String localFwFilePath = entity.getLocalFwFilePath();
        if (localFwFilePath != null) {
            stmt.bindString(31, localFwFilePath);
        }
        // The same 1/0 encoding as the other overload, so rows written by either path read back
        // alike.
        stmt.bindLong(32, entity.getIsInfoUpload() ? 1L : 0L);
        stmt.bindLong(33, entity.getFlags());
        stmt.bindLong(34, entity.getProtocol());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset+0. A NULL _id gives a null key rather than 0, which getLong
        // would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Device readEntity(Cursor cursor, int offset) {
        // Builds a new Device from the row that starts at column offset, so the same code works
        // when Device columns follow other columns in a wider result. Arguments are positional, so
        // their order must follow the Device constructor's parameters. Nullable TEXT columns are
        // checked with isNull first, while NOT NULL integer columns are read directly.
        Device entity = new Device( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // address
                cursor.getInt(offset + 3), // type
                cursor.getInt(offset + 4), // rssi
                cursor.getLong(offset + 5), // userId
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // deviceUUID
                cursor.getInt(offset + 7), // deviceNumber
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // simNumber
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // initialPasscode
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // bikeId
                cursor.getInt(offset + 11), // capacity
                cursor.getInt(offset + 12), // available
                cursor.getInt(offset + 13), // deviceColor
                cursor.getInt(offset + 14), // deviceMode
                cursor.getInt(offset + 15), // deviceAutoPower
                cursor.getInt(offset + 16), // deviceWidthLight
                cursor.getInt(offset + 17), // deviceTotalWheels
                cursor.getInt(offset + 18), // deviceTotalCranks
                cursor.getInt(offset + 19), // deviceFwVersion
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // deviceFwName
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // deviceFwDisplayVersion
                cursor.getInt(offset + 22), // serverFwVersion
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // serverFwDisplayVersion
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // serverFwName
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // serverFwDate
                cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // serverFwDesc
                cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // serverFwUpdateLog
                cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // serverFwUrl
                cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // localFwFileName
                cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // localFwFilePath
                cursor.getShort(offset + 31) != 0, // isInfoUpload
                cursor.getInt(offset + 32), // flags
                cursor.getInt(offset + 33) // protocol
        );
        // The entity returned is a new instance. The overload below fills an existing one in place
        // instead.
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, Device entity, int offset) {
        // Overwrites every field of an existing entity from the row at offset, using the same
        // indexes as the constructing overload. Fields that are NULL in the row become null, not
        // left as they were.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAddress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setRssi(cursor.getInt(offset + 4));
        // Read as a long to match the USER_ID binding. Reading it with getInt would cut off values
        // outside the int range.
        entity.setUserId(cursor.getLong(offset + 5));
        entity.setDeviceUUID(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDeviceNumber(cursor.getInt(offset + 7));
        entity.setSimNumber(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setInitialPasscode(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBikeId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCapacity(cursor.getInt(offset + 11));
        entity.setAvailable(cursor.getInt(offset + 12));
        entity.setDeviceColor(cursor.getInt(offset + 13));
        entity.setDeviceMode(cursor.getInt(offset + 14));
        entity.setDeviceAutoPower(cursor.getInt(offset + 15));
        entity.setDeviceWidthLight(cursor.getInt(offset + 16));
        entity.setDeviceTotalWheels(cursor.getInt(offset + 17));
        entity.setDeviceTotalCranks(cursor.getInt(offset + 18));
        entity.setDeviceFwVersion(cursor.getInt(offset + 19));
        // Ordinals 20 and 21 are the device firmware Strings. Ordinal 22 right after is an int, so
        // the isNull checks must not shift by one here.
        entity.setDeviceFwName(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setDeviceFwDisplayVersion(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setServerFwVersion(cursor.getInt(offset + 22));
        entity.setServerFwDisplayVersion(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setServerFwName(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setServerFwDate(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setServerFwDesc(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setServerFwUpdateLog(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setServerFwUrl(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setLocalFwFileName(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setLocalFwFilePath(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        // Read as a short and compared with 0, so the stored 1 becomes true and 0 becomes false.
        entity.setIsInfoUpload(cursor.getShort(offset + 31) != 0);
        entity.setFlags(cursor.getInt(offset + 32));
        // The last column, offset+33. A cursor with fewer columns past offset would fail here.
        entity.setProtocol(cursor.getInt(offset + 33));
    }

    @Override
    protected final Long updateKeyAfterInsert(Device entity, long rowId) {
        // Called with the rowid SQLite assigned on insert. The entity keeps this id for later
        // updates and deletes. For example, inserting with a null id into a table whose last rowid
        // is 6 sets the id to 7 and returns 7.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Device entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Device entity) {
        // True only when the entity already has an id. Unlike getKey, this dereferences entity
        // directly, so the caller must pass a non-null Device.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that existing Device rows may be updated, with
        // bindValues supplying the new column values.
        return true;
    }

}
