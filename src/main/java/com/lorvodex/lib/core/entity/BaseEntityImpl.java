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
     * One cache a thread serves every entity type that thread parses. It must be cleared or
     * rebuilt whenever a cursor with different columns is read on that thread.
     */
    private static final ThreadLocal<Map<String, Integer>> indexCache = new ThreadLocal<>();
    protected Long id;

    /**
     * Stores each column index of this cursor under the upper-case column name. Later lookups on
     * the same thread skip the cursor until clearIndexCache is called; other threads parsing other
     * cursors keep their own cache.
     */
    public static void cacheColumnIndex(Cursor cursor) {
        String[] names = cursor.getColumnNames();
        Map<String, Integer> cache = new HashMap<>();

        for (String name : names) {
            int index = cursor.getColumnIndex(name);
            cache.put(name.toUpperCase(), index);
        }
        indexCache.set(cache);
    }

    public static void clearIndexCache() {
        indexCache.remove();
    }

    /**
     * Without a cache, tries the name as given, then in lower case, then in upper case. It returns
     * -1 when no match is found. With a cache, only an exact key match counts, and keys are stored
     * in upper case.
     */
    protected static int getColumnIndex(Cursor cursor, String name) {
        Map<String, Integer> cache = indexCache.get();
        if (cache == null) {
            int index = cursor.getColumnIndex(name);
            if (index < 0) {
                index = cursor.getColumnIndex(name.toLowerCase());
            }
            if (index < 0) {
                index = cursor.getColumnIndex(name.toUpperCase());
            }
            return index;
        } else {
            Integer index = cache.get(name);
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
