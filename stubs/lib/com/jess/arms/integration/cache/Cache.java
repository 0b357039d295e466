// Stand-in for MVPArms (com.jess.arms): a small key-value cache and its factory.
package com.jess.arms.integration.cache;

import androidx.annotation.NonNull;

public interface Cache<K, V> {
    V get(K key);

    V put(K key, V value);

    interface Factory {
        @NonNull
        Cache build(CacheType type);
    }
}
