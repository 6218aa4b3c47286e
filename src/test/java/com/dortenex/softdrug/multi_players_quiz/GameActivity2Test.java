/*
 * Robolectric tests of the single-player game, built on the helpers of GameActivityTest. Each
 * answer is a click on one of buttons 4 to 6 under image2, worth +10 or -5 as read from the
 * question's picture, so no test needs to know which question was drawn. They check the running
 * score in Globle.playerTwoScore, the popup after each answer, the end of the game after ten
 * answers, and how that end writes the single-player table.
 */
package com.dortenex.softdrug.multi_players_quiz;

import static com.dortenex.softdrug.multi_players_quiz.GameActivityTest.answer;
import static com.dortenex.softdrug.multi_players_quiz.GameActivityTest.option;
import static com.dortenex.softdrug.multi_players_quiz.GameActivityTest.playEveryQuestion;
import static com.dortenex.softdrug.multi_players_quiz.GameActivityTest.popup;
import static com.dortenex.softdrug.multi_players_quiz.GameActivityTest.question;
import static com.dortenex.softdrug.multi_players_quiz.GameActivityTest.shareCancelled;
import static com.dortenex.softdrug.multi_players_quiz.GameActivityTest.text;
import static com.dortenex.softdrug.multi_players_quiz.GameActivityTest.worth;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;

import com.example.databasemodule.DbAdapterSinglePlayer;
import com.example.databasemodule.OneRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GameActivity2Test {

	@Test
	public void answersScoreAndMoveOn() {
		GameActivity2 game = Robolectric.buildActivity(GameActivity2.class).setup().get();
		int score = answer(game, game.image2, 4, true);
		// The single player's score lives in playerTwoScore.
		assertEquals(score, Globle.playerTwoScore);
		View popup = popup();
		assertEquals("Yor Score is \n :-  " + score, text(popup, R.id.playerScore1_single));

		popup.findViewById(R.id.next1_single).performClick();
		assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
		// Next closed the popup and drew a question whose three buttons all show its options.
		int next = question(game.image2);
		for (int id = 4; id <= 6; id++) {
			String shown = ((Button) game.findViewById(id)).getText().toString();
			assertTrue(shown, Arrays.asList(Globle.options[next]).contains(shown));
		}

		// A wrong answer takes 5 off the running total.
		assertEquals(-5, answer(game, game.image2, 4, false));
		assertEquals(score - 5, Globle.playerTwoScore);
		popup().findViewById(R.id.quit1_single).performClick();
		assertTrue(game.isFinishing());
	}

	@Test
	public void aGameAsksEachQuestionOnceAndEachHasItsAnswer() {
		GameActivity2 game = Robolectric.buildActivity(GameActivity2.class).setup().get();
		assertEquals(100, playEveryQuestion(game, game.image2).size());
		assertEquals(1000, Globle.playerTwoScore);
	}

	@Test
	public void tenthAnswerEndsTheGameAndStoresTheScore() {
		GameActivity2 game = Robolectric.buildActivity(GameActivity2.class).setup().get();
		int score = 0;
		for (int n = 1; n <= 10; n++) {
			// Answers 3, 6 and 9 are wrong: seven right and three wrong give 70 - 15 = 55.
			score += answer(game, game.image2, 4, n % 3 != 0);
			if (n < 10) {
				popup().findViewById(R.id.next1_single).performClick();
			}
		}
		View end = popup();
		assertEquals("Yor Score is \n :-  " + score, text(end, R.id.playerScore2_single));
		DbAdapterSinglePlayer db = new DbAdapterSinglePlayer(game).open();
		// An empty table takes the score under id 1, as player2.
		OneRecord row = db.fetchoneRecord(1);
		db.close();
		assertEquals("player2", row.getPlayerName());
		assertEquals(score, row.getScore());

		// A cancelled login on the end popup still leaves Quit working.
		shareCancelled(game, end, R.id.facebook1);
		end.findViewById(R.id.quit2).performClick();
		assertTrue(game.isFinishing());
	}

	/** Ends a game with the given score over the given table, and returns the table after it. */
	private static String endWith(int[] table, int score) {
		GameActivity2 game = Robolectric.buildActivity(GameActivity2.class).setup().get();
		DbAdapterSinglePlayer db = new DbAdapterSinglePlayer(game).open();
		for (int i = 0; i < table.length; i++) {
			db.addRecord(new OneRecord("old", table[i], 0, 0, 0, i + 1));
		}
		// Nine answers are counted, so the click below is the tenth and ends the game.
		Globle.currentQuestionInProgress = 9;
		Button last = option(game, game.image2, 4, true);
		// Example: a score of 20 with a right answer starts the total at 10, and the click brings
		// it to 20.
		Globle.playerTwoScore = score - worth(last, game.image2);
		last.performClick();
		StringBuilder rows = new StringBuilder();
		// Rows come highest score first; each is deleted after it is read, so the next call starts
		// from an empty table.
		for (OneRecord row : db.fetchAllRecords()) {
			rows.append(row.getId()).append(':').append(row.getScore()).append(' ');
			db.deleteRecord(row.getId());
		}
		db.close();
		return rows.toString().trim();
	}

	@Test
	public void gameEndKeepsTheSinglePlayerTableByItsRules() {
		// One to nine rows: the score is added, under the id the rows' count plus two.
		assertEquals("1:30 3:20", endWith(new int[] { 30 }, 20));
		// Ten rows: the score replaces the lowest row, keeping its id, only when strictly above it.
		int[] full = { 90, 80, 70, 60, 50, 45, 40, 35, 30, 10 };
		// The lowest row is id 10 holding 10; 20 beats it and takes id 10.
		assertEquals("1:90 2:80 3:70 4:60 5:50 6:45 7:40 8:35 9:30 10:20", endWith(full, 20));
		// A tie at 10 is not strictly above, so the table stays as it was.
		assertEquals("1:90 2:80 3:70 4:60 5:50 6:45 7:40 8:35 9:30 10:10", endWith(full, 10));
	}

	@Test
	public void backLeavesTheGame() {
		GameActivity2 game = Robolectric.buildActivity(GameActivity2.class).setup().get();
		game.onBackPressed();
		assertTrue(game.isFinishing());
	}
}
