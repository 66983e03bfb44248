/*
 * Holds int result codes, and UNKNOWN is the only one defined here.
 */
package record;

/** Results of the heart-rate belt state queries. */
public final class RecordState {
    /** What a belt query answers when all its retries fail. */
    public static final int UNKNOWN = 7;

    private RecordState() {
    }
}
