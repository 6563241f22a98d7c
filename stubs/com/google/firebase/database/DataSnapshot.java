/*
 * Stand-in for Firebase Realtime Database (stubs/): what stood at a path when it was read.
 */
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class DataSnapshot {
    private final JsonElement node;

    DataSnapshot(JsonElement node) {
        this.node = node;
    }

    /** Maps the tree back to the class asked for; null where nothing stands. */
    public <T> T getValue(Class<T> valueType) {
        return node == null ? null : new Gson().fromJson(node, valueType);
    }
}
