/*
 * Stand-in for the Parse SDK's entry point (com.parse.Parse). The hosted Parse service is gone: this
 * keeps only the application context, where the installation stand-in stores its file, and reads the
 * current installation anew from there.
 */
package com.parse;

import android.content.Context;

public class Parse {
    static Context context;

    public static void initialize(Context context, String applicationId, String clientKey) {
        Parse.context = context.getApplicationContext();
        ParseInstallation.current = null;
    }
}
