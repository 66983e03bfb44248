/*
 * Checked exception for invalid data. It is built with no detail, with a message, or around a
 * wrapped cause.
 */
package im.evrolio.lib.devices.core.exception;

/**
 * 数据异常
 * 
 *
 */
public class InvalidDataException extends Exception {
	
	public InvalidDataException() {
		super();
	}
	
	public InvalidDataException(String message) {
		super(message);
	}
	
	public InvalidDataException(Throwable throwable) {
		super(throwable);
	}

}
