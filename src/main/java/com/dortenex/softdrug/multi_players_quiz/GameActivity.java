/*
 * Runs a two-player quiz round on one screen, with the top half facing one player and the bottom
 * half the other, both showing the same picture and the same three answer buttons. onCreate resets
 * the shared scores in Globle, draws a random question from a pool of 100 indices, and builds both
 * halves in code. Each answer tap goes through answarsClickLitner, which scores the tapping
 * player, advances the shared question counter and shows a popup. Until Globle.GameLevel questions
 * are done, the popup's next buttons call nextListner to draw a new question. After that, the
 * final popup saves scores to the DbAdapter leaderboard and offers quit and Facebook posting
 * through fbLitner and publishStory.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.databasemodule.DbAdapter;
import com.example.databasemodule.OneRecord;
import com.facebook.FacebookRequestError;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.RequestAsyncTask;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.Session.StatusCallback;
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
 * Scores and progress live in static fields of Globle rather than in the activity, so they are
 * reset at the start of onCreate and read again by the popups.
 */
public class GameActivity extends Activity{
	
	/**
	 * Holds the popup most recently shown by an answer tap, so the next and quit listeners can
	 * dismiss it.
	 */
	private PopupWindow mpopup;
	ImageView image1; 
	ImageView image2; 
	
	Animation rotateAnim;
	LayoutAnimationController animController ;
	
	RelativeLayout mainLayout ;
	RelativeLayout question1 ; 
	RelativeLayout question2 ;
	
	/**
	 * Pool of question indices not yet asked in this activity; each draw removes one, so the pool
	 * shrinks by one per question.
	 */
	private ArrayList<Integer> indices;
	 /**
	  * Holds the question index currently on screen, read by every answer listener when it checks
	  * Globle.correctAnswars.
	  */
	 private int arrIndex;
	 
	 private Button option11;
	 private Button option12 ;
	 private Button option13 ;
	 private Button option21 ;
	 private Button option22 ;
	 private Button option23 ;
	 
	 /**
	  * Loaded once in onCreate and reused for the buttons and for the score text in the popups.
	  */
	 private Typeface font ;
	 
	
	 /**
	  * Created and loaded in onCreate; if loading has not finished, pressing back skips the ad.
	  */
	 private InterstitialAd interstitialAd;

	 
	 @Override
		public void onBackPressed() {

			// The ad is shown only when fully loaded, and the back press goes ahead either way, so
			// the activity still closes.
			if (interstitialAd != null && interstitialAd.isLoaded()) {
				interstitialAd.show();
			}
			super.onBackPressed();

		}

	@Override
     protected void onCreate(Bundle savedInstanceState) { 
        super.onCreate(savedInstanceState);
       setContentView(R.layout.trying);
       // Globle is static and outlives this activity, so a new game must zero the counter and both
       // scores, or values from an earlier game would carry over.
       Globle.currentQuestionInProgress = 0 ;
       Globle.playerOneScore = 0 ;
       Globle.playerTwoScore = 0 ;
       
       
		// Creating interstitialAd
		interstitialAd = new InterstitialAd(this);

		// Insert the Ad Unit ID
		interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));

		// Request for Ads
		AdRequest adRequest = new AdRequest.Builder().build();

		// Load ads into Interstitial Ads
		interstitialAd.loadAd(adRequest);

       // Fills a pool with the 100 question indices. Each question takes its index out of the
       // pool, so no question comes twice in one game.
       indices = new ArrayList<Integer>(100);
	       
       for(int c=0;c<100 ; c++)
	   	{
   			indices.add(c);
   		}
      
       // A position from 0 to indices.size() - 1 is drawn, and the question index taken from it
       // indexes Globle.options, Globle.images and Globle.correctAnswars.
       arrIndex = (int) (indices.size()*Math.random()) ;
       // remove(int) removes by position and returns the stored Integer, so arrIndex first holds a
       // position and then the question index. Example: with 100 entries and a draw of 0.37,
       // position 37 is taken, question 37 is asked, and the next draw picks from 99 entries.
       arrIndex = indices.remove(arrIndex);
       
       image1 = new ImageView(this);
       image2 = new ImageView(this);
       
       rotateAnim = AnimationUtils.loadAnimation(this, R.anim.rotation);
       animController = new LayoutAnimationController(rotateAnim, 0.0f);
  
      // Initializing parent layout
       mainLayout = (RelativeLayout) findViewById(R.id.main);
       question1 = (RelativeLayout) findViewById(R.id.question1);
       question2 = (RelativeLayout) findViewById(R.id.question2);
       
       // getting the size of Display
       Display display = getWindowManager().getDefaultDisplay(); 
       // Sizes below are fractions of the full display. Example: on a 1080 by 1920 display, each
       // player half is 1080 by 960 and each option bar is 1080 by 240.
       int width = display.getWidth();
       int height = display.getHeight();
   
       
       //initializing the layout 
       RelativeLayout.LayoutParams parmeters1 = new RelativeLayout.LayoutParams(width,height/2 );
       // Top half for the player who uses the upper buttons; the bottom half is pinned to the
       // parent bottom at the same size, so the two halves split the screen.
       parmeters1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
       question1.setLayoutParams(parmeters1);
       
       RelativeLayout.LayoutParams parmeters = new RelativeLayout.LayoutParams(width,height/2 );
       parmeters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
       question2.setLayoutParams(parmeters);
    
       
    question1.setBackgroundResource(R.drawable.player01);
    question2.setBackgroundResource(R.drawable.player2);

    
    //Initializing options Holder Layouts this is used to control options 
       RelativeLayout.LayoutParams para1 = new RelativeLayout.LayoutParams(width , height/8 );
       // The top option bar sits at the top edge of its half and the bottom bar at the bottom
       // edge, so each player's buttons are at the edge nearest them.
       para1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
       para1.addRule(RelativeLayout.CENTER_HORIZONTAL);
       RelativeLayout.LayoutParams para2 = new RelativeLayout.LayoutParams(width ,height/8 );
       para2.addRule(RelativeLayout.CENTER_HORIZONTAL);
       para2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
       
       RelativeLayout rl1= new RelativeLayout(this);
       RelativeLayout rl2=new  RelativeLayout(this);
       rl1.setLayoutParams(para1 ); 
       rl2.setLayoutParams(para2);   
       rl2.setGravity(Gravity.BOTTOM);
       
       
       //--------------------------------------------------------
       RelativeLayout.LayoutParams lprams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT ,RelativeLayout.LayoutParams.WRAP_CONTENT );
       
       option11 = new Button(this);
       option11.setText(Globle.options[arrIndex][0]);
       lprams.addRule(RelativeLayout.CENTER_HORIZONTAL);
       option11.setLayoutParams(lprams);
       // The numeric ids 1 to 6 are what the LEFT_OF and RIGHT_OF rules refer to, so they must
       // stay unique within each bar and match those rules.
       option11.setId(1);
      
       // The answer text is captured as a string now, so whenever the button text changes, a new
       // listener is needed. Buttons in the top bar score player two.
       option11.setOnClickListener(answarsClickLitner(option11.getText().toString() ,2));
       
       RelativeLayout.LayoutParams newParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT ,RelativeLayout.LayoutParams.WRAP_CONTENT );
       option12 = new Button(this);
       option12.setText(Globle.options[arrIndex][1]);
       option12.setId(2);
       // option12 goes left of option11 and option13 goes right of it, so the three buttons form a
       // row around the centred first button.
       newParams.addRule(RelativeLayout.LEFT_OF,1);
       option12.setLayoutParams(newParams);

       option12.setOnClickListener(answarsClickLitner(option12.getText().toString() ,2));
       
       
       RelativeLayout.LayoutParams newParamsForThree = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT ,RelativeLayout.LayoutParams.WRAP_CONTENT );
       option13 = new Button(this);
       option13.setText(Globle.options[arrIndex][2]);
       option13.setId(3);
       newParamsForThree.addRule(RelativeLayout.RIGHT_OF,1);
       option13.setLayoutParams(newParamsForThree);

       option13.setOnClickListener(answarsClickLitner(option13.getText().toString() ,2));
       
       
       
       //---------------------Options in lower layout
       
       RelativeLayout.LayoutParams lprams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT ,RelativeLayout.LayoutParams.WRAP_CONTENT );
       option21 = new Button(this);
       option21.setText(Globle.options[arrIndex][0]);
       lprams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
       option21.setLayoutParams(lprams2);
       option21.setId(4);
      
       // Buttons in the bottom bar score player one, even though they show the same text as the
       // top bar.
       option21.setOnClickListener(answarsClickLitner(option21.getText().toString() ,1));
       
       RelativeLayout.LayoutParams newParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT ,RelativeLayout.LayoutParams.WRAP_CONTENT );
       option22 = new Button(this);
       option22.setText(Globle.options[arrIndex][1]);
       // In the lower bar, option22 goes right of option21 and option23 goes left of it, so the
       // order is mirrored from the upper bar.
       newParams2.addRule(RelativeLayout.RIGHT_OF,4);
       option22.setLayoutParams(newParams2);
       option22.setId(5);

       option22.setOnClickListener(answarsClickLitner(option22.getText().toString() ,1));
       
       
       RelativeLayout.LayoutParams newParamsForThree2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT ,RelativeLayout.LayoutParams.WRAP_CONTENT );
       option23 = new Button(this);
       option23.setText(Globle.options[arrIndex][2]);
       newParamsForThree2.addRule(RelativeLayout.LEFT_OF,4);
       option23.setLayoutParams(newParamsForThree2);
       option23.setId(6);

       option23.setOnClickListener(answarsClickLitner(option23.getText().toString() ,1));
       
       
       // Id 50 lets the upper text holder be placed BELOW this bar; the lower bar gets id 51 for
       // the matching ABOVE rule.
       rl1.setId(50);
       option11.setBackgroundResource(R.drawable.option_selecter);
       option12.setBackgroundResource(R.drawable.option_selecter);
       option13.setBackgroundResource(R.drawable.option_selecter);
       option21.setBackgroundResource(R.drawable.option_selecter);
       option22.setBackgroundResource(R.drawable.option_selecter);
       option23.setBackgroundResource(R.drawable.option_selecter);
       
       
       font = Typeface.createFromAsset(getAssets() , "fonts/btn_font.ttf");
       option11.setTypeface(font);
       option12.setTypeface(font);
       option13.setTypeface(font);
       option21.setTypeface(font);
       option22.setTypeface(font);
       option23.setTypeface(font);
       
       option11.setTextColor(Color.WHITE);
       option12.setTextColor(Color.WHITE);
       option13.setTextColor(Color.WHITE);
       option21.setTextColor(Color.WHITE);
       option22.setTextColor(Color.WHITE);
       option23.setTextColor(Color.WHITE);
       
       // Only the top padding is set, which moves the text down by 8 pixels inside each button
       // background.
       option11.setPadding(0, 8, 0, 0);
       option12.setPadding(0, 8, 0, 0);
       option13.setPadding(0, 8, 0, 0);
       option21.setPadding(0, 8, 0, 0);
       option22.setPadding(0, 8, 0, 0);
       option23.setPadding(0, 8, 0, 0);
       
       // setTextSize with one argument uses scaled pixels, so the size follows the user's font
       // scale.
       option11.setTextSize(30);
       option12.setTextSize(30);
       option13.setTextSize(30);
       option21.setTextSize(30);
       option22.setTextSize(30);
       option23.setTextSize(30);
       
       
       rl1.addView(option11);
       rl1.addView(option12);
       rl1.addView(option13);
       rl1.setBackgroundResource(R.drawable.btn_bg2);
       rl2.setId(51);
       rl2.addView(option21);
       rl2.addView(option22);
       rl2.addView(option23);
       rl2.setBackgroundResource(R.drawable.btn_bg);
      

       question1.addView(rl1);
       question2.addView(rl2);

       
       
       //-----------------------------Code to put TextViews
       RelativeLayout text = new RelativeLayout(this);
       RelativeLayout.LayoutParams newParamsFortext = new RelativeLayout.LayoutParams(width ,FrameLayout.LayoutParams.WRAP_CONTENT);
       // Places the upper text holder just under the upper option bar through the id 50 set
       // earlier.
       newParamsFortext.addRule(RelativeLayout.BELOW, 50);
       text.setLayoutParams(newParamsFortext);
 
       // The rule is added to the same params object that the view already holds, so it still
       // takes effect at the next layout pass.
       newParamsFortext.addRule(RelativeLayout.CENTER_HORIZONTAL);
    
       RelativeLayout text2 = new RelativeLayout(this);
       RelativeLayout.LayoutParams newParamsFortext2 = new RelativeLayout.LayoutParams(width ,FrameLayout.LayoutParams.WRAP_CONTENT);
   	
       newParamsFortext2.addRule(RelativeLayout.CENTER_HORIZONTAL);
       newParamsFortext2.addRule(RelativeLayout.ABOVE, 51);
       text2.setLayoutParams(newParamsFortext2);
      
      
       RelativeLayout.LayoutParams lpramstext = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT ,RelativeLayout.LayoutParams.WRAP_CONTENT );
    
       TextView textView1 = new TextView(this);
       lpramstext.addRule(RelativeLayout.CENTER_HORIZONTAL);
       textView1.setLayoutParams(lpramstext);
       textView1.setId(11);
       

       RelativeLayout.LayoutParams lpramstext2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT ,RelativeLayout.LayoutParams.WRAP_CONTENT );
       TextView textView2 = new TextView(this);
       lpramstext2.addRule(RelativeLayout.CENTER_HORIZONTAL);
       textView2.setLayoutParams(lpramstext2);
       textView2.setId(12);
       

       
       // The colour is packed as ARGB with a full 0xff alpha, so the text is opaque.
       textView2.setTextColor(0xffdb6c06);
       textView1.setTextColor(0xffdb6c06);
       
       text.addView(textView1);
       text2.addView(textView2);
       
      
       question1.addView(text);
       question2.addView(text2);
       
       
       //------------imageLayouts and setting their properties
       
       RelativeLayout image1layout1 = new RelativeLayout(this);
       // Each picture frame is a fixed fraction of the display. Example: width 1080 gives
       // (int)(1080/1.85) = 583 pixels, and height 1920 gives (int)(1920/3.479) = 551 pixels.
       RelativeLayout.LayoutParams image1layoutPara1=new RelativeLayout.LayoutParams((int)(width/1.85), (int) (height/3.479));
       
       RelativeLayout image2layout2 = new RelativeLayout(this);
       RelativeLayout.LayoutParams image1layoutPara2=new RelativeLayout.LayoutParams((int)(width/1.85), (int) (height/3.479));
       
       
       // The upper half's picture sits at its bottom edge and the lower half's picture at its top
       // edge, so the two pictures meet near the middle of the screen, each 20 pixels from the
       // split.
       image1layoutPara1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
       image1layoutPara1.bottomMargin = 20 ;
       image1layoutPara1.addRule(RelativeLayout.CENTER_HORIZONTAL);
       
       image1layoutPara2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
       image1layoutPara2.topMargin = 20 ;
       image1layoutPara2.addRule(RelativeLayout.CENTER_HORIZONTAL);
       
       image1layout1.setLayoutParams(image1layoutPara1);
       image2layout2.setLayoutParams(image1layoutPara2);
       
     
       
       RelativeLayout.LayoutParams newParamsimagview1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);

       image1.setImageResource(Globle.images[arrIndex]);
       newParamsimagview1.addRule(RelativeLayout.CENTER_HORIZONTAL);
       image1.setLayoutParams(newParamsimagview1);
    
       image1layout1.addView(image1);
       
       // The rotation layout animation is attached to the upper half's picture, text and option
       // bar; the lower half's views get no layout animation here.
       image1layout1.setLayoutAnimation(animController);
       text.setLayoutAnimation(animController);
       rl1.setLayoutAnimation(animController);
       RelativeLayout.LayoutParams newParamsimagview2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
       image2.setImageResource(Globle.images[arrIndex]);
       newParamsimagview2.addRule(RelativeLayout.CENTER_HORIZONTAL);
       image2.setLayoutParams(newParamsimagview2);
     
       image2layout2.addView(image2);
       
       //-------------adding Views and Layouts to question 1 and question 2 layout
       question1.addView(image1layout1);
       question2.addView(image2layout2);
        
     }
	
    
    /**
     * Builds a tap handler for one answer string and one player, where 1 means the bottom player
     * and 2 the top player. A correct answer, compared to Globle.correctAnswars[arrIndex] ignoring
     * case, adds 10 and a wrong one takes 5. The tap then counts one question done and shows
     * either the between-questions popup or the final popup.
     */
    private OnClickListener answarsClickLitner(final String answar , final int player){
    	return new OnClickListener() {
			
    		@Override
			public void onClick(View v) {
				
    			// Example: player one answers right twice and wrong once, giving 10 + 10 - 5 = 15;
    			// scores can go below zero.
    			if(player == 1){
    				
    				if(answar .equalsIgnoreCase(Globle.correctAnswars[arrIndex])){
    					
    					Log.i("array Index=", arrIndex+"");
    					Log.i("answar given", answar);
    					Log.i("correct answar ", Globle.correctAnswars[arrIndex]);
    					
            			Globle.playerOneScore +=10 ;
    				}else{
    					Log.i("array Index=", arrIndex+"");
    					Log.i("answar given", answar);
    					Log.i("correct answar ", Globle.correctAnswars[arrIndex]);
            			Globle.playerOneScore -=5 ;
    				}
    			}else {
    				if(answar .equalsIgnoreCase(Globle.correctAnswars[arrIndex])){
    					Log.i("array Index=", arrIndex+"");
    					Log.i("answar given", answar);
    					Log.i("correct answar ", Globle.correctAnswars[arrIndex]);
            			Globle.playerTwoScore +=10 ;
    				}else{
    					Log.i("array Index=", arrIndex+"");
    					Log.i("answar given", answar);
    					Log.i("correct answar ", Globle.correctAnswars[arrIndex]);
            			Globle.playerTwoScore -=5 ;

    				}
    			}	
			// One shared counter for both players, so the first tap by either player ends the
			// question and later taps on the same question also count.
			Globle.currentQuestionInProgress ++ ;
			
    		// Once the counter reaches Globle.GameLevel the game ends. The counter is reset so the
    		// static value starts at zero again.
    		if(Globle.currentQuestionInProgress >=Globle.GameLevel){
   		 
    			Globle.currentQuestionInProgress = 0 ;
    			
    			View popupView = getLayoutInflater().inflate(R.layout.popupquit, null, false);
    			RelativeLayout quit2layout = (RelativeLayout) popupView.findViewById(R.id.quitLayout2_single);
    		    RelativeLayout textview2layout = (RelativeLayout) popupView.findViewById(R.id.player2Layout_single);
    		    
    		    textview2layout.setLayoutAnimation(animController);
    		    quit2layout.setLayoutAnimation(animController);
    		    
    		    TextView score2 = (TextView) popupView.findViewById(R.id.playerScore2_single);
    		    // Both popups use the player2 ids for the top-player score view and the player1
    		    // ids for the other, matching each layout's ids.
    		    score2.setText("Yor Score is \n :-  " + Globle.playerTwoScore);
    		    score2.setTypeface(font);
    		    
    		    TextView score1 = (TextView) popupView.findViewById(R.id.playerScore1_single);
    		    score1.setText("Yor Score is \n :-  " + Globle.playerOneScore);
    		    
    		    // Insert record in Database
    		    DbAdapter adapter = new DbAdapter(GameActivity.this);
    			// Open Database
    				adapter.open();

    			// The leaderboard is read once here; list.size() decides which of the four
    			// branches below runs.
    			ArrayList<OneRecord> list = adapter.fetchAllRecords();

    			// With no records yet, both players are added, with 1 and 2 as the last
    			// constructor argument.
    			if (list.size() == 0) {
    				
    			adapter.addRecord(new OneRecord(Globle.playerOneName, Globle.playerOneScore, 0, 0, 0, 1));
    		    adapter.addRecord(new OneRecord(Globle.playerTwoName, Globle.playerTwoScore, 0, 0, 0, 2));

    			// records are 10 or more
    				} else if (list.size() > 9) {

    					// Ten or more records: a player gets in only by beating the lowest stored
    					// score, and that record is deleted and replaced. Example: lowest 20,
    					// player one 30, so player one replaces it.
    					OneRecord lowstRecord = adapter.fetchLowestScoreRecord();
    					
    					if (lowstRecord.getScore() < Globle.playerOneScore) {
    					
    						Toast.makeText(getApplicationContext(), "Player one scored high score", Toast.LENGTH_SHORT).show();
    						
    						OneRecord record = adapter.fetchLowestScoreRecord();
    						
    						adapter.deleteRecord(record.getId());
    					
    						// The new record reuses the id of the one it replaced, so the number
    						// of records stays the same.
    						adapter.addRecord(new OneRecord(Globle.playerOneName, Globle.playerOneScore, 0, 0, 0, record.getId()));

    					}
    					
    					// Player two is compared with the lowest row as it stands after player one's turn.
    					lowstRecord = adapter.fetchLowestScoreRecord();
    					if (lowstRecord.getScore() < Globle.playerTwoScore) {

    						Toast.makeText(getApplicationContext(), "Player two scored high score", Toast.LENGTH_SHORT).show();

    						OneRecord record = adapter.fetchLowestScoreRecord();

    						adapter.deleteRecord(record.getId());

    						adapter.addRecord(new OneRecord(Globle.playerTwoName,
    								Globle.playerTwoScore, 0, 0, 0, record.getId()));

    					}

    					// records are less than 9
    				} else if (list.size()< 9 ) {

    					// Fewer than nine records leaves room for both players. Example: with 4
    					// records, the new ones get 5 and 6 as the last argument.
    					adapter.addRecord(new OneRecord(Globle.playerOneName, Globle.playerOneScore, 0, 0, 0, list.size() + 1));
    					adapter.addRecord(new OneRecord(Globle.playerTwoName, Globle.playerTwoScore, 0, 0, 0, list.size() + 2));

    					// records are 9
    				} else if (list.size()== 9) {

    					// With exactly nine records only one fits: the higher score is added, and
    					// a tie goes to player one.
    					if (Globle.playerOneScore >= Globle.playerTwoScore) {

    						adapter.addRecord(new OneRecord(Globle.playerOneName, Globle.playerOneScore, 0, 0, 0, list.size() + 1));
    					
    					} else {
    					
    						adapter.addRecord(new OneRecord(Globle.playerTwoName, Globle.playerTwoScore, 0, 0, 0, list.size() + 1));
    					
    					}
    				}
    				// The database is closed before the popup opens, because nothing after this
    				// point reads it.
    				adapter.close();
    		    
    			// A focusable popup takes touches and key presses until dismissed, so the game
    			// buttons below cannot be tapped while the scores show.
    			mpopup = new PopupWindow(popupView , RelativeLayout.LayoutParams.WRAP_CONTENT , RelativeLayout.LayoutParams.WRAP_CONTENT , true);
      			mpopup.showAtLocation(popupView, Gravity.CENTER, 0, 0);
      			
      			Button quit2 = (Button) popupView.findViewById(R.id.quit2_single);
      			quit2.setOnClickListener(quitLitner());
      			
      			Button quit1 = (Button) popupView.findViewById(R.id.quit1_single);
      			quit1.setOnClickListener(quitLitner());
      			
      			// The final popup offers Facebook posting to both players through the same
      			// listener.
      			Button facebook2 = (Button) popupView.findViewById(R.id.facebook_1p);
      			facebook2.setOnClickListener(fbLitner());
      			
      			Button facebook1 = (Button) popupView.findViewById(R.id.facebook_);
      			facebook1.setOnClickListener(fbLitner());
    		    
    			
    		}else {
    			// Not the last question: this popup shows the running scores and offers next or
    			// quit to each player.
    			View popupView = getLayoutInflater().inflate(R.layout.popup, null, true);
			   
			    RelativeLayout quit2layout = (RelativeLayout) popupView.findViewById(R.id.quitLayout2_single);
			    RelativeLayout next2layout = (RelativeLayout) popupView.findViewById(R.id.nextLayout2_single);
			    RelativeLayout textview2layout = (RelativeLayout) popupView.findViewById(R.id.player2Layout_single);
			    
			    textview2layout.setLayoutAnimation(animController);
			    quit2layout.setLayoutAnimation(animController);
			    next2layout.setLayoutAnimation(animController);
			   
			    TextView score2 = (TextView) popupView.findViewById(R.id.playerScore2_single);
			    score2.setText("Yor Score is \n :-   " + Globle.playerTwoScore);
			    score2.setTypeface(font);
			    
			    TextView score1 = (TextView) popupView.findViewById(R.id.playerScore1_single);
			    score1.setText("Yor Score is \n :-  " + Globle.playerOneScore);
			    score1.setTypeface(font);
			    
			    mpopup = new PopupWindow(popupView , RelativeLayout.LayoutParams.WRAP_CONTENT , RelativeLayout.LayoutParams.WRAP_CONTENT , true);
		        
                mpopup.showAtLocation(popupView, Gravity.CENTER, 0, 0);
                
                Button quit2 = (Button) popupView.findViewById(R.id.quit2_single);
    			quit2.setOnClickListener(quitLitner());
    			Button next2 = (Button) popupView.findViewById(R.id.next2_single);
                
    			Button quit1 = (Button) popupView.findViewById(R.id.quit1_single);
    			quit1.setOnClickListener(quitLitner());
    			Button next1 = (Button) popupView.findViewById(R.id.next1_single);
    			
    			// Either player's next button loads the following question and closes this popup.
    			next1. setOnClickListener(nextListner());
    			next2. setOnClickListener(nextListner());
    		}
    		  
			}

		};
    }
    
    /**
     * Returns a click handler that opens or reuses the active Facebook session, allowing the login
     * UI. Once the session is open it fetches the current user and, if a user comes back,
     * publishes the quiz story and greets the user by name.
     */
    protected OnClickListener fbLitner() {
  		
  			return new OnClickListener() {
  				
  				@Override
  				public void onClick(View v) {
  					
  					
  					// The StatusCallback can run more than once as the session state changes; the
  					// user request is sent only in runs where the session is open.
  					Session.openActiveSession(GameActivity.this, true,new StatusCallback() {
						
						@Override
						public void call(final Session session, SessionState state, Exception exception) {
							
							final Session activeSession = Session.getActiveSession();
						      Log.v("log_tag", "Token=" + activeSession.isOpened());
							
						         if (activeSession.isOpened()) {
						             Request.executeMeRequestAsync(activeSession, new Request.GraphUserCallback() {
						
						        	 @Override
						            public void onCompleted(GraphUser user, Response response) {
						                 if (user != null) {
						                     // publishStory runs before the greeting toast, and
						                     // its post itself goes out asynchronously.
						                     publishStory();
						                     
						                     Toast.makeText(getApplicationContext(), "Hello " + user.getName() + "!", Toast.LENGTH_SHORT).show();
						                 }
						             }
						         });
						         }
							
						}
					});
  				}
  			};
  		}
     
     @Override
     public void onActivityResult(int requestCode, int resultCode, Intent data) {
     	super.onActivityResult(requestCode, resultCode, data);
     	Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data);
     }
     
     //-------------Facebook Posting Api
     private static final String PENDING_PUBLISH_KEY = "pendingPublishReauthorization";
     /**
      * Set when publishStory has to ask for the publish permission first.
      */
     private boolean pendingPublishReauthorization = false;
     /**
      * The permissions a post needs, checked against those the session already holds.
      */
     private static final List<String> PERMISSIONS = Arrays.asList("publish_actions");
     
     /**
      * Returns true when every element of subset is found in superset by equals, and so true for
      * an empty subset. Example: {publish_actions} against {public_profile} gives false.
      */
     private boolean isSubsetOf(Collection<String> subset, Collection<String> superset) {
         for (String string : subset) {
             if (!superset.contains(string)) {
                 return false;
             }
         }
         return true;
     }
     
     private void publishStory() {
         Session session = Session.getActiveSession();

         if (session != null){

             // Check for publish permissions    
             List<String> permissions = session.getPermissions();
             // Without publish permission the method asks for it and returns without posting, so
             // the post waits for another run of publishStory.
             if (!isSubsetOf(PERMISSIONS, permissions)) {
                 pendingPublishReauthorization = true;
                 Session.NewPermissionsRequest newPermissionsRequest = new Session
                         .NewPermissionsRequest(this, PERMISSIONS);
                 session.requestNewPublishPermissions(newPermissionsRequest);
                 return;
             }

             // The post fields (name, caption, description, link and picture) are sent as Graph
             // API parameters on the feed request.
             Bundle postParams = new Bundle();
             postParams.putString("name", "Multi Players Quiz ");
             postParams.putString("caption", "One of the gratest quiz app on market");
             postParams.putString("description", "This is a very intresting quize app for single and multiplayer; Give it a try.");
             postParams.putString("link", "https://play.google.com/store/apps/details?id=com.dortenex.softdrug.multi_players_quiz");
             postParams.putString("picture", "http://images.example/quiz_logo.png");
             
             

             Request.Callback callback= new Request.Callback() {
           
            	  private JSONObject graphResponse;
				private String TAG = "tag";

				// Runs when the post request ends. The returned id is only read to check that the
				// response parses; any request error is shown as a toast.
				public void onCompleted(Response response) {
                 
            		FacebookRequestError error = response.getError();
                 GraphObject graphObject = response.getGraphObject();
                 
                 if (graphObject != null) {
                    graphResponse = graphObject.getInnerJSONObject();
                    
                     try {
                         // A missing id throws JSONException, which is only logged.
                         graphResponse.getString("id");
                     } catch (JSONException e) {
                         Log.i(TAG,
                                 "JSON error "+ e.getMessage());
                     }
                 }

            	 if (error != null) {
                     Toast.makeText(getApplicationContext(),
                             error.getErrorMessage(),
                             Toast.LENGTH_SHORT).show();
                     }
               
             }
         };

         // POST to me/feed publishes the story to the signed-in user's own feed.
         Request request = new Request(session, "me/feed", postParams, 
                                       HttpMethod.POST, callback);

         // RequestAsyncTask sends the request off the main thread and calls the callback when
         // done.
         RequestAsyncTask task = new RequestAsyncTask(request);
         task.execute();
     }

    }
   
    
    
    /**
     * Returns the handler for the popup's next buttons. It draws a new question from the pool,
     * updates both pictures and all six buttons, and closes the popup.
     */
    protected OnClickListener nextListner() {
    	
		return new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// Draws from the remaining pool just as onCreate does, so a question already asked
				// is not picked again.
				arrIndex = (int) (indices.size()*Math.random()) ;
				arrIndex = indices.remove(arrIndex);
				image1.setImageResource(Globle.images[arrIndex]);
				image2.setImageResource(Globle.images[arrIndex]);
				
				//----------------------- Options in upper layout
				option11.setText(Globle.options[arrIndex][0]);
				// The listener is rebuilt after setText because each one holds the answer string
				// it was made with; the old listener would compare the previous question's text.
				option11.setOnClickListener(answarsClickLitner(option11.getText().toString() ,2));
				
				option12.setText(Globle.options[arrIndex][1]);
				option12.setOnClickListener(answarsClickLitner(option12.getText().toString() ,2));
				
				option13.setText(Globle.options[arrIndex][2]);
				option13.setOnClickListener(answarsClickLitner(option13.getText().toString() ,2));
				
				
				
				//-------------------------Options in lower layout
				option21.setText(Globle.options[arrIndex][0]);
				option21.setOnClickListener(answarsClickLitner(option21.getText().toString() ,1));
				
				option22.setText(Globle.options[arrIndex][1]);
				option22.setOnClickListener(answarsClickLitner(option22.getText().toString() ,1));
				
				option23.setText(Globle.options[arrIndex][2]);
				option23.setOnClickListener(answarsClickLitner(option23.getText().toString() ,1));
				
				// Dismissing the popup gives input back to the game screen for the new question.
				mpopup.dismiss();
			}
		};
	
}
    
    /**
     * Returns the handler for the quit buttons on both popups. It closes the popup and ends the
     * activity.
     */
    protected OnClickListener quitLitner() {
		
		return new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				
				// The popup is dismissed before finish so it is not left attached to a window that
				// is closing.
				mpopup.dismiss();
				GameActivity.this.finish();
				
			}
		};
	}
  

}
