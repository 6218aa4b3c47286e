/*
 * Runs the launcher as a user would. It seeds the two-player table, reads both tab lists and
 * checks that each button asks for the right game. It then plays the last answer of a
 * single-player game, quits, and brings the launcher back to see the new row. rows reads a list by
 * asking its adapter for every row view.
 */
package com.dortenex.softdrug.multi_players_quiz;

import static com.dortenex.softdrug.multi_players_quiz.GameActivityTest.option;
import static com.dortenex.softdrug.multi_players_quiz.GameActivityTest.popup;
import static com.dortenex.softdrug.multi_players_quiz.GameActivityTest.worth;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.example.databasemodule.DbAdapter;
import com.example.databasemodule.OneRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app the way a user does, from the activity that the manifest's launcher intent
 * resolves to: the README's start command runs this test alone.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** The rows of a high-score list as the user reads them, "name score" each. */
	private static String rows(Activity activity, int list) {
		// Idling the main looper runs the pending fragment transaction from a tab change, so the
		// list is in place before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		ListView view = (ListView) activity.findViewById(list);
		StringBuilder rows = new StringBuilder();
		for (int i = 0; i < view.getAdapter().getCount(); i++) {
			// A null convertView makes the adapter inflate a fresh row each time.
			android.view.View row = view.getAdapter().getView(i, null, view);
			rows.append(((TextView) row.findViewById(R.id.playerName)).getText()).append(' ')
					.append(((TextView) row.findViewById(R.id.score)).getText()).append(' ');
		}
		return rows.toString().trim();
	}

	@Test
	public void launcherShowsBothListsAndStartsBothGames() throws Exception {
		// Rows go in before the launch so the first tab's list shows them.
		DbAdapter db = new DbAdapter(RuntimeEnvironment.getApplication()).open();
		db.addRecord(new OneRecord("ann", 30, 0, 0, 0, 1));
		db.addRecord(new OneRecord("bob", 50, 0, 0, 0, 2));
		db.close();

		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// Resolving through the package manager ties the test to the manifest: the cast below
		// fails if the launcher is not MainActivity.
		String launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(launch, 0).activityInfo.name;
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(
				Class.forName(launcher).asSubclass(Activity.class), launch).setup();
		MainActivity main = (MainActivity) controller.get();
		// Highest score first: bob before ann.
		assertEquals("bob 50 ann 30", rows(main, R.id.listView1));

		main.getSupportActionBar().setSelectedNavigationItem(1);
		// Tab 1 is Single player, whose table is still empty.
		assertEquals("", rows(main, R.id.listView1_single));

		// Under Robolectric a click only records the intent; no game starts.
		main.findViewById(R.id.two_players).performClick();
		assertEquals(GameActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		main.findViewById(R.id.single_player).performClick();
		Intent game = shadowOf(main).getNextStartedActivity();
		assertEquals(GameActivity2.class.getName(), game.getComponent().getClassName());

		// Play a single-player game to its end, quit, and come back to the list.
		controller.pause().stop();
		GameActivity2 single = Robolectric.buildActivity(GameActivity2.class, game).setup().get();
		Globle.currentQuestionInProgress = 9;
		Button last = option(single, single.image2, 4, true);
		last.performClick();
		popup().findViewById(R.id.quit2).performClick();
		controller.restart().resume();
		// onStart reselected the tab, so the list now holds player2 with the last answer's worth.
		assertEquals("player2 " + worth(last, single.image2), rows(main, R.id.listView1_single));
	}
}
