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
        assertFalse(notification.b());
        assertFalse(notification.d());
        assertEquals(0L, (long) notification.c());

        notification.h("{\"id\":1}");
        notification.g(42L);
        Bundle bundle = (Bundle) notification.e();
        bundle.putInt("android_notif_id", 7);
        bundle.putBoolean("is_restoring", true);
        assertEquals("{\"id\":1}", bundle.getString("json_payload"));
        assertEquals("{\"id\":1}", notification.a());
        assertEquals(42L, (long) notification.c());
        assertTrue(notification.b());
        assertEquals(7, (int) notification.f());
        assertTrue(notification.d());

        assertTrue(new NotificationBundle(RuntimeEnvironment::getApplication).get() instanceof ProcessInfo);
    }
}
