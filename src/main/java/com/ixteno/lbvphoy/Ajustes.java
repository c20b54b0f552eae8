/*
 * Shows the installed version name on the settings layout, reading it from the package manager for
 * this app's own package when the screen is created.
 */
package com.ixteno.lbvphoy;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the app's name and its version name, read from the package.
 */
public class Ajustes extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ajustes);
		TextView versionName = (TextView) findViewById(R.id.versionName);
		try {
			// Flags 0 asks for no extra package data, since only versionName is read. If the
			// lookup throws, the view keeps the layout's own text.
			versionName.setText("Versión " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
}
