/*
 * A unit of work queued by ServiceConnector, which runs it once the service is connected or fails
 * its source when it cannot be.
 */
package stream;

import tasks.TaskCompletionSource;

/**
 * A call to run against the bound service; source is failed when the service cannot be reached.
 */
public abstract class RemoteTask implements Runnable {

	public final TaskCompletionSource source;

	public RemoteTask(TaskCompletionSource source) {
		this.source = source;
	}
}
