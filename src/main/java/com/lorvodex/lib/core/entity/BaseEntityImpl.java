package com.lorvodex.lib.core.entity;

import android.database.Cursor;

import com.lorvodex.lib.core.api.entity.IBaseEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * Base for row entities. Holds the row id and a column-index cache that can be shared by the whole
 * class.
 */
public abstract class BaseEntityImpl implements IBaseEntity {

    /**
     * Static, so one cache serves every entity type at once. It must be cleared or rebuilt
     * whenever a cursor with different columns is read.
     */
    private static Map<String, Integer> indexCache;
    protected Long id;

    /**
     * Stores each column index of this cursor under the upper-case column name. Later lookups skip
     * the cursor until clearIndexCache is called.
     */
    public static void cacheColumnIndex(Cursor cursor) {
        String[] names = cursor.getColumnNames();
        indexCache = new HashMap<>();

        for (String name : names) {
            int index = cursor.getColumnIndex(name);
            if (indexCache != null) {
                indexCache.put(name.toUpperCase(), index);
            }
        }
    }

    public static void clearIndexCache() {
        indexCache = null;
    }

    /**
     * Without a cache, tries the name as given, then in lower case, then in upper case. It returns
     * -1 when no match is found. With a cache, only an exact key match counts, and keys are stored
     * in upper case.
     */
    protected static int getColumnIndex(Cursor cursor, String name) {
        if (indexCache == null) {
            int index = cursor.getColumnIndex(name);
            if (index < 0) {
                index = cursor.getColumnIndex(name.toLowerCase());
            }
            if (index < 0) {
                index = cursor.getColumnIndex(name.toUpperCase());
            }
            return index;
        } else {
            Integer index = indexCache.get(name);
            return index == null ? -1 : index;
        }
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
