/*
 * Shows a three-tab screen for yesterday, today and tomorrow, with a ViewPager whose pages come
 * from FragmentPageAdapter, and keeps tabs and pages in step in both directions. On creation it
 * drops cached JSON entries for two to five days back, then builds the pager and tabs and opens on
 * the middle page. On each resume it compares a stored millisecond timestamp with the current time
 * and rebuilds the adapter when it is stale. The options menu opens the settings, position and
 * calendar screens.
 */
package com.ixteno.lbvphoy;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class PrincipalActivity extends FragmentActivity implements
		ActionBar.TabListener {

	private FragmentPageAdapter pageAdapter;
	private ViewPager viewpager;
	private ActionBar actionbar;

                /**
                 * Preferences holding a millisecond timestamp under the key "tiempo"; a missing
                 * value reads as 0, and that skips the reload check in onResume.
                 */
                private SharedPreferences tiempo;

                /**
                 * Returns the device-local date shifted by dia days as yyyy/MM/dd, e.g. dia -2
                 * gives the date two days ago, used in keys such as "json" plus that date; the
                 * format must match GamesAsync.getTime, which writes those keys.
                 */
                public String getTime(int dia)
              {
              	Calendar calendar = Calendar.getInstance();
              	DateFormat formatoFecha = new SimpleDateFormat("yyyy/MM/dd");

              	// Adding to DAY_OF_YEAR rolls across month and year boundaries, so negative
              	// offsets work at the start of a month or year.
              	calendar.add(Calendar.DAY_OF_YEAR, dia);
              	return formatoFecha.format(calendar.getTime());
              }

	@Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_principal);

// Remove cached JSON of older days
try{
		SharedPreferences prefs = getSharedPreferences("json", MODE_PRIVATE);
                // Only offsets -2 to -5 are removed, so the entries for yesterday, today and
                // tomorrow stay, and anything older than five days is left alone. A failure here
                // is swallowed, so the screen is still built.
                prefs.edit().remove("json"+getTime(-2)).commit();
                prefs.edit().remove("json"+getTime(-3)).commit();
                prefs.edit().remove("json"+getTime(-4)).commit();
                prefs.edit().remove("json"+getTime(-5)).commit();
}catch(Exception e){}

		viewpager = (ViewPager) findViewById(R.id.pager);
		pageAdapter = new FragmentPageAdapter(getSupportFragmentManager());

		actionbar = getActionBar();

		viewpager.setAdapter(pageAdapter);
		actionbar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		actionbar.setTitle("Juegos");
		// Tab positions are used as page indexes in both listeners, so this order must match the
		// adapter's page order.
		actionbar.addTab(actionbar.newTab().setText("Ayer")
				.setTabListener(this));

		actionbar.addTab(actionbar.newTab().setText("Hoy")
				.setTabListener(this));
		actionbar.addTab(actionbar.newTab().setText("Mañana")
				.setTabListener(this));

		viewpager
				.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

					@Override
					public void onPageSelected(int position) {

						// A swipe selects the tab with the same index, and onTabSelected moves the
						// pager the other way.
						actionbar.setSelectedNavigationItem(position);

					}

					@Override
					public void onPageScrolled(int arg0, float arg1, int arg2) {
					}

					@Override
					public void onPageScrollStateChanged(int arg0) {

					}
				});
		// Index 1 is the middle tab. The offscreen limit keeps every page alive when switching
		// tabs.
		viewpager.setCurrentItem(1);
		viewpager.setOffscreenPageLimit(3);

	}

	@Override
	protected void onResume() {
		super.onResume();
                        AppRater.app_launched(this);
                        viewpager.buildDrawingCache();

               tiempo = getSharedPreferences("tiempo", MODE_PRIVATE);

Log.e("tiempoasync", tiempo.getLong("tiempo", 0)+"");
if(tiempo.getLong("tiempo", 0)!=0l){
             final Calendar calendar = Calendar.getInstance();
				
				// The difference is in whole seconds. For example, a timestamp 400000 ms old gives
				// 400, which is above 300 and triggers a rebuild. Exactly 300 does not.
				long diftiempo = TimeUnit.MILLISECONDS.toSeconds(calendar.getTimeInMillis()-tiempo.getLong("tiempo", 0));

Log.e("difftiempo", diftiempo+"");

// Reload the pages when more than five minutes have passed
if(diftiempo>300l){

// A fresh adapter makes the pager recreate its fragments. The current item and offscreen limit are
// reset to the same values used in onCreate.
pageAdapter = new FragmentPageAdapter(getSupportFragmentManager());
viewpager.setAdapter(pageAdapter);
viewpager.setCurrentItem(1);
viewpager.setOffscreenPageLimit(3);
}

}
	}

	@Override
	protected void onPause() {
		super.onPause();
                // Releases the drawing cache that onResume builds.
                viewpager.destroyDrawingCache();

	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {

	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {  
		viewpager.setCurrentItem(tab.getPosition());

	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.principal, menu);
		return true;
	}

        
        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
                // Handle item selection
                int id = item.getItemId();


                // The three checks are independent ifs. After any launch, and for ids that match
                // none of them, the result still comes from the superclass.
                if(id ==  R.id.action_settings)
                {

                        Intent intentAjustes = new Intent(this,settings.class);
                        this.startActivity(intentAjustes);
                }

if(id ==  R.id.Pos)
                {

                        Intent intentPos = new Intent(this,Posicion.class);
                        this.startActivity(intentPos);
                }

if(id ==  R.id.calendar)
                {

                        Intent intentPos = new Intent(this,calendario.class);
                        this.startActivity(intentPos);
                }

                return super.onOptionsItemSelected(item);
        }

	
}
