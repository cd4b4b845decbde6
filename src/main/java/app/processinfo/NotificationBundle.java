/*
 * Adapts an Android Bundle to OneSignal's NotificationData by reading and writing fixed keys, and
 * as a Supplier turns the Supplier it wraps into a ProcessInfo. get() needs the Supplier
 * constructor, and the NotificationData methods need the Bundle one.
 */
package app.processinfo;

import android.content.Context;
import android.os.Bundle;

import com.onesignal.NotificationData;

import app.stream.Supplier;

public final class NotificationBundle implements
        Supplier,
        NotificationData {

    public Object bundle;

    public NotificationBundle() {
        this.bundle = new Bundle();
    }

    public NotificationBundle(Supplier bundle) {
        this.bundle = bundle;
    }

    /**
     * hasAndroidNotificationId() to getBundle() cast the field to Bundle, so they need the
     * no-argument constructor.
     */
    @Override
    public final boolean hasAndroidNotificationId() {
        return ((Bundle) this.bundle).containsKey("android_notif_id");
    }

    /**
     * Bundle.getInt yields 0 when the key is absent, so check hasAndroidNotificationId() first.
     */
    @Override
    public final Integer getAndroidNotificationId() {
        return ((Bundle) this.bundle).getInt("android_notif_id");
    }

    @Override
    public final Long getTimestamp() {
        // Bundle.getLong yields 0 for an absent key, so an unset timestamp reads as 0, not null.
        return ((Bundle) this.bundle).getLong("timestamp");
    }

    @Override
    public final void setTimestamp(Long timestamp) {
        ((Bundle)this.bundle).putLong("timestamp", timestamp);
    }

    @Override
    public final String getJsonPayload() {
        // Yields null when no payload has been stored.
        return ((Bundle) this.bundle).getString("json_payload");
    }

    @Override
    public final void setJsonPayload(String payload) {
        ((Bundle) this.bundle).putString("json_payload", payload);
    }

    @Override
    public final boolean isRestoring() {
        return ((Bundle) this.bundle).getBoolean("is_restoring", false);
    }

    @Override
    public final Object getBundle() {
        return ((Bundle) this.bundle);
    }

    @Override
    public final Object get() {
        // The wrapped Supplier must yield a Context; any other object fails the cast.
        Context context = (Context) ((Supplier) this.bundle).get();
        return new ProcessInfo(context);
    }

}
