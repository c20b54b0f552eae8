/*
 * Decides at each launch whether to offer a Play Store rating. It keeps a launch count, a
 * first-launch time and an opt-out flag in the "apprater" preferences. app_launched counts first,
 * then tests both thresholds, then shows a three-button dialog. Each button writes back into the
 * same preferences through the editor made at the start of the call.
 */
package com.ixteno.lbvphoy;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Counts launches in its own preferences and, after LAUNCHES_UNTIL_PROMPT launches and
 * DAYS_UNTIL_PROMPT days since the first one, offers to rate the app in the Play Store.
 */
public class AppRater {
	private static final int DAYS_UNTIL_PROMPT = 3;
	private static final int LAUNCHES_UNTIL_PROMPT = 7;

	public static void app_launched(final Context context) {
		final SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
		// Once the user has opted out, launches are no longer counted either.
		if (prefs.getBoolean("dontshowagain", false)) {
			return;
		}
		final SharedPreferences.Editor editor = prefs.edit();
		// The count is raised before the test, so the seventh call itself can prompt.
		long launchCount = prefs.getLong("launch_count", 0) + 1;
		editor.putLong("launch_count", launchCount);
		long firstLaunch = prefs.getLong("date_firstlaunch", 0);
		// Zero means the time was never set, so the first counted launch stamps the clock.
		if (firstLaunch == 0) {
			firstLaunch = System.currentTimeMillis();
			editor.putLong("date_firstlaunch", firstLaunch);
		}
		editor.commit();

		// Both thresholds must hold. A count of 7 with the first launch 3 days back prompts; a
		// count of 6, or only 2 days, keeps waiting. The 24L keeps the product in long: 3 days is
		// 259,200,000 ms.
		if (launchCount < LAUNCHES_UNTIL_PROMPT
				|| System.currentTimeMillis() < firstLaunch + DAYS_UNTIL_PROMPT * 24L * 60 * 60 * 1000) {
			return;
		}
		new AlertDialog.Builder(context)
				.setTitle("Califica " + context.getString(R.string.app_name))
				.setMessage("Si te gusta la aplicación, ¿nos das tu calificación? Solo toma un minuto.")
				.setPositiveButton("Calificar", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The opt-out is saved before the store intent is started.
						editor.putBoolean("dontshowagain", true).commit();
						context.startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("market://details?id=" + context.getPackageName())));
					}
				})
				.setNeutralButton("Más tarde", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Restarts the wait: seven more launches and three more days counted from
						// now.
						editor.putLong("launch_count", 0).putLong("date_firstlaunch", System.currentTimeMillis()).commit();
					}
				})
				.setNegativeButton("No, gracias", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						editor.putBoolean("dontshowagain", true).commit();
					}
				})
				.show();
	}
}
