/*
 * Checked exception that signals an aborted operation and carries only a message.
 */
package im.evrolio.lib.devices.core.exception;

/**
 * 操作被中止的异常
 *
 */
public class AbortedException extends Exception{
	
	public AbortedException(String message) {
		super(message);
	}
}
