/*
 * Checks NotificationBundle's values on a new instance, that its getters and setters go through
 * the Bundle returned by getBundle under fixed keys, and that the constructor taking a context
 * supplier makes an object that is a ProcessInfo.
 */
package app.processinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationBundleTest {

    @Test
    public void readsAndWritesItsKeys() {
        NotificationBundle notification = new NotificationBundle();
        assertFalse(notification.hasAndroidNotificationId());
        assertFalse(notification.isRestoring());
        // An unset timestamp reads as 0, not null.
        assertEquals(0L, (long) notification.getTimestamp());

        notification.setJsonPayload("{\"id\":1}");
        notification.setTimestamp(42L);
        // Values written straight into the returned Bundle are seen by the getters, so they read
        // that same Bundle.
        Bundle bundle = (Bundle) notification.getBundle();
        bundle.putInt("android_notif_id", 7);
        bundle.putBoolean("is_restoring", true);
        assertEquals("{\"id\":1}", bundle.getString("json_payload"));
        assertEquals("{\"id\":1}", notification.getJsonPayload());
        assertEquals(42L, (long) notification.getTimestamp());
        assertTrue(notification.hasAndroidNotificationId());
        assertEquals(7, (int) notification.getAndroidNotificationId());
        assertTrue(notification.isRestoring());

        // The supplier passes the application as the context.
        assertTrue(new NotificationBundle(RuntimeEnvironment::getApplication).get() instanceof ProcessInfo);
    }
}
