/*
 * Checks how ReceiverRegistrar registers, forwards and unregisters its broadcast receiver through
 * updateRegistration. Calling update before and after registered becomes true still leaves a
 * single receiver, and a matching broadcast reaches onIntent. Emptying subscribers alone keeps the
 * receiver. Setting registered to false and updating removes it and nulls the receiver field.
 */
package app.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.stream.Logger;

@RunWith(RobolectricTestRunner.class)
public class ReceiverRegistrarTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private long receivers() {
        // Counts only receivers of type IntentReceiver, so any other receiver registered by the
        // application is ignored.
        return shadowOf(app).getRegisteredReceivers().stream().filter(w -> w.broadcastReceiver instanceof IntentReceiver).count();
    }

    @Test
    public void keepsOneReceiverWhileWantedAndForwardsItsIntents() {
        List<String> received = new ArrayList<>();
        ReceiverRegistrar registrar = new ReceiverRegistrar(new Logger("test"), new IntentFilter("lib.UPDATE"), app) {
            @Override
            public void onIntent(Intent intent) {
                received.add(intent.getAction());
            }
        };
        registrar.subscribers.add("listener");
        // Called twice, before and after registered is set; the count below shows that only one
        // receiver is registered either way.
        registrar.updateRegistration();
        registrar.registered = true;
        registrar.updateRegistration();
        assertEquals(1, receivers());

        app.sendBroadcast(new Intent("lib.UPDATE"));
        // Broadcasts are delivered on the main looper, so it must be idled before received is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("lib.UPDATE"), received);

        registrar.subscribers.clear();
        registrar.updateRegistration();
        // With registered still true, an empty subscriber set keeps the receiver registered.
        assertEquals(1, receivers());
        registrar.registered = false;
        registrar.updateRegistration();
        assertEquals(0, receivers());
        assertNull(registrar.receiver);
    }
}
