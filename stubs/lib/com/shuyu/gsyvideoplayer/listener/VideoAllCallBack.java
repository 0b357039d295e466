// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the player's event callback.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onAutoComplete(String url, Object... objects);
}
