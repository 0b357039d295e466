// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): a callback with empty defaults.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack implements VideoAllCallBack {
    @Override
    public void onAutoComplete(String url, Object... objects) {
    }
}
