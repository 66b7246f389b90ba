/*
 * Runs one round of a 26-question picture quiz. Each question plays a sound clip, shows four
 * pictures and waits for a tap. setQuestion draws a number from 1 to 26 that has not been asked
 * yet, shows its clip and pictures, and points all five buttons at a listener that knows the right
 * answer. Next or scoresD adds to the right or wrong count, plays a feedback sound and calls
 * setQuestion again. After the 26th answer they also pick a result sound from the right count and
 * open NextShow's dialog, whose buttons start a new round or go back to MyActivity and load an
 * interstitial ad. Two MediaPlayer fields carry the question clips and the feedback sounds, and
 * the counters and the list of asked numbers live only in this instance.
 */
package com.ABC.solidsoft.abc;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * One instance holds one round: its fields start at zero or empty, and a new round is begun by
 * starting a fresh Game_01 rather than by resetting these fields.
 */
public class Game_01 extends ActionBarActivity {

    /**
     * Source of the question draws in setQuestion; nextInt(26) + 1 gives values from 1 to 26
     * inclusive, matching the 26 switch cases.
     */
    final Random rng = new Random();
    /**
     * Numbers already asked this round, in the order drawn. Nothing removes entries, so its size
     * is the count of questions shown and reaches at most 26; once full, setQuestion shows nothing
     * more.
     */
    final List<Integer> generated = new ArrayList<Integer>();
    /**
     * mpEffect plays question clips and mpEffect2 plays answer and result sounds. Each player is
     * released by its completion listener or by the stopIfPlaying methods.
     */
    MediaPlayer mpEffect;
    /**
     * Player for the feedback and result sounds, started by playSound2 and stopped in onStop
     * through stopIfPlaying2.
     */
    MediaPlayer mpEffect2;
    /**
     * Right answers so far; Next adds one before the final check, so the 26th answer is counted in
     * the result. It also picks the result sound: 0 to 7, 8 to 13, or 14 and more.
     */
    private int trueCount;
    /**
     * Wrong answers so far, added by scoresD. Each answer tap adds one to exactly one of the two
     * counters before the next question is drawn.
     */
    private int falseCount;
    /**
     * These two fields point at the activity's score views while questions are shown and are
     * re-pointed to the dialog's views by NextShow; setQuestion looks them up again for each
     * question.
     */
    private TextView trueText;
    private TextView falseText;
    /**
     * Progress label, written as num followed by "/26", for example "3/26" on the third question.
     */
    private TextView numTxt;
    /**
     * Count of questions shown so far, raised by one in every switch case before its label is
     * written. It keeps pace with generated.size(), so the answer handlers use num == 26 to spot
     * the answer to the last question.
     */
    private int num;
    /**
     * Created only when the result dialog's Exit button is pressed; displayInterstitial reads it
     * from the ad callback.
     */
    private InterstitialAd interstitial;
    /**
     * The activity itself, kept as a Context field; the code below passes Game_01.this directly
     * instead.
     */
    final Context context = this;

    /**
     * Loads the layout and a banner ad, asks the window for full screen, then shows the first
     * question, so the counters and progress label are filled in from the start.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_01);
        // The banner is looked up in the game_01 layout, so setContentView must come before this
        // line or findViewById would find nothing.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The first call draws from an empty list, so it always shows a question and sets num to
        // 1.
        setQuestion();

    }

    /**
     * Shows one new question per call: draws an unused number, raises num, plays its clip,
     * refreshes the counters and pictures, and rebinds the five buttons. Called from onCreate and
     * after every answer; once all 26 numbers are used the loop body never runs and the call does
     * nothing.
     */
    private void setQuestion() {
        // The four picture buttons; their images are replaced per question, while imageButton5
        // keeps its layout image and only replays the clip.
        final ImageButton im1 = (ImageButton) findViewById(R.id.imageButton);
        final ImageButton im2 = (ImageButton) findViewById(R.id.imageButton2);
        final ImageButton im3 = (ImageButton) findViewById(R.id.imageButton3);
        final ImageButton im4 = (ImageButton) findViewById(R.id.imageButton4);
        // Ids of all five tap targets. The listener loops walk this array so one listener handles
        // every button and tells them apart by view id.
        int imButton[] = {R.id.imageButton, R.id.imageButton2, R.id.imageButton3, R.id.imageButton4, R.id.imageButton5};

        // Picks the next not yet asked question (1..26) and shows it
        while (generated.size() != 26) {
            // Rejection sampling: draw until an unused number appears. With 25 numbers used only 1
            // draw in 26 succeeds, so the last question takes about 26 draws on average, which is
            // still quick.
            Integer nxt = rng.nextInt(26) + 1;
            // A repeat is skipped without touching state, so each number from 1 to 26 is shown at
            // most once per round.
            if (generated.contains(nxt))
                continue;

            // Recorded before the question is shown, so the next call cannot draw it again even if
            // this question is never answered.
            generated.add(nxt);
            // Looked up from the activity layout each time, which also undoes NextShow pointing
            // these fields at the dialog's views.
            trueText = (TextView) findViewById(R.id.textView);
            falseText = (TextView) findViewById(R.id.textView2);
            numTxt = (TextView) findViewById(R.id.textView3);
            // One case per question number. In cases 1 to 24 the right answer is the picture whose
            // number matches the clip's number; those pictures come in groups of four, and in each
            // group the first to fourth question accept imageButton, imageButton2, imageButton3
            // and imageButton4 in turn. Cases 25 and 26 break this pattern.
            switch (nxt) {
                // Question 1 shows pictures abc1_01 to abc1_04 and accepts imageButton, the first
                // picture (abc1_01); the other three count as wrong and imageButton5 replays
                // abc_s1_01.
                case 1:
                    // Raised before the label is written. On the first question num goes from 0 to
                    // 1 and the label reads "1/26".
                    num = num + 1;
                    // playSound stops any question clip still playing first, so the new clip never
                    // overlaps the previous question's.
                    playSound(Game_01.this, R.raw.abc_s1_01);
                    // The counters already include the answer that led here, because Next and
                    // scoresD add to them before calling setQuestion. After a right first answer
                    // the second question shows 1 and 0.
                    trueText.setText("" + trueCount);
                    falseText.setText("" + falseCount);
                    numTxt.setText(num + "/26");
                    // Pictures are assigned by position, so which position scores in the listener
                    // below must match where the right picture is placed here.
                    im1.setImageResource(R.drawable.abc1_01);
                    im2.setImageResource(R.drawable.abc1_02);
                    im3.setImageResource(R.drawable.abc1_03);
                    im4.setImageResource(R.drawable.abc1_04);

                    // Runs over all five ids including imageButton5. Setting a new listener
                    // replaces the one from the previous question, so only the current question's
                    // answer mapping is live.
                    for (int i = 0; i < imButton.length; i++) {
                        // Looks each button up again by id; the same views as im1 to im4 for the
                        // first four entries.
                        ImageButton b = (ImageButton) findViewById(imButton[i]);
                        // A new listener object is made for each button, but all five carry the
                        // same switch and dispatch on the tapped view's id.
                        b.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Exactly one picture id leads to Next and the other three to
                                // scoresD; any id not listed does nothing.
                                switch (v.getId()) {
                                    // For this question a tap on imageButton2, imageButton3 or
                                    // imageButton4 is a wrong answer and moves on to the next
                                    // question through scoresD.
                                    case R.id.imageButton4:
                                        scoresD();
                                        break;

                                    case R.id.imageButton3:
                                        scoresD();
                                        break;

                                    case R.id.imageButton2:
                                        scoresD();
                                        break;

                                    // The right answer for question 1. Next counts it and draws
                                    // the next question.
                                    case R.id.imageButton:
                                        Next();
                                        break;

                                    // The replay button only restarts this question's clip and
                                    // changes no counters, so it can be tapped any number of
                                    // times.
                                    case R.id.imageButton5:
                                        playSound(Game_01.this, R.raw.abc_s1_01);
                                        break;
                                }

                            }
                        });
                    }
                    // Ends this case; the break after the switch then leaves the while loop, so
                    // one question is shown per call.
                    break;


                // Question 2 reuses the pictures of question 1 and accepts imageButton2 (abc1_02);
                // its clip is abc_s1_02. Within a group only the clip and the scoring position
                // differ.
                case 2:
                    num = num + 1;
                    playSound(Game_01.this, R.raw.abc_s1_02);
                    trueText.setText("" + trueCount);
                    falseText.setText("" + falseCount);
                    numTxt.setText(num + "/26");

                    im1.setImageResource(R.drawable.abc1_01);
                    im2.setImageResource(R.drawable.abc1_02);
                    im3.setImageResource(R.drawable.abc1_03);
                    im4.setImageResource(R.drawable.abc1_04);
                    for (int i = 0; i < imButton.length; i++) {
                        ImageButton b = (ImageButton) findViewById(imButton[i]);
                        b.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.imageButton4:
                                        scoresD();
                                        break;

                                    case R.id.imageButton3:
                                        scoresD();
                                        break;

                                    case R.id.imageButton2:
                                        // Right answer for question 2, the second position.
                                        Next();
                                        break;

                                    case R.id.imageButton:
                                        scoresD();
                                        break;

                                    case R.id.imageButton5:
                                        playSound(Game_01.this, R.raw.abc_s1_02);
                                        break;
                                }

                            }
                        });
                    }
                    break;


                // Question 3 uses pictures abc1_01 to abc1_04 and accepts imageButton3, the third
                // picture (abc1_03); the replay button plays abc_s1_03.
                case 3:
                    num = num + 1;
                    playSound(Game_01.this, R.raw.abc_s1_03);
                    trueText.setText("" + trueCount);
                    falseText.setText("" + falseCount);
                    numTxt.setText(num + "/26");

                    im1.setImageResource(R.drawable.abc1_01);
                    im2.setImageResource(R.drawable.abc1_02);
                    im3.setImageResource(R.drawable.abc1_03);
                    im4.setImageResource(R.drawable.abc1_04);
                    for (int i = 0; i < imButton.length; i++) {
                        ImageButton b = (ImageButton) findViewById(imButton[i]);
                        b.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.imageButton4:
                                        scoresD();
                                        break;

                                    case R.id.imageButton3:
                                        // Right answer for question 3.
                                        Next();
                                        break;

                                    case R.id.imageButton2:
                                        scoresD();
                                        break;

                                    case R.id.imageButton:
                                        scoresD();
                                        break;

                                    case R.id.imageButton5:
                                        playSound(Game_01.this, R.raw.abc_s1_03);
                                        break;
                                }


                            }
                        });
                    }
                    break;


                // Question 4 closes the first group of four: same pictures, right answer
                // imageButton4 (abc1_04), clip abc_s1_04.
                case 4:
                    num = num + 1;
                    playSound(Game_01.this, R.raw.abc_s1_04);
                    trueText.setText("" + trueCount);
                    falseText.setText("" + falseCount);
                    numTxt.setText(num + "/26");

                    im1.setImageResource(R.drawable.abc1_01);
                    im2.setImageResource(R.drawable.abc1_02);
                    im3.setImageResource(R.drawable.abc1_03);
                    im4.setImageResource(R.drawable.abc1_04);
                    for (int i = 0; i < imButton.length; i++) {
                        ImageButton b = (ImageButton) findViewById(imButton[i]);
                        b.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.imageButton4:
                                        // Right answer for question 4, the fourth position.
                                        Next();
                                        break;

                                    case R.id.imageButton3:
                                        scoresD();
                                        break;

                                    case R.id.imageButton2:
                                        scoresD();
                                        break;

                                    case R.id.imageButton:
                                        scoresD();
                                        break;

                                    case R.id.imageButton5:
                                        playSound(Game_01.this, R.raw.abc_s1_04);
                                        break;
                                }

                            }
                        });
                    }
                    break;


                // Question 5 starts the second group with pictures abc1_05 to abc1_08 and accepts
                // imageButton, which now shows abc1_05; its clip is abc_s1_05.
                case 5:
                    num = num + 1;
                    playSound(Game_01.this, R.raw.abc_s1_05);
                    trueText.setText("" + trueCount);
                    falseText.setText("" + falseCount);
                    numTxt.setText(num + "/26");

                    // Loading a new group of pictures here replaces whatever images the previous
                    // question left on the four buttons.
                    im1.setImageResource(R.drawable.abc1_05);
                    im2.setImageResource(R.drawable.abc1_06);
                    im3.setImageResource(R.drawable.abc1_07);
                    im4.setImageResource(R.drawable.abc1_08);
                    for (int i = 0; i < imButton.length; i++) {
                        ImageButton b = (ImageButton) findViewById(imButton[i]);
                        b.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.imageButton4:
                                        scoresD();
                                        break;

                                    case R.id.imageButton3:
                                        scoresD();
                                        break;

                                    case R.id.imageButton2:
                                        scoresD();
                                        break;

                                    case R.id.imageButton:
                                        // Right answer for question 5.
                                        Next();
                                        break;

                                    case R.id.imageButton5:
                                        playSound(Game_01.this, R.raw.abc_s1_05);
                                        break;
                                }

                            }
                        });
                    }
                    break;


                // Question 6 shows abc1_05 to abc1_08 and accepts imageButton2 (abc1_06), with
                // clip abc_s1_06.
                case 6:
                    num = num + 1;
                    playSound(Game_01.this, R.raw.abc_s1_06);
                    trueText.setText("" + trueCount);
                    falseText.setText("" + falseCount);
                    numTxt.setText(num + "/26");

                    im1.setImageResource(R.drawable.abc1_05);
                    im2.setImageResource(R.drawable.abc1_06);
                    im3.setImageResource(R.drawable.abc1_07);
                    im4.setImageResource(R.drawable.abc1_08);
                    for (int i = 0; i < imButton.length; i++) {
                        ImageButton b = (ImageButton) findViewById(imButton[i]);
                        b.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.imageButton4:
                                        scoresD();
                                        break;

                                    case R.id.imageButton3:
                                        scoresD();
                                        break;

                                    case R.id.imageButton2:
                                        // Right answer for question 6.
                                        Next();
                                        break;

                                    case R.id.imageButton:
                                        scoresD();
                                        break;

                                    case R.id.imageButton5:
                                        playSound(Game_01.this, R.raw.abc_s1_06);
                                        break;
                                }

                            }
                        });
                    }
                    break;


                // Question 7 shows the same four pictures and accepts imageButton3 (abc1_07), with
                // clip abc_s1_07.
                case 7:
                    num = num + 1;
                    playSound(Game_01.this, R.raw.abc_s1_07);
                    trueText.setText("" + trueCount);
                    falseText.setText("" + falseCount);
                    numTxt.setText(num + "/26");

                    im1.setImageResource(R.drawable.abc1_05);
                    im2.setImageResource(R.drawable.abc1_06);
                    im3.setImageResource(R.drawable.abc1_07);
                    im4.setImageResource(R.drawable.abc1_08);
                    for (int i = 0; i < imButton.length; i++) {
                        ImageButton b = (ImageButton) findViewById(imButton[i]);
                        b.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.imageButton4:
                                        scoresD();
                                        break;

                                    case R.id.imageButton3:
                                        // Right answer for question 7.
                                        Next();
                                        break;

                                    case R.id.imageButton2:
                                        scoresD();
                                        break;

                                    case R.id.imageButton:
                                        scoresD();
                                        break;

                                    case R.id.imageButton5:
                                        playSound(Game_01.this, R.raw.abc_s1_07);
                                        break;
                                }

                            }
                        });
                    }
                    break;


                // Question 8 closes the second group: right answer imageButton4 (abc1_08), clip
                // abc_s1_08.
                case 8:
                    num = num + 1;
                    playSound(Game_01.this, R.raw.abc_s1_08);
                    trueText.setText("" + trueCount);
                    falseText.setText("" + falseCount);
                    numTxt.setText(num + "/26");

                    im1.setImageResource(R.drawable.abc1_05);
                    im2.setImageResource(R.drawable.abc1_06);
                    im3.setImageResource(R.drawable.abc1_07);
                    im4.setImageResource(R.drawable.abc1_08);
                    for (int i = 0; i < imButton.length; i++) {
                        ImageButton b = (ImageButton) findViewById(imButton[i]);
                        b.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.imageButton4:
                                        // Right answer for question 8.
                                        Next();
                                        break;

                                    case R.id.imageButton3:
                                        scoresD();
                                        break;

                                    case R.id.imageButton2:
                                        scoresD();
                                        break;

                                    case R.id.imageButton:
                                        scoresD();
                                        break;

                                    case R.id.imageButton5:
                                        playSound(Game_01.this, R.raw.abc_s1_08);
                                        break;
                                }

                            }
                        });
                    }
                    break;


                // Question 9 starts the third group with pictures abc1_09 to abc1_12 and accepts
                // imageButton (abc1_09), with clip abc_s1_09.
                case 9:
                    num = num + 1;
                    playSound(Game_01.this, R.raw.abc_s1_09);
                    trueText.setText("" + trueCount);
                    falseText.setText("" + falseCount);
                    numTxt.setText(num + "/26");

                    im1.setImageResource(R.drawable.abc1_09);
                    im2.setImageResource(R.drawable.abc1_10);
                    im3.setImageResource(R.drawable.abc1_11);
                    im4.setImageResource(R.drawable.abc1_12);
                    for (int i = 0; i < imButton.length; i++) {
                        ImageButton b = (ImageButton) findViewById(imButton[i]);
                        b.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.imageButton4:
                                        scoresD();
                                        break;

                                    case R.id.imageButton3:
                                        scoresD();
                                        break;

                                    case R.id.imageButton2:
                                        scoresD();
                                        break;

                                    case R.id.imageButton:
                                        // Right answer for question 9.
                                        Next();
                                        break;

                                    case R.id.imageButton5:
                                        playSound(Game_01.this, R.raw.abc_s1_09);
                                        break;
                                }

                            }
                        });
                    }
                    break;


                // Question 10 shows abc1_09 to abc1_12 and accepts imageButton2 (abc1_10), with
                // clip abc_s1_10.
                case 10:
                    num = num + 1;
                    playSound(Game_01.this, R.raw.abc_s1_10);
                    trueText.setText("" + trueCount);
                    falseText.setText("" + falseCount);
                    numTxt.setText(num + "/26");

                    im1.setImageResource(R.drawable.abc1_09);
                    im2.setImageResource(R.drawable.abc1_10);
                    im3.setImageResource(R.drawable.abc1_11);
                    im4.setImageResource(R.drawable.abc1_12);
                    for (int i = 0; i < imButton.length; i++) {
                        ImageButton b = (ImageButton) findViewById(imButton[i]);
                        b.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.imageButton4:
                                        scoresD();
                                        break;

                                    case R.id.imageButton3:
                                        scoresD();
                                        break;

                                    case R.id.imageButton2:
                                        // Right answer for question 10.
                                        Next();
                                        break;

                                    case R.id.imageButton:
                                        scoresD();
                                        break;

                                    case R.id.imageButton5:
                                        playSound(Game_01.this, R.raw.abc_s1_10);
                                        break;
                                }

                            }
                        });
                    }
                    break;


                // Question 11 shows the third group and accepts imageButton3 (abc1_11), with clip
                // abc_s1_11.
                case 11:
                    num = num + 1;
                    playSound(Game_01.this, R.raw.abc_s1_11);
                    trueText.setText("" + trueCount);
                    falseText.setText("" + falseCount);
                    numTxt.setText(num + "/26");

                    im1.setImageResource(R.drawable.abc1_09);
                    im2.setImageResource(R.drawable.abc1_10);
                    im3.setImageResource(R.drawable.abc1_11);
                    im4.setImageResource(R.drawable.abc1_12);
                    for (int i = 0; i < imButton.length; i++) {
                        ImageButton b = (ImageButton) findViewById(imButton[i]);
                        b.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.imageButton4:
                                        scoresD();
                                        break;

                                    case R.id.imageButton3:
                                        // Right answer for question 11.
                                        Next();
                                        break;

                                    case R.id.imageButton2:
                                        scoresD();
                                        break;

                                    case R.id.imageButton:
                                        scoresD();
                                        break;

                                    case R.id.imageButton5:
                                        playSound(Game_01.this, R.raw.abc_s1_11);
                                        break;
                                }

                            }
                        });
                    }
                    break;


                // Question 12 closes the third group: right answer imageButton4 (abc1_12), clip
                // abc_s1_12.
                case 12:
                    num = num + 1;
                    playSound(Game_01.this, R.raw.abc_s1_12);
                    trueText.setText("" + trueCount);
                    falseText.setText("" + falseCount);
                    numTxt.setText(num + "/26");

                    im1.setImageResource(R.drawable.abc1_09);
                    im2.setImageResource(R.drawable.abc1_10);
                    im3.setImageResource(R.drawable.abc1_11);
                    im4.setImageResource(R.drawable.abc1_12);
                    for (int i = 0; i < imButton.length; i++) {
                        ImageButton b = (ImageButton) findViewById(imButton[i]);
                        b.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.imageButton4:
                                        // Right answer for question 12.
                                        Next();
                                        break;

                                    case R.id.imageButton3:
                                        scoresD();
                                        break;

                                    case R.id.imageButton2:
                                        scoresD();
                                        break;

                                    case R.id.imageButton:
                                        scoresD();
                                        break;

                                    case R.id.imageButton5:
                                        playSound(Game_01.this, R.raw.abc_s1_12);
                                        break;
                                }

                            }
                        });
                    }
                    break;


                // Question 13 starts the fourth group with pictures abc1_13 to abc1_16 and accepts
                // imageButton (abc1_13), with clip abc_s1_13.
                case 13:
                    num = num + 1;
                    playSound(Game_01.this, R.raw.abc_s1_13);
                    trueText.setText("" + trueCount);
                    falseText.setText("" + falseCount);
                    numTxt.setText(num + "/26");

                    im1.setImageResource(R.drawable.abc1_13);
                    im2.setImageResource(R.drawable.abc1_14);
                    im3.setImageResource(R.drawable.abc1_15);
                    im4.setImageResource(R.drawable.abc1_16);
                    for (int i = 0; i < imButton.length; i++) {
                        ImageButton b = (ImageButton) findViewById(imButton[i]);
                        b.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.imageButton4:
                                        scoresD();
                                        break;

                                    case R.id.imageButton3:
                                        scoresD();
                                        break;

                                    case R.id.imageButton2:
                                        scoresD();
                                        break;

                                    case R.id.imageButton:
                                        // Right answer for question 13.
                                        Next();
                                        break;

                                    case R.id.imageButton5:
                                        playSound(Game_01.this, R.raw.abc_s1_13);
                                        break;
                                }

                            }
                        });
                    }
                    break;


                // Question 14 shows abc1_13 to abc1_16 and accepts imageButton2 (abc1_14), with
                // clip abc_s1_14.
                case 14:
                    num = num + 1;
                    playSound(Game_01.this, R.raw.abc_s1_14);
                    trueText.setText("" + trueCount);
                    falseText.setText("" + falseCount);
                    numTxt.setText(num + "/26");

                    im1.setImageResource(R.drawable.abc1_13);
                    im2.setImageResource(R.drawable.abc1_14);
                    im3.setImageResource(R.drawable.abc1_15);
                    im4.setImageResource(R.drawable.abc1_16);
                    for (int i = 0; i < imButton.length; i++) {
                        ImageButton b = (ImageButton) findViewById(imButton[i]);
                        b.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.imageButton4:
                                        scoresD();
                                        break;

                                    case R.id.imageButton3:
                                        scoresD();
                                        break;

                                    case R.id.imageButton2:
                                        // Right answer for question 14.
                                        Next();
                                        break;

                                    case R.id.imageButton:
                                        scoresD();
                                        break;

                                    case R.id.imageButton5:
                                        playSound(Game_01.this, R.raw.abc_s1_14);
                                        break;
                                }

                            }
                        });
                    }
                    break;


                // Question 15 shows the fourth group and accepts imageButton3 (abc1_15), with clip
                // abc_s1_15.
                case 15:
                    num = num + 1;
                    playSound(Game_01.this, R.raw.abc_s1_15);
                    trueText.setText("" + trueCount);
                    falseText.setText("" + falseCount);
                    numTxt.setText(num + "/26");

                    im1.setImageResource(R.drawable.abc1_13);
                    im2.setImageResource(R.drawable.abc1_14);
                    im3.setImageResource(R.drawable.abc1_15);
                    im4.setImageResource(R.drawable.abc1_16);
                    for (int i = 0; i < imButton.length; i++) {
                        ImageButton b = (ImageButton) findViewById(imButton[i]);
                        b.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.imageButton4:
                                        scoresD();
                                        break;

                                    case R.id.imageButton3:
                                        // Right answer for question 15.
                                        Next();
                                        break;

                                    case R.id.imageButton2:
                                        scoresD();
                                        break;

                                    case R.id.imageButton:
                                        scoresD();
                                        break;

                                    case R.id.imageButton5:
                                        playSound(Game_01.this, R.raw.abc_s1_15);
                                        break;
                                }

                            }
                        });
                    }
                    break;


                // Question 16 closes the fourth group: right answer imageButton4 (abc1_16), clip
                // abc_s1_16.
                case 16:
                    num = num + 1;
                    playSound(Game_01.this, R.raw.abc_s1_16);
                    trueText.setText("" + trueCount);
                    falseText.setText("" + falseCount);
                    numTxt.setText(num + "/26");

                    im1.setImageResource(R.drawable.abc1_13);
                    im2.setImageResource(R.drawable.abc1_14);
                    im3.setImageResource(R.drawable.abc1_15);
                    im4.setImageResource(R.drawable.abc1_16);
                    for (int i = 0; i < imButton.length; i++) {
                        ImageButton b = (ImageButton) findViewById(imButton[i]);
                        b.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.imageButton4:
                                        // Right answer for question 16.
                                        Next();
                                        break;

                                    case R.id.imageButton3:
                                        scoresD();
                                        break;

                                    case R.id.imageButton2:
                                        scoresD();
                                        break;

                                    case R.id.imageButton:
                                        scoresD();
                                        break;

                                    case R.id.imageButton5:
                                        playSound(Game_01.this, R.raw.abc_s1_16);
                                        break;
                                }

                            }
                        });
                    }
                    break;


                // Question 17 starts the fifth group with pictures abc1_17 to abc1_20 and accepts
                // imageButton (abc1_17), with clip abc_s1_17.
                case 17:
                    num = num + 1;
                    playSound(Game_01.this, R.raw.abc_s1_17);
                    trueText.setText("" + trueCount);
                    falseText.setText("" + falseCount);
                    numTxt.setText(num + "/26");

                    im1.setImageResource(R.drawable.abc1_17);
                    im2.setImageResource(R.drawable.abc1_18);
                    im3.setImageResource(R.drawable.abc1_19);
                    im4.setImageResource(R.drawable.abc1_20);
                    for (int i = 0; i < imButton.length; i++) {
                        ImageButton b = (ImageButton) findViewById(imButton[i]);
                        b.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.imageButton4:
                                        scoresD();
                                        break;

                                    case R.id.imageButton3:
                                        scoresD();
                                        break;

                                    case R.id.imageButton2:
                                        scoresD();
                                        break;

                                    case R.id.imageButton:
                                        // Right answer for question 17.
                                        Next();
                                        break;

                                    case R.id.imageButton5:
                                        playSound(Game_01.this, R.raw.abc_s1_17);
                                        break;
                                }

                            }
                        });
                    }
                    break;


                // Question 18 shows abc1_17 to abc1_20 and accepts imageButton2 (abc1_18), with
                // clip abc_s1_18.
                case 18:
                    num = num + 1;
                    playSound(Game_01.this, R.raw.abc_s1_18);
                    trueText.setText("" + trueCount);
                    falseText.setText("" + falseCount);
                    numTxt.setText(num + "/26");

                    im1.setImageResource(R.drawable.abc1_17);
                    im2.setImageResource(R.drawable.abc1_18);
                    im3.setImageResource(R.drawable.abc1_19);
                    im4.setImageResource(R.drawable.abc1_20);
                    for (int i = 0; i < imButton.length; i++) {
                        ImageButton b = (ImageButton) findViewById(imButton[i]);
                        b.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.imageButton4:
                                        scoresD();
                                        break;

                                    case R.id.imageButton3:
                                        scoresD();
                                        break;

                                    case R.id.imageButton2:
                                        // Right answer for question 18.
                                        Next();
                                        break;

                                    case R.id.imageButton:
                                        scoresD();
                                        break;

                                    case R.id.imageButton5:
                                        playSound(Game_01.this, R.raw.abc_s1_18);
                                        break;
                                }

                            }
                        });
                    }
                    break;


                // Question 19 shows the fifth group and accepts imageButton3 (abc1_19), with clip
                // abc_s1_19.
                case 19:
                    num = num + 1;
                    playSound(Game_01.this, R.raw.abc_s1_19);
                    trueText.setText("" + trueCount);
                    falseText.setText("" + falseCount);
                    numTxt.setText(num + "/26");

                    im1.setImageResource(R.drawable.abc1_17);
                    im2.setImageResource(R.drawable.abc1_18);
                    im3.setImageResource(R.drawable.abc1_19);
                    im4.setImageResource(R.drawable.abc1_20);
                    for (int i = 0; i < imButton.length; i++) {
                        ImageButton b = (ImageButton) findViewById(imButton[i]);
                        b.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.imageButton4:
                                        scoresD();
                                        break;

                                    case R.id.imageButton3:
                                        // Right answer for question 19.
                                        Next();
                                        break;

                                    case R.id.imageButton2:
                                        scoresD();
                                        break;

                                    case R.id.imageButton:
                                        scoresD();
                                        break;

                                    case R.id.imageButton5:
                                        playSound(Game_01.this, R.raw.abc_s1_19);
                                        break;
                                }

                            }
                        });
                    }
                    break;


                // Question 20 closes the fifth group: right answer imageButton4 (abc1_20), clip
                // abc_s1_20.
                case 20:
                    num = num + 1;
                    playSound(Game_01.this, R.raw.abc_s1_20);
                    trueText.setText("" + trueCount);
                    falseText.setText("" + falseCount);
                    numTxt.setText(num + "/26");

                    im1.setImageResource(R.drawable.abc1_17);
                    im2.setImageResource(R.drawable.abc1_18);
                    im3.setImageResource(R.drawable.abc1_19);
                    im4.setImageResource(R.drawable.abc1_20);
                    for (int i = 0; i < imButton.length; i++) {
                        ImageButton b = (ImageButton) findViewById(imButton[i]);
                        b.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.imageButton4:
                                        // Right answer for question 20.
                                        Next();
                                        break;

                                    case R.id.imageButton3:
                                        scoresD();
                                        break;

                                    case R.id.imageButton2:
                                        scoresD();
                                        break;

                                    case R.id.imageButton:
                                        scoresD();
                                        break;

                                    case R.id.imageButton5:
                                        playSound(Game_01.this, R.raw.abc_s1_20);
                                        break;
                                }

                            }
                        });
                    }
                    break;


                // Question 21 starts the sixth group with pictures abc1_21 to abc1_24 and accepts
                // imageButton (abc1_21), with clip abc_s1_21.
                case 21:
                    num = num + 1;
                    playSound(Game_01.this, R.raw.abc_s1_21);
                    trueText.setText("" + trueCount);
                    falseText.setText("" + falseCount);
                    numTxt.setText(num + "/26");

                    im1.setImageResource(R.drawable.abc1_21);
                    im2.setImageResource(R.drawable.abc1_22);
                    im3.setImageResource(R.drawable.abc1_23);
                    im4.setImageResource(R.drawable.abc1_24);
                    for (int i = 0; i < imButton.length; i++) {
                        ImageButton b = (ImageButton) findViewById(imButton[i]);
                        b.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.imageButton4:
                                        scoresD();
                                        break;

                                    case R.id.imageButton3:
                                        scoresD();
                                        break;

                                    case R.id.imageButton2:
                                        scoresD();
                                        break;

                                    case R.id.imageButton:
                                        // Right answer for question 21.
                                        Next();
                                        break;

                                    case R.id.imageButton5:
                                        playSound(Game_01.this, R.raw.abc_s1_21);
                                        break;
                                }

                            }
                        });
                    }
                    break;


                // Question 22 shows abc1_21 to abc1_24 and accepts imageButton2 (abc1_22), with
                // clip abc_s1_22.
                case 22:
                    num = num + 1;
                    playSound(Game_01.this, R.raw.abc_s1_22);
                    trueText.setText("" + trueCount);
                    falseText.setText("" + falseCount);
                    numTxt.setText(num + "/26");

                    im1.setImageResource(R.drawable.abc1_21);
                    im2.setImageResource(R.drawable.abc1_22);
                    im3.setImageResource(R.drawable.abc1_23);
                    im4.setImageResource(R.drawable.abc1_24);
                    for (int i = 0; i < imButton.length; i++) {
                        ImageButton b = (ImageButton) findViewById(imButton[i]);
                        b.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.imageButton4:
                                        scoresD();
                                        break;

                                    case R.id.imageButton3:
                                        scoresD();
                                        break;

                                    case R.id.imageButton2:
                                        // Right answer for question 22.
                                        Next();
                                        break;

                                    case R.id.imageButton:
                                        scoresD();
                                        break;

                                    case R.id.imageButton5:
                                        playSound(Game_01.this, R.raw.abc_s1_22);
                                        break;
                                }

                            }
                        });
                    }
                    break;


                // Question 23 shows the sixth group and accepts imageButton3 (abc1_23), with clip
                // abc_s1_23.
                case 23:
                    num = num + 1;
                    playSound(Game_01.this, R.raw.abc_s1_23);
                    trueText.setText("" + trueCount);
                    falseText.setText("" + falseCount);
                    numTxt.setText(num + "/26");

                    im1.setImageResource(R.drawable.abc1_21);
                    im2.setImageResource(R.drawable.abc1_22);
                    im3.setImageResource(R.drawable.abc1_23);
                    im4.setImageResource(R.drawable.abc1_24);
                    for (int i = 0; i < imButton.length; i++) {
                        ImageButton b = (ImageButton) findViewById(imButton[i]);
                        b.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.imageButton4:
                                        scoresD();
                                        break;

                                    case R.id.imageButton3:
                                        // Right answer for question 23.
                                        Next();
                                        break;

                                    case R.id.imageButton2:
                                        scoresD();
                                        break;

                                    case R.id.imageButton:
                                        scoresD();
                                        break;

                                    case R.id.imageButton5:
                                        playSound(Game_01.this, R.raw.abc_s1_23);
                                        break;
                                }

                            }
                        });
                    }
                    break;


                // Question 24 closes the sixth group: right answer imageButton4 (abc1_24), clip
                // abc_s1_24.
                case 24:
                    num = num + 1;
                    playSound(Game_01.this, R.raw.abc_s1_24);
                    trueText.setText("" + trueCount);
                    falseText.setText("" + falseCount);
                    numTxt.setText(num + "/26");

                    im1.setImageResource(R.drawable.abc1_21);
                    im2.setImageResource(R.drawable.abc1_22);
                    im3.setImageResource(R.drawable.abc1_23);
                    im4.setImageResource(R.drawable.abc1_24);
                    for (int i = 0; i < imButton.length; i++) {
                        ImageButton b = (ImageButton) findViewById(imButton[i]);
                        b.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.imageButton4:
                                        // Right answer for question 24.
                                        Next();
                                        break;

                                    case R.id.imageButton3:
                                        scoresD();
                                        break;

                                    case R.id.imageButton2:
                                        scoresD();
                                        break;

                                    case R.id.imageButton:
                                        scoresD();
                                        break;

                                    case R.id.imageButton5:
                                        playSound(Game_01.this, R.raw.abc_s1_24);
                                        break;
                                }

                            }
                        });
                    }
                    break;


                // Question 25 breaks the group pattern. Its pictures are abc1_03, abc1_04, abc1_25
                // and abc1_26, so the matching picture abc1_25 sits third and imageButton3 is
                // right, not imageButton as position 25 in a group of four would give.
                case 25:
                    num = num + 1;
                    playSound(Game_01.this, R.raw.abc_s1_25);
                    trueText.setText("" + trueCount);
                    falseText.setText("" + falseCount);
                    numTxt.setText(num + "/26");

                    // The first two positions reuse pictures from the first group as wrong
                    // choices, since only two new pictures remain for the last pair of questions.
                    im1.setImageResource(R.drawable.abc1_03);
                    im2.setImageResource(R.drawable.abc1_04);
                    im3.setImageResource(R.drawable.abc1_25);
                    im4.setImageResource(R.drawable.abc1_26);
                    for (int i = 0; i < imButton.length; i++) {
                        ImageButton b = (ImageButton) findViewById(imButton[i]);
                        b.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.imageButton4:
                                        scoresD();
                                        break;

                                    case R.id.imageButton3:
                                        // Right answer for question 25, the third position.
                                        Next();
                                        break;

                                    case R.id.imageButton2:
                                        scoresD();
                                        break;

                                    case R.id.imageButton:
                                        scoresD();
                                        break;

                                    case R.id.imageButton5:
                                        playSound(Game_01.this, R.raw.abc_s1_25);
                                        break;
                                }

                            }
                        });
                    }
                    break;


                // Question 26 shows the same four pictures as question 25 and accepts
                // imageButton4, where abc1_26 sits, with clip abc_s1_26.
                case 26:
                    num = num + 1;
                    playSound(Game_01.this, R.raw.abc_s1_26);
                    trueText.setText("" + trueCount);
                    falseText.setText("" + falseCount);
                    numTxt.setText(num + "/26");

                    im1.setImageResource(R.drawable.abc1_03);
                    im2.setImageResource(R.drawable.abc1_04);
                    im3.setImageResource(R.drawable.abc1_25);
                    im4.setImageResource(R.drawable.abc1_26);

                    for (int i = 0; i < imButton.length; i++) {
                        ImageButton b = (ImageButton) findViewById(imButton[i]);
                        b.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.imageButton4:
                                        // Right answer for question 26.
                                        Next();
                                        break;

                                    case R.id.imageButton3:
                                        scoresD();
                                        break;

                                    case R.id.imageButton2:
                                        scoresD();
                                        break;

                                    case R.id.imageButton:
                                        scoresD();
                                        break;

                                    case R.id.imageButton5:
                                        playSound(Game_01.this, R.raw.abc_s1_26);
                                        break;
                                }

                            }
                        });
                    }
                    break;
            }
            // Leaves the while loop after one question has been shown. Without it the loop would
            // keep drawing and showing questions in one call, and only the last one would stay on
            // screen.
            break;
        }
    }

    /**
     * Returns to MyActivity with the same flags the dialog's Exit button uses, but without loading
     * an ad.
     */
    protected void exit() {
        Intent exitIntent = new Intent(Game_01.this, MyActivity.class);
        // CLEAR_TOP with SINGLE_TOP means that if MyActivity is already in the task, the
        // activities above it are closed and the existing MyActivity gets the intent instead of a
        // new copy being created.
        exitIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(exitIntent);

    }

    /**
     * Handles a wrong picture: counts it, plays the wrong-answer sound and, after the 26th
     * question, plays the result sound and opens the result dialog before calling setQuestion,
     * which then finds all numbers used and does nothing.
     */
    protected void scoresD() {
        // Counted before the final check, although the result below is chosen by trueCount alone.
        falseCount++;
        // playSound2 stops the question clip first, so the feedback sound replaces a clip that is
        // still playing.
        playSound2(Game_01.this, R.raw.f01);
        // num reaches 26 only once the last question has been shown, so this block runs on the
        // answer to question 26 and never earlier.
        if (num == 26) {
            // Result bands by right answers: 0 to 7 plays l002, 8 to 13 plays l001, 14 to 26 plays
            // w001. For example 10 right and 16 wrong fails the first test and passes the second,
            // playing l001.
            if (trueCount <= 7) {
                playSound2(Game_01.this, R.raw.l002);
                NextShow();
            } else if (trueCount <= 13) {
                playSound2(Game_01.this, R.raw.l001);
                NextShow();
            } else if (trueCount >= 14) {
                playSound2(Game_01.this, R.raw.w001);
                NextShow();
            }
        }
        // Called after any answer; once all 26 numbers are used it shows nothing, so the result
        // dialog stays on screen.
        setQuestion();
    }

    /**
     * Handles the right picture: same flow as scoresD, but adds to trueCount and plays t01
     * instead.
     */
    protected void Next() {

        // Added before the num == 26 check, so a right answer to the last question counts toward
        // the result band. With 13 right before it, trueCount becomes 14 and w001 plays.
        trueCount++;
        playSound2(Game_01.this, R.raw.t01);
        // Same bands as in scoresD; both handlers must keep them equal for a round to be judged
        // the same whichever way the last answer goes.
        if (num == 26) {
            if (trueCount <= 7) {
                playSound2(Game_01.this, R.raw.l002);
                NextShow();
            } else if (trueCount <= 13) {
                playSound2(Game_01.this, R.raw.l001);
                NextShow();
            } else if (trueCount >= 14) {
                playSound2(Game_01.this, R.raw.w001);
                NextShow();
            }
        }
        // Draws the next question, or does nothing after the last one.
        setQuestion();
    }

    /**
     * Shows the end-of-round screen: a full-screen dialog with the final right and wrong counts, a
     * banner ad, and two buttons that start a new round or go back to MyActivity.
     */
    protected void NextShow() {

        // The platform theme makes the dialog fill the screen with no title bar, covering the quiz
        // buttons below it.
        final Dialog dialog = new Dialog(Game_01.this, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.w_game_01);
        // Re-points the shared score fields to the dialog's own views; setQuestion would point
        // them back, but it shows nothing more this round.
        trueText = (TextView) dialog.findViewById(R.id.textView);
        falseText = (TextView) dialog.findViewById(R.id.textView2);
        // Writes the final counts, which already include the last answer, for example 14 and 12.
        trueText.setText("" + trueCount);
        falseText.setText("" + falseCount);
        dialog.show();

        // The banner is looked up in the dialog's layout, after setContentView has given the
        // dialog its views.
        AdView mAdView = (AdView) dialog.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The dialog cannot be closed with the back key or by tapping outside it, so leaving it
        // requires one of the two buttons.
        dialog.setCancelable(false);
        Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
        Button dialogButton2 = (Button) dialog.findViewById(R.id.dialogButtonExit);
        // OK starts a new round of this game
        dialogButton.setOnClickListener(new View.OnClickListener() {
            // Starts a fresh Game_01 whose counters and asked list begin empty, then closes this
            // dialog and activity so the finished round does not stay in the back stack.
            @Override
            public void onClick(View v) {
                Intent nextIntent = new Intent(Game_01.this, Game_01.class);
                startActivity(nextIntent);
                // Closing the dialog before finish keeps its window from outliving the activity
                // that owns it.
                dialog.dismiss();
                finish();
            }
        });
        // Goes back to MyActivity, then loads an interstitial ad that shows itself once loaded.
        // This handler neither dismisses the dialog nor calls finish.
        dialogButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent exitIntent = new Intent(Game_01.this, MyActivity.class);
                // Same flags as exit(): an existing MyActivity is brought forward and the
                // activities above it, this one included, are closed.
                exitIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(exitIntent);

                // Create an ad.
                interstitial = new InterstitialAd(Game_01.this);
                // The ad unit id must be set before loadAd is called.
                interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

                // Create ad request.
                AdRequest adRequest = new AdRequest.Builder().build();

                // Begin loading your interstitial.
                interstitial.loadAd(adRequest);
                // The ad appears only after loading succeeds; if loading fails no callback here
                // runs and nothing is shown.
                interstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Goes through displayInterstitial, which checks isLoaded before show.
                        displayInterstitial();

                    }
                });

            }
        });
    }

    /**
     * Stops both players when the activity is no longer visible, such as after either dialog
     * button navigates away or the user leaves the app, so no quiz sound keeps playing behind
     * another screen.
     */
    @Override
    public void onStop() {
        super.onStop();
        stopIfPlaying();
        stopIfPlaying2();
    }

    /**
     * Plays a question clip on mpEffect: stops any clip still playing, then creates and starts a
     * new player. Used for each new question and for the replay button.
     */
    public void playSound(Context context, int dynamSound) {
        stopIfPlaying();
        // MediaPlayer.create returns a player that is already prepared, so start can follow right
        // away.
        mpEffect = MediaPlayer.create(context, dynamSound);
        mpEffect.start();
        // A clip that finishes on its own releases itself here. One stopped early is released by
        // stopIfPlaying instead.
        mpEffect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mpEffect) {
                // The parameter shadows the field but is the same player. After release the field
                // still refers to it, which is why stopIfPlaying must cope with an
                // IllegalStateException from isPlaying.
                mpEffect.release();
            }
        });
    }

    /**
     * Stops and releases mpEffect only while it is playing; a null player or one that is not
     * playing is left as it is.
     */
    public void stopIfPlaying() {

        try {
            // isPlaying on a player that its completion listener already released throws
            // IllegalStateException instead of returning false, which the catch below absorbs.
            if (mpEffect != null && mpEffect.isPlaying()) {
                mpEffect.stop();
                mpEffect.release();
            }
        } catch (IllegalStateException e) {
            // The exception is only logged; the field keeps pointing at the released player until
            // the next playSound replaces it.
            e.printStackTrace();
        }
    }

    /**
     * Plays a feedback or result sound on mpEffect2. It stops the question player mpEffect rather
     * than mpEffect2, so a clip still playing is cut off, while an earlier mpEffect2 sound is left
     * to finish and release itself.
     */
    public void playSound2(Context context, int dynamSound) {

        // After the 26th answer this runs twice in a row, once for t01 or f01 and once for the
        // result sound, and each call assigns a new player to mpEffect2.
        stopIfPlaying();
        mpEffect2 = MediaPlayer.create(context, dynamSound);
        mpEffect2.start();
        // Each player releases itself when it completes, so players that the field no longer
        // references are still freed.
        mpEffect2.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mpEffect2) {
                mpEffect2.release();
            }
        });
    }

    /**
     * Stops and releases mpEffect2 in the same way; called only from onStop.
     */
    public void stopIfPlaying2() {
        try {
            // Same rule as stopIfPlaying. Only a playing mpEffect2 is stopped and released, and an
            // IllegalStateException from a released player is caught below.
            if (mpEffect2 != null && mpEffect2.isPlaying()) {
                mpEffect2.stop();
                mpEffect2.release();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the interstitial only when it reports loaded; it is called from onAdLoaded, after
     * interstitial has been assigned in the Exit button handler.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

}
