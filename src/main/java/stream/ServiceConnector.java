/*
 * Keeps one bound connection to a remote service and queues tasks until that service can be used.
 * execute runs a task at once when a service interface is held; otherwise it queues the task and
 * sends a bind request on the first call. onServiceConnected turns the binder into an interface
 * with the factory and runs the queue. A failed bind, an unusable binder or a disconnect each fail
 * the source of every queued task. All fields are read and written under the instance lock.
 */
package stream;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.ArrayList;

import app.stream.Logger;
import binder.InterfaceFactory;

/**
 * Binds the service on the first task, runs waiting tasks once it is connected, and fails them when
 * it cannot be bound or used.
 */
public final class ServiceConnector implements ServiceConnection {

	public final Context context;
	public final Logger logger;
	public final String serviceName;
	public final Intent bindIntent;
	public final InterfaceFactory factory;
	/**
	 * Null until onServiceConnected converts the binder, and cleared again by unbind or a
	 * disconnect; while it is null, execute queues tasks instead of running them.
	 */
	public Object service;
	/**
	 * True from a successful bindService call until unbind, so execute sends at most one bind
	 * request. A disconnect leaves it true, so later tasks are queued without a new bind request.
	 */
	public boolean bound;
	public final ArrayList<RemoteTask> pending = new ArrayList<>();

	public ServiceConnector(Context context, Logger logger, String serviceName, Intent bindIntent, InterfaceFactory factory) {
		this.context = context;
		this.logger = logger;
		this.serviceName = serviceName;
		this.bindIntent = bindIntent;
		this.factory = factory;
	}

	public final void execute(RemoteTask task) {
		synchronized (this) {
			if (service == null) {
				pending.add(task);
				if (!bound) {
					// bindService returns false when the service cannot be found or bound; the
					// queue, including the task just added, is then failed at once.
					bound = context.bindService(bindIntent, this, Context.BIND_AUTO_CREATE);
					if (!bound) {
						failPending(new IllegalStateException("could not bind " + serviceName));
					}
				}
				return;
			}
		}
		// Runs outside the lock, so a slow remote call does not block other threads calling
		// execute.
		task.run();
	}

	public final synchronized void unbind() {
		if (bound) {
			context.unbindService(this);
			bound = false;
			service = null;
		}
	}

	@Override
	public final void onServiceConnected(ComponentName name, IBinder binder) {
		ArrayList<RemoteTask> ready;
		synchronized (this) {
			service = factory.asInterface(binder);
			// A binder that does not hold the interface in this process cannot be called.
			if (service == null) {
				failPending(new IllegalStateException(serviceName + " cannot be called from here"));
				unbind();
				return;
			}
			// The queue is copied and cleared under the lock and then run after the lock is
			// released, so tasks never hold the lock while they call the service.
			ready = new ArrayList<>(pending);
			pending.clear();
		}
		for (RemoteTask task : ready) {
			task.run();
		}
	}

	@Override
	public final synchronized void onServiceDisconnected(ComponentName name) {
		service = null;
		// Tasks already running are not affected; only the ones still queued fail.
		failPending(new IllegalStateException(serviceName + " disconnected"));
	}

	private void failPending(Exception e) {
		for (RemoteTask task : pending) {
			task.source.setException(e);
		}
		pending.clear();
	}
}
