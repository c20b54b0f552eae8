/*
 * Shows one day's games in a swipe-to-refresh list; the day offset from today picks the layout and
 * refresh id. After the view is made, onActivityCreated shows the copy cached in the "json"
 * preferences, starts a GamesAsync download, then loads the ad for its offset. onResume shows the
 * cache again. gamesArray is shared: buscarLocal fills it from the cache and GamesAsync refills it
 * after a download, and both bind adapters over it. Views are found through the hosting
 * PrincipalActivity, so each offset has its own refresh id.
 */
package com.ixteno.lbvphoy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The lint check is suppressed because of the int constructor. When the system recreates this
 * fragment, it uses the no-argument constructor; the offset then comes back from the arguments.
 */
@SuppressLint("ValidFragment")
public class GamesFragment extends Fragment implements OnRefreshListener {
    private ListView listView;
    private GamesListAdapter adapter;
    /**
     * Shared with every GamesAsync this fragment starts and with each adapter it binds. It is
     * refilled in place and never replaced.
     */
    private List<Posiciones> gamesArray = new ArrayList<Posiciones>();
    /**
     * Set in onCreateView. buscarLocal and onRefresh both use it, so neither may run before the
     * view exists.
     */
    private PrincipalActivity pa;
    /**
     * Only the ad view matching dayNow is ever set. The others stay null, which is why the
     * lifecycle methods check each one.
     */
    private AdView mAdViewHoy;
    private AdView mAdViewAyer;
    private AdView mAdViewMañana;
    /**
     * Day offset from today: -1, 0 or 1 for the three pages.
     */
    private int dayNow;
    private int resourceLayout;
    /**
     * Id of the SwipeRefreshLayout in resourceLayout. It is also passed to GamesAsync so it can
     * find the list.
     */
    private int resourceRefreshId;
    private View fragmentView;
    private SwipeRefreshLayout swipeLayout;

    /**
     * Used when the system recreates the fragment. Offset 0 holds only until onCreateView reads
     * the saved arguments.
     */
    public GamesFragment() {
        init(0);
    }

    /**
     * The offset is also written to the arguments under "dayNow", so a recreated fragment gets it
     * back.
     */
    public GamesFragment(int dayNow) {
        init(dayNow);
        Bundle arguments = new Bundle();
        arguments.putInt("dayNow", dayNow);
        setArguments(arguments);
    }

    /**
     * Uses the same date rule as GamesAsync.getTime. The two must agree, since the cache key
     * written there is read here.
     */
    public String getTime(int dia) {
        Calendar calendar = Calendar.getInstance();
        DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
        calendar.add(Calendar.DAY_OF_YEAR, dia);
        return dateFormat.format(calendar.getTime());
    }

    /**
     * Maps the offset to its layout and refresh id. Any offset other than -1, 0 or 1 falls back to
     * the offset 1 resources.
     */
    private void init(int dayNow) {
        this.dayNow = dayNow;
        switch (dayNow) {
            case -1:
                this.resourceLayout = R.layout.ayer;
                this.resourceRefreshId = R.id.swipeRefreshAyer;
                break;
            case 0:
                this.resourceLayout = R.layout.hoy;
                this.resourceRefreshId = R.id.swipeRefreshHoy;
                break;
            case 1:
                this.resourceLayout = R.layout.manana;
                this.resourceRefreshId = R.id.swipeRefreshManana;
                break;
            default:
                this.resourceLayout = R.layout.manana;
                this.resourceRefreshId = R.id.swipeRefreshManana;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        pa = ((PrincipalActivity) getActivity());
        // The arguments override the constructor's value; a missing key reads as 0.
        if (getArguments() != null) {
            init(getArguments().getInt("dayNow"));
        }
        // The view is inflated without attaching it; the fragment manager adds it to the
        // container.
        fragmentView = inflater.inflate(this.resourceLayout, container, false);

        // SwipeRefreshLayout
        swipeLayout = (SwipeRefreshLayout) fragmentView.findViewById(this.resourceRefreshId);

        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorScheme(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);


        return fragmentView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs here rather than in onCreateView because buscarLocal finds the refresh layout
        // through the activity, which only sees this view once it has been added to the container.
        buscarLocal();
        // The download starts right after the cached rows are shown, so the cache gives an
        // immediate list and the download then replaces it.
        onRefresh();
        // Only the block for the current offset runs, and each builds its own request for that
        // page's ad view.
        if (dayNow == 0) {
            mAdViewHoy = (AdView) fragmentView.findViewById(R.id.adViewHoy);
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
            mAdViewHoy.loadAd(adRequest);

        }

        if (dayNow == -1) {
            mAdViewAyer = (AdView) fragmentView.findViewById(R.id.adViewAyer);
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
            mAdViewAyer.loadAd(adRequest);
        }


        if (dayNow == 1) {
            mAdViewMañana = (AdView) fragmentView
                    .findViewById(R.id.adViewMañana);
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
            mAdViewMañana.loadAd(adRequest);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reading the cache on every resume shows any copy that a finished download stored
        // meanwhile. On first start this repeats the read done in onActivityCreated.
        buscarLocal();
        if (mAdViewHoy != null) {
            mAdViewHoy.resume();
        }
        if (mAdViewAyer != null) {
            mAdViewAyer.resume();
        }
        if (mAdViewMañana != null) {
            mAdViewMañana.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ads are paused here and destroyed in onDestroy, following the fragment's lifecycle.
        if (mAdViewHoy != null) {
            mAdViewHoy.pause();
        }
        if (mAdViewAyer != null) {
            mAdViewAyer.pause();
        }
        if (mAdViewMañana != null) {
            mAdViewMañana.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAdViewHoy != null) {
            mAdViewHoy.destroy();
        }
        if (mAdViewAyer != null) {
            mAdViewAyer.destroy();
        }
        if (mAdViewMañana != null) {
            mAdViewMañana.destroy();
        }
    }

    public void buscarLocal() {
        // The key is "json" plus the date for this offset, the same key GamesAsync writes after a
        // successful download.
        String tiempo = getTime(dayNow);
        SharedPreferences jsonsave = pa.getSharedPreferences("json",
                Context.MODE_PRIVATE);
        // "nada" is the default that marks no cached copy.
        String json = jsonsave.getString("json" + tiempo, "nada");
        Log.e("guardado local " + tiempo, json.toString());

        // With no cache the list shows a single placeholder row, whose text differs from the one
        // GamesAsync shows.
        if (json.equals("nada")) {
            adapter = new GamesListAdapter(pa, R.layout.posicionjuegos,
                    gamesArray);
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) pa.findViewById(this.resourceRefreshId);
            try {
                // Uses the same child lookup as GamesAsync: the second child first, then the first
                // child if that cast throws.
                listView = (ListView) refreshLayout.getChildAt(1);
            } catch (Exception e) {
                listView = (ListView) refreshLayout.getChildAt(0);
            }
            List<String> your_array_list = new ArrayList<String>();
            your_array_list.add("No hay juegos");
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(pa, R.layout.simplerow, your_array_list
            );
            listView.setAdapter(arrayAdapter);


        }
        if (!json.equals("nada")) {
            // The list is cleared first so repeated reads on resume do not append duplicate rows.
            gamesArray.clear();

            JSONArray jsonArray = null;
            try {
                jsonArray = new JSONArray(json);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            // A JSONException or ParseException while building a row ends the loop. The rows read
            // before it stay in the list and are still bound below.
            try {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject posicion = jsonArray.getJSONObject(i);

                    gamesArray.add(new Posiciones(posicion.getString("id"),
                            posicion.getString("t1id"), posicion.getString("t2id"),
                            posicion.getInt("r1"), posicion.getInt("r2"),
                            posicion.getInt("h1"), posicion.getInt("h2"),
                            posicion.getInt("e1"), posicion.getInt("e2"),
                            posicion.getString("date"), "0", true, posicion
                            .getString("status"), posicion.getBoolean("showStatus")));
                    Log.e("lala", "GameID: " + gamesArray.get(i).getGameID()
                            + ", NameTeam1: " + gamesArray.get(i).getTeam1ID()
                            + ", NameTeam2: " + gamesArray.get(i).getTeam2ID()
                            + ", TiempoActual: " + tiempo + ", arg: "
                            + dayNow + ", RunsTeam1: "
                            + gamesArray.get(i).getRunsTeam1() + ", RunsTeam2: "
                            + gamesArray.get(i).getRunsTeam2() + ", HitsTeam1: "
                            + gamesArray.get(i).getHitsTeam1() + ", HitsTeam2: "
                            + gamesArray.get(i).getHitsTeam2() + ", ErrorsTeam1: "
                            + gamesArray.get(i).getErrorsTeam1() + ", ErrorsTeam2: "
                            + gamesArray.get(i).getErrorsTeam2()
                    );

                }

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // A new adapter over gamesArray replaces whatever adapter the list had, including a
            // placeholder.
            adapter = new GamesListAdapter(pa, R.layout.posicionjuegos,
                    gamesArray);
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) pa.findViewById(this.resourceRefreshId);
            try {
                listView = (ListView) refreshLayout.getChildAt(1);
            } catch (Exception e) {
                listView = (ListView) refreshLayout.getChildAt(0);
            }
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    SimpleDateFormat horaFormat = new SimpleDateFormat("hh:mm a");


                    // The game is read from gamesArray at tap time, so later refills change which
                    // game a position opens.
                    Posiciones juegos = gamesArray.get(position);

                    Intent intent = new Intent(pa, PbP.class);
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
                    // These are the same extras as the tap handler in GamesAsync, so PbP receives
                    // the same data from either path.
                    intent.putExtra("Hora", horaFormat.format(juegos.getDate()));


                    pa.startActivity(intent);
                }

            });
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onRefresh() {
        // The spinner stops at once, not when the download ends. swipeLayout is null until
        // onCreateView has run.
        if(swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
        // A new task is made on each refresh because an AsyncTask can run only once. The offset is
        // passed as text, so -1 becomes "-1".
        new GamesAsync(pa, gamesArray, this.resourceRefreshId).execute(dayNow + "");
    }

}
