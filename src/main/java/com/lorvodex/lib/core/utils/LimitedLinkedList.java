/*
 * Bounds the list's length at insertion time: add appends, then trims from the front until the
 * size is within the limit.
 */
package com.lorvodex.lib.core.utils;

import java.util.LinkedList;

/**
 * A LinkedList that keeps at most {@code limit} elements: adding to a full list drops the oldest (first) one.
 */
public class LimitedLinkedList<E> extends LinkedList<E> {

    private final int limit;

    public LimitedLinkedList(int limit) {
        this.limit = limit;
    }

    @Override
    public boolean add(E e) {
        boolean added = super.add(e);
        // With a limit of 3 holding [a, b, c], adding d gives [b, c, d]. A limit of 0 leaves the
        // list empty after every add.
        while (size() > limit) {
            removeFirst();
        }
        return added;
    }
}
