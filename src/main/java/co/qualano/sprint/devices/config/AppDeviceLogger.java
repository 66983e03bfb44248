/*
 * Forwards debug, error and exception logging to the static Logger. Exceptions are logged with an
 * empty message string.
 */
package co.qualano.sprint.devices.config;

import logging.Logger;

import storage.DataStore;

public class AppDeviceLogger implements DataStore {

    @Override
    public void d(String tag, String s) {
        Logger.debug(tag, s);
    }

    @Override
    public void e(String tag, Throwable tr) {
        Logger.exception(tag, "", tr);
    }

    public void e(String tag, String s) {
        Logger.error(tag, s);
    }
}
