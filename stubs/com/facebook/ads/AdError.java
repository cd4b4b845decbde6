// Stand-in for Meta Audience Network's AdError: a code and a message.
package com.facebook.ads;

public final class AdError {

    public static final AdError NO_FILL = new AdError(1001, "No fill");

    /**
     * This stub has no getters, unlike the SDK's getErrorCode and getErrorMessage.
     */
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError(" + code + "): " + message;
    }
}
