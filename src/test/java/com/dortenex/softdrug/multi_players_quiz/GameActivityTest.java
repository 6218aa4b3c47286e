/*
 * Robolectric tests of the two-player game, plus the helpers the other game tests import. The
 * helpers work out the question on screen from the resource id of its picture. They pick an answer
 * button by comparing its text with Globle.correctAnswars for that question, click it, and read
 * the popup that Robolectric saw last. Player one answers on buttons 4 to 6 under image2 and
 * player two on buttons 1 to 3 under image1, and both images show the same question. Globle's
 * fields are static, so a value one test sets stays for the next unless put back.
 */
package com.dortenex.softdrug.multi_players_quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.databasemodule.DbAdapter;
import com.example.databasemodule.OneRecord;
import com.facebook.LoginActivity;
import com.facebook.Session;
import com.facebook.SessionState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

	/** The question on screen, found from the picture it shows. */
	static int question(ImageView image) {
		// getCreatedFromResId gives the resource the drawable came from; its index in
		// Globle.images is the question number, and the first match wins.
		int picture = shadowOf(image.getDrawable()).getCreatedFromResId();
		for (int i = 0; i < Globle.images.length; i++) {
			if (Globle.images[i] == picture) {
				return i;
			}
		}
		throw new AssertionError("no question shows this picture");
	}

	/** One of the three answer buttons from firstId on: the right one when asked and there is one. */
	static Button option(Activity game, ImageView image, int firstId, boolean right) {
		Button chosen = null;
		// Button firstId is the fallback, and a later button replaces it whenever its rightness
		// equals right. Example: with the correct text on button 5, right true gives 5; with right
		// false, 6 wins as the last wrong one.
		for (int id = firstId; id < firstId + 3; id++) {
			Button option = (Button) game.findViewById(id);
			if (chosen == null || worth(option, image) == 10 == right) {
				chosen = option;
			}
		}
		return chosen;
	}

	/** What an answer to the question on screen is worth: +10 right, -5 wrong. */
	static int worth(Button option, ImageView image) {
		// Case is ignored when matching the button text against the question's correct answer.
		return option.getText().toString().equalsIgnoreCase(Globle.correctAnswars[question(image)]) ? 10 : -5;
	}

	/**
	 * Clicks the chosen button and returns its worth, read before the click while the picture
	 * still shows the question being answered.
	 */
	static int answer(Activity game, ImageView image, int firstId, boolean right) {
		Button option = option(game, image, firstId, right);
		int worth = worth(option, image);
		option.performClick();
		return worth;
	}

	static View popup() {
		// The latest popup window must still be showing, or the assertion fails.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		return popup.getContentView();
	}

	static String text(View popup, int id) {
		return ((TextView) popup.findViewById(id)).getText().toString();
	}

	/** Plays a game of a hundred right answers in the bottom half, and returns the questions it showed. */
	static Set<Integer> playEveryQuestion(Activity game, ImageView image) {
		Set<Integer> shown = new HashSet<Integer>();
		int level = Globle.GameLevel;
		// Raising GameLevel lets a hundred answers pass without the game ending; finally puts it
		// back because Globle is static and would carry the value into later tests.
		Globle.GameLevel = 100;
		try {
			for (int n = 1; n <= 100; n++) {
				// A set drops repeats, so a size of 100 means no question came twice.
				shown.add(question(image));
				answer(game, image, 4, true);
				if (n < 100) {
					popup().findViewById(R.id.next1_single).performClick();
				}
			}
		} finally {
			Globle.GameLevel = level;
		}
		return shown;
	}

	/** The Facebook button starts the login, and a cancelled login comes back into the session. */
	static void shareCancelled(Activity game, View popup, int button) {
		popup.findViewById(button).performClick();
		// The login screen never runs here, so its cancelled result is handed back by hand.
		IntentForResult login = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(new ComponentName(game, LoginActivity.class), login.intent.getComponent());
		shadowOf(game).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
		assertEquals(SessionState.CLOSED_LOGIN_FAILED, Session.getActiveSession().getState());
	}

	@Test
	public void bothPlayersScoreAndMoveOn() {
		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
		// Player one answers in the bottom half (buttons 4 to 6).
		int one = answer(game, game.image2, 4, true);
		// Player one's answer counts only for player one, and player two stays at 0.
		assertEquals(one, Globle.playerOneScore);
		assertEquals(0, Globle.playerTwoScore);
		View popup = popup();
		assertEquals("Yor Score is \n :-  " + one, text(popup, R.id.playerScore1_single));
		assertEquals("Yor Score is \n :-   0", text(popup, R.id.playerScore2_single));

		popup.findViewById(R.id.next1_single).performClick();
		assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
		// After Next both halves show one question, and all six buttons carry its options.
		int next = question(game.image1);
		assertEquals(next, question(game.image2));
		for (int id = 1; id <= 6; id++) {
			String shown = ((Button) game.findViewById(id)).getText().toString();
			assertTrue(shown, Arrays.asList(Globle.options[next]).contains(shown));
		}

		// Player two answers in the top half (buttons 1 to 3).
		int two = answer(game, game.image1, 1, false);
		assertEquals(-5, two);
		assertEquals(one, Globle.playerOneScore);
		assertEquals(-5, Globle.playerTwoScore);
		// Two answers have been given, so the counter stands at 2.
		assertEquals(2, Globle.currentQuestionInProgress);

		popup().findViewById(R.id.quit2_single).performClick();
		assertTrue(game.isFinishing());
	}

	@Test
	public void aGameAsksEachQuestionOnceAndEachHasItsAnswer() {
		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
		assertEquals(100, playEveryQuestion(game, game.image2).size());
		// Every answer went on player one's buttons: 100 × 10 = 1000.
		assertEquals(1000, Globle.playerOneScore);
	}

	@Test
	public void tenthAnswerEndsTheGameAndStoresBothPlayers() {
		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
		int one = 0;
		int two = 0;
		for (int n = 1; n <= 10; n++) {
			// Odd turns are player one's and even turns player two's: five right answers each, 50
			// points apiece.
			if (n % 2 == 1) {
				one += answer(game, game.image2, 4, true);
			} else {
				two += answer(game, game.image1, 1, true);
			}
			View popup = popup();
			if (n < 10) {
				popup.findViewById(R.id.next2_single).performClick();
			}
		}
		View end = popup();
		// The end popup has no Next button.
		assertEquals(null, end.findViewById(R.id.next1_single));
		assertEquals("Yor Score is \n :-  " + one, text(end, R.id.playerScore1_single));
		assertEquals("Yor Score is \n :-  " + two, text(end, R.id.playerScore2_single));

		DbAdapter db = new DbAdapter(game).open();
		ArrayList<OneRecord> rows = db.fetchAllRecords();
		// Two rows from an empty table, the higher score first.
		assertEquals(2, rows.size());
		assertEquals(Math.max(one, two), rows.get(0).getScore());
		assertEquals(Math.min(one, two), rows.get(1).getScore());
		db.close();

		shareCancelled(game, end, R.id.facebook_);
		end.findViewById(R.id.quit1_single).performClick();
		assertTrue(game.isFinishing());
	}

	/** Ends a game with the given scores over the given table, and returns the table after it. */
	private static String endWith(int[] table, int playerOne, int playerTwo) {
		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
		DbAdapter db = new DbAdapter(game).open();
		for (int i = 0; i < table.length; i++) {
			db.addRecord(new OneRecord("old", table[i], 0, 0, 0, i + 1));
		}
		// Set to nine answers, so the click below ends the game.
		Globle.currentQuestionInProgress = 9;
		Button last = option(game, game.image2, 4, true);
		// The last answer's worth is taken off before the click adds it.
		Globle.playerOneScore = playerOne - worth(last, game.image2);
		// Player two's score is set outright, because player one gives the last answer.
		Globle.playerTwoScore = playerTwo;
		last.performClick();
		StringBuilder rows = new StringBuilder();
		// Rows are read in fetch order, highest first, and each is deleted so the next call starts
		// empty.
		for (OneRecord row : db.fetchAllRecords()) {
			rows.append(row.getPlayerName()).append(' ').append(row.getScore()).append(' ');
			db.deleteRecord(row.getId());
		}
		db.close();
		return rows.toString().trim();
	}

	@Test
	public void gameEndKeepsTheTwoPlayerTableByItsRules() {
		// Fewer than nine rows: both players are stored.
		assertEquals("player2 40 old 30 player1 10", endWith(new int[] { 30 }, 10, 40));
		// Nine rows: only the higher, player one on a tie.
		assertEquals("old 90 old 90 old 90 old 90 old 90 old 90 old 90 old 90 old 90 player1 20",
				endWith(new int[] { 90, 90, 90, 90, 90, 90, 90, 90, 90 }, 20, 20));
		// Ten rows: each player replaces the lowest row only when scoring strictly above it,
		// player two against the table as player one left it.
		assertEquals("old 100 old 100 old 100 old 100 old 100 old 100 old 100 old 100 old 100 player1 50",
				endWith(new int[] { 100, 100, 100, 100, 100, 100, 100, 100, 100, 0 }, 50, 20));
		// Example: the two lowest rows are 10 and 0. Player one's 30 replaces 0, then player two's
		// 40 beats the new lowest, 10, and replaces it.
		assertEquals("old 100 old 100 old 100 old 100 old 100 old 100 old 100 old 100 player2 40 player1 30",
				endWith(new int[] { 100, 100, 100, 100, 100, 100, 100, 100, 10, 0 }, 30, 40));
	}

	@Test
	public void backLeavesTheGame() {
		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
		// Back before any answer finishes the game.
		game.onBackPressed();
		assertTrue(game.isFinishing());
	}
}
