package com.ixteno.lbvphoy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.Switch;

import com.parse.ParseInstallation;
import com.parse.ParsePush;

import java.util.ArrayList;

public class settings extends Activity {
    /**
     * Position 0 means no team and is never used as a channel. The other names are both the saved
     * "equipoFav" value and the push channel name, so renaming or reordering them breaks restoring
     * the selection and the subscriptions.
     */
    private String[] equipos = {"Ninguno", "Navegantes", "Leones", "Aguilas", "Tigres","Tiburones", "Cardenales", "Caribes", "Bravos"};
    private Spinner list;
    private  SharedPreferences preference;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //   Asignar tema dependiendo del API Level
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The theme is set before super.onCreate and setContentView so that it applies to this
            // screen.
            setTheme(android.R.style.Theme_Material_NoActionBar_Fullscreen);
        } else {
            setTheme(android.R.style.Theme_Holo_NoActionBar_Fullscreen);
        }
        // Toma variable de ajustes guardadas en SharedPreferences
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        preference = getApplicationContext().getSharedPreferences
                ("ajustes", Context.MODE_PRIVATE);
        // Obtiene INSTANCIA DE PARSE
        final ParseInstallation current = ParseInstallation.getCurrentInstallation();
        // Abre la pantalla de Ajustes
        Button boton = (Button) findViewById(R.id.button);
        boton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Ajustes.class);
                startActivity(intent);
            }
        });


        /***********   LISTA DE EQUIPOS  ****************************/
        list = (Spinner) findViewById(R.id.listaEquipos);
        final ArrayAdapter<String> adaptador = new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1, equipos);
        list.setAdapter(adaptador);
        final Switch start = (Switch) findViewById(R.id.start);
        final Switch score = (Switch) findViewById(R.id.score);
        // Poner ultima opcion seleccionado en lista despues de regresar
        if (!preference.getString("equipoFav","nada").equals("nada")){
            // If the saved name is not in the list, the spinner stays on "Ninguno".
            for (int i=0;i<equipos.length ;i++ ) {
                if(equipos[i].equals(preference.getString("equipoFav","nada"))){
                    list.setSelection(i);
                }
            }
        }
        // Poner ultima opcion seleccionado en checkbox despues de regresar
        if (!preference.getString("start","nada").equals("nada")){
            // The "nada" default means the value was never saved, so the switch keeps its layout
            // state. Any saved value other than "0" turns it on.
            if (preference.getString("start","nada").equals("0")){
                start.setChecked(false);
            }else{
                start.setChecked(true);
            }
        }
        if (!preference.getString("score","nada").equals("nada")){
            if (preference.getString("score","nada").equals("0")){
                score.setChecked(false);
            }else{
                score.setChecked(true);
            }
        }
        // Cambiando Canal de notificaciones
        list.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Limpia los canales antes de aplicar la nueva seleccion
                current.put("channels", new ArrayList<String>());
                current.saveInBackground();
                // With "Ninguno" the channel list stays empty, so no team notifications arrive.
                if (position==0){
                    current.put("channels", new ArrayList<String>());
                    current.saveInBackground();
                }else
                {
                    // si elige opcion en la lista suscribi al canal
                    ParsePush.subscribeInBackground(equipos[position]);
                }
                // guarda el equipo seleccionado en SharedPreferences
                SharedPreferences.Editor editor = preference.edit();
                editor.putString("equipoFav", equipos[position]); //Save the equipo string
                editor.commit(); //Applies the changes
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Preferencias de notificaciones de inicio de partido
        start.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor = preference.edit();
                if (isChecked)
                {
                    editor.putString("start", "1"); //Save the state string
                    // The installation stores a boolean, while the preferences store "1" or "0".
                    current.put("start", isChecked);
                }
                else{
                    editor.putString("start", "0"); //Save the state string
                    current.put("start", isChecked);
                }
                editor.commit();
                //Save parse installation
                current.saveInBackground();
            }
        });
        // Preferencias de notificaciones de resultado
        score.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor = preference.edit();
                if (isChecked)
                {
                    editor.putString("score", "1"); //Save the state string
                    current.put("score", isChecked);
                }
                else{
                    editor.putString("score", "0"); //Save the state string
                    current.put("score", isChecked);
                }
                editor.commit();
                //Save parse installation
                current.saveInBackground();
            }
        });

    }
}
