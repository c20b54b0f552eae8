/*
 * Fetches the season schedule once at creation and lists it, one row per game. llenarcalendario
 * downloads in the background. Its onPostExecute either toasts on the connection marker, or turns
 * each JSON game into a Posiciones object, formats its date and time, and maps both team ids
 * through nombre to string resources. The banner follows the activity's pause and resume.
 */
package com.ixteno.lbvphoy;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the season's games from urlCalendar, one row a game with its day, start time and both
 * team names.
 */
public class calendario extends Activity {
	private AdView mAdViewCal;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_calendario);

		mAdViewCal = (AdView) findViewById(R.id.adViewCal);
		AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
		mAdViewCal.loadAd(adRequest);

		new llenarcalendario().execute();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mAdViewCal.resume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mAdViewCal.pause();
	}

	/**
	 * Finds the string resource whose name is the team id and returns its text.
	 */
	private String nombre(String teamId) {
		return getString(getResources().getIdentifier(teamId, "string", getPackageName()));
	}

	public class llenarcalendario extends AsyncTask<String, String, JSONArray> {
		@Override
		protected JSONArray doInBackground(String... arguments) {
			// Takes no arguments; the URL comes from resources.
			return new JsonParserArray().getJSONFromUrl(getString(R.string.urlCalendar));
		}

		@Override
		protected void onPostExecute(JSONArray json) {
			// On failure the list is never set.
			if (json.optString(0).equals("nointernet")) {
				Toast.makeText(calendario.this, "Problemas con la conexión. Vuelva a intentar...", Toast.LENGTH_LONG).show();
				return;
			}
			// Both formats use the default locale. The first gives a day-of-week abbreviation with
			// day/month/year; the second gives 12-hour time with an AM/PM marker.
			SimpleDateFormat diaFormat = new SimpleDateFormat("EEE dd/MM/yyyy");
			SimpleDateFormat horaFormat = new SimpleDateFormat("hh:mm a");
			List<String> juegos = new ArrayList<String>();
			try {
				for (int i = 0; i < json.length(); i++) {
					// getString, getInt and getBoolean throw on a missing or mistyped key. The
					// catch then ends the loop at that game, keeping the rows already built.
					JSONObject c = json.getJSONObject(i);
					Posiciones juego = new Posiciones(c.getString("id"), c.getString("t1id"), c.getString("t2id"),
							c.getInt("r1"), c.getInt("r2"), c.getInt("h1"), c.getInt("h2"), c.getInt("e1"), c.getInt("e2"),
							c.getString("date"), "0", true, c.getString("status"), c.getBoolean("showStatus"));
					// Each row has two lines: the date and time separated by two spaces, then
					// "team1 vs team2".
					juegos.add(diaFormat.format(juego.getDate()) + "  " + horaFormat.format(juego.getDate()) + "\n"
							+ nombre(juego.getTeam1ID()) + " vs " + nombre(juego.getTeam2ID()));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Also covers an empty array, or a first game that fails to parse.
			if (juegos.isEmpty()) {
				juegos.add("No hay juegos");
			}
			ListView listView = (ListView) findViewById(R.id.listviewcalen);
			listView.setAdapter(new ArrayAdapter<String>(calendario.this, R.layout.simplerow, juegos));
		}
	}
}
