// Stand-in for GSYVideoPlayer (not served; a video player is a host): no player here enters
// full-window mode, so there is never one to leave.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;

public class StandardGSYVideoPlayer {

    public static boolean backFromWindowFull(Context context) {
        return false;
    }
}
