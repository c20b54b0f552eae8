/*
 * Downloads one day's games in the background and shows them in a list. The caller passes a shared
 * list and the id of a SwipeRefreshLayout, then calls execute with a day offset as text.
 * doInBackground turns the offset into a yyyy/MM/dd date, fetches that date's JSON array, caches
 * it in the "json" preferences under "json" plus the date, and parses the rows into a private
 * list. onPostExecute copies those rows into the shared list and shows a toast on failure. It then
 * binds either a one-row placeholder or a GamesListAdapter whose taps open PbP.
 */
package com.ixteno.lbvphoy;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GamesAsync
        extends AsyncTask<String, String, String> {
    private Context context;
    private List<Posiciones> gamesList;
    /**
     * Rows parsed by the latest run. This stays null unless the download returned an array not
     * marked "nointernet", and onPostExecute copies it only when error is false.
     */
    private List<Posiciones> descargados;
    /**
     * Day offset as received, such as "-1", "0" or "1"; onPostExecute parses it again to rebuild
     * the cache key.
     */
    private String dayNow;
    /**
     * Set in doInBackground and read in onPostExecute; each new task starts with false.
     */
    private boolean error;
    private SharedPreferences tiempo1;
    private SharedPreferences jsonsave;
    /**
     * Id of the SwipeRefreshLayout that holds the target ListView, not of the ListView itself.
     */
    private int listViewID;

    /**
     * Adds dia days to the current date and formats the result as yyyy/MM/dd, so -1 gives
     * yesterday and 1 gives tomorrow. The result is both the URL suffix and the cache key suffix.
     */
    public String getTime(int dia) {
        Calendar calendar = Calendar.getInstance();
        DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
        calendar.add(Calendar.DAY_OF_YEAR, dia);
        return dateFormat.format(calendar.getTime());
    }

    public GamesAsync(Context context, List<Posiciones> gamesList, int listViewID) {
        this.context = context;
        this.gamesList = gamesList;
        this.jsonsave = context.getSharedPreferences("json", Context.MODE_PRIVATE);
        this.tiempo1 = context.getSharedPreferences("tiempo",
                Context.MODE_PRIVATE);
        this.listViewID = listViewID;
    }

    @Override
    protected void onPreExecute() {
        Toast.makeText(context, "Cargando, Por favor espere...", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected String doInBackground(String... arguments) {
        // The first argument must parse as an int. The parse happens before the try, so a bad
        // value never sets the error flag.
        dayNow = arguments[0];

        String tiempo = getTime(Integer.parseInt(this.dayNow));

        // The request URL is the urlMatches string resource with the date appended.
        String yourJsonStringUrl = context.getString(R.string.urlMatches)
                + tiempo;
        Log.e("lala", yourJsonStringUrl);

        // The time of the attempt is stored under "tiempo" on every run, before the fetch and
        // whatever its outcome.
        SharedPreferences.Editor editor1 = tiempo1.edit();
        Calendar calendar = Calendar.getInstance();
        editor1.putLong("tiempo", calendar.getTimeInMillis());
        editor1.commit();
        Log.e("calendarmili", "" + calendar.getTimeInMillis());

        try {
            JsonParserArray jParser = new JsonParserArray();
            JSONArray json = jParser.getJSONFromUrl(yourJsonStringUrl);
            // A first element of "nointernet" marks a failed download. Only other arrays are
            // cached, and they replace the previous copy for that date. A null array throws here
            // and lands in the Exception branch with error set. An empty array throws
            // JSONException before any row is read, so error keeps its previous value.
            if (!json.getString(0).equals("nointernet")) {
                SharedPreferences.Editor editor = jsonsave.edit();
                editor.putString("json" + tiempo, json.toString());
                editor.commit();
                Log.e("guardo", json.toString());
            }
            if (json != null) {
                if (!json.getString(0).equals("nointernet")) {
                    // Pages other than offset 0 wait one second before their rows are read, so
                    // their results arrive later than today's.
                    if (!this.dayNow.equals("0")) {
                        Thread.sleep(1000);
                    }
                    error = false;

                    // gamesList is the same list the fragment's adapter reads, so the rows are
                    // read into a new list here and onPostExecute, on the UI thread, rebuilds
                    // gamesList from it in place rather than replacing it.
                    descargados = new ArrayList<Posiciones>();
                    // Each row needs id, t1id, t2id, r1, r2, h1, h2, e1, e2, date, status and
                    // showStatus. The literal "0" and true after the date are the same for every
                    // row.
                    for (int i = 0; i < json.length(); i++) {
                        JSONObject posicion = json.getJSONObject(i);

                        descargados.add(new Posiciones(posicion.getString("id"),
                                posicion.getString("t1id"), posicion.getString("t2id"),
                                posicion.getInt("r1"), posicion.getInt("r2"),
                                posicion.getInt("h1"), posicion.getInt("h2"),
                                posicion.getInt("e1"), posicion.getInt("e2"),
                                posicion.getString("date"), "0", true, posicion
                                .getString("status"), posicion.getBoolean("showStatus")));


                        Log.e("lala", "GameID: " + descargados.get(i).getGameID()
                                + ", NameTeam1: " + descargados.get(i).getTeam1ID()
                                + ", NameTeam2: " + descargados.get(i).getTeam2ID()
                                + ", TiempoActual: " + tiempo
                                + ", tiempo pagina "
                                + descargados.get(i).getDate().toString() + ", arg: "
                                + dayNow + ", RunsTeam1: "
                                + descargados.get(i).getRunsTeam1() + ", RunsTeam2: "
                                + descargados.get(i).getRunsTeam2() + ", HitsTeam1: "
                                + descargados.get(i).getHitsTeam1() + ", HitsTeam2: "
                                + descargados.get(i).getHitsTeam2() + ", ErrorsTeam1: "
                                + descargados.get(i).getErrorsTeam1()
                                + ", ErrorsTeam2: "
                                + descargados.get(i).getErrorsTeam2());
                    }
                } else {
                    error = true;
                }
            } else {
                error = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A row that lacks a key fails the download.
            error = descargados != null;
        } catch (ParseException e) {
            // A ParseException while building a row ends the loop but leaves error false, so the
            // rows read before it are still copied and shown.
            e.printStackTrace();
        } catch (Exception e) {
            // Any other failure, including a null array or an interrupted sleep, is reported as a
            // connection problem.
            error = true;
        }

        // The result is unused; onPostExecute reads the fields instead.
        return null;
    }

    @Override
    protected void onPostExecute(String strFromDoInBg) {
        // The rows read in the background replace gamesList's here, on the UI thread.
        if (!error && descargados != null) {
            gamesList.clear();
            gamesList.addAll(descargados);
        }
        // On failure the toast is shown and gamesList keeps whatever rows it held before this run.
        if (error) {
            Toast.makeText(context,
                    "Problemas con la conexión. Vuelva a intentar...",
                    Toast.LENGTH_LONG).show();
        }

        // The placeholder row appears only when nothing was loaded and no cached copy exists for
        // the day, and then no games adapter replaces it. The date is computed again from the
        // current clock.
        if (gamesList.isEmpty() && jsonsave.getString("json" + getTime(Integer.parseInt(this.dayNow)), "nada").equals("nada")) {
            // The cast fails for any context that is not a PrincipalActivity.
            PrincipalActivity activity = (PrincipalActivity) context;
            ListView listView;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) activity.findViewById(listViewID);
            try
            {
                // The ListView is expected as the refresh layout's second child; if that cast
                // throws, the first child is used.
                listView = (ListView) refreshLayout.getChildAt(1);
            }
            catch (Exception e)
            {
                listView = (ListView) refreshLayout.getChildAt(0);
            }
            List<String> your_array_list = new ArrayList<String>();
            your_array_list.add("No hay juegos hoy");
            ArrayAdapter<String> arrayAdapter =
                    new ArrayAdapter<String>(activity,  R.layout.simplerow, your_array_list);
            listView.setAdapter(arrayAdapter);
        }
        else if (!error) {
            // Any failure while binding is caught and ignored, which leaves the list's previous
            // adapter in place.
            try {
                PrincipalActivity activity = (PrincipalActivity) context;
                ListView listView;
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) activity.findViewById(listViewID);
                try
                {
                    listView = (ListView) refreshLayout.getChildAt(1);
                }
                catch (Exception e)
                {
                    listView = (ListView) refreshLayout.getChildAt(0);
                }
                // The adapter wraps gamesList itself, so rows the fragment later writes into the
                // same list appear after the next notify.
                GamesListAdapter adapter = new GamesListAdapter(context,
                        R.layout.posicionjuegos, gamesList);
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
                        SimpleDateFormat horaFormat = new SimpleDateFormat("hh:mm a");
                        // The row is looked up at tap time, so a refresh that refilled the list in
                        // between changes which game opens.
                        Posiciones juegos = gamesList.get(position);

                        Intent intent = new Intent(context, PbP.class);
                        Log.e("position", String.valueOf(position));
                        intent.putExtra("GameId", juegos.getGameID());
                        intent.putExtra("NameTeam1", juegos.getTeam1ID());
                        intent.putExtra("NameTeam2", juegos.getTeam2ID());
                        intent.putExtra("RunsTeam1", juegos.getRunsTeam1());
                        intent.putExtra("RunsTeam2", juegos.getRunsTeam2());
                        intent.putExtra("HitsTeam1", juegos.getHitsTeam1());
                        intent.putExtra("HitsTeam2", juegos.getHitsTeam2());
                        intent.putExtra("ErrorsTeam1", juegos.getErrorsTeam1());
                        intent.putExtra("ErrorsTeam2", juegos.getErrorsTeam2());
                        intent.putExtra("Parte", juegos.getParte());
                        intent.putExtra("Inning", juegos.getInning());
                        intent.putExtra("Status", juegos.getStatus());
                        // The start time is passed as 12-hour text with an AM/PM marker, not as a
                        // date.
                        intent.putExtra("Hora", horaFormat.format(juegos.getDate()));

                        activity.startActivity(intent);
                    }
                });
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
            }
        }

    }
}
