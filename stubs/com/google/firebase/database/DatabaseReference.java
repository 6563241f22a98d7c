/*
 * Stand-in for Firebase Realtime Database (stubs/): a reference to one '/'-separated path of
 * FirebaseDatabase's tree.
 */
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(database, path + "/" + name);
    }

    /** Calls back at once with a snapshot of what stands at this path; its value is null where nothing does. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        JsonElement node = database.root;
        for (String key : keys()) {
            node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(key) : null;
        }
        listener.onDataChange(new DataSnapshot(node));
    }

    /** Stores the value's public fields as a tree at this path; null removes what stands there. */
    public void setValue(Object value) {
        String[] keys = keys();
        if (keys.length == 0) {
            database.root = value == null ? new JsonObject() : new Gson().toJsonTree(value).getAsJsonObject();
            return;
        }
        JsonObject parent = database.root;
        for (int i = 0; i < keys.length - 1; i++) {
            JsonElement next = parent.get(keys[i]);
            if (next == null || !next.isJsonObject()) {
                next = new JsonObject();
                parent.add(keys[i], next);
            }
            parent = next.getAsJsonObject();
        }
        if (value == null) {
            parent.remove(keys[keys.length - 1]);
        } else {
            parent.add(keys[keys.length - 1], new Gson().toJsonTree(value));
        }
    }

    private String[] keys() {
        String trimmed = path.replaceAll("^/+|/+$", "");
        return trimmed.isEmpty() ? new String[0] : trimmed.split("/+");
    }
}
