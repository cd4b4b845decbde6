// Stand-in for OneSignal's bundle interface that app.processinfo.NotificationBundle implements: the notification's
// id, timestamp, JSON payload and restoring flag, and the Bundle that holds them.
package com.onesignal;

public interface NotificationData {

    String getJsonPayload();

    boolean hasAndroidNotificationId();

    Long getTimestamp();

    boolean isRestoring();

    Object getBundle();

    Integer getAndroidNotificationId();

    void setTimestamp(Long timestamp);

    void setJsonPayload(String payload);
}
