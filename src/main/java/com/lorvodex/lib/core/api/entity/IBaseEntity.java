/*
 * Common parent of the workout entities, making each one Parcelable.
 */
package com.lorvodex.lib.core.api.entity;

import android.os.Parcelable;

public interface IBaseEntity extends Parcelable {
}
