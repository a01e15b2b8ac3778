/*
 * Stand-in for the ad SDK's wake lock: no lock is held here, so release does nothing. J stands for
 * the SDK's hidden strings and hands its argument back unchanged.
 */
package com.ixritia;

public class AdWakeLock {

    public static String J(String hidden) {
        return hidden;
    }

    public static void release() {
    }
}
