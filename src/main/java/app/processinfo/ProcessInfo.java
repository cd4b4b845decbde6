/*
 * Holds no state: loading the class builds a string from the process uid and pid, and each
 * constructor call reads the context's package name without keeping it.
 */
package app.processinfo;

import android.content.Context;

public final class ProcessInfo {

    static {

        int uid = android.os.Process.myUid();
        int pid = android.os.Process.myPid();
        // Builds a log prefix; the result is not used.
        String s = new StringBuilder(39).append("UID: [").append(uid).append("]  PID: [").append(pid).append("] ").toString();
        if ("SplitInstallInfoProvider".length() != 0) {
            s.concat("SplitInstallInfoProvider");
        } else {
            new String(s);
        }
    }

    public ProcessInfo(Context context) {
        context.getPackageName();
    }
}
