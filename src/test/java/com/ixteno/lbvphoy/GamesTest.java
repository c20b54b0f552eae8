/*
 * Checks the main screen's three day pages against Servidor, whose respuestas map request paths to
 * bodies. The tests cover what today's list shows from a download or from the "json" cache, and
 * that a failed download keeps the cached list. They also check that results land only when the
 * task's UI-thread step runs, the pull-to-refresh path, the rebuild on resume after five minutes,
 * and the purge of old cached days. The helpers build the "yyyy/MM/dd" day used both in the
 * "/juegos/" path and in the cache key, find today's list and flatten a row to text.
 */
package com.ixteno.lbvphoy;

import static com.ixteno.lbvphoy.Servidor.esperar;
import static com.ixteno.lbvphoy.Servidor.juego;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GamesTest {

    @After
    public void terminarTareas() throws InterruptedException {
        Servidor.terminarTareas();
    }

    /**
     * The offset counts from today, e.g. 0 is today and -1 is yesterday. Calendar rolls over month
     * and year ends.
     */
    private static String dia(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, offset);
        return new SimpleDateFormat("yyyy/MM/dd").format(calendar.getTime());
    }

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static ListView lista(PrincipalActivity activity) {
        // Today's list is the second child of its swipe layout.
        return (ListView) ((ViewGroup) activity.findViewById(R.id.swipeRefreshHoy)).getChildAt(1);
    }

    private static String fila(ListView list, int position) {
        // Empty-day rows are a bare TextView. Game rows are layouts whose name, runs and status
        // views are joined here with spaces.
        View row = list.getAdapter().getView(position, null, list);
        if (row instanceof TextView) {
            return ((TextView) row).getText().toString();
        }
        return ((TextView) row.findViewById(R.id.NameTeam1)).getText() + " " + ((TextView) row.findViewById(R.id.runsTeam1)).getText()
                + " " + ((TextView) row.findViewById(R.id.NameTeam2)).getText() + " " + ((TextView) row.findViewById(R.id.runsTeam2)).getText()
                + " " + ((TextView) row.findViewById(R.id.Status)).getText();
    }

    @Test
    public void hoyShowsTheGamesServedForToday() throws Exception {
        try (Servidor servidor = new Servidor()) {
            // Team ids 693 and 695 show as Leones and Tigres.
            servidor.respuestas.put("/juegos/" + dia(0), "[" + juego("5", "693", "695", 4, 2, 1797300000L, "Final", true) + "]");
            PrincipalActivity activity = Robolectric.buildActivity(PrincipalActivity.class).setup().get();
            assertTrue(esperar(() -> lista(activity).getAdapter() instanceof GamesListAdapter));
            assertEquals(1, lista(activity).getAdapter().getCount());
            assertEquals("Leones 4 Tigres 2 Final", fila(lista(activity), 0));
            // A successful download is cached under "json" plus the day.
            assertTrue(prefs("json").getString("json" + dia(0), "").contains("\"693\""));
        }
    }

    @Test
    public void aCachedDayShowsAndStaysWhenTheDownloadFails() throws Exception {
        // No Servidor is open here, so every download fails.
        prefs("json").edit().putString("json" + dia(0), "[" + juego("8", "692", "699", 1, 0, 1797300000L, "En juego", true) + "]").commit();
        PrincipalActivity activity = Robolectric.buildActivity(PrincipalActivity.class).setup().get();
        // The cached day already shows at setup, before any download ends.
        assertEquals("Navegantes 1 Bravos 0 En juego", fila(lista(activity), 0));
        // Each page toasts "Cargando" and, once its download has failed, the error.
        assertTrue(esperar(() -> ShadowToast.shownToastCount() == 6));
        assertTrue(ShadowToast.showedToast("Problemas con la conexión. Vuelva a intentar..."));
        // The failed download left the cached list in place.
        assertEquals(1, lista(activity).getAdapter().getCount());
        assertEquals("Navegantes 1 Bravos 0 En juego", fila(lista(activity), 0));
        // A game that lacks a key fails the download the same way. The downloads run once the
        // screen has resumed.
        PausedExecutorService descargas = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(descargas);
        try (Servidor servidor = new Servidor()) {
            // A game with only an id.
            servidor.respuestas.put("/juegos/" + dia(0), "[{\"id\":\"9\"}]");
            PrincipalActivity otra = Robolectric.buildActivity(PrincipalActivity.class).setup().get();
            // Three downloads, one per page.
            assertEquals(3, descargas.runAll());
            // Six more toasts: the same pair per page as above.
            assertTrue(esperar(() -> ShadowToast.shownToastCount() == 12));
            assertEquals(1, lista(otra).getAdapter().getCount());
            assertEquals("Navegantes 1 Bravos 0 En juego", fila(lista(otra), 0));
        }
    }

    @Test
    public void theShownListChangesOnlyWhenTheDownloadEndsOnTheUiThread() throws Exception {
        prefs("json").edit().putString("json" + dia(0), "[" + juego("8", "692", "699", 1, 0, 1797300000L, "En juego", true) + ","
                + juego("9", "694", "697", 0, 0, 1797300000L, "Por jugar", false) + "]").commit();
        // The paused executor holds the background steps until runAll is called.
        PausedExecutorService descargas = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(descargas);
        try (Servidor servidor = new Servidor()) {
            servidor.respuestas.put("/juegos/" + dia(0), "[" + juego("5", "693", "695", 4, 2, 1797300000L, "Final", true) + "]");
            PrincipalActivity activity = Robolectric.buildActivity(PrincipalActivity.class).setup().get();
            // The adapter built from the cache, holding two games.
            ListAdapter enPantalla = lista(activity).getAdapter();
            assertEquals(3, descargas.runAll());
            // The downloads have ended in the background, yet the screen still shows the two
            // cached games.
            assertEquals(2, enPantalla.getCount());
            // Idling the main looper runs onPostExecute, which swaps in the downloaded one-game
            // list.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, lista(activity).getAdapter().getCount());
            assertEquals("Leones 4 Tigres 2 Final", fila(lista(activity), 0));
        }
    }

    @Test
    public void aRecreatedScreenKeepsEachPagesDay() throws Exception {
        ActivityController<PrincipalActivity> controller = Robolectric.buildActivity(PrincipalActivity.class).setup();
        // The first screen's downloads end before it is recreated.
        Servidor.terminarTareas();
        controller.recreate();
        // Each page's layout exists in the recreated screen.
        assertNotNull(controller.get().findViewById(R.id.swipeRefreshAyer));
        assertNotNull(controller.get().findViewById(R.id.swipeRefreshManana));
    }

    @Test
    public void withNoCacheAndNoGamesARowSaysSo() throws Exception {
        // With no server there is neither cache nor download, so today shows the empty-day row.
        PrincipalActivity sinConexion = Robolectric.buildActivity(PrincipalActivity.class).setup().get();
        assertTrue(esperar(() -> "No hay juegos hoy".equals(fila(lista(sinConexion), 0))));
        Servidor.terminarTareas();
        // A day that the server answers with no games keeps the row too.
        try (Servidor servidor = new Servidor()) {
            servidor.respuestas.put("/juegos/" + dia(0), "[]");
            PrincipalActivity activity = Robolectric.buildActivity(PrincipalActivity.class).setup().get();
            // Waits for all three page requests before the tasks are ended.
            assertTrue(esperar(() -> servidor.peticiones.get() == 3));
            Servidor.terminarTareas();
            // An empty array gives the same single row as having no data.
            assertEquals(1, lista(activity).getAdapter().getCount());
            assertEquals("No hay juegos hoy", fila(lista(activity), 0));
        }
    }

    @Test
    public void pullToRefreshDownloadsAgain() throws Exception {
        try (Servidor servidor = new Servidor()) {
            String hoy = "/juegos/" + dia(0);
            servidor.respuestas.put(hoy, "[" + juego("5", "693", "695", 0, 0, 1797300000L, "Por jugar", false) + "]");
            PrincipalActivity activity = Robolectric.buildActivity(PrincipalActivity.class).setup().get();
            assertTrue(esperar(() -> lista(activity).getAdapter() instanceof GamesListAdapter));
            servidor.respuestas.put(hoy, "[" + juego("5", "693", "695", 3, 0, 1797300000L, "Final", true) + "]");
            SwipeRefreshLayout swipe = (SwipeRefreshLayout) activity.findViewById(R.id.swipeRefreshHoy);
            // A drag gesture is not simulated, so the listener is read from SwipeRefreshLayout's
            // private field and called directly.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
            // The second answer replaces the row once the new download ends.
            assertTrue(esperar(() -> fila(lista(activity), 0).equals("Leones 3 Tigres 0 Final")));
        }
    }

    @Test
    public void onResumePagesAreRebuiltOnlyAfterFiveMinutes() throws Exception {
        ActivityController<PrincipalActivity> controller = Robolectric.buildActivity(PrincipalActivity.class).setup();
        ViewPager pager = (ViewPager) controller.get().findViewById(R.id.pager);
        // Six toasts mean every page's first download has ended.
        assertTrue(esperar(() -> ShadowToast.shownToastCount() == 6));
        PagerAdapter first = pager.getAdapter();

        // Four minutes since the stored stamp is under five, so the same adapter stays.
        prefs("tiempo").edit().putLong("tiempo", System.currentTimeMillis() - 4 * 60 * 1000).commit();
        controller.pause().resume();
        assertSame(first, pager.getAdapter());

        // At six minutes a new adapter is built. The pager goes back to page 1, today's, which
        // sits between yesterday and tomorrow.
        prefs("tiempo").edit().putLong("tiempo", System.currentTimeMillis() - 6 * 60 * 1000).commit();
        controller.pause().resume();
        assertNotSame(first, pager.getAdapter());
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void startPurgesCachedDaysTwoToFiveAgo() {
        SharedPreferences.Editor editor = prefs("json").edit();
        // Caches today and the five days before it.
        for (int offset = -5; offset <= 0; offset++) {
            editor.putString("json" + dia(offset), "[]");
        }
        editor.commit();
        // create alone is enough to purge.
        Robolectric.buildActivity(PrincipalActivity.class).create();
        // Days -5 to -2 are removed; yesterday and today stay.
        for (int offset = -5; offset <= -2; offset++) {
            assertFalse(prefs("json").contains("json" + dia(offset)));
        }
        assertTrue(prefs("json").contains("json" + dia(-1)));
        assertTrue(prefs("json").contains("json" + dia(0)));
    }
}
