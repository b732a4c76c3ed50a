/*
 * Membership check. The app has no purchase flow, so nobody is a member: every screen keeps its ads.
 */
package com.example.photosvehicles.ui;

import android.content.Context;

public class MemberChoose {
    public static boolean isMember(Context context) {
        return false;
    }
}
