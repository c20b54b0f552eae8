package com.ixteno.lbvphoy;

import static com.ixteno.lbvphoy.Servidor.esperar;
import static com.ixteno.lbvphoy.Servidor.juego;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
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
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PosicionTest {

    @After
    public void terminarTareas() throws InterruptedException {
        Servidor.terminarTareas();
    }
    private static final String[] EQUIPOS = {"Navegantes", "Leones", "Aguilas", "Tigres", "Tiburones", "Cardenales", "Caribes", "Bravos"};

    /** The eight teams 692..699, sent in reverse order; first is the team placed first. */
    private static String tabla(int first) {
        StringBuilder json = new StringBuilder("[");
        for (int i = 7; i >= 0; i--) {
            int position = (i - first + 8) % 8 + 1;
            json.append("{\"position\":").append(position).append(",\"jg\":").append(9 - position).append(",\"jp\":").append(position)
                    .append(",\"jj\":9,\"dif\":\"").append(position - 1).append("\",\"tid\":\"").append(692 + i)
                    .append(i == 0 ? "\"}" : "\",\"streak\":\"G1\"},");
        }
        return json.append("]").toString();
    }

    private static String filas(android.app.Activity activity, int listId) {
        ListView list = (ListView) activity.findViewById(listId);
        ListAdapter adapter = list.getAdapter();
        StringBuilder out = new StringBuilder();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            out.append(row instanceof TextView ? ((TextView) row).getText()
                    : ((TextView) row.findViewById(R.id.Score)).getText() + " " + ((TextView) row.findViewById(R.id.NameTeam)).getText()
                    + " " + ((TextView) row.findViewById(R.id.Racha)).getText()).append(";");
        }
        return out.toString();
    }

    private static String esperado(int first) {
        StringBuilder out = new StringBuilder();
        for (int p = 0; p < 8; p++) {
            int i = (first + p) % 8;
            out.append(p + 1).append(' ').append(EQUIPOS[i]).append(i == 0 ? " -;" : " G1;");
        }
        return out.toString();
    }

    @Test
    public void theMenusPosOpensTheStandingsInPositionOrder() throws Exception {
        try (Servidor servidor = new Servidor()) {
            servidor.respuestas.put("/posiciones", tabla(3));
            PrincipalActivity principal = Robolectric.buildActivity(PrincipalActivity.class).setup().get();
            shadowOf(principal).clickMenuItem(R.id.Pos);
            Intent intent = shadowOf(principal).getNextStartedActivity();
            Posicion posicion = Robolectric.buildActivity(Posicion.class, intent).setup().get();
            assertTrue(esperar(() -> filas(posicion, R.id.listaPosiciones).equals(esperado(3))));

            servidor.respuestas.put("/posiciones", tabla(5));
            shadowOf(posicion).clickMenuItem(R.id.Refresh);
            assertTrue(esperar(() -> filas(posicion, R.id.listaPosiciones).equals(esperado(5))));
        }
    }

    @Test
    public void offlineTheCachedTableStaysAndAToastFollowsSixTries() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("json", Context.MODE_PRIVATE).edit().putString("jsonpos", tabla(2)).commit();
        try (Servidor servidor = new Servidor()) {
            Posicion posicion = Robolectric.buildActivity(Posicion.class).setup().get();
            assertTrue(esperar(() -> "Problemas con la Conexion, Vuelva a intentar..".equals(ShadowToast.getTextOfLatestToast())));
            assertEquals(6, servidor.peticiones.get());
            assertEquals(1, ShadowToast.shownToastCount());
            assertEquals(esperado(2), filas(posicion, R.id.listaPosiciones));
        }
    }

    @Test
    public void noStandingsYetShowsARow() throws Exception {
        try (Servidor servidor = new Servidor()) {
            servidor.respuestas.put("/posiciones", "[]");
            Posicion posicion = Robolectric.buildActivity(Posicion.class).setup().get();
            assertTrue(esperar(() -> filas(posicion, R.id.listaPosiciones).equals("No hay posiciones todavia;")));
            // An empty table is a failed fetch, tried again like one.
            assertTrue(esperar(() -> ShadowToast.showedToast("Problemas con la Conexion, Vuelva a intentar..")));
            assertEquals(6, servidor.peticiones.get());
            assertEquals("No hay posiciones todavia;", filas(posicion, R.id.listaPosiciones));
        }
    }

    @Test
    public void refreshWhileTheTableLoadsStartsNoSecondFetch() throws Exception {
        PausedExecutorService descargas = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(descargas);
        try (Servidor servidor = new Servidor()) {
            servidor.respuestas.put("/posiciones", tabla(3));
            Posicion posicion = Robolectric.buildActivity(Posicion.class).setup().get();
            shadowOf(posicion).clickMenuItem(R.id.Refresh);
            assertEquals(1, descargas.runAll());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(esperado(3), filas(posicion, R.id.listaPosiciones));
        }
    }

    @Test
    public void theCalendarListsEachGamesDayTimeAndTeams() throws Exception {
        long start = 1797366600L;
        try (Servidor servidor = new Servidor()) {
            servidor.respuestas.put("/calendario", "[" + juego("1", "692", "699", 0, 0, start, "Por jugar", false) + ","
                    + juego("2", "694", "697", 0, 0, start + 86400, "Por jugar", false) + "]");
            PrincipalActivity principal = Robolectric.buildActivity(PrincipalActivity.class).setup().get();
            shadowOf(principal).clickMenuItem(R.id.calendar);
            calendario calendario = Robolectric.buildActivity(calendario.class, shadowOf(principal).getNextStartedActivity()).setup().get();
            SimpleDateFormat formato = new SimpleDateFormat("EEE dd/MM/yyyy  hh:mm a");
            assertTrue(esperar(() -> filas(calendario, R.id.listviewcalen).equals(
                    formato.format(new Date(start * 1000)) + "\nNavegantes vs Bravos;"
                            + formato.format(new Date((start + 86400) * 1000)) + "\nAguilas vs Cardenales;")));
        }
    }
}
