/*
 * Stand-in for Google's ad banner (com.google.android.gms.ads.AdView): a plain empty view usable from
 * layout XML, with the members the app calls. It shows no ad and makes no network request.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
