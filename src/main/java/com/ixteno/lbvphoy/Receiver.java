/*
 * Opens the PbP screen in a new task when a push notification is tapped, passing along the game id
 * read from the push's JSON payload.
 */
package com.ixteno.lbvphoy;

import android.content.Context;
import android.content.Intent;

import com.parse.ParsePushBroadcastReceiver;

import org.json.JSONException;
import org.json.JSONObject;

public class Receiver extends ParsePushBroadcastReceiver {
    @Override
    public void onPushOpen(Context context, Intent intent) {
        Intent inten= new Intent(context, PbP.class);
        try
        {
            JSONObject json = new JSONObject(intent.getExtras().getString("com.parse.Data"));
            // If the payload is not JSON or lacks gameID, the JSONException is only logged, and
            // PbP still starts without a GameId extra.
            inten.putExtra("GameId",Integer.valueOf(json.getString("gameID")));
        }
        catch (JSONException e)
        {e.printStackTrace();}
        // Needed because a broadcast receiver's context is not an activity.
        inten.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(inten);
    }



}
