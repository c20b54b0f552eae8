/*
 * Opens the play-by-play screen the three ways the app reaches it: a tap on a main-screen game
 * row, a push-open broadcast and a direct intent. Each test checks the header and the plays
 * against Servidor's "/pbp/" answers. jugada returns "" while the list is unset or too short, so
 * polling it never throws.
 */
package com.ixteno.lbvphoy;

import static com.ixteno.lbvphoy.Servidor.esperar;
import static com.ixteno.lbvphoy.Servidor.juego;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PbPTest {

    @After
    public void terminarTareas() throws InterruptedException {
        Servidor.terminarTareas();
    }

    private static String texto(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String jugada(PbP activity, int position) {
        ListAdapter adapter = ((ListView) activity.findViewById(R.id.ListView)).getAdapter();
        // getItem gives the row string built in PbP, e.g. "1ro - Ponche".
        return adapter == null || adapter.getCount() <= position ? "" : String.valueOf(adapter.getItem(position));
    }

    @Test
    public void tappingAGameOpensItsHeaderAndPlays() throws Exception {
        try (Servidor servidor = new Servidor()) {
            servidor.respuestas.put("/juegos/" + new SimpleDateFormat("yyyy/MM/dd").format(new Date()),
                    "[" + juego("5", "693", "695", 4, 2, 1797300000L, "Final", true) + "]");
            servidor.respuestas.put("/pbp/5", "[{\"inning\":\"1ro\",\"text\":\"Jonrón de Leones\"}]");
            PrincipalActivity principal = Robolectric.buildActivity(PrincipalActivity.class).setup().get();
            ListView lista = (ListView) ((ViewGroup) principal.findViewById(R.id.swipeRefreshHoy)).getChildAt(1);
            assertTrue(esperar(() -> lista.getAdapter() instanceof GamesListAdapter));
            // Clicking row 0 starts PbP with that game's extras.
            lista.performItemClick(lista.getAdapter().getView(0, null, lista), 0, 0);

            Intent intent = shadowOf(principal).getNextStartedActivity();
            assertEquals(PbP.class.getName(), intent.getComponent().getClassName());
            // Building PbP from the captured intent runs onCreate with the same extras.
            PbP pbp = Robolectric.buildActivity(PbP.class, intent).setup().get();
            // Ids 693 and 695 arrive as team names.
            assertEquals("Leones", texto(pbp, R.id.NameTeam1));
            assertEquals("Tigres", texto(pbp, R.id.NameTeam2));
            assertEquals("4", texto(pbp, R.id.runsTeam1));
            assertEquals("2", texto(pbp, R.id.runsTeam2));
            assertEquals("Final", texto(pbp, R.id.Status));
            assertTrue(esperar(() -> jugada(pbp, 0).equals("1ro - Jonrón de Leones")));
        }
    }

    @Test
    public void aPushOpenStartsTheGamesPlays() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A push-open broadcast whose data carries gameID "7" as text.
        app.sendBroadcast(new Intent("com.parse.push.intent.OPEN").putExtra("com.parse.Data", "{\"gameID\":\"7\"}"));
        // Lets the broadcast's work run before the started activity is read.
        esperar(() -> true);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PbP.class.getName(), intent.getComponent().getClassName());
        // GameId arrives as an Integer, and PbP's String.valueOf still turns it into "/pbp/7".
        assertEquals(7, intent.getExtras().get("GameId"));

        try (Servidor servidor = new Servidor()) {
            servidor.respuestas.put("/pbp/7", "[{\"inning\":\"2do\",\"text\":\"Ponche\"}]");
            PbP pbp = Robolectric.buildActivity(PbP.class, intent).setup().get();
            assertTrue(esperar(() -> jugada(pbp, 0).equals("2do - Ponche")));
            // There are no team extras, so the header keeps its empty text.
            assertEquals("", texto(pbp, R.id.NameTeam1));
        }

        // A payload that is not JSON.
        app.sendBroadcast(new Intent("com.parse.push.intent.OPEN").putExtra("com.parse.Data", "{roto"));
        esperar(() -> true);
        intent = shadowOf(app).getNextStartedActivity();
        // The intent carries no extras, and setup must still succeed through PbP's empty Bundle
        // fallback.
        assertNull(intent.getExtras());
        Robolectric.buildActivity(PbP.class, intent).setup();
    }

    @Test
    public void refreshDownloadsAgainAndKeepsThePlaysWhenOffline() throws Exception {
        // GameId as a String, the other form PbP accepts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PbP.class).putExtra("GameId", "9");
        PbP pbp;
        try (Servidor servidor = new Servidor()) {
            servidor.respuestas.put("/pbp/9", "[]");
            pbp = Robolectric.buildActivity(PbP.class, intent).setup().get();
            // An empty array gives the no-plays row.
            assertTrue(esperar(() -> jugada(pbp, 0).equals("No hay jugadas todavia")));

            servidor.respuestas.put("/pbp/9", "[{\"inning\":\"1ro\",\"text\":\"Base por bolas\"}]");
            // The menu item goes through the same onRefresh as the gesture.
            shadowOf(pbp).clickMenuItem(R.id.Refresh);
            assertTrue(esperar(() -> jugada(pbp, 0).equals("1ro - Base por bolas")));
        }
        // The server is closed now, so this download fails.
        shadowOf(pbp).clickMenuItem(R.id.Refresh);
        assertTrue(esperar(() -> "Problemas con la conexión. Vuelva a intentar...".equals(ShadowToast.getTextOfLatestToast())));
        // The failure shows the toast but keeps the last list.
        assertEquals("1ro - Base por bolas", jugada(pbp, 0));
    }
}
