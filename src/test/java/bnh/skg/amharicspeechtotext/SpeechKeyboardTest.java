/*
 * Drives the main screen's in-app Amharic keyboard through real touch events. A touch on the text
 * field shows the keyboard, and each press finds a key by its label and taps its centre. The
 * field's text and the layout's first key label are checked across layout switches, space, delete
 * and enter. It ends with two back presses: the first hides the keyboard and the second opens the
 * exit dialog.
 */
package bnh.skg.amharicspeechtotext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import bnh.skg.amharicspeechtotext.keyboard.SpeechKeyboardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SpeechKeyboardTest {

    private SpeechKeyboardView keyboard;

    @Test
    public void touchingTheFieldOpensTheAmharicKeyboardWhoseKeysEditTheText() {
        Speechtext_TextSpeechActivity activity = Robolectric.setupActivity(Speechtext_TextSpeechActivity.class);
        EditText text = activity.findViewById(R.id.editText);
        keyboard = activity.findViewById(R.id.keyboardView);
        assertFalse(keyboard.isShown());

        touch(text, 5, 5);
        assertEquals(View.GONE, activity.findViewById(R.id.taptospeak).getVisibility());
        assertTrue(keyboard.isShown());
        // The letter layout is the one shown first.
        assertEquals("ሀ", firstLabel());

        press("ሰ");
        press("ለ");
        assertEquals("ሰለ", text.getText().toString());
        // This key switches to the numerals layout; the key labelled አበገ further down switches
        // back.
        press("፩፪፫");
        assertEquals("፩", firstLabel());
        press("።");
        press("አበገ");
        assertEquals("ሀ", firstLabel());
        press("Space");
        press("መ");
        assertEquals("ሰለ። መ", text.getText().toString());
        // Del removes only the last character typed, the letter after the space, before Enter adds
        // a newline.
        press("Del");
        press("Enter");
        assertEquals("ሰለ። \n", text.getText().toString());

        activity.onBackPressed();
        assertFalse(keyboard.isShown());
        assertNull(ShadowDialog.getLatestDialog());
        activity.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private String firstLabel() {
        return keyboard.getKeyboard().getKeys().get(0).label.toString();
    }

    /** Taps the key with that label where the keyboard shows it. */
    private void press(String label) {
        for (Keyboard.Key key : keyboard.getKeyboard().getKeys()) {
            // String.valueOf turns a null label into the text null, so a key without a label never
            // matches.
            if (label.equals(String.valueOf(key.label))) {
                touch(keyboard, key.x + key.width / 2, key.y + key.height / 2);
                return;
            }
        }
        throw new AssertionError("no key " + label);
    }

    private static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point make one tap, and idling then runs the
        // work the tap posts.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
