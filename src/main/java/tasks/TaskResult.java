/*
 * Holds a single outcome (the complete flag, the result and the exception) and a list of
 * listeners, all guarded by the instance lock. complete records the outcome once, takes a copy of
 * the listeners and calls them after releasing the lock. addOnCompleteListener queues a listener,
 * or calls it at once on the caller's thread when completion has already happened. Listeners are
 * therefore never called while the lock is held.
 */
package tasks;

import java.util.ArrayList;

/**
 * The outcome of an asynchronous operation: a result, or the exception that failed it. Completed
 * only through its TaskCompletionSource.
 */
public final class TaskResult<T> {

	private final ArrayList<CompletionListener<T>> listeners = new ArrayList<>();
	private boolean complete;
	private T result;
	private Exception exception;

	/**
	 * The listener runs once the task completes, at once when it already has.
	 */
	public TaskResult<T> addOnCompleteListener(CompletionListener<T> listener) {
		synchronized (this) {
			if (!complete) {
				listeners.add(listener);
				return this;
			}
		}
		listener.onComplete(this);
		return this;
	}

	/**
	 * A completed task with no exception counts as successful, even when its result is null.
	 */
	public synchronized boolean isSuccessful() {
		return complete && exception == null;
	}

	/**
	 * Null both before completion and after a failure, so a null result alone does not show how
	 * the task ended.
	 */
	public synchronized T getResult() {
		return result;
	}

	public synchronized Exception getException() {
		return exception;
	}

	/**
	 * Only the first completion counts; a later one is ignored and returns false.
	 */
	boolean complete(T result, Exception exception) {
		ArrayList<CompletionListener<T>> waiting;
		synchronized (this) {
			if (complete) {
				return false;
			}
			this.complete = true;
			this.result = result;
			this.exception = exception;
			waiting = new ArrayList<>(listeners);
			listeners.clear();
		}
		for (CompletionListener<T> listener : waiting) {
			listener.onComplete(this);
		}
		return true;
	}
}
