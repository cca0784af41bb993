/*
 * Exercises the main screen through its views: dictation requests and results, copy, share and
 * clear, and the empty-text guards. It also covers the interstitial shown on translate and
 * reloaded on resume, the overflow menu's intents and the exit dialog. Each test starts from a
 * fresh activity that setUp drives to resumed, and reads started intents, toasts and dialogs from
 * Robolectric's shadows instead of launching anything.
 */
package bnh.skg.amharicspeechtotext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class Speechtext_TextSpeechActivityTest {

    private ActivityController<Speechtext_TextSpeechActivity> controller;
    private Speechtext_TextSpeechActivity activity;
    private EditText text;

    @Before
    public void setUp() {
        // setup runs create, start and resume; the controller is kept so a test can pause and
        // resume later.
        controller = Robolectric.buildActivity(Speechtext_TextSpeechActivity.class).setup();
        activity = controller.get();
        text = activity.findViewById(R.id.editText);
    }

    @Test
    public void dictationInsertsTheFirstResultAtTheCursorAndACancelChangesNothing() {
        text.setText("ሰላም ዓለም");
        // Offset 4 lies just after the first word and its space, so dictated text lands between
        // the two words.
        text.setSelection(4);
        activity.findViewById(R.id.taptospeak).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // Both speak buttons launch the recognizer with request code 100, the am-ET locale and the
        // free-form model.
        assertEquals(100, request.requestCode);
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.getAction());
        assertEquals("am-ET", request.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        assertEquals(RecognizerIntent.LANGUAGE_MODEL_FREE_FORM, request.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL));

        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("ውድ ", "ውድድ ")));
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
        // Only the first result, trailing space included, is inserted at offset 4: ሰላም and a
        // space, then ውድ and a space, then ዓለም.
        assertEquals("ሰላም ውድ ዓለም", text.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.taptospeak).getVisibility());

        activity.findViewById(R.id.btnSpeak).performClick();
        request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(100, request.requestCode);
        // A cancelled result with no data leaves the text as it was.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertEquals("ሰላም ውድ ዓለም", text.getText().toString());
    }

    @Test
    public void dictationWithoutARecognizerToasts() {
        // With activity checking on, starting an intent that no installed activity resolves
        // throws, as on a device without a recognizer, and the screen must answer with a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.btnSpeak).performClick();
        assertEquals(activity.getString(R.string.screen_speech_can_not_supported), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void copySharesAndClearActOnTheText() {
        text.setText("ሰላም");
        // Copy puts the field's text on the clipboard as the first item of the primary clip.
        activity.findViewById(R.id.copyb).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ሰላም", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text Copied", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share goes through a chooser whose wrapped send intent carries the text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("ሰላም", send.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.cleanmsg).performClick();
        assertEquals("", text.getText().toString());
    }

    @Test
    public void emptyTextOnlyToastsOnCopyShareAndTranslate() {
        // With an empty field, copy leaves the clipboard untouched, share also toasts and
        // translate uses its own message: three toasts in all and no started activity.
        activity.findViewById(R.id.copyb).performClick();
        assertEquals("Speak Something", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertFalse(clipboard.hasPrimaryClip());
        activity.findViewById(R.id.share).performClick();
        activity.findViewById(R.id.translate).performClick();
        assertEquals("Speak Something To Translate", ShadowToast.getTextOfLatestToast());
        assertEquals(3, ShadowToast.shownToastCount());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void translateOpensTheTranslateScreenShowsTheInterstitialAndResumeLoadsANewOne() {
        InterstitialAd first = activity.fastkyInterstitialAd;
        assertTrue(first.isLoaded());
        text.setText("ሰላም");
        activity.findViewById(R.id.translate).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Speechtext_TranslateActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("ሰላም", intent.getStringExtra("speechtext"));
        // Showing the interstitial on translate uses it up, so it is no longer loaded.
        assertFalse(first.isLoaded());

        // Pausing and resuming replaces the interstitial with a fresh instance that is loaded
        // again.
        controller.pause().resume();
        assertNotSame(first, activity.fastkyInterstitialAd);
        assertTrue(activity.fastkyInterstitialAd.isLoaded());
    }

    @Test
    public void menuEntriesStartTheirIntents() {
        activity.findViewById(R.id.more).performClick();
        // The overflow menu is a popup window whose content view holds the entries; tapping share
        // app also dismisses it.
        View menu = activity.speechtext_pop_window.getContentView();
        assertTrue(activity.speechtext_pop_window.isShowing());

        menu.findViewById(R.id.shareapp).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=bnh.skg.amharicspeechtotext"));
        assertFalse(activity.speechtext_pop_window.isShowing());

        menu.findViewById(R.id.rateapp).performClick();
        // Rate app opens this app's store page over plain http, while the more-apps entry opens a
        // developer page instead.
        assertEquals("http://play.google.com/store/apps/details?id=bnh.skg.amharicspeechtotext",
                shadowOf(activity).getNextStartedActivity().getDataString());
        menu.findViewById(R.id.privacy).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        menu.findViewById(R.id.moreapp).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().contains("/store/apps/developer?id="));
    }

    @Test
    public void backOpensTheExitDialogWhereNoClosesItAndYesFinishes() {
        activity.findViewById(R.id.back).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // No only dismisses the dialog, and the activity keeps running.
        dialog.findViewById(R.id.no_btn).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // The system back press opens the same dialog as the back button, and yes finishes the
        // activity.
        activity.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.yes_btn).performClick();
        assertTrue(activity.isFinishing());
    }
}
