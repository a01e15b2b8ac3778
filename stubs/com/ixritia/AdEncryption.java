/*
 * Stand-in for the ad SDK's string hiding: g hands its argument back unchanged and decodes nothing.
 */
package com.ixritia;

public class AdEncryption {

    public static String g(String hidden) {
        return hidden;
    }
}
