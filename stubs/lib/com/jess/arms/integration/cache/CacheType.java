// Stand-in for MVPArms (com.jess.arms): kinds of cache a Cache.Factory builds.
package com.jess.arms.integration.cache;

public enum CacheType {
    FRAGMENT_CACHE
}
