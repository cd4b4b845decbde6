/*
 * Forwards every broadcast this receiver gets to its owner's onIntent; the context argument is not
 * used, and ReceiverRegistrar creates and registers it.
 */
package app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class IntentReceiver extends BroadcastReceiver {
    public final ReceiverRegistrar owner;

    public IntentReceiver(ReceiverRegistrar owner) { this.owner = owner; }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.owner.onIntent(intent);
    }
}
