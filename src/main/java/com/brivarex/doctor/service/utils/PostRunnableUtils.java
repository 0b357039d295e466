/*
 * One shared instance posts runnables onto views and remembers the runnable per view, so the
 * pending post can be cancelled later.
 */
package com.brivarex.doctor.service.utils;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.HashMap;
import java.util.Map;

public class PostRunnableUtils {

    public static PostRunnableUtils getInstance() {
        return PostRunnableHolder.mInstance;
    }

    private PostRunnableUtils() {
    }

    /**
     * Holds one runnable per view. Posting again for the same view replaces the entry, so
     * removePostCallback cancels only the newest runnable while the earlier one stays queued.
     */
    private Map<View, Runnable> mRunnableMap;

    /**
     * The holder class creates the instance lazily, when getInstance first loads it.
     */
    private static class PostRunnableHolder {
        private static final PostRunnableUtils mInstance = new PostRunnableUtils();
    }

    {
        mRunnableMap = new HashMap<>();
    }

    public void post(View view, Runnable action) {
        post(view, action, 0);
    }

    public void post(View view, Runnable action, int delayMillis) {
        mRunnableMap.put(view, action);
        view.postDelayed(action, delayMillis);
    }

    /**
     * Cancels the stored runnable on the view, then drops the map entry.
     */
    public void removePostCallback(View view) {
        view.removeCallbacks(mRunnableMap.get(view));
        mRunnableMap.remove(view);
    }

    /**
     * Shows the spinner at once and runs action 800 ms later, through the shared instance.
     */
    public static void autoRefresh(SwipeRefreshLayout swipeRefreshLayout, Runnable action) {
        swipeRefreshLayout.setRefreshing(true);
        PostRunnableUtils.getInstance().post(swipeRefreshLayout, action, 800);
    }
}
