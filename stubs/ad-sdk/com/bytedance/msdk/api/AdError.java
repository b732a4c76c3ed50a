/*
 * Stand-in for the ad mediation SDK, which is not rebuilt here: it shows a plain view instead of a
 * real ad. Only the members that the app calls exist.
 */
package com.bytedance.msdk.api;

public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
