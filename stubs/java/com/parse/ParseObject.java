/*
 * Stand-in for Parse's ParseObject: the fields live in a JSON object. The Parse backend is gone, so a
 * save is local: see ParseInstallation.
 */
package com.parse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;

public class ParseObject {
    JSONObject data = new JSONObject();

    public void put(String key, Object value) {
        try {
            data.put(key, value instanceof Collection ? new JSONArray((Collection<?>) value) : value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void saveInBackground() {
        save();
    }

    public void saveEventually() {
        save();
    }

    void save() {
    }

    void reload() {
    }

    @SuppressWarnings("unchecked")
    public <T extends ParseObject> void fetchInBackground(GetCallback<T> callback) {
        reload();
        callback.done((T) this, null);
    }
}
