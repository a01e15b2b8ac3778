/*
 * Stand-in for the ad SDK's request class: J stands for its hidden strings and hands its argument
 * back unchanged.
 */
package com.ixritia;

public class AdRequest {

    public static String J(String hidden) {
        return hidden;
    }
}
