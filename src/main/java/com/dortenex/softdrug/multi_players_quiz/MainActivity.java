/*
 * Builds the launcher: two action-bar tabs that each swap a new score fragment into one container,
 * and two buttons that start the game activities. onRestart only sets a flag. onStart, which
 * follows it, clears the flag and reselects the current tab, so a return from a game rebuilds the
 * list once, while a first start leaves the list to the tab setup.
 */
package com.dortenex.softdrug.multi_players_quiz;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.View.OnClickListener;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.ActionBar.Tab;
import com.actionbarsherlock.app.ActionBar.TabListener;
import com.actionbarsherlock.app.SherlockFragmentActivity;

/**
 * Launcher: two action-bar tabs of high scores (Deer for two players, Duck for one) sharing one
 * container, and a button into each game.
 */
public class MainActivity extends SherlockFragmentActivity implements TabListener {

	/**
	 * True only between onRestart and the onStart that follows it.
	 */
	private boolean restarted;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		ActionBar bar = getSupportActionBar();
		bar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		// Adding the first tab selects it, which runs onTabSelected and shows the two-player
		// scores.
		bar.addTab(bar.newTab().setText("Two players").setTabListener(this));
		bar.addTab(bar.newTab().setText("Single player").setTabListener(this));

		findViewById(R.id.two_players).setOnClickListener(gameLitner(GameActivity.class));
		findViewById(R.id.single_player).setOnClickListener(gameLitner(GameActivity2.class));
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		restarted = true;
	}

	/**
	 * Back from a game, the tab on screen is loaded again to show the scores just stored. A
	 * fragment transaction can run from onStart on, not from onRestart.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		if (restarted) {
			restarted = false;
			getSupportActionBar().selectTab(getSupportActionBar().getSelectedTab());
		}
	}

	private OnClickListener gameLitner(final Class<?> game) {
		return new OnClickListener() {

			@Override
			public void onClick(View view) {
				startActivity(new Intent(MainActivity.this, game));
			}
		};
	}

	@Override
	public void onTabSelected(Tab tab, FragmentTransaction ft) {
		// Position 0 is the first tab added, "Two players", and any other position gets Duck;
		// replace drops whatever fragment the container showed before.
		ft.replace(R.id.scores, tab.getPosition() == 0 ? new Deer() : new Duck());
	}

	@Override
	public void onTabReselected(Tab tab, FragmentTransaction ft) {
		onTabSelected(tab, ft);
	}

	@Override
	public void onTabUnselected(Tab tab, FragmentTransaction ft) {
	}
}
