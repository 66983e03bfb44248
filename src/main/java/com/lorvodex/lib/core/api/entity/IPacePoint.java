package com.lorvodex.lib.core.api.entity;

/**
 * Marker type, with no members of its own.
 */
public interface IPacePoint extends IBaseEntity {
}
