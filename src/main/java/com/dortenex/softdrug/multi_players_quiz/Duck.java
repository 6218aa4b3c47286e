/*
 * Shows the single-player high scores in a list, highest score first, as DbAdapterSinglePlayer
 * sorts them. It reads its own table through DbAdapterSinglePlayer and uses its own layouts,
 * list_single and list_item_single, and the view id listView1_single. Otherwise it runs the same
 * steps in the same order as the other score list.
 */
package com.dortenex.softdrug.multi_players_quiz;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockFragment;
import com.example.databasemodule.DbAdapterSinglePlayer;
import com.example.databasemodule.OneRecord;

import java.util.List;

public class Duck extends SherlockFragment   {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.list_single, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The ListView is found through the activity. onActivityCreated runs after onCreateView,
		// so the inflated list_single layout is already in place.
		ListView list = (ListView) getActivity().findViewById(R.id.listView1_single);
		DbAdapterSinglePlayer adapter = new DbAdapterSinglePlayer(getActivity());
		
		// open must come before fetchAllRecords. The close right after is possible because the
		// records are already copied out of the cursor.
		adapter.open();
		List<OneRecord> DatabaseRecods = adapter.fetchAllRecords();
		adapter.close();
		
		// One array slot per fetched record, so an empty table gives an empty list.
		OneRecord[] recordArray = new OneRecord[DatabaseRecods.size()];
		for(int i = 0; i < DatabaseRecods.size(); i++) {
			OneRecord record = new OneRecord("", 0, 0, 0, 0, 0);
			record.setId(DatabaseRecods.get(i).getId());
			record.setLevelNumber(DatabaseRecods.get(i).getLevelNumber());
			record.setPlayerName(DatabaseRecods.get(i).getPlayerName());
			record.setScore(DatabaseRecods.get(i).getScore());
			record.setStars(DatabaseRecods.get(i).getStars());
			record.setTime(DatabaseRecods.get(i).getTime());
			recordArray[i] = record;
		}
		
		MyListAdapter listAdapter = new MyListAdapter(this.getActivity(), R.layout.list_item_single, recordArray);
		list.setAdapter(listAdapter);
	}
}
