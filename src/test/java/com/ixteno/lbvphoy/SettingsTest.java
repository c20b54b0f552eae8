package com.ixteno.lbvphoy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @After
    public void terminarTareas() throws InterruptedException {
        Servidor.terminarTareas();
    }

    private static File archivo() {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "parse_installation.json");
    }

    private static JSONObject instalacion() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(archivo().toPath()), StandardCharsets.UTF_8));
    }

    private static SharedPreferences ajustes() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("ajustes", Context.MODE_PRIVATE);
    }

    private static settings abrir() {
        PrincipalActivity principal = Robolectric.buildActivity(PrincipalActivity.class).setup().get();
        shadowOf(principal).clickMenuItem(R.id.action_settings);
        Intent intent = shadowOf(principal).getNextStartedActivity();
        return Robolectric.buildActivity(settings.class, intent).setup().get();
    }

    private static void elegir(settings activity, int position) {
        ((Spinner) activity.findViewById(R.id.listaEquipos)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickingATeamMakesItTheOnlyChannel() throws Exception {
        settings activity = abrir();
        elegir(activity, 2);
        assertEquals("Leones", ajustes().getString("equipoFav", ""));
        assertEquals("[\"Leones\"]", instalacion().getJSONArray("channels").toString());
        elegir(activity, 4);
        assertEquals("[\"Tigres\"]", instalacion().getJSONArray("channels").toString());
        elegir(activity, 0);
        assertEquals("Ninguno", ajustes().getString("equipoFav", ""));
        assertEquals("[]", instalacion().getJSONArray("channels").toString());
    }

    @Test
    public void theSwitchesAreStoredAndRestoredOnReopening() throws Exception {
        settings activity = abrir();
        elegir(activity, 7);
        ((Switch) activity.findViewById(R.id.start)).setChecked(true);
        ((Switch) activity.findViewById(R.id.score)).setChecked(true);
        ((Switch) activity.findViewById(R.id.score)).setChecked(false);
        assertEquals("1", ajustes().getString("start", ""));
        assertEquals("0", ajustes().getString("score", ""));
        assertTrue(instalacion().getBoolean("start"));
        assertFalse(instalacion().getBoolean("score"));

        settings reabierto = Robolectric.buildActivity(settings.class).setup().get();
        assertEquals(7, ((Spinner) reabierto.findViewById(R.id.listaEquipos)).getSelectedItemPosition());
        assertTrue(((Switch) reabierto.findViewById(R.id.start)).isChecked());
        assertFalse(((Switch) reabierto.findViewById(R.id.score)).isChecked());
    }

    @Test
    public void theButtonOpensAjustesWithTheVersion() {
        ActivityController<settings> controller = Robolectric.buildActivity(settings.class).setup();
        controller.get().findViewById(R.id.button).performClick();
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        Ajustes ajustes = Robolectric.buildActivity(Ajustes.class, intent).setup().get();
        assertEquals("Versión 1.0", ((TextView) ajustes.findViewById(R.id.versionName)).getText().toString());
    }

    @Test
    public void aStartSubscribesTheSavedTeamAndCopiesTheFlags() throws Exception {
        Files.write(archivo().toPath(), "{\"channels\":[\"Leones\"]}".getBytes(StandardCharsets.UTF_8));
        ajustes().edit().putString("equipoFav", "Tigres").putString("start", "1").putString("score", "0").commit();
        ((MainApplication) RuntimeEnvironment.getApplication()).onCreate();
        JSONObject instalacion = instalacion();
        assertEquals("[\"Tigres\"]", instalacion.getJSONArray("channels").toString());
        assertTrue(instalacion.getBoolean("start"));
        assertFalse(instalacion.getBoolean("score"));
        assertEquals(Build.VERSION.RELEASE, instalacion.getString("systemVersion"));
        assertEquals(((MainApplication) RuntimeEnvironment.getApplication()).getDeviceName(), instalacion.getString("modelVersion"));

        ajustes().edit().putString("equipoFav", "Ninguno").commit();
        ((MainApplication) RuntimeEnvironment.getApplication()).onCreate();
        assertEquals("[]", instalacion().getJSONArray("channels").toString());
        assertTrue(instalacion().getBoolean("start"));
    }
}
