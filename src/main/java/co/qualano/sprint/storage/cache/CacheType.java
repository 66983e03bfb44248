/*
 * Names cache categories, and getValue gives the int stored and queried as a cache row's type.
 */
package co.qualano.sprint.storage.cache;

public enum CacheType {
    HistoryYears(1),
    other(0);

    private final int value;


    CacheType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
