package com.lorvodex.lib.common.storage;

/**
 * Told of every value written to a {@link SharedPreferenceStore} it is registered with.
 */
public interface OnSPChangedListener {

    void onSPChanged(String key, Object data);
}
