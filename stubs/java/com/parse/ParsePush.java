/*
 * Stand-in for Parse's ParsePush: subscribing adds the channel to the current installation's
 * "channels" and saves it; the push backend is gone.
 */
package com.parse;

import org.json.JSONArray;

public class ParsePush {

    public static void subscribeInBackground(String channel) {
        ParseInstallation installation = ParseInstallation.getCurrentInstallation();
        JSONArray channels = installation.data.optJSONArray("channels");
        if (channels == null) {
            channels = new JSONArray();
        }
        for (int i = 0; i < channels.length(); i++) {
            if (channel.equals(channels.optString(i))) {
                return;
            }
        }
        channels.put(channel);
        installation.put("channels", channels);
        installation.saveInBackground();
    }
}
