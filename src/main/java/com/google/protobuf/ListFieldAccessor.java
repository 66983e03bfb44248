/*
 * Handles list-valued message fields addressed by an object plus a long offset. It supports three
 * operations: making the list read-only, merging another message's list into it, and getting a
 * list that can be appended to. There are two singletons: lite() returns a ProtoListAccessor that
 * treats every field value as u.e, and full() returns a PlainListAccessor that also handles
 * ArrayList, unmodifiable wrappers, f1 and y values. Field values are read through g1.C. Any
 * replacement list is passed to g1.R with the same message and offset, and mutableListAt returns
 * that replacement rather than the old value.
 */
package com.google.protobuf;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

abstract class ListFieldAccessor {
    private static final ListFieldAccessor LITE = new ProtoListAccessor();
    private static final ListFieldAccessor FULL = new PlainListAccessor();

    /**
     * Private, so only the nested accessors can extend the class; callers get instances through
     * lite() and full().
     */
    private ListFieldAccessor() {
    }

    static ListFieldAccessor lite() {
        return LITE;
    }

    static ListFieldAccessor full() {
        return FULL;
    }

    abstract void makeImmutable(Object message, long offset);

    abstract void mergeListAt(Object msg, Object other, long offset);

    abstract List mutableListAt(Object msg, long offset);

    private static final class PlainListAccessor extends ListFieldAccessor {
        /**
         * Class of the wrapper that Collections.unmodifiableList returns for a random-access list
         * such as emptyList; the isAssignableFrom checks below use it to recognise lists already
         * wrapped that way.
         */
        private static final Class unmodifiableListClass = Collections.unmodifiableList(Collections.emptyList()).getClass();

        static List getList(Object message, long offset) {
            return (List) g1.C(message, offset);
        }

        /**
         * Returns a list for the field with room for additionalCapacity more elements. A non-empty
         * value is copied only when it is an unmodifiable wrapper, an f1, or an r0 that is also a
         * u.e whose isModifiable is false; any other non-empty value is returned untouched. An
         * empty value is always replaced by a fresh list, which is passed to g1.R.
         */
        private static List prepareMutableList(Object message, long offset, int additionalCapacity) {
            int newListSize;

            List current = getList(message, offset);
            if (!current.isEmpty()) {
                AbstractList newList;
                if (unmodifiableListClass.isAssignableFrom(current.getClass())) {
                    // Example: a wrapped list of 3 elements that is about to receive 2 more gets
                    // an ArrayList of initial capacity 5 holding the 3 originals.
                    ArrayList<Object> newList2 = new ArrayList<Object>(current.size() + additionalCapacity);
                    newList = newList2;
                    newList2.addAll(current);
                    g1.R(message, offset, newList);
                    current = newList;
                } else if (current instanceof f1) {
                    x LazyStringArrayList = new x(current.size() + additionalCapacity);
                    newList = LazyStringArrayList;
                    LazyStringArrayList.addAll((f1) current);
                    g1.R(message, offset, newList);
                    current = newList;
                } else if (!(current instanceof r0) || !(current instanceof u.e)) {
                    // already a mutable list: keep it as it is
                } else {
                    u.e<?> newList3 = (u.e) current;
                    if (!newList3.isModifiable()) {
                        newListSize = current.size() + additionalCapacity;
                        current = newList3.mutableCopyWithCapacity(newListSize);
                        g1.R(message, offset, current);
                    }
                }
            } else {
                // With no elements to copy, only the list type matters: y becomes a new x, an r0
                // that is also u.e gets mutableCopyWithCapacity, and anything else becomes an
                // ArrayList.
                if (current instanceof y) {
                    current = new x(additionalCapacity);
                } else if ((current instanceof r0) && (current instanceof u.e)) {
                    newListSize = additionalCapacity;
                    current = ((u.e) current).mutableCopyWithCapacity(newListSize);
                } else {
                    current = new ArrayList<>(additionalCapacity);
                }
                g1.R(message, offset, current);
            }
            return current;
        }

        /**
         * Makes the field read-only in one of three ways. A y is replaced by its
         * getUnmodifiableView, and an r0 that is also u.e is changed in place through
         * makeImmutable with nothing passed to g1.R. Any other list is wrapped with
         * Collections.unmodifiableList. A value already wrapped, or a u.e whose isModifiable is
         * false, is left as it is.
         */
        @Override // com.google.protobuf.ListFieldAccessor
        void makeImmutable(Object message, long offset) {
            u.e Immutable;
            List unmodifiable;
            List current = (List) g1.C(message, offset);
            if (current instanceof y) {
                unmodifiable = ((y) current).getUnmodifiableView();
            } else if (unmodifiableListClass.isAssignableFrom(current.getClass())) {
                return;
            } else {
                if ((current instanceof r0) && (current instanceof u.e)) {
                    Immutable = (u.e) current;
                    if (!Immutable.isModifiable()) {
                        return;
                    }
                    Immutable.makeImmutable();
                    return;
                }
                unmodifiable = Collections.unmodifiableList(current);
            }
            g1.R(message, offset, unmodifiable);
        }

        /**
         * Appends other's list to msg's list at the same offset; prepareMutableList runs first,
         * with other's size as spare capacity, so that addAll has a writable list. When msg's list
         * is empty, other's list object itself, not a copy, goes to g1.R after the fresh list
         * prepareMutableList passed there. When other's list is empty, msg's prepared list is
         * passed again unchanged.
         */
        @Override // com.google.protobuf.ListFieldAccessor
        void mergeListAt(Object msg, Object other, long offset) {
            List other_list = getList(other, offset);
            List mine = prepareMutableList(msg, offset, other_list.size());
            int size = mine.size();
            int size2 = other_list.size();
            if (size > 0 && size2 > 0) {
                mine.addAll(other_list);
            }
            if (size > 0) {
                other_list = mine;
            }
            g1.R(msg, offset, other_list);
        }

        /**
         * The spare capacity of 10 is used only when prepareMutableList builds a new list.
         */
        @Override // com.google.protobuf.ListFieldAccessor
        List mutableListAt(Object msg, long offset) {
            return prepareMutableList(msg, offset, 10);
        }
    }

    private static final class ProtoListAccessor extends ListFieldAccessor {
        private ProtoListAccessor() {
            super();
        }

        /**
         * Unchecked cast, so a field value that is not a u.e fails here with ClassCastException.
         */
        static u.e getProtoList(Object message, long offset) {
            return (u.e) g1.C(message, offset);
        }

        @Override // com.google.protobuf.ListFieldAccessor
        void makeImmutable(Object message, long offset) {
            getProtoList(message, offset).makeImmutable();
        }

        /**
         * Copies nothing unless both lists have elements. In that case a list whose isModifiable
         * is false is first replaced by mutableCopyWithCapacity(size + size2), so 3 and 2 elements
         * give capacity 5, and then addAll runs. If msg's list is empty, other's list object is
         * passed to g1.R as is.
         */
        @Override // com.google.protobuf.ListFieldAccessor
        void mergeListAt(Object msg, Object other, long offset) {
            u.e mine = getProtoList(msg, offset);
            u.e other_list = getProtoList(other, offset);
            int size = mine.size();
            int size2 = other_list.size();
            if (size > 0 && size2 > 0) {
                if (!mine.isModifiable()) {
                    mine = mine.mutableCopyWithCapacity(size + size2);
                }
                mine.addAll(other_list);
            }
            u.e merged = size > 0 ? mine : other_list;
            g1.R(msg, offset, merged);
        }

        /**
         * Returns the field's list, swapping in a copy when isModifiable reports false. The copy's
         * capacity is twice the size, so 4 elements give 8; an empty list gets 10, because
         * doubling zero would leave no room.
         */
        @Override // com.google.protobuf.ListFieldAccessor
        List mutableListAt(Object msg, long offset) {
            u.e<?> list = getProtoList(msg, offset);
            if (!list.isModifiable()) {
                int size = list.size();
                list = list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
                g1.R(msg, offset, list);
            }
            return list;
        }
    }
}
