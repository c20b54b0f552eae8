/*
 * Draws one game per row from a list of Posiciones. Each team's id names its color, logo and
 * display-name resources, which fill a rounded badge, a white-tinted logo and the name text. Each
 * row then shows runs, hits and errors, and either the status text or the start time. The list is
 * the caller's own, so refills show after notifyDataSetChanged.
 */
package com.ixteno.lbvphoy;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class GamesListAdapter extends ArrayAdapter<Posiciones> {
	Context context;
	/**
	 * The same list passed to the superclass; getView reads rows from it directly.
	 */
	private List<Posiciones> juegos;
	int resource;

	public GamesListAdapter(Context context, int resource,
			List<Posiciones> juegos) {
		super(context, resource, juegos);
		this.juegos = juegos;
		this.context = context;
		this.resource = resource;
	}

	@Override
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused as it is, so every field set below must be set again for the
		// new row.
		View itemView = convertView;
		if (itemView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			itemView = inflater.inflate(resource, parent, false);
		}

		try {

			Posiciones juego = juegos.get(position);

			ImageView ImageTeam1;
			ImageView ImageTeam2;
			ImageTeam1 = (ImageView) itemView.findViewById(R.id.imageTeam1);
			ImageTeam2 = (ImageView) itemView.findViewById(R.id.imageTeam2);

			// getIdentifier returns 0 for a team id with no matching color. getInteger then
			// throws, and the catch below stops filling the row.
			int idColor1 = parent.getResources().getIdentifier(
					juego.getTeam1ID(), "color", context.getPackageName());
			int idColor2 = parent.getResources().getIdentifier(
					juego.getTeam2ID(), "color", context.getPackageName());

			// Drawable names are lowercased because file-based resource names are lowercase. The
			// color and string lookups use the id as given.
			int idImage1 = parent
					.getResources()
					.getIdentifier(juego.getTeam1ID().toLowerCase(),
							"drawable", context.getPackageName());
			int idImage2 = parent
					.getResources()
					.getIdentifier(juego.getTeam2ID().toLowerCase(),
							"drawable", context.getPackageName());

			// Both gradient stops get the same color, so the badge is one flat color with rounded
			// corners.
			GradientDrawable gd = new GradientDrawable(
					GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
							parent.getResources().getInteger(idColor1),
							parent.getResources().getInteger(idColor1) });
			gd.setCornerRadius(60f);

			GradientDrawable gb = new GradientDrawable(
					GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
							parent.getResources().getInteger(idColor2),
							parent.getResources().getInteger(idColor2) });
			gb.setCornerRadius(60f);

			// setBackground exists from API 16; older versions take the same drawable through
			// setBackgroundDrawable.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				ImageTeam1.setBackground(gd);
				ImageTeam2.setBackground(gb);
			} else {
				ImageTeam1.setBackgroundDrawable(gd);
				ImageTeam2.setBackgroundDrawable(gb);
			}
			ImageTeam1.setImageResource(idImage1);
			ImageTeam2.setImageResource(idImage2);
			// The white filter draws the logo in white over the team color.
			ImageTeam1.setColorFilter(Color.WHITE);
			ImageTeam2.setColorFilter(Color.WHITE);

			TextView NameTeam1;
			NameTeam1 = (TextView) itemView.findViewById(R.id.NameTeam1);
			NameTeam1.setText(parent
					.getResources()
					.getString(
							parent.getResources().getIdentifier(
									juego.getTeam1ID(), "string",
									context.getPackageName())));

			TextView NameTeam2;
			NameTeam2 = (TextView) itemView.findViewById(R.id.NameTeam2);
			NameTeam2.setText(parent
					.getResources()
					.getString(
							parent.getResources().getIdentifier(
									juego.getTeam2ID(), "string",
									context.getPackageName())));

			// Obtenemos los runs de cada equipo
			TextView RunsTeam1;
			RunsTeam1 = (TextView) itemView.findViewById(R.id.runsTeam1);
			RunsTeam1.setText(String.valueOf(juego.getRunsTeam1()));

			TextView RunsTeam2;
			RunsTeam2 = (TextView) itemView.findViewById(R.id.runsTeam2);
			RunsTeam2.setText(String.valueOf(juego.getRunsTeam2()));

			// Obtenemos los hits de cada equipo
			TextView HitsTeam1;
			HitsTeam1 = (TextView) itemView.findViewById(R.id.hitsTeam1);
			HitsTeam1.setText(String.valueOf(juego.getHitsTeam1()));

			TextView HitsTeam2;
			HitsTeam2 = (TextView) itemView.findViewById(R.id.hitsTeam2);
			HitsTeam2.setText(String.valueOf(juego.getHitsTeam2()));

			// Obtenemos los errores de cada equipo
			TextView ErrorsTeam1;
			ErrorsTeam1 = (TextView) itemView.findViewById(R.id.ErrorsTeam1);
			ErrorsTeam1.setText(String.valueOf(juego.getErrorsTeam1()));

			TextView ErrorsTeam2;
			ErrorsTeam2 = (TextView) itemView.findViewById(R.id.ErrorsTeam2);
			ErrorsTeam2.setText(String.valueOf(juego.getErrorsTeam2()));

            // Obtenemos el status del juego Ej. Progreso
            TextView Status;
            Status = (TextView) itemView.findViewById(R.id.Status);
            // When showStatus is false, the row shows the start time as hh:mm a instead of the
            // status text.
            if(juego.getShowStatus() == false) {
                SimpleDateFormat horaFormat = new SimpleDateFormat("hh:mm a");
                Status.setText(horaFormat.format(juego.getDate()));
            }
            else {
                Status.setText(juego.getStatus());
            }


		} catch (Exception e) {
		}
		// After an exception the view is still returned. Fields set before the failure show this
		// row, and the rest keep whatever the view last showed.
		return itemView;
	}
}
