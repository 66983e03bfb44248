package com.lorvodex.lib.common.storage;

/**
 * A key-value settings store.
 */
public interface SharedPreferenceStore {

    boolean contains(String key);

    boolean getBoolean(String key, boolean defValue);

    int getInt(String key, int defValue);

    long getLong(String key, long defValue);

    float getFloat(String key, float defValue);

    String getString(String key, String defValue);

    /** Stores a Boolean, Integer, Long, Float, Double (kept as a float) or String; null removes the key. */
    void setValue(String key, Object value);

    void registerSPChangedListener(OnSPChangedListener listener);

    void unregisterSPChangedListener(OnSPChangedListener listener);
}
