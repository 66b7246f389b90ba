/*
 * Robolectric tests that play Game_01 through its 26-question round and check the counters, the
 * answer pictures, the clips on its two media players and the result dialog with its two buttons.
 * setUp gives every clip a fixed length and builds a fresh activity. The helpers read the
 * activity's generated list, whose last entry is the current question number. They turn that
 * number into drawable and raw resource names to find the right button and the expected clip.
 * playRound answers a whole round and hands back the dialog that the last answer opens.
 */
package com.ABC.solidsoft.abc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class Game_01Test {

    /**
     * The order matters: wrongButton picks the first of these unless it is the right one, and then
     * the second.
     */
    private static final int[] ANSWERS = {R.id.imageButton, R.id.imageButton2, R.id.imageButton3, R.id.imageButton4};

    private ActivityController<Game_01> controller;
    private Game_01 game;

    @Before
    public void setUp() {
        // The host's part: every clip lasts 400 ms.
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource dataSource) {
                // A duration of 400 ms with no preparation delay, so finishedClipReleasesItself's
                // one-second idle passes the clip's end.
                return new ShadowMediaPlayer.MediaInfo(400, 0);
            }
        });
        // setup() runs create, start, resume and visible, so the first question and its clip are
        // already live when a test body starts.
        controller = Robolectric.buildActivity(Game_01.class).setup();
        game = controller.get();
    }

    @Test
    public void roundStartsAtTheFirstQuestion() {
        assertCounters(game, "0", "0", "1/26");
        HashSet<Integer> pictures = new HashSet<Integer>();
        for (int id : ANSWERS) {
            pictures.add(shown(id));
        }
        // Four distinct drawable resource ids means no two buttons show the same picture.
        assertEquals(4, pictures.size());
        assertFalse(pictures.contains(0));
        // Called only for its check: it throws if no button shows the current question's picture.
        rightButton();
        assertPlaying(game.mpEffect, clip(question()));
    }

    @Test
    public void rightAnswerCountsAndMovesOn() {
        int first = question();
        game.findViewById(rightButton()).performClick();

        assertCounters(game, "1", "0", "2/26");
        // One answer adds one question, and the set check shows the new number differs from the
        // first.
        assertEquals(2, new HashSet<Integer>(game.generated).size());
        assertTrue(question() != first);
        assertPlaying(game.mpEffect, clip(question()));
        // t01 on the second player marks a right answer, as f01 marks a wrong one below.
        assertEquals(R.raw.t01, shadowOf(game.mpEffect2).getSourceResId());
    }

    @Test
    public void wrongAnswerCountsAndMovesOn() {
        game.findViewById(wrongButton()).performClick();

        assertCounters(game, "0", "1", "2/26");
        assertEquals(R.raw.f01, shadowOf(game.mpEffect2).getSourceResId());
    }

    @Test
    public void replayPlaysTheClipAgainWithoutScoring() {
        MediaPlayer first = game.mpEffect;
        game.findViewById(R.id.imageButton5).performClick();

        // Replay builds a new player rather than rewinding the old one, and it changes no counter
        // or question.
        assertNotSame(first, game.mpEffect);
        assertPlaying(game.mpEffect, clip(question()));
        assertCounters(game, "0", "0", "1/26");
        assertEquals(1, game.generated.size());
    }

    @Test
    public void lastAnswerOpensTheResultDialog() {
        Dialog dialog = playRound(26);

        // All 26 questions of a round were distinct, so every letter came up once.
        assertEquals(26, new HashSet<Integer>(game.generated).size());
        assertEquals("26", ((TextView) dialog.findViewById(R.id.textView)).getText().toString());
        assertEquals("0", ((TextView) dialog.findViewById(R.id.textView2)).getText().toString());
        // The number counter stays at 26/26 and does not move on to 27.
        assertEquals("26/26", ((TextView) game.findViewById(R.id.textView3)).getText().toString());
    }

    @Test
    public void resultSoundFollowsTheScoreBands() {
        // Paired by index with sound: 7 right gives l002, 8 and 13 give l001, and 14 gives w001,
        // so the bands change between 7 and 8 and between 13 and 14.
        int[] right = {7, 8, 13, 14};
        int[] sound = {R.raw.l002, R.raw.l001, R.raw.l001, R.raw.w001};
        for (int i = 0; i < right.length; i++) {
            // A round ends at its dialog, so each band needs a new activity, and game is
            // reassigned so the helpers read it.
            game = Robolectric.buildActivity(Game_01.class).setup().get();
            playRound(right[i]);
            assertEquals("right answers " + right[i], sound[i], shadowOf(game.mpEffect2).getSourceResId());
        }
    }

    @Test
    public void playAgainStartsANewRound() {
        Dialog dialog = playRound(3);
        dialog.findViewById(R.id.dialogButtonOK).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(game.isFinishing());

        Intent started = shadowOf(game).getNextStartedActivity();
        assertEquals(Game_01.class.getName(), started.getComponent().getClassName());
        // Robolectric only records the intent, so the next activity is built from it by hand.
        Game_01 next = Robolectric.buildActivity(Game_01.class, started).setup().get();
        assertCounters(next, "0", "0", "1/26");
        assertEquals(1, next.generated.size());
    }

    @Test
    public void exitGoesHomeAndShowsTheInterstitial() {
        Dialog dialog = playRound(3);
        dialog.findViewById(R.id.dialogButtonExit).performClick();

        Intent started = shadowOf(game).getNextStartedActivity();
        assertEquals(MyActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, started.getFlags());
        // Nothing is logged at click time: the stub posts its load to the main looper and logs
        // only in show() once loaded.
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    public void leavingStopsAPlayingClip() {
        MediaPlayer clip = game.mpEffect;
        // END means the clip was released, not just paused.
        controller.pause().stop();

        assertEquals(ShadowMediaPlayer.State.END, shadowOf(clip).getState());
    }

    @Test
    public void finishedClipReleasesItself() {
        MediaPlayer clip = game.mpEffect;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(ShadowMediaPlayer.State.END, shadowOf(clip).getState());
    }

    /**
     * Answers all 26 questions, the first {@code right} of them rightly, after checking that each
     * question's clip plays and replays, and returns the result dialog.
     */
    private Dialog playRound(int right) {
        // Counting earlier dialogs lets the check below demand exactly one new dialog, opened by
        // the last answer.
        int dialogs = ShadowDialog.getShownDialogs().size();
        for (int i = 0; i < 26; i++) {
            assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
            int clip = clip(question());
            assertEquals(clip, shadowOf(game.mpEffect).getSourceResId());
            game.findViewById(R.id.imageButton5).performClick();
            assertEquals(clip, shadowOf(game.mpEffect).getSourceResId());
            // With right = 3, questions 1 to 3 are answered rightly and 4 to 26 wrongly.
            game.findViewById(i < right ? rightButton() : wrongButton()).performClick();
        }
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private int question() {
        // Throws if generated is empty; after setup it always holds at least the first question.
        return game.generated.get(game.generated.size() - 1);
    }

    /** The answer button that shows abc1_NN for the current question NN. */
    private int rightButton() {
        // For question 7 this looks up drawable abc1_07; getIdentifier returns 0 when no such
        // resource exists.
        int picture = resource("abc1_%02d", "drawable", question());
        for (int id : ANSWERS) {
            if (shown(id) == picture) {
                return id;
            }
        }
        throw new AssertionError("no button shows the picture of question " + question());
    }

    private int wrongButton() {
        // If imageButton is right, imageButton2 is used; otherwise imageButton itself is wrong.
        return rightButton() == ANSWERS[0] ? ANSWERS[1] : ANSWERS[0];
    }

    private int clip(int question) {
        // Question 7 maps to raw resource abc_s1_07.
        return resource("abc_s1_%02d", "raw", question);
    }

    private int resource(String name, String type, int question) {
        return game.getResources().getIdentifier(String.format(name, question), type, game.getPackageName());
    }

    private int shown(int id) {
        // Reports which drawable resource the button's image was inflated from.
        return shadowOf(((ImageButton) game.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static void assertPlaying(MediaPlayer player, int clip) {
        assertEquals(clip, shadowOf(player).getSourceResId());
        assertTrue(player.isPlaying());
    }

    private static void assertCounters(Game_01 game, String right, String wrong, String number) {
        assertEquals(right, ((TextView) game.findViewById(R.id.textView)).getText().toString());
        assertEquals(wrong, ((TextView) game.findViewById(R.id.textView2)).getText().toString());
        assertEquals(number, ((TextView) game.findViewById(R.id.textView3)).getText().toString());
    }
}
