/*
 * Shows one game: a header filled from intent extras when they are present, and a list of plays
 * downloaded in the background. onCreate reads GameId, fills the header, wires pull-to-refresh,
 * loads the banner and starts the first download. The refresh gesture and the Refresh menu item
 * both go through onRefresh, which starts a new llenarjugadas task each time. gameId is the only
 * state the tasks read, and onPostExecute replaces the list adapter on the UI thread.
 */
package com.ixteno.lbvphoy;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shows one game: the header from the extras a game row puts, and the plays downloaded from
 * urlPbP plus the game id. A push opens it with GameId alone, as an Integer.
 */
public class PbP extends Activity implements OnRefreshListener {
	/**
	 * Set once in onCreate. GameId may arrive as an Integer or a String, and String.valueOf turns
	 * either into the URL suffix. When GameId is absent it becomes the text "null".
	 */
	private String gameId;
	private SwipeRefreshLayout swipeLayout;
	private AdView mAdViewPbP;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pvp);
		// A push whose payload failed to parse opens this screen with no extras at all.
		Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
		gameId = String.valueOf(extras.get("GameId"));

		// The header is filled only when NameTeam1 is present. An intent carrying GameId alone
		// leaves the header views with their layout text.
		if (extras.getString("NameTeam1") != null) {
			// The extra holds a resource name, and getIdentifier turns it into the string id to
			// show.
			ponerTexto(R.id.NameTeam1, getString(getResources().getIdentifier(extras.getString("NameTeam1"), "string", getPackageName())));
			ponerTexto(R.id.NameTeam2, getString(getResources().getIdentifier(extras.getString("NameTeam2"), "string", getPackageName())));
			// getInt gives 0 for a missing key.
			ponerTexto(R.id.runsTeam1, String.valueOf(extras.getInt("RunsTeam1")));
			ponerTexto(R.id.runsTeam2, String.valueOf(extras.getInt("RunsTeam2")));
			ponerTexto(R.id.hitsTeam1, String.valueOf(extras.getInt("HitsTeam1")));
			ponerTexto(R.id.hitsTeam2, String.valueOf(extras.getInt("HitsTeam2")));
			ponerTexto(R.id.ErrorsTeam1, String.valueOf(extras.getInt("ErrorsTeam1")));
			ponerTexto(R.id.ErrorsTeam2, String.valueOf(extras.getInt("ErrorsTeam2")));
			ponerTexto(R.id.Status, extras.getString("Status"));
			ponerTexto(R.id.Hora, extras.getString("Hora"));
		}

		swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshPbP);
		swipeLayout.setOnRefreshListener(this);

		mAdViewPbP = (AdView) findViewById(R.id.adViewPbP);
		AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
		mAdViewPbP.loadAd(adRequest);

		// The first download starts right away, without any gesture.
		onRefresh();
	}

	private void ponerTexto(int id, String texto) {
		((TextView) findViewById(id)).setText(texto);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The banner follows the activity's pause and resume.
		mAdViewPbP.resume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mAdViewPbP.pause();
	}

	@Override
	public void onRefresh() {
		// Tasks are neither cancelled nor merged. Each refresh downloads again, and the last task
		// to finish sets the list.
		new llenarjugadas().execute(gameId);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menupvp, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.Refresh) {
			onRefresh();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Downloads on a background thread and rebuilds the list in onPostExecute on the UI thread.
	 */
	public class llenarjugadas extends AsyncTask<String, String, JSONArray> {
		@Override
		protected JSONArray doInBackground(String... arguments) {
			return new JsonParserArray().getJSONFromUrl(getString(R.string.urlPbP) + arguments[0]);
		}

		@Override
		protected void onPostExecute(JSONArray json) {
			// The spinner is stopped first, so it also stops when the download fails.
			swipeLayout.setRefreshing(false);
			// On the connection marker the current list is left untouched, so earlier plays stay
			// visible.
			if (json.optString(0).equals("nointernet")) {
				Toast.makeText(PbP.this, "Problemas con la conexión. Vuelva a intentar...", Toast.LENGTH_LONG).show();
				return;
			}
			List<String> jugadas = new ArrayList<String>();
			for (int i = 0; i < json.length(); i++) {
				JSONObject jugada = json.optJSONObject(i);
				// Each row reads "inning - text". For example, {"inning":"1ro","text":"Ponche"}
				// becomes "1ro - Ponche".
				jugadas.add(jugada.optString("inning") + " - " + jugada.optString("text"));
			}
			// An empty array still gives one row, saying there are no plays yet.
			if (jugadas.isEmpty()) {
				jugadas.add("No hay jugadas todavia");
			}
			ListView listView = (ListView) findViewById(R.id.ListView);
			listView.setAdapter(new ArrayAdapter<String>(PbP.this, R.layout.simplerow, jugadas));
		}
	}
}
