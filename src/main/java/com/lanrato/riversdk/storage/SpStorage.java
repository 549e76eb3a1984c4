/*
 * A named SharedPreferences file of the app, opened through the application context that the app
 * handed RiverSDKApplicationProxy, each time it is used.
 */
package com.lanrato.riversdk.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanrato.riversdk.core.RiverSDKApplicationProxy;

import java.util.HashSet;
import java.util.Set;

public class SpStorage {

    private final String name;

    public SpStorage(String name) {
        this.name = name;
    }

    /** A copy of the stored set, empty when nothing is stored under the key. */
    public Set<String> getStringSet(String key) {
        return new HashSet<>(preferences().getStringSet(key, new HashSet<>()));
    }

    public void putStringSet(String key, Set<String> values) {
        preferences().edit().putStringSet(key, values).apply();
    }

    private SharedPreferences preferences() {
        return RiverSDKApplicationProxy.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
