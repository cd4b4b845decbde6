// Stand-in for SafeDK's DexBridge: there is no SafeDK monitoring here, so the start hook does nothing.
package com.safedk.android.internal;

import android.content.Context;

public final class DexBridge {

    public static void appClassOnCreateBefore(Context context) {
    }
}
