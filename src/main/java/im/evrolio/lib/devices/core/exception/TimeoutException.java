/*
 * Checked exception for a timeout, built from a message or a wrapped cause.
 */
package im.evrolio.lib.devices.core.exception;

/**
 * 超时
 *
 */
public class TimeoutException extends Exception {
	public TimeoutException(String message) {
		super(message);
	}
	
	public TimeoutException(Throwable throwable) {
		super(throwable);
	}
}
