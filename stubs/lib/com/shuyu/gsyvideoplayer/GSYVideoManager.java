// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): records the URLs played and releases the playing views.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class GSYVideoManager {
    /**
     * This record exists only in the stub; the library keeps no such list.
     */
    public static final List<String> PLAYED_URLS = new ArrayList<>();
    static final List<StandardGSYVideoPlayer> PLAYERS = new ArrayList<>();

    public static void onPlay(StandardGSYVideoPlayer player, String url) {
        PLAYED_URLS.add(url);
        if (!PLAYERS.contains(player)) {
            PLAYERS.add(player);
        }
    }

    public static void releaseAllVideos() {
        for (StandardGSYVideoPlayer player : PLAYERS) {
            player.release();
        }
        PLAYERS.clear();
    }
}
