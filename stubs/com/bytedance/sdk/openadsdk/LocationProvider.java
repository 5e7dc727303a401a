// Stand-in for the Pangle (CSJ) fusion ad SDK, which is not served: only the members the app calls.
package com.bytedance.sdk.openadsdk;

/**
 * The real interface declares getLatitude and getLongitude; this one declares nothing.
 */
public interface LocationProvider {
}
