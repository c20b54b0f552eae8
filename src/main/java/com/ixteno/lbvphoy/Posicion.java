/*
 * Activity that shows the league standings, first from a cached JSON copy and then from a fresh
 * download. onCreate loads the banner ad and starts an llenarposiciones task. The task's
 * onPreExecute calls llenarposlocal, which opens the "json" preferences and shows any cached
 * "jsonpos" array. doInBackground then downloads the array from R.string.urlPositions, caches it
 * and builds ordered rows, and onPostExecute installs an adapter, shows a placeholder or retries.
 * The cargando flag stops Refresh from starting a second fetch while one runs, and reintentos
 * counts failed attempts in a row.
 */
package com.ixteno.lbvphoy;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Posicion extends Activity {

	/**
	 * Text of the downloaded array's first element, or "" when the download failed before reading
	 * it; doInBackground returns it.
	 */
	private String conexion;
	/**
	 * Failed fetches in a row; a successful download resets it to 0, and onPostExecute compares it
	 * with 5.
	 */
	private int reintentos;
	/**
	 * Written by doInBackground and read by onPostExecute, which AsyncTask runs afterwards, to
	 * choose between showing new rows and retrying.
	 */
	private boolean error;
	/**
	 * True from a fetch's start until its result is shown; a Refresh meanwhile starts no second
	 * fetch, since both would fill the same listaEquipos.
	 */
	private boolean cargando;
	/**
	 * Rows behind the cached table; after a successful download, onPostExecute points this field
	 * at the downloaded list.
	 */
	private List<ListPosicion> listaEquiposlocal = new ArrayList<ListPosicion>();
	private List<ListPosicion> listaEquipos= new ArrayList<ListPosicion>();
	/**
	 * Opened in llenarposlocal, so doInBackground can use it only after onPreExecute has run that
	 * method.
	 */
	private SharedPreferences jsonsave;
	private AdView mAdViewPos;
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
	/**
	 * Rebuilds listaEquiposlocal from the cached "jsonpos" string and binds it to the list view;
	 * with no cache ("nada") it does nothing, and a parse or index error is only logged, after
	 * which the adapter is still built from whatever rows were added.
	 */
	private void llenarposlocal(){
		jsonsave = getSharedPreferences("json", MODE_PRIVATE);
		String jsonpos = jsonsave.getString("jsonpos","nada");
		if(!jsonpos.equals("nada")){
			try {JSONArray json = new JSONArray(jsonpos);
			listaEquiposlocal.clear();
	        for(int i = 0; i < json.length(); i++)
	        {
	            JSONObject c = json.getJSONObject(i);
	            Editor editor = jsonsave.edit();
                editor.putString("jsonpos", json.toString());
                editor.commit();
	            // A row without "streak" is kept with "-" as its streak; if another key is missing
	            // too, the second attempt throws to the outer catch and ends the loop.
	            try{
	            	listaEquiposlocal.add(new ListPosicion(c.getInt("position"), c.getInt("jg"), c.getInt("jp"), c.getInt("jj"), c.getString("dif"), c.getString("tid"),c.getString("streak")));	
	            }catch(Exception b){
	            	listaEquiposlocal.add(new ListPosicion(c.getInt("position"), c.getInt("jg"), c.getInt("jp"), c.getInt("jj"), c.getString("dif"), c.getString("tid"),"-"));
	            }
	        
	        }
					// Order the teams by their position
					List<ListPosicion> listaEquipos = new ArrayList<ListPosicion>();
					// This local list shadows the listaEquipos field. For positions 1 to 8 in
					// turn, the first eight rows are scanned and matches are appended, so rows
					// 3,1,2,… come out 1,2,3,…; rows at index 8 or later, or with a position
					// outside 1 to 8, are dropped, a repeated position keeps both rows, and fewer
					// than eight rows makes get(j) throw.
					for(int i =0; i<8; i++){
						for(int j =0; j<8;j++){
							if(listaEquiposlocal.get(j).getPosicion()==(i+1)){
								Log.e("lala","entro si");
								listaEquipos.add(listaEquiposlocal.get(j));
							}
						}
					}
					listaEquiposlocal.clear();
					// The old unordered list is cleared and the field now refers to the ordered
					// one.
					listaEquiposlocal = listaEquipos;
			
			}catch(Exception e1){
				Log.e("catchlocal", e1.toString());
			}
			



			// Local adapter class, built only when a cache exists, that renders one standings row
			// for each item of listaEquiposlocal.
			class MyListAdapter extends ArrayAdapter<ListPosicion> {
				public MyListAdapter() {
					super(Posicion.this, R.layout.itemposicion, listaEquiposlocal);
				}
				@Override
				public View getView(int position, View convertView, ViewGroup parent) {
					View itemView = convertView;
					
					// Reuses convertView when the ListView supplies one and inflates itemposicion
					// otherwise.
					if (itemView == null) {

						itemView = getLayoutInflater().inflate(R.layout.itemposicion, parent, false);                                        
					}
					Log.e("indexpos",position+"");
					ListPosicion equipo = listaEquiposlocal.get(position);

					// Team resources are found by name: "a5" selects color a5 and string a5, and
					// the lowercased key selects the drawable; a missing name gives id 0, after
					// which getInteger or getString throws Resources.NotFoundException.
					int idColor = parent.getResources().getIdentifier(equipo.getNameTeam(), "color", getPackageName());
					int idImage = parent.getResources().getIdentifier(equipo.getNameTeam().toLowerCase(), "drawable", getPackageName());

					ImageView ImageTeam = (ImageView) itemView.findViewById(R.id.ImageTeam);

					// Both gradient stops use the team color, so the rounded background is a
					// single solid color.
					GradientDrawable gd = new GradientDrawable(
							GradientDrawable.Orientation.TOP_BOTTOM, new int[] {               
								parent.getResources().getInteger(idColor), parent.getResources().getInteger(idColor)});
					gd.setCornerRadius(60f);
					// setBackground exists from API 16 (JELLY_BEAN); older versions use
					// setBackgroundDrawable.
					if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN)
						ImageTeam.setBackground(gd);
					else
						ImageTeam.setBackgroundDrawable(gd);


					ImageTeam.setImageResource(idImage);
					// The logo is tinted white over the colored background.
					ImageTeam.setColorFilter(Color.WHITE);

					TextView Racha = (TextView) itemView.findViewById(R.id.Racha);
					Racha.setText(equipo.getRacha());
					
					TextView Score = (TextView) itemView.findViewById(R.id.Score);
					// The Score view shows the table position, not a score.
					Score.setText(String.valueOf(equipo.getPosicion()));

					TextView JJ = (TextView) itemView.findViewById(R.id.JJ);
					JJ.setText(String.valueOf(equipo.getJj()));

					TextView JG = (TextView) itemView.findViewById(R.id.JG);
					JG.setText(String.valueOf(equipo.getJg()));

					TextView JP = (TextView) itemView.findViewById(R.id.JP);
					JP.setText(String.valueOf(equipo.getJp()));


					TextView NameTeam = (TextView) itemView.findViewById(R.id.NameTeam);
					NameTeam.setText(getResources().getString(getResources().getIdentifier(equipo.getNameTeam(), "string", getPackageName())));
					TextView Diff = (TextView) itemView.findViewById(R.id.Diff);
					Diff.setText(equipo.getDiff());
					return itemView;

				}
			}
			ArrayAdapter<ListPosicion> adapter = new MyListAdapter();
			ListView listView = (ListView) findViewById(R.id.listaPosiciones);
			listView.setAdapter(adapter);
		}
	}
	/**
	 * The lifecycle methods forward to the banner so it resumes, pauses and is destroyed along
	 * with the activity; they depend on onCreate having set mAdViewPos.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		mAdViewPos.resume();
	}
	@Override
	protected void onPause() {
		super.onPause();
		mAdViewPos.pause();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mAdViewPos.destroy();
	}
    /**
     * Returns the date dia days from now as yyyy-MM-dd, so 1 gives tomorrow and -1 gives
     * yesterday; doInBackground uses it only as a log tag.
     */
    public String getTime(int dia){
      Calendar c = Calendar.getInstance();
      SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
      c.add(Calendar.DAY_OF_YEAR, dia);
      return df.format(c.getTime());
    }
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to come before setContentView; it enables the title-bar spinner
		// that the task turns on and off.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_posicion);
        
        mAdViewPos = (AdView) findViewById(R.id.adViewPos);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        mAdViewPos.loadAd(adRequest);
        
        // The first load runs on the thread pool executor, while Refresh and retries use execute.
        new llenarposiciones().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "1");
		

	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menupvp, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;
		// Refresh counts as handled even when cargando suppresses the new fetch.
		if (item.getItemId() == R.id.Refresh) {
			if(!cargando)
				new llenarposiciones().execute("1");
			handled = true;
		}
		if (!handled) {
			handled = super.onOptionsItemSelected(item);
		}
		return handled;
	}

	/**
	 * An AsyncTask runs only once, so each retry or refresh builds a new instance; its single
	 * argument is a day offset string passed to getTime.
	 */
	public class llenarposiciones extends AsyncTask<String, String, String> {
		@Override
		protected void onPreExecute() {
			// cargando is set, and the cached table filled, before the download starts, so Refresh
			// is blocked and rows are visible while the download waits.
			cargando = true;
			llenarposlocal();
			setProgressBarIndeterminateVisibility(true);
		}
		@Override
		protected String doInBackground(String... arguments){
			// arguments[0] has to parse as an int; every caller shown passes "1".
			String tiempo = getTime(Integer.parseInt(arguments[0]));
			String yourJsonStringUrl = getString(R.string.urlPositions);
			conexion = "";
			try {
				JsonParserArray jParser = new JsonParserArray();
				JSONArray json = jParser.getJSONFromUrl(yourJsonStringUrl);
				// A first element equal to "nointernet" marks a failed download; any other array
				// is cached as "jsonpos" for the next llenarposlocal.
				if(!json.getString(0).equals("nointernet")){
					Editor editor = jsonsave.edit();
					editor.putString("jsonpos", json.toString());
					editor.commit();
				}
				Log.e("lala", json.toString());
				if(json!=null){
					conexion = json.getString(0);
					if(!json.getString(0).equals("nointernet")){

					    // The list is cleared and reintentos and error reset only for a real
					    // download, so a failed attempt keeps the count growing.
					    listaEquipos.clear();
						reintentos =0;
						error = false;
				        for(int i = 0; i < json.length(); i++)
				        {
				            JSONObject c = json.getJSONObject(i);
				            try{
				            	listaEquipos.add(new ListPosicion(c.getInt("position"), c.getInt("jg"), c.getInt("jp"), c.getInt("jj"), c.getString("dif"), c.getString("tid"),c.getString("streak")));	
				            }catch(Exception b){
				            	listaEquipos.add(new ListPosicion(c.getInt("position"), c.getInt("jg"), c.getInt("jp"), c.getInt("jj"), c.getString("dif"), c.getString("tid"),"-"));
				            }
				            Log.e(tiempo,"JG: "+listaEquipos.get(i).getJg()+", JP: "+listaEquipos.get(i).getJp()+", Diff: "+listaEquipos.get(i).getDiff()+", TiempoActual: "+tiempo+", Score: "+listaEquipos.get(i).getPosicion()+", NameTeam: "+listaEquipos.get(i).getNameTeam());
				            
						}

						// Order the teams by their position
						List<ListPosicion> listaEquipos = new ArrayList<ListPosicion>();

						// Same ordering as llenarposlocal: the first eight rows, by positions 1 to
						// 8; fewer than eight rows throws here, and the generic catch marks the
						// fetch as failed.
						for(int i =0; i<8; i++){
							for(int j =0; j<8;j++){
								if(Posicion.this.listaEquipos.get(j).getPosicion()==(i+1)){
									Log.e("lala","entro si");
									listaEquipos.add(Posicion.this.listaEquipos.get(j));
								}
							}
						}
						Posicion.this.listaEquipos.clear();
						// The field now refers to the ordered list, which onPostExecute reads
						// after this method returns.
						Posicion.this.listaEquipos = listaEquipos;
					}else{
						error =  true;}
				}else{
					error =  true;
				}
			}catch (JSONException e) {
				// An empty array, or a row that lacks a key, fails the fetch too.
				e.printStackTrace();
				error = true;
			}catch (Exception e) {
				error = true;
			}
			return conexion;
		}
		@Override
		protected void onPostExecute(String strFromDoInBg){
			// Runs on the UI thread; after a download both fields point to the same list, while a
			// failure keeps the cached rows.
			cargando = false;
			if(!error)
				listaEquiposlocal = listaEquipos;
			setProgressBarIndeterminateVisibility(false);
			// The toast check comes before the increment. Failures with reintentos 0 to 4 retry, and
			// the failure after reintentos reaches 5 shows the toast and stops, making six attempts
			// in all.
			if(error&&reintentos==5)
				Toast.makeText(Posicion.this, "Problemas con la Conexion, Vuelva a intentar..", Toast.LENGTH_LONG).show();
			// Each retry is queued with execute and its onPreExecute sets cargando again. After a
			// failure with reintentos at 5, each later failure shows the toast again without
			// retrying until a success resets the count.
			if(error&&reintentos<5){
				reintentos++;
				Log.e("contador",reintentos+"");
				new llenarposiciones().execute("1");}
			// The placeholder row shows when neither the download nor the cache gave a row.
			if(listaEquiposlocal.isEmpty()&&listaEquipos.isEmpty()){

				List<String> your_array_list = new ArrayList<String>();
				your_array_list.add("No hay posiciones todavia");
								ArrayAdapter<String> arrayAdapter = 
										new ArrayAdapter<String>(
												Posicion.this, R.layout.simplerow, your_array_list );
								ListView listView = (ListView) findViewById(R.id.listaPosiciones);
								listView.setAdapter(arrayAdapter);
			}
			// On error the list view keeps its current adapter, either the cached rows or the
			// placeholder; an empty table keeps the placeholder.
			else if(!error){
			// Renders rows the same way as the cached adapter, but reads the downloaded
			// listaEquipos.
			class MyListAdapter extends ArrayAdapter<ListPosicion> {
				public MyListAdapter() {
					super(Posicion.this, R.layout.itemposicion, listaEquipos);
				}
				@Override
				public View getView(int position, View convertView, ViewGroup parent) {
					View itemView = convertView;
					if (itemView == null) {
						itemView = getLayoutInflater().inflate(R.layout.itemposicion, parent, false);                                        
					}
					ListPosicion equipo = listaEquipos.get(position);

					int idColor = parent.getResources().getIdentifier(equipo.getNameTeam(), "color", getPackageName());
					int idImage = parent.getResources().getIdentifier(equipo.getNameTeam().toLowerCase(), "drawable", getPackageName());

					ImageView ImageTeam = (ImageView) itemView.findViewById(R.id.ImageTeam);

					GradientDrawable gd = new GradientDrawable(
							GradientDrawable.Orientation.TOP_BOTTOM, new int[] {               
								parent.getResources().getInteger(idColor), parent.getResources().getInteger(idColor)});
					gd.setCornerRadius(60f);
					
					if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN)
						ImageTeam.setBackground(gd);
					else
						ImageTeam.setBackgroundDrawable(gd);


					ImageTeam.setImageResource(idImage);
					ImageTeam.setColorFilter(Color.WHITE);
					
					TextView Racha = (TextView) itemView.findViewById(R.id.Racha);
					Racha.setText(equipo.getRacha());
					
					TextView Score = (TextView) itemView.findViewById(R.id.Score);
					Score.setText(String.valueOf(equipo.getPosicion()));

					TextView JJ = (TextView) itemView.findViewById(R.id.JJ);
					JJ.setText(String.valueOf(equipo.getJj()));

					TextView JG = (TextView) itemView.findViewById(R.id.JG);
					JG.setText(String.valueOf(equipo.getJg()));

					TextView JP = (TextView) itemView.findViewById(R.id.JP);
					JP.setText(String.valueOf(equipo.getJp()));


					TextView NameTeam = (TextView) itemView.findViewById(R.id.NameTeam);
					NameTeam.setText(getResources().getString(getResources().getIdentifier(equipo.getNameTeam(), "string", getPackageName())));
					TextView Diff = (TextView) itemView.findViewById(R.id.Diff);
					Diff.setText(equipo.getDiff());
					return itemView;

				}
			}
			// The new adapter replaces the cached rows with the downloaded ones.
			ArrayAdapter<ListPosicion> adapter = new MyListAdapter();
			ListView listView = (ListView) findViewById(R.id.listaPosiciones);
			listView.setAdapter(adapter);
			}
		}
	}

}
