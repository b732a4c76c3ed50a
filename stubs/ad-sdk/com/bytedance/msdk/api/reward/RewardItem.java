/*
 * Stand-in for the ad mediation SDK, which is not rebuilt here: it shows a plain view instead of a
 * real ad. Only the members that the app calls exist.
 */
package com.bytedance.msdk.api.reward;

public interface RewardItem {
}
