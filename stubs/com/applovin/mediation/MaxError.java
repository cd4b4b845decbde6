// Stand-in for AppLovin MAX's MaxError: why a load failed.
package com.applovin.mediation;

public interface MaxError {

    /**
     * This stub has only the message, whereas the MAX SDK's MaxError also provides getCode.
     */
    String getMessage();
}
