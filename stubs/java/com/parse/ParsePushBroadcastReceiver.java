/*
 * Stand-in for Parse's ParsePushBroadcastReceiver: a push-open broadcast
 * (com.parse.push.intent.OPEN) is handed to onPushOpen; the push backend is gone.
 */
package com.parse;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ParsePushBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.parse.push.intent.OPEN".equals(intent.getAction())) {
            onPushOpen(context, intent);
        }
    }

    protected void onPushOpen(Context context, Intent intent) {
    }
}
