/*
 * Runs the main screen once under Robolectric with native graphics. It prints the action bar
 * title, the matches URL, and each tab with the rows of its page, then draws the window's decor
 * view into a PNG. The tabs and PAGINAS share one order, so tab t reads the list inside
 * PAGINAS[t].
 */
package com.ixteno.lbvphoy;

import android.app.ActionBar;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Not a test: starts the app in its host (Robolectric) against the league stand-in server, prints
 * what the main screen shows and saves it as target/pantalla.png. See README.md.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    /**
     * The order must match the action bar's tabs: yesterday, today, tomorrow.
     */
    private static final int[] PAGINAS = {R.id.swipeRefreshAyer, R.id.swipeRefreshHoy, R.id.swipeRefreshManana};

    @Test
    public void start() throws Exception {
        PrincipalActivity activity = Robolectric.buildActivity(PrincipalActivity.class).setup().get();
        // Idles until the three pages' downloads have started (each toasts "Cargando"), then until they have ended.
        Servidor.esperar(() -> ShadowToast.shownToastCount() >= PAGINAS.length);
        Servidor.terminarTareas();
        ActionBar bar = activity.getActionBar();
        System.out.println("== " + bar.getTitle() + " (" + activity.getString(R.string.urlMatches) + ")");
        for (int t = 0; t < bar.getTabCount(); t++) {
            System.out.println("[" + bar.getTabAt(t).getText() + "]" + (t == bar.getSelectedNavigationIndex() ? " (selected)" : ""));
            // Each page's list is the second child of its swipe layout.
            ListView list = (ListView) ((ViewGroup) activity.findViewById(PAGINAS[t])).getChildAt(1);
            ListAdapter adapter = list.getAdapter();
            // A page whose download never set an adapter prints no rows.
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                System.out.println("   " + textos(adapter.getView(i, null, list)));
            }
        }
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and ARGB_8888 keeps full color.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // FileOutputStream creates no folders, so target must already exist.
        try (FileOutputStream out = new FileOutputStream("target/pantalla.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved as target/pantalla.png (page " + ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem() + " shown)");
    }

    /**
     * Flattens a view depth-first. A TextView gives its text, and a group joins its children's
     * non-empty texts with " | ". A row holding "Leones" and "4" gives "Leones | 4"; any other
     * view gives "".
     */
    private static String textos(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder b = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String texto = textos(((ViewGroup) view).getChildAt(i));
            if (!texto.isEmpty()) {
                // The separator goes only between parts, never before the first one.
                b.append(b.length() == 0 ? "" : " | ").append(texto);
            }
        }
        return b.toString();
    }
}
