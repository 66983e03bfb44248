/*
 * Persists RouteBook objects in the ROUTE_BOOK SQLite table through greenDAO's AbstractDao, keyed
 * by a nullable Long row id. The static createTable and dropTable manage the schema. The two
 * bindValues overloads copy an entity's 34 fields into statement parameters, and readEntity and
 * readKey rebuild objects or keys from cursor rows. All of them share one column order: position n
 * is Properties ordinal n, the nth column in CREATE TABLE, statement parameter n + 1 and cursor
 * column offset + n. Adding or moving a field means changing every one of these places together.
 */
package co.qualano.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import co.qualano.sprint.storage.db.entity.routebook.RouteBook;

import generated.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ROUTE_BOOK".
*/
public class RouteBookDao extends AbstractDao<RouteBook, Long> {

    /**
     * The SQL strings below spell the table name out literally instead of using this constant, so
     * a rename has to change them as well.
     */
    public static final String TABLENAME = "ROUTE_BOOK";

    /**
     * Properties of entity RouteBook.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property records its ordinal, Java type, field name, whether it is the primary key,
         * and the column name; only Id is the key, stored in column _id. The ordinal is the
         * column's position in a row, so Title at ordinal 3 is bound as parameter 4 and read from
         * offset + 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uuid = new Property(1, String.class, "uuid", false, "UUID");
        /**
         * Fields with a primitive class such as long.class or double.class become NOT NULL columns
         * in createTable and are bound and read without a null check, while String and Long fields
         * may hold NULL.
         */
        public final static Property ServerId = new Property(2, long.class, "serverId", false, "SERVER_ID");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property ImageUrl = new Property(4, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property Description = new Property(5, String.class, "description", false, "DESCRIPTION");
        public final static Property Distance = new Property(6, double.class, "distance", false, "DISTANCE");
        public final static Property StartAddress = new Property(7, String.class, "startAddress", false, "START_ADDRESS");
        public final static Property EndAddress = new Property(8, String.class, "endAddress", false, "END_ADDRESS");
        public final static Property UserId = new Property(9, long.class, "userId", false, "USER_ID");
        public final static Property UserName = new Property(10, String.class, "userName", false, "USER_NAME");
        public final static Property Sport = new Property(11, int.class, "sport", false, "SPORT");
        public final static Property SourceType = new Property(12, int.class, "sourceType", false, "SOURCE_TYPE");
        public final static Property CreateTime = new Property(13, long.class, "createTime", false, "CREATE_TIME");
        public final static Property IsUpload = new Property(14, boolean.class, "isUpload", false, "IS_UPLOAD");
        public final static Property UpdateTime = new Property(15, long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property NeedUpdate = new Property(16, boolean.class, "needUpdate", false, "NEED_UPDATE");
        /**
         * These four text fields are stored as nullable TEXT columns; this class writes and reads
         * them as whole strings without parsing their contents.
         */
        public final static Property WayPointString = new Property(17, String.class, "wayPointString", false, "WAY_POINT_STRING");
        public final static Property NotePointString = new Property(18, String.class, "notePointString", false, "NOTE_POINT_STRING");
        public final static Property AltitudeString = new Property(19, String.class, "altitudeString", false, "ALTITUDE_STRING");
        public final static Property EncodingPoints = new Property(20, String.class, "encodingPoints", false, "ENCODING_POINTS");
        public final static Property NortheastLat = new Property(21, double.class, "northeastLat", false, "NORTHEAST_LAT");
        public final static Property NortheastLng = new Property(22, double.class, "northeastLng", false, "NORTHEAST_LNG");
        public final static Property SouthwestLat = new Property(23, double.class, "southwestLat", false, "SOUTHWEST_LAT");
        public final static Property SouthwestLng = new Property(24, double.class, "southwestLng", false, "SOUTHWEST_LNG");
        public final static Property Copyrights = new Property(25, String.class, "copyrights", false, "COPYRIGHTS");
        public final static Property MinGrade = new Property(26, double.class, "minGrade", false, "MIN_GRADE");
        public final static Property MaxGrade = new Property(27, double.class, "maxGrade", false, "MAX_GRADE");
        public final static Property AvgGrade = new Property(28, double.class, "avgGrade", false, "AVG_GRADE");
        public final static Property MinAltitude = new Property(29, double.class, "minAltitude", false, "MIN_ALTITUDE");
        public final static Property MaxAltitude = new Property(30, double.class, "maxAltitude", false, "MAX_ALTITUDE");
        public final static Property ElevationGain = new Property(31, double.class, "elevationGain", false, "ELEVATION_GAIN");
        public final static Property ElevationLoss = new Property(32, double.class, "elevationLoss", false, "ELEVATION_LOSS");
        public final static Property NavFileUrl = new Property(33, String.class, "navFileUrl", false, "NAV_FILE_URL");
    }


    /**
     * Passes both arguments straight to AbstractDao; beyond the static column metadata this class
     * keeps no state of its own.
     */
    public RouteBookDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // One flag governs both the table and the index statement, so with ifNotExists true a
        // repeated call on an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must follow the Properties ordinals given in each trailing comment.
        // _id uses AUTOINCREMENT, so SQLite never reuses a row id after a delete, and every
        // primitive field maps to a NOT NULL column.
        db.execSQL("CREATE TABLE " + constraint + "\"ROUTE_BOOK\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UUID\" TEXT," + // 1: uuid
                "\"SERVER_ID\" INTEGER NOT NULL ," + // 2: serverId
                "\"TITLE\" TEXT," + // 3: title
                "\"IMAGE_URL\" TEXT," + // 4: imageUrl
                "\"DESCRIPTION\" TEXT," + // 5: description
                "\"DISTANCE\" REAL NOT NULL ," + // 6: distance
                "\"START_ADDRESS\" TEXT," + // 7: startAddress
                "\"END_ADDRESS\" TEXT," + // 8: endAddress
                "\"USER_ID\" INTEGER NOT NULL ," + // 9: userId
                "\"USER_NAME\" TEXT," + // 10: userName
                "\"SPORT\" INTEGER NOT NULL ," + // 11: sport
                "\"SOURCE_TYPE\" INTEGER NOT NULL ," + // 12: sourceType
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 13: createTime
                "\"IS_UPLOAD\" INTEGER NOT NULL ," + // 14: isUpload
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 15: updateTime
                "\"NEED_UPDATE\" INTEGER NOT NULL ," + // 16: needUpdate
                "\"WAY_POINT_STRING\" TEXT," + // 17: wayPointString
                "\"NOTE_POINT_STRING\" TEXT," + // 18: notePointString
                "\"ALTITUDE_STRING\" TEXT," + // 19: altitudeString
                "\"ENCODING_POINTS\" TEXT," + // 20: encodingPoints
                "\"NORTHEAST_LAT\" REAL NOT NULL ," + // 21: northeastLat
                "\"NORTHEAST_LNG\" REAL NOT NULL ," + // 22: northeastLng
                "\"SOUTHWEST_LAT\" REAL NOT NULL ," + // 23: southwestLat
                "\"SOUTHWEST_LNG\" REAL NOT NULL ," + // 24: southwestLng
                "\"COPYRIGHTS\" TEXT," + // 25: copyrights
                "\"MIN_GRADE\" REAL NOT NULL ," + // 26: minGrade
                "\"MAX_GRADE\" REAL NOT NULL ," + // 27: maxGrade
                "\"AVG_GRADE\" REAL NOT NULL ," + // 28: avgGrade
                "\"MIN_ALTITUDE\" REAL NOT NULL ," + // 29: minAltitude
                "\"MAX_ALTITUDE\" REAL NOT NULL ," + // 30: maxAltitude
                "\"ELEVATION_GAIN\" REAL NOT NULL ," + // 31: elevationGain
                "\"ELEVATION_LOSS\" REAL NOT NULL ," + // 32: elevationLoss
                "\"NAV_FILE_URL\" TEXT);"); // 33: navFileUrl
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_ROUTE_BOOK_SERVER_ID ON \"ROUTE_BOOK\"" +
                " (\"SERVER_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail; SQLite
        // removes the SERVER_ID index together with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ROUTE_BOOK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RouteBook entity) {
        // Clearing first matters because a reused statement would otherwise keep a value bound for
        // an earlier entity at any parameter this call skips, such as a null title.
        stmt.clearBindings();
 
        // A new entity has a null id, so parameter 1 stays unbound, which is NULL, and SQLite
        // assigns the next _id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // A null string is left unbound after clearBindings, which stores SQL NULL in the nullable
        // TEXT column.
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }
        // Parameter indexes are one-based, so ordinal 2 (serverId) goes to parameter 3; primitive
        // getters cannot return null, so these values are bound unconditionally.
        stmt.bindLong(3, entity.getServerId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(5, imageUrl);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(6, description);
        }
        stmt.bindDouble(7, entity.getDistance());
 
        String startAddress = entity.getStartAddress();
        if (startAddress != null) {
            stmt.bindString(8, startAddress);
        }
 
        String endAddress = entity.getEndAddress();
        if (endAddress != null) {
            stmt.bindString(9, endAddress);
        }
        stmt.bindLong(10, entity.getUserId());
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(11, userName);
        }
        // The int fields sport and sourceType widen to long for bindLong and are read back with
        // getInt.
        stmt.bindLong(12, entity.getSport());
        stmt.bindLong(13, entity.getSourceType());
        stmt.bindLong(14, entity.getCreateTime());
        // SQLite has no boolean type, so true is stored as 1 and false as 0 in an INTEGER column;
        // readEntity treats any non-zero value as true.
        stmt.bindLong(15, entity.getIsUpload() ? 1L: 0L);
        stmt.bindLong(16, entity.getUpdateTime());
        stmt.bindLong(17, entity.getNeedUpdate() ? 1L: 0L);
 
        String wayPointString = entity.getWayPointString();
        if (wayPointString != null) {
            stmt.bindString(18, wayPointString);
        }
 
        String notePointString = entity.getNotePointString();
        if (notePointString != null) {
            stmt.bindString(19, notePointString);
        }
 
        String altitudeString = entity.getAltitudeString();
        if (altitudeString != null) {
            stmt.bindString(20, altitudeString);
        }
 
        String encodingPoints = entity.getEncodingPoints();
        if (encodingPoints != null) {
            stmt.bindString(21, encodingPoints);
        }
        stmt.bindDouble(22, entity.getNortheastLat());
        stmt.bindDouble(23, entity.getNortheastLng());
        stmt.bindDouble(24, entity.getSouthwestLat());
        stmt.bindDouble(25, entity.getSouthwestLng());
 
        String copyrights = entity.getCopyrights();
        if (copyrights != null) {
            stmt.bindString(26, copyrights);
        }
        stmt.bindDouble(27, entity.getMinGrade());
        stmt.bindDouble(28, entity.getMaxGrade());
        stmt.bindDouble(29, entity.getAvgGrade());
        stmt.bindDouble(30, entity.getMinAltitude());
        stmt.bindDouble(31, entity.getMaxAltitude());
        stmt.bindDouble(32, entity.getElevationGain());
        stmt.bindDouble(33, entity.getElevationLoss());
 
        // Parameter 34 is the last one, matching ordinal 33, the final column of the table.
        String navFileUrl = entity.getNavFileUrl();
        if (navFileUrl != null) {
            stmt.bindString(34, navFileUrl);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload above, for the platform SQLiteStatement. A
     * change to one overload must be made to the other, or the two paths will write different
     * rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RouteBook entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }
        stmt.bindLong(3, entity.getServerId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(5, imageUrl);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(6, description);
        }
        stmt.bindDouble(7, entity.getDistance());
 
        String startAddress = entity.getStartAddress();
        if (startAddress != null) {
            stmt.bindString(8, startAddress);
        }
 
        String endAddress = entity.getEndAddress();
        if (endAddress != null) {
            stmt.bindString(9, endAddress);
        }
        stmt.bindLong(10, entity.getUserId());
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(11, userName);
        }
        stmt.bindLong(12, entity.getSport());
        stmt.bindLong(13, entity.getSourceType());
        stmt.bindLong(14, entity.getCreateTime());
        stmt.bindLong(15, entity.getIsUpload() ? 1L: 0L);
        stmt.bindLong(16, entity.getUpdateTime());
        stmt.bindLong(17, entity.getNeedUpdate() ? 1L: 0L);
 
        String wayPointString = entity.getWayPointString();
        if (wayPointString != null) {
            stmt.bindString(18, wayPointString);
        }
 
        String notePointString = entity.getNotePointString();
        if (notePointString != null) {
            stmt.bindString(19, notePointString);
        }
 
        String altitudeString = entity.getAltitudeString();
        if (altitudeString != null) {
            stmt.bindString(20, altitudeString);
        }
 
        String encodingPoints = entity.getEncodingPoints();
        if (encodingPoints != null) {
            stmt.bindString(21, encodingPoints);
        }
        stmt.bindDouble(22, entity.getNortheastLat());
        stmt.bindDouble(23, entity.getNortheastLng());
        stmt.bindDouble(24, entity.getSouthwestLat());
        stmt.bindDouble(25, entity.getSouthwestLng());
 
        String copyrights = entity.getCopyrights();
        if (copyrights != null) {
            stmt.bindString(26, copyrights);
        }
        stmt.bindDouble(27, entity.getMinGrade());
        stmt.bindDouble(28, entity.getMaxGrade());
        stmt.bindDouble(29, entity.getAvgGrade());
        stmt.bindDouble(30, entity.getMinAltitude());
        stmt.bindDouble(31, entity.getMaxAltitude());
        stmt.bindDouble(32, entity.getElevationGain());
        stmt.bindDouble(33, entity.getElevationLoss());
 
        String navFileUrl = entity.getNavFileUrl();
        if (navFileUrl != null) {
            stmt.bindString(34, navFileUrl);
        }
    }

    /**
     * Returning true lets the base class update existing rows and refresh entities of this type
     * from the database.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public RouteBook readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the row starting at column offset, so it reads a plain query at
        // offset 0 or a row where these columns follow others. Nullable columns are checked with
        // isNull first because getLong and getString cannot signal NULL through a primitive; NOT
        // NULL columns are read directly. The argument order must match the RouteBook
        // constructor's parameter order.
        RouteBook entity = new RouteBook(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uuid
            cursor.getLong(offset + 2), // serverId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // imageUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // description
            cursor.getDouble(offset + 6), // distance
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // startAddress
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // endAddress
            cursor.getLong(offset + 9), // userId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // userName
            cursor.getInt(offset + 11), // sport
            cursor.getInt(offset + 12), // sourceType
            cursor.getLong(offset + 13), // createTime
            cursor.getShort(offset + 14) != 0, // isUpload
            cursor.getLong(offset + 15), // updateTime
            cursor.getShort(offset + 16) != 0, // needUpdate
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // wayPointString
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // notePointString
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // altitudeString
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // encodingPoints
            cursor.getDouble(offset + 21), // northeastLat
            cursor.getDouble(offset + 22), // northeastLng
            cursor.getDouble(offset + 23), // southwestLat
            cursor.getDouble(offset + 24), // southwestLng
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // copyrights
            cursor.getDouble(offset + 26), // minGrade
            cursor.getDouble(offset + 27), // maxGrade
            cursor.getDouble(offset + 28), // avgGrade
            cursor.getDouble(offset + 29), // minAltitude
            cursor.getDouble(offset + 30), // maxAltitude
            cursor.getDouble(offset + 31), // elevationGain
            cursor.getDouble(offset + 32), // elevationLoss
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33) // navFileUrl
        );
        return entity;
    }

    /**
     * Reads only the _id column at offset + 0 without constructing an entity, returning null when
     * the column is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
     
    /**
     * Overwrites every field of an existing entity in place from the row at offset, with the same
     * column order and null handling as the constructor-based readEntity. Nothing is merged, so
     * any unsaved change in the object is replaced by the stored values.
     */
    @Override
    public void readEntity(Cursor cursor, RouteBook entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setServerId(cursor.getLong(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImageUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDescription(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDistance(cursor.getDouble(offset + 6));
        entity.setStartAddress(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setEndAddress(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUserId(cursor.getLong(offset + 9));
        entity.setUserName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSport(cursor.getInt(offset + 11));
        entity.setSourceType(cursor.getInt(offset + 12));
        entity.setCreateTime(cursor.getLong(offset + 13));
        // getShort(...) != 0 turns the stored 1 or 0 back into true or false.
        entity.setIsUpload(cursor.getShort(offset + 14) != 0);
        entity.setUpdateTime(cursor.getLong(offset + 15));
        entity.setNeedUpdate(cursor.getShort(offset + 16) != 0);
        entity.setWayPointString(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setNotePointString(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setAltitudeString(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setEncodingPoints(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setNortheastLat(cursor.getDouble(offset + 21));
        entity.setNortheastLng(cursor.getDouble(offset + 22));
        entity.setSouthwestLat(cursor.getDouble(offset + 23));
        entity.setSouthwestLng(cursor.getDouble(offset + 24));
        entity.setCopyrights(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setMinGrade(cursor.getDouble(offset + 26));
        entity.setMaxGrade(cursor.getDouble(offset + 27));
        entity.setAvgGrade(cursor.getDouble(offset + 28));
        entity.setMinAltitude(cursor.getDouble(offset + 29));
        entity.setMaxAltitude(cursor.getDouble(offset + 30));
        entity.setElevationGain(cursor.getDouble(offset + 31));
        entity.setElevationLoss(cursor.getDouble(offset + 32));
        entity.setNavFileUrl(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
     }
    
    /**
     * Called after an insert with SQLite's row id, which for an INTEGER PRIMARY KEY column is the
     * _id value itself. Storing it in the entity lets later updates and deletes address its row.
     */
    @Override
    protected final Long updateKeyAfterInsert(RouteBook entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * A null entity yields a null key rather than an exception, and an entity that was never
     * inserted yields its null id.
     */
    @Override
    public Long getKey(RouteBook entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this calls getId on the entity directly, so it needs a non-null entity; false
     * means no id has been set or assigned yet.
     */
    @Override    
    public boolean hasKey(RouteBook entity) {
        return entity.getId() != null;
    }

}
