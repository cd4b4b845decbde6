// Stand-in for OneSignal's bundle interface (obfuscated name) that app.processinfo.NotificationBundle implements.
package com.onesignal;

public interface j_2 {

    String a();

    boolean b();

    Long c();

    boolean d();

    Object e();

    Integer f();

    void g(Long timestamp);

    void h(String payload);
}
