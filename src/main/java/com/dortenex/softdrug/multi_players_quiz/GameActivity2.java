/*
 * Runs a one-player image quiz: onCreate resets the shared counters and scores in Globle, builds
 * the question image and three answer buttons in code, and shows a randomly drawn question. Each
 * answer scores Globle.playerTwoScore and opens a popup: either one whose next button draws a
 * fresh question or, after the last question, a final one that also stores the score in the
 * high-score table. The current index arrIndex and the pool of undrawn indices are shared by
 * onCreate, the answer listeners and nextListner. The final popup can post to the Facebook feed,
 * whose login results must reach the session through onActivityResult.
 */
package com.dortenex.softdrug.multi_players_quiz;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.example.databasemodule.DbAdapterSinglePlayer;
import com.example.databasemodule.OneRecord;
import com.facebook.FacebookRequestError;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Request.Callback;
import com.facebook.RequestAsyncTask;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.model.GraphObject;
import com.facebook.model.GraphUser;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the views and draw state of one game. The scores and the question counter live in static
 * fields of Globle, so they outlive this activity instance and are reset in onCreate.
 */
public class GameActivity2 extends Activity {

	LayoutAnimationController animController;
	Animation rotateAnim;
	ImageView image2;
	private Typeface font;
	RelativeLayout mainLayout;// for all
	RelativeLayout question2;// for player 2
	/**
	 * The popup shown after the latest answer, replaced on every answer. The next and quit
	 * listeners dismiss it, so they rely on an answer having set it first.
	 */
	private PopupWindow mpopup;// for popup

	// interstitial ad
	private InterstitialAd interstitialAd;

	/**
	 * option21 is centred, option22 sits to its right and option23 to its left, so left to right
	 * the screen shows options[i][2], options[i][0], options[i][1].
	 */
	private Button option21;
	private Button option22;
	private Button option23;
	/**
	 * The indices of the questions not yet asked in this game. Each question takes its index out,
	 * so none comes twice.
	 */
	private ArrayList<Integer> indices;// for suffeling
	/**
	 * Holds a question index, the value drawn out of indices and not a position in it. It selects
	 * the row in Globle's parallel arrays, and each answer listener reads it at click time.
	 */
	private int arrIndex;// for array index

	@Override
	public void onBackPressed() {
		// The ad is shown only if loading has finished; the back navigation goes ahead either way.
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trying);

		// These Globle fields are static and keep their values between games, so each new game
		// clears them here before any answer is scored.
		Globle.currentQuestionInProgress = 0;
		Globle.playerOneScore = 0;
		Globle.playerTwoScore = 0;

		// Create interstitial ad
		interstitialAd = new InterstitialAd(this);
		// Loading starts here and finishes asynchronously; onBackPressed checks isLoaded before
		// showing the ad.
		interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));
		// Request for Ads
		AdRequest adRequest = new AdRequest.Builder().build();
		// Load ads into Interstitial Ads
		interstitialAd.loadAd(adRequest);

		// Pool of question indices 0..99, one per row of Globle's arrays. The draw below picks a
		// random position, and because arrIndex is a primitive int, remove picks the remove(int
		// position) overload, which returns the stored index that is unboxed back into arrIndex.
		indices = new ArrayList<Integer>(100);
		for (int c = 0; c < 100; c++) {
			indices.add(c);
		}
		// Random position in [0, size). With 100 entries it is 0..99.
		arrIndex = (int) (indices.size() * Math.random());
		// The question index at that position is taken out of the list, so the next pick is from
		// the questions still left.
		arrIndex = indices.remove(arrIndex);

		image2 = new ImageView(this);
		rotateAnim = AnimationUtils.loadAnimation(this, R.anim.rotation);
		animController = new LayoutAnimationController(rotateAnim, 0);// for rotating

		mainLayout = (RelativeLayout) findViewById(R.id.main);
		question2 = (RelativeLayout) findViewById(R.id.question2);// for Player2

		// ***********************Player 2
		// ****************************************************************************
		Display display = getWindowManager().getDefaultDisplay();
		// Full display size in pixels. The panels are sized as fractions of it: on 720×1280 the
		// answer strip is 720×160 (height / 8) and the image box is 389×367.
		int width = display.getWidth();
		int height = display.getHeight();
		LayoutParams parmeters = new LayoutParams(width, height);
		parmeters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		question2.setLayoutParams(parmeters);
		question2.setBackgroundResource(R.drawable.player2);

		// ********For answers******************
		LayoutParams para2 = new LayoutParams(width, height / 8);
		para2.addRule(RelativeLayout.CENTER_HORIZONTAL);
		para2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		RelativeLayout rl2 = new RelativeLayout(this);
		rl2.setLayoutParams(para2);
		rl2.setGravity(Gravity.BOTTOM);

		LayoutParams lprams22 = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		option21 = new Button(this);
		option21.setText(Globle.options[arrIndex][0]);
		lprams22.addRule(RelativeLayout.CENTER_HORIZONTAL);
		option21.setLayoutParams(lprams22);
		// The id has to be set before newParams22 and newParamsForThree22 read getId(). The
		// RIGHT_OF and LEFT_OF rules resolve against ids 4, 5 and 6, so these must stay distinct
		// among rl2's children.
		option21.setId(4);
		// The listener captures the button's text at this moment, so whenever the text changes,
		// the listener has to be replaced as well, as nextListner does. The argument 1 selects the
		// branch that scores playerTwoScore.
		option21.setOnClickListener(answarsClickLitner(
				option21.getText().toString(), 1));

		LayoutParams newParams22 = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		option22 = new Button(this);
		option22.setText(Globle.options[arrIndex][1]);
		newParams22.addRule(RelativeLayout.RIGHT_OF, option21.getId());
		option22.setLayoutParams(newParams22);
		option22.setId(5);
		option22.setOnClickListener(answarsClickLitner(
				option22.getText().toString(), 1));

		LayoutParams newParamsForThree22 = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		option23 = new Button(this);
		option23.setText(Globle.options[arrIndex][2]);
		newParamsForThree22.addRule(RelativeLayout.LEFT_OF, option21.getId());
		option23.setLayoutParams(newParamsForThree22);
		option23.setId(6);
		option23.setOnClickListener(answarsClickLitner(
				option23.getText().toString(), 1));

		option21.setBackgroundResource(R.drawable.option_selecter);
		option22.setBackgroundResource(R.drawable.option_selecter);
		option23.setBackgroundResource(R.drawable.option_selecter);

		// ***************************Setting the fonts in the
		// Buttons***********************************
		font = Typeface.createFromAsset(getAssets(), "fonts/btn_font.ttf");
		option21.setTypeface(font);
		option22.setTypeface(font);
		option23.setTypeface(font);

		// ***************************Setting the Colour in
		// Buttons***********************************
		option21.setTextColor(Color.WHITE);
		option22.setTextColor(Color.WHITE);
		option23.setTextColor(Color.WHITE);

		// *************************For setting spaces between text and
		// button*****************
		option21.setPadding(0, 8, 0, 0);
		option22.setPadding(0, 8, 0, 0);
		option23.setPadding(0, 8, 0, 0);

		// setTextSize(float) is in scaled pixels, so 30 follows the user's font-scale setting.
		option21.setTextSize(30);
		option22.setTextSize(30);
		option23.setTextSize(30);

		// ******************For filling buttons in
		// layout*************************************
		rl2.setId(51);
		rl2.addView(option21);
		rl2.addView(option22);
		rl2.addView(option23);
		rl2.setBackgroundResource(R.drawable.btn_bg);

		// **************For adding layout in
		// Main***************************************
		question2.addView(rl2);

		// ********For questions******************
		RelativeLayout text2 = new RelativeLayout(this);
		LayoutParams newParamsFortext2 = new LayoutParams(width,
				LayoutParams.WRAP_CONTENT);
		newParamsFortext2.addRule(RelativeLayout.CENTER_HORIZONTAL);
		newParamsFortext2.addRule(RelativeLayout.ABOVE, rl2.getId());
		text2.setLayoutParams(newParamsFortext2);
		LayoutParams lpramstext2 = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		TextView textView2 = new TextView(this);
		lpramstext2.addRule(RelativeLayout.CENTER_HORIZONTAL);
		textView2.setLayoutParams(lpramstext2);
		textView2.setId(12);
		// ARGB colour with full alpha (ff), so the text is opaque.
		textView2.setTextColor(0xffdb6c06);
		text2.addView(textView2);
		question2.addView(text2);

		// ********For image******************
		RelativeLayout image2layout2 = new RelativeLayout(this);
		LayoutParams image1layoutPara2 = new LayoutParams(
				(int) (width / 1.85), (int) (height / 3.479));
		image1layoutPara2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		image1layoutPara2.topMargin = 20;
		image1layoutPara2.addRule(RelativeLayout.CENTER_HORIZONTAL);
		LayoutParams newParamsimagview2 = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// The image and the three option texts are read at the same arrIndex, which keeps the
		// picture and its choices paired.
		image2.setImageResource(Globle.images[arrIndex]);
		newParamsimagview2.addRule(RelativeLayout.CENTER_HORIZONTAL);
		image2.setLayoutParams(newParamsimagview2);
		image2layout2.addView(image2);
		question2.addView(image2layout2);

	}// oncreate

	// Answars click litner

	private OnClickListener answarsClickLitner(
			final String answer, final int player) {
		// The answer text is fixed when the listener is built, while arrIndex is read on click, so
		// a click checks its captured text against the current question's correct answer. A match
		// adds 10 and anything else subtracts 5: seven right and three wrong give 70 − 15 = 55.
		// Every click then advances the shared counter and opens one of the two popups.
		return new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (player == 1) {
					// The comparison is by text and ignores case, so an option must equal
					// correctAnswars apart from case. All the values in Globle are digit strings.
					if (answer.equalsIgnoreCase(Globle.correctAnswars[arrIndex])) {
						Globle.playerTwoScore = Globle.playerTwoScore + 10;
					} else {				
						Globle.playerTwoScore = Globle.playerTwoScore - 5;
					}
				}

				// *****************END OF GAME
				// ****************************************
				Globle.currentQuestionInProgress = Globle.currentQuestionInProgress + 1;
				// With GameLevel 10, the tenth answer brings the counter to 10 and takes this
				// branch. The counter is reset here as well as in onCreate.
				if (Globle.currentQuestionInProgress >= Globle.GameLevel) {
					Globle.currentQuestionInProgress = 0;
					View popupView = getLayoutInflater().inflate(
							R.layout.popupquit_single, null);// inflate the
					// layout;
					TextView score2 = (TextView) popupView
							.findViewById(R.id.playerScore2_single);
					score2.setText("Yor Score is \n :-  "
							+ Globle.playerTwoScore);
					score2.setTypeface(font);
					// The true argument makes the popup focusable so it takes touch and key input;
					// it is sized to its content.
					mpopup = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT, true);
					mpopup.showAtLocation(popupView, Gravity.CENTER, 0, 0);

					// ******For saving score in
					// database**************************************
					DbAdapterSinglePlayer db = new DbAdapterSinglePlayer(
							GameActivity2.this);
					db.open();
					ArrayList<OneRecord> records = db.fetchAllRecords();
					// Three cases by record count. With none, the score is added unconditionally.
					// With 10 or more, the lowest is replaced only if strictly beaten. With 1 to
					// 9, the score is added unconditionally. The last OneRecord argument is 1, the
					// replaced record's id, or records.size() + 2, which is 5 when 3 records
					// exist.
					if (records.size() == 0) {
						OneRecord aone = new OneRecord(Globle.playerTwoName,
								Globle.playerTwoScore, 0, 0, 0, 1);
						db.addRecord(aone);
						Toast.makeText(getApplicationContext(),
								"Player both scored high score", Toast.LENGTH_SHORT)
								.show();
					} else if (records.size() > 9) {
						OneRecord lowstRecord = db.fetchLowestScoreRecord();
						// An equal score does not replace: a lowest of 40 and a new 40 leave the
						// table as it is. When a record is replaced, the deleted record's id is
						// passed on to the new one.
						if (lowstRecord.getScore() < Globle.playerTwoScore) {							
							Toast.makeText(getApplicationContext(),
									"Player two scored high score",
									Toast.LENGTH_SHORT).show();
							db.deleteRecord(lowstRecord.getId());
							OneRecord newRecord = new OneRecord(
									Globle.playerTwoName, Globle.playerTwoScore,
									0, 0, 0, lowstRecord.getId());
							db.addRecord(newRecord);
						}
					} else if (records.size() <= 9) {
						OneRecord aone = new OneRecord(Globle.playerTwoName,
								Globle.playerTwoScore, 0, 0, 0, records.size() + 2);
						db.addRecord(aone);
						Toast.makeText(getApplicationContext(),
								"Player both scored high score", Toast.LENGTH_SHORT)
								.show();
					}
					db.close();
					// ******For Quit from the
					// game**************************************
					Button quit2 = (Button) popupView.findViewById(R.id.quit2);
					quit2.setOnClickListener(quitLitner());

					// ******For sharing on facebook**************************************
					Button facebook1 = (Button) popupView.findViewById(R.id.facebook1);
					facebook1.setOnClickListener(fbLitner());

				} else {

					// inflate the layout
					View popupView = getLayoutInflater().inflate(R.layout.popup_single,
							null);// inflate the layout;
					// Between questions the popup shows the running score; its next button draws
					// the following question through nextListner, and its quit button ends the
					// activity.
					TextView score2 = (TextView) popupView
							.findViewById(R.id.playerScore1_single);
					score2.setText("Yor Score is \n :-  "
							+ Globle.playerTwoScore);
					score2.setTypeface(font);
					mpopup = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT, true);
					mpopup.showAtLocation(popupView, Gravity.CENTER, 0, 0);
					Button quit2 = (Button) popupView.findViewById(R.id.quit1_single);
					quit2.setOnClickListener(quitLitner());

					Button next2 = (Button) popupView.findViewById(R.id.next1_single);
					next2.setOnClickListener(nextListner());

				}// else

			}// OnClick()
		};
	}

	/**
	 * The true argument lets the session open the login screen if needed. Both the session opening
	 * and the /me request report through callbacks, so the click returns at once. Once the user
	 * comes back non-null, the story is posted and the user is greeted by name.
	 */
	protected OnClickListener fbLitner() {
		return new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Session.openActiveSession(GameActivity2.this,
						true, new Session.StatusCallback() {

							@Override
							public void call(Session session,
									SessionState state, Exception exception) {
								Session activeSession = Session.getActiveSession();
								Log.v("log_tag",
										"Token=" + activeSession.isOpened());

								// The status callback can fire for a session that is not open, for
								// example after a failed login; only an opened session goes on to
								// the /me request.
								if (activeSession.isOpened()) {
									// make request to the /me API
									Request.executeMeRequestAsync(activeSession,
											new Request.GraphUserCallback() {
												@Override
												public void onCompleted(
														GraphUser user,
														Response response) {

													if (user != null) {
														publishStory();
														Toast.makeText(
																getApplicationContext(),
																"Hello " + user.getName() + "!",
																Toast.LENGTH_SHORT).show();

													}
												}
											});
								}
							}
						});
			}

		};
	}

	/**
	 * Checks each element of subset with superset.contains and returns false at the first one
	 * missing. An empty subset gives true, and a list lacking publish_actions fails against
	 * PERMISSIONS.
	 */
	private boolean isSubsetOf(Collection<String> subset,
			Collection<String> superset) {
		for (String string : subset) {
			if (!superset.contains(string)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes every activity result to the active session, so the login and permission screens
		// started by openActiveSession and requestNewPublishPermissions can complete.
		Session.getActiveSession().onActivityResult(this, requestCode,
				resultCode, data);
	}

	// ********************************************************************************************
	// For posting on facebook
	// **************************************************************************************
	private static final String PENDING_PUBLISH_KEY = "pendingPublishReauthorization";
	/**
	 * The single permission the feed post needs; publishStory checks it against the session's
	 * granted permissions.
	 */
	private static final List<String> PERMISSIONS = Arrays
			.asList("publish_actions");
	private boolean pendingPublishReauthorization = false;

	/**
	 * Posts a fixed story to the user's feed when a session is active. If publish_actions has not
	 * been granted, it requests it, sets the pending flag and returns without posting in that
	 * call. Otherwise it sends a POST to me/feed in a background task.
	 */
	private void publishStory() {
		Session session = Session.getActiveSession();
		if (session != null) {

			// Check for publish permissions
			List<String> permissions = session.getPermissions();
			if (!isSubsetOf(PERMISSIONS, permissions)) {
				pendingPublishReauthorization = true;
				Session.NewPermissionsRequest newPermissionsRequest = new Session.NewPermissionsRequest(
						this, PERMISSIONS);
				session.requestNewPublishPermissions(newPermissionsRequest);
				return;
			}

			// The story fields are fixed strings carried in a Bundle as the body of the Graph
			// request.
			Bundle postParams = new Bundle();
			postParams.putString("name", "Multi Players Quiz ");
			postParams.putString("caption", "One of the gratest quiz app on market");
			postParams
					.putString(
							"description",
							"This is a very intresting quize app for single and multiplayer; Give it a try.");
			postParams
					.putString(
							"link",
							"https://play.google.com/store/apps/details?id=com.dortenex.softdrug.multi_players_quiz");
			postParams
					.putString(
							"picture",
							"http://sphotos-e.ak.fbcdn.net/hphotos-ak-prn1/p206x206/934114_131099583747400_1336334219_n.png");

			Callback callback = new Callback() {
				private String TAG = "tag";
				private JSONObject graphResponse;

				@Override
				public void onCompleted(Response response) {
					// The error and the result object are handled independently. A returned object
					// has its id read, and a missing id is only logged; any error shows its
					// message as a toast.
					FacebookRequestError error = response.getError();

					GraphObject graphObject = response.getGraphObject();

					if (graphObject != null) {
						graphResponse = graphObject.getInnerJSONObject();
						try {
							graphResponse.getString("id");
						} catch (JSONException e) {
							Log.i(TAG,
									"JSON error " + e.getMessage());
						}
					}

					if (error != null) {
						Toast.makeText(getApplicationContext(),
								error.getErrorMessage(), Toast.LENGTH_SHORT)
								.show();
					}
				}
			};

			// A POST to the me/feed path with postParams as its body. RequestAsyncTask runs it off
			// the main thread and then hands the response to callback.
			Request request = new Request(session, "me/feed", postParams,
					HttpMethod.POST, callback);

			RequestAsyncTask task = new RequestAsyncTask(request);
			task.execute();
		}
	}

	/***************************************************************************************
	 * Buttons Litner:- 1) next Litner 2) quit Litner
	 */

	// **************Next listner:-
	// *************************************************************************
	protected OnClickListener nextListner() {
		// Builds the next button's listener. It draws a fresh question, updates the image and
		// option texts, rebinds each answer listener to its new text and closes the popup.
		return new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Same draw as in onCreate, from the questions still left: after 4 answers 96
				// remain, so the position is 0..95, and the index removed there cannot come up
				// again in this game.
				arrIndex = (int) (indices.size() * Math.random());
				arrIndex = indices.remove(arrIndex);
				image2.setImageResource(Globle.images[arrIndex]);
				// Each setOnClickListener has to follow its setText, because answarsClickLitner
				// captures the text read from the button at that moment; in the other order the
				// old answer would be judged.
				option21.setText(Globle.options[arrIndex][0]);
				option21.setOnClickListener(answarsClickLitner(
						option21.getText().toString(), 1));
				option22.setText(Globle.options[arrIndex][1]);
				option22.setOnClickListener(answarsClickLitner(
						option22.getText().toString(), 1));
				option23.setText(Globle.options[arrIndex][2]);
				option23.setOnClickListener(answarsClickLitner(
						option23.getText().toString(), 1));
				// Dismissed last, after the new question is in place behind it.
				mpopup.dismiss();
			}
		};
	}

	// quitLitner****************************************************************
	protected OnClickListener quitLitner() {
		// Dismisses the popup before finishing, so the popup window is not left attached to an
		// activity that is going away.
		return new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				mpopup.dismiss();
				GameActivity2.this.finish();
			}
		};
	}

}// main
