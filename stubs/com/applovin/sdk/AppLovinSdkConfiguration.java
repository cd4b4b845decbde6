// Stand-in for AppLovin's AppLovinSdkConfiguration: no ad network here, so it holds nothing.
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
