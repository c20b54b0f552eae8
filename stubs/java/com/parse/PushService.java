/*
 * Stand-in for Parse's PushService: no served Parse SDK has setDefaultPushCallback and the push
 * backend is gone, so the call does nothing.
 */
package com.parse;

import android.app.Activity;
import android.content.Context;

public class PushService {

    public static void setDefaultPushCallback(Context context, Class<? extends Activity> cls) {
    }
}
