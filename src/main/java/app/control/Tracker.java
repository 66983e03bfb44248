/*
 * Releasable component that can be started, stopped and asked to map one RecordData to another.
 */
package app.control;

import ble.data.RecordData;

public interface Tracker extends Releasable {

    void start();

    void stop();

    RecordData transform(RecordData record);
}
