/*
 * Owns one TaskResult and completes it. Each setter returns false when the task is already
 * complete, and the first outcome stays in place.
 */
package tasks;

/**
 * The producer's side of a TaskResult: completes it with a result or an exception, once.
 */
public final class TaskCompletionSource<T> {

	private final TaskResult<T> task = new TaskResult<>();

	public TaskResult<T> getTask() {
		return task;
	}

	public boolean setResult(T result) {
		return task.complete(result, null);
	}

	public boolean setException(Exception exception) {
		return task.complete(null, exception);
	}
}
