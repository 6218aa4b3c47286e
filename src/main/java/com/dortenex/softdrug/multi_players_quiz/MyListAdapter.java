/*
 * Adapter that turns an array of OneRecord into list rows, inflating each row once and filling in
 * only its name and score.
 */
package com.dortenex.softdrug.multi_players_quiz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.example.databasemodule.OneRecord;

/**
 * Shows high-score records in the array's order, each row inflated from the given row layout with
 * the player's name and score.
 */
public class MyListAdapter extends ArrayAdapter<OneRecord> {

	private int rowLayout;

	public MyListAdapter(Context context, int rowLayout, OneRecord[] records) {
		super(context, rowLayout, records);
		this.rowLayout = rowLayout;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row already holds the layout; passing false lets the list attach the new row
		// itself.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(rowLayout, parent, false);
		}
		// The score is passed on as text, since setText with a bare int would be taken as a
		// resource id.
		OneRecord record = getItem(position);
		((TextView) convertView.findViewById(R.id.playerName)).setText(record.getPlayerName());
		((TextView) convertView.findViewById(R.id.score)).setText(String.valueOf(record.getScore()));
		return convertView;
	}
}
