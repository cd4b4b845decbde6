/*
 * Callback that receives the finished TaskResult, from which it reads the result or the exception.
 */
package tasks;

/**
 * Called once when its task completes, whether it succeeded or failed.
 */
public interface CompletionListener<T> {

	void onComplete(TaskResult<T> task);
}
