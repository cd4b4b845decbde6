/*
 * Keeps one IntentReceiver for a fixed IntentFilter registered only while it is wanted. The
 * receiver is wanted while the registered flag is set or the subscriber set is not empty.
 * Subclasses supply onIntent, which handles each matched broadcast. Callers change registered or
 * subscribers first and then call updateRegistration, which registers a new receiver or
 * unregisters and drops the current one.
 */
package app.broadcast;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.Nullable;

import java.util.HashSet;

import app.stream.Logger;

public abstract class ReceiverRegistrar {
    public final HashSet subscribers;
    @Nullable public IntentReceiver receiver;
    public final Context context;
    public volatile boolean registered;
    public final Logger logger;
    public final IntentFilter filter;

    public ReceiverRegistrar(Logger logger, IntentFilter filter, Context context) {
        this.subscribers = new HashSet();
        this.receiver = null;
        this.registered = false;
        this.logger = logger;
        this.filter = filter;
        Context applicationContext = context.getApplicationContext();
        // Registers on the application context when there is one, and falls back to the given
        // context when getApplicationContext returns null.
        this.context = applicationContext != null ? applicationContext : context;
    }

    public abstract void onIntent(Intent intent);

    public final void updateRegistration() {
        // The receiver == null test stops repeated calls from registering a second receiver.
        if ((this.registered || !this.subscribers.isEmpty()) && this.receiver == null) {
            IntentReceiver intentReceiver = new IntentReceiver(this);
            this.receiver = intentReceiver;
            this.context.registerReceiver(intentReceiver, this.filter);
        }

        // Unregisters only when both are clear; for example, registered false with one subscriber
        // keeps the receiver.
        if (!this.registered && this.subscribers.isEmpty()) {
            IntentReceiver broadcastReceiver = this.receiver;
            if (broadcastReceiver != null) {
                this.context.unregisterReceiver(broadcastReceiver);
                this.receiver = null;
            }
        }
    }
}
