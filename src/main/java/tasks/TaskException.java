/*
 * Checked exception that carries only a message.
 */
package tasks;

/**
 * Base of the exceptions a failed task carries.
 */
public class TaskException extends Exception {

	public TaskException(String message) {
		super(message);
	}
}
