package app.collections;

import java.util.List;

/**
 * Marker interface for a mutable list.
 */
public interface ObservableList extends List, ld.a_2 {
}
