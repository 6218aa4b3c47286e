/*
 * Shows the stored high scores in a list, highest score first, as the order comes from
 * fetchAllRecords. The layout is inflated when the view is created. Once the activity exists, the
 * records are read, copied into an array and handed to MyListAdapter with the list_item row
 * layout.
 */
package com.dortenex.softdrug.multi_players_quiz;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockFragment;
import com.example.databasemodule.DbAdapter;
import com.example.databasemodule.OneRecord;

import java.util.List;

public class Deer extends SherlockFragment   {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.list, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The ListView is looked up through the activity. This works because onActivityCreated
		// runs after onCreateView has inflated the list layout.
		ListView list = (ListView) getActivity().findViewById(R.id.listView1);
		DbAdapter adapter = new DbAdapter(getActivity());
		
		// The connection is closed right after the fetch, since the returned list already holds
		// every row in memory.
		adapter.open();
		List<OneRecord> DatabaseRecods = adapter.fetchAllRecords();
		adapter.close();
		
		// An empty table gives a zero-length array, so the list just shows no rows.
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
		MyListAdapter listAdapter = new MyListAdapter(this.getActivity(), R.layout.list_item, recordArray);
		list.setAdapter(listAdapter);
	}
}
