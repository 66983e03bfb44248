/*
 * Empty abstract base that adds nothing beyond implementing geo2's SensorData.
 */
package ble.data;

import geo2.SensorData;

public abstract class FlagSetBase implements SensorData {
}
