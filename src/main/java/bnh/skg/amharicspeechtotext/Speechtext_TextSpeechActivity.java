/*
 * Runs the main screen, where Amharic speech and an on-screen Amharic keyboard both edit one text
 * field, with copy, share, translate and clear actions beside it. The speak buttons start the
 * platform recognizer with request code 100. onActivityResult inserts the first result at the
 * cursor. Touching the field hides the system input method and shows the custom keyboard. A fresh
 * BasicOnKeyboardActionListener then edits that same field. The field's bottom padding tracks the
 * keyboard panel so text stays above it. Back first hides the keyboard and only then offers the
 * exit dialog.
 */
package bnh.skg.amharicspeechtotext;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.Layout;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import bnh.skg.amharicspeechtotext.keyboard.SpeechKeyboardView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import dallatia.ad.com.iconadslibrary.iconadsutility.DallaTiaConfig;

import java.util.ArrayList;

public class Speechtext_TextSpeechActivity extends AppCompatActivity {

    /**
     * Rebuilt in onResume and shown from the translate button only when a load has already
     * completed.
     */
    InterstitialAd fastkyInterstitialAd;
    private EditText speechtext_speak_text;
    private ImageButton speechtext_speakbutton;
    ImageView speechtext_taptospeech;
    ImageView speechtext_translate;
    ImageView speechtext_cleanmsg;

    ImageView speechtext_share_button;
    Editable speechtext_text;
    int speechtext_selectionStart;
    PopupWindow speechtext_pop_window;
    ImageView speechtext_yes_btn;
    ImageView speechtext_no_btn;
    RelativeLayout speechtext_keyboard_layout;
    String speechtext_speechtextedited;

    /**
     * Stays GONE until the first touch on the text field. Its visibility decides what Back does
     * and whether the slide-in animation runs.
     */
    SpeechKeyboardView speechtext_KeyboardView;
    static String speechtext_speechtext;

    /**
     * Replaced with a new first-layout Keyboard on every touch of the field, so a layout switch
     * made with the keys does not survive the next touch.
     */
    private Keyboard speechtext_Keyboard;


    @Override
    protected void onResume() {


        // A new interstitial is created and loaded on each resume, including the one after
        // returning from the translate screen. A shown ad is therefore replaced by a fresh one.
        fastkyInterstitialAd = new InterstitialAd(this);
        fastkyInterstitialAd.setAdUnitId(getString(R.string.fastkyinterstitial_ad));

        AdRequest adRequest = new AdRequest.Builder().build();
        fastkyInterstitialAd.loadAd(adRequest);
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.speechtext_activity_textspeech);

        // Ads
        DallaTiaConfig.PACKAGE_NAME_APP = getPackageName();
        // These static settings are assigned before any ad loads on this screen.
        DallaTiaConfig.ADS_SERVICE_OWNERNAME = getString(R.string.developer_id);
        DallaTiaConfig.IS_HORIZONTAL_ENABLE = true;
        AdView fastkyAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        fastkyAdView.loadAd(adRequest);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Only the second call counts, because each call sets the whole soft-input mode.
        // ADJUST_NOTHING keeps the window from resizing, which is why the field's bottom padding
        // is managed by hand.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        speechtext_speak_text = findViewById(R.id.editText);
        speechtext_keyboard_layout = findViewById(R.id.keyboard_layout);

        speechtext_share_button = findViewById(R.id.share);
         speechtext_taptospeech = findViewById(R.id.taptospeak);

        // Zero bottom padding matches the hidden-keyboard state that onBackPressed restores.
        speechtext_speak_text.setPadding(0, 0, 0, 0);

        findViewById(R.id.copyb).setOnClickListener(
                new View.OnClickListener() {



                    @SuppressLint("ObsoleteSdkInt")
                    @Override
                    public void onClick(View v) {


                        // Empty text only shows a toast and copies nothing.
                        if(speechtext_speak_text.getText().toString().equals("")){
                            Toast.makeText(Speechtext_TextSpeechActivity.this, "Speak Something", Toast.LENGTH_SHORT).show();
                        }else {
                            // Below API 11 only the older android.text.ClipboardManager exists.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                                // The older text clipboard takes a plain string and has no
                                // ClipData.
                                android.text.ClipboardManager clipboard = (android.text.ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                                clipboard.setText(speechtext_speak_text.getText().toString());
                                Toast.makeText(getApplicationContext(), "Text Copied", Toast.LENGTH_SHORT).show();
                            } else {
                                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                // The label is only the clip's description; the copied content is
                                // the field's full text.
                                ClipData clip = ClipData.newPlainText("text label", speechtext_speak_text.getText().toString());
                                Toast.makeText(getApplicationContext(), "Text Copied", Toast.LENGTH_SHORT).show();
                                clipboard.setPrimaryClip(clip);
                            }
                        }

                            }
                });

    // Share
        speechtext_share_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Share, copy and translate all treat an empty field the same way: a toast and no
                // intent.
                if(speechtext_speak_text.getText().toString().equals("")){
                    Toast.makeText(Speechtext_TextSpeechActivity.this, "Speak Something", Toast.LENGTH_SHORT).show();
                }else {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    String shareBody = speechtext_speak_text.getText().toString();
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    // The subject extra is used only by targets that read it, such as mail apps.
                    // Most share targets take just EXTRA_TEXT.
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                    startActivity(Intent.createChooser(sharingIntent, "Share using"));
                }
            }
        });
        // Speak Button
        speechtext_taptospeech.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                promptSpeechInput();
            }
        });

        // Speak Button
        speechtext_speakbutton = findViewById(R.id.btnSpeak);
        speechtext_speakbutton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                promptSpeechInput();
            }
        });

         speechtext_translate=findViewById(R.id.translate);
        speechtext_cleanmsg=findViewById(R.id.cleanmsg);


        speechtext_translate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(speechtext_speak_text.getText().toString().equals("")){
                    Toast.makeText(Speechtext_TextSpeechActivity.this, "Speak Something To Translate", Toast.LENGTH_SHORT).show();
                }else {

                    // The text is captured at tap time and passed under the "speechtext" extra
                    // key, so later edits here do not reach the translate screen.
                    speechtext_speechtextedited=speechtext_speak_text.getText().toString();
                    Intent intent = new Intent(Speechtext_TextSpeechActivity.this,
                            Speechtext_TranslateActivity.class);
                    intent.putExtra("speechtext", speechtext_speechtextedited);

                    startActivity(intent);

                }


                // This sits outside the if/else, so a loaded interstitial shows after the
                // translate screen starts and also after the empty-text toast.
                if (fastkyInterstitialAd.isLoaded()) {
                    fastkyInterstitialAd.show();
                }

            }
        });


        speechtext_cleanmsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Clearing the text leaves the keyboard and its padding as they are.
                speechtext_speak_text.setText("");

            }
        });



        // pop up menu
        ImageView more=findViewById(R.id.more);
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup and a new inflated view are built on every tap of the "more" icon,
                // so no listener state carries over between openings.
                speechtext_pop_window = new PopupWindow(Speechtext_TextSpeechActivity.this);
                // A non-null background lets outside touches and Back dismiss the popup on older
                // platform versions.
                speechtext_pop_window.setBackgroundDrawable(new BitmapDrawable());
                View convertView = getLayoutInflater().inflate(R.layout.speechtext_pop_window, null);
                speechtext_pop_window.setContentView(convertView);
                LinearLayout shareapp=convertView.findViewById(R.id.shareapp);
                LinearLayout rateapp=convertView.findViewById(R.id.rateapp);
                LinearLayout privacy_policy=convertView.findViewById(R.id.privacy);
                LinearLayout moreapp=convertView.findViewById(R.id.moreapp);
                shareapp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        // The link is built from the running package name, so it follows the
                        // application ID without edits.
                        String shareBody = "Try this awesome application "+
                                getResources().getString(R.string.app_name)
                                +" .click the link to download now http://play.google.com/store/apps/details?id="+ getPackageName();
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                        startActivity(Intent.createChooser(sharingIntent, "Share using"));
                        speechtext_pop_window.dismiss();
                    }
                });

                rateapp.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        speechtext_pop_window.dismiss();
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                });

                privacy_policy.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        speechtext_pop_window.dismiss();
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://apps-privacy.example")));
                    }
                });

                moreapp.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        speechtext_pop_window.dismiss();
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample Apps Studio")));

                    }
                });

                // Being focusable lets the popup take Back and outside taps before the activity
                // sees them.
                speechtext_pop_window.setFocusable(true);
                speechtext_pop_window.setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                speechtext_pop_window.setOutsideTouchable(true);
                // Anchors the popup under the tapped icon, shifted 20 px down.
                speechtext_pop_window.showAsDropDown(v, 0, 20);

            }
        });

        //keyboard
        speechtext_KeyboardView = findViewById(R.id.keyboardView);
        // Every touch event on the field runs the hide-and-show steps below, not just the final
        // lift. Only ACTION_UP is consumed, so the other events still reach the EditText's own
        // handling.
        speechtext_speak_text.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                boolean consumed = false;

                // Once the field is touched, the tap-to-speak hint stays hidden; nothing in this
                // screen shows it again.
                speechtext_taptospeech.setVisibility(View.GONE);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(speechtext_speak_text.getWindowToken(), 0);
                showKeyboard();

                // Masking drops the pointer index bits, so multi-touch variants of UP do not match
                // this case.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        // The keyboard panel's current height becomes the bottom padding, so the
                        // last lines can scroll above it. On the very first touch the panel may
                        // not be laid out yet, and the height can be 0.
                        speechtext_speak_text.setPadding(0, 0, 0,
                                speechtext_keyboard_layout.getHeight());
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        EditText edittext = (EditText) v;
                        consumed = true;

                        // Move the cursor to the touched position
                        Layout layout = edittext.getLayout();
                        // Touch coordinates are relative to the view, but the Layout is in content
                        // coordinates. For example, a touch at y = 10 with scrollY = 40 looks up
                        // the line at y = 50.
                        float x = event.getX() + speechtext_speak_text.getScrollX();
                        float y = event.getY() + speechtext_speak_text.getScrollY();
                        int offset = 0;
                        if (layout != null) {
                            // The line is found from y, then the character offset within that line
                            // from x. A null layout, before the first layout pass, leaves the
                            // offset at 0.
                            int line = layout.getLineForVertical((int) y);

                            offset = layout.getOffsetForHorizontal(line, x);
                        }

                        // An offset of 0 puts the cursor at the very start of the text.
                        if (offset >= 0)
                            speechtext_speak_text.setSelection(offset);

                        edittext.setCursorVisible(true);
                        break;
                }
                return consumed;
            }
        });

    }

    /**
     * Calling this before the views are made VISIBLE means the slide-in plays only when the
     * keyboard was hidden, not on every touch.
     */
    private void KeyboardAnimation() {


        if (speechtext_KeyboardView.getVisibility() == View.GONE) {


            Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_from_bottom);
            speechtext_KeyboardView.showWithAnimation(animation);
        }

    }

    public void showKeyboard() {

        speechtext_KeyboardView.setPreviewEnabled(false);

        // Always starts from the first Amharic layout, which resets any switch made with the -108
        // key.
        speechtext_Keyboard = new Keyboard(this, R.xml.speech_amharic1);
        KeyboardAnimation();
        speechtext_keyboard_layout.setVisibility(View.VISIBLE);
        speechtext_KeyboardView.setVisibility(View.VISIBLE);
        speechtext_KeyboardView.setKeyboard(speechtext_Keyboard);
        // Passes the same field the outer class edits, so the listener's own fields and the
        // activity's fields refer to one EditText.
        speechtext_KeyboardView.setOnKeyboardActionListener(new BasicOnKeyboardActionListener(this, speechtext_speak_text, speechtext_KeyboardView));

    }


    /**
     * An inner class, so besides its constructor arguments it also reads and writes the activity's
     * fields directly.
     */
    public class BasicOnKeyboardActionListener implements KeyboardView.OnKeyboardActionListener {


        Activity speechtext_Activity;
        EditText speechtext_editText;
        SpeechKeyboardView speechtext_displayKeyboardView;


        public BasicOnKeyboardActionListener(Activity targetActivity, EditText targetEditText, SpeechKeyboardView displayKeyboardView) {
            speechtext_Activity = targetActivity;
            speechtext_editText = targetEditText;
            speechtext_displayKeyboardView = displayKeyboardView;


        }


        @Override
        public void onKey(int primaryCode, int[] keyCodes) {


            // Snapshots the field's text and selection into activity fields before each key is
            // handled.
            speechtext_text = speechtext_speak_text.getText();
            speechtext_selectionStart = speechtext_speak_text.getSelectionStart();

            switch (primaryCode) {




                // -108 and -109 only swap the displayed keyboard between the two Amharic XML
                // layouts. They insert no text.
                case -108:

                    speechtext_displayKeyboardView.setKeyboard(new Keyboard(speechtext_Activity, R.xml.speech_amharic2));
                    break;
                case -109:

                    speechtext_displayKeyboardView.setKeyboard(new Keyboard(speechtext_Activity, R.xml.speech_amharic1));
                    break;

                // A key-down event is dispatched through the activity so the focused field handles
                // it as a hardware key.
                case KeyEvent.KEYCODE_DEL:
                // Delete and Enter are turned into a synthetic ACTION_DOWN with the current time,
                // so the EditText applies its normal delete and newline behaviour. No ACTION_UP is
                // sent.
                case KeyEvent.KEYCODE_ENTER:
                    long eventTime = System.currentTimeMillis();

                    KeyEvent event = new KeyEvent(eventTime, eventTime,
                            KeyEvent.ACTION_DOWN, primaryCode, 0, 0, 0, 0,
                            KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                    // Dispatching through the activity delivers the event to whichever view has
                    // focus, not necessarily this listener's field.
                    speechtext_Activity.dispatchKeyEvent(event);
                    break;

            }

        }




        @Override
        public void onPress(int arg0) {

            // Re-applied on each key press, in case the panel height changed since the touch that
            // opened it.
            speechtext_speak_text.setPadding(0, 0, 0,
                    speechtext_keyboard_layout.getHeight());
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence text) {
            // Character keys arrive here as text and are spliced at the selection end. Any
            // selected range is kept, not replaced.
            int cursor = speechtext_editText.getSelectionEnd();
            String left = speechtext_editText.getText().toString().substring(0, cursor);
            String right = speechtext_editText.getText().toString().substring(cursor);
            // setText rebuilds the whole content. For example, "abc" with the cursor at 1 and the
            // text "x" becomes "axbc".
            speechtext_editText.setText(left + text + right);
            // The cursor advances by one from its old position, giving 2 in that example, just
            // after the inserted character.
            speechtext_editText.setSelection(cursor + 1);
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeUp() {
        }
    }


    /**
     * Showing google speech input dialog
     * */
    private void promptSpeechInput() {
        // Free-form model with the language tag "am-ET" asks the recognizer for Amharic as spoken
        // in Ethiopia.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "am-ET");
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.screen_hint));
        try {
            // Request code 100 is the value onActivityResult matches. Without a recognizer
            // installed, the launch throws and only the toast appears.
            startActivityForResult(intent, 100);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(getApplicationContext(), getString(R.string.screen_speech_can_not_supported), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Receiving speech input
     * */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100: {
                // A cancelled or failed recognition, or a missing result intent, leaves the text
                // untouched.
                if (resultCode == RESULT_OK && null != data) {

                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

                    // The first recognized phrase is inserted at the cursor rather than replacing
                    // the text. With "ab", the cursor at 1 and the result "x", the field becomes
                    // "axb".
                    int cursor = speechtext_speak_text.getSelectionStart();
                    Editable text = speechtext_speak_text.getText();
                    String editTextString = result.get(0);

                    text.insert(cursor, editTextString);

                    speechtext_taptospeech.setVisibility(View.GONE);

                }
                break;
            }

        }
    }


    /**
     * Public and taking a View, the signature a layout onClick attribute needs. It routes the
     * on-screen back control through the same two-step Back logic.
     */
    public void back_btn(View v) {

        onBackPressed();
    }
    @Override
    public void onBackPressed() {

        // The first Back only hides the keyboard panel and drops the padding that reserved room
        // for it. A later Back, with the keyboard gone, opens the exit dialog.
        if (speechtext_KeyboardView.getVisibility() == View.VISIBLE) {
            speechtext_keyboard_layout.setVisibility(View.GONE);
            speechtext_speak_text.setPadding(0, 0, 0, 0);

            speechtext_KeyboardView.setVisibility(View.GONE);
        } else {

            // A new dialog is built on each Back. It is non-cancelable, so only its yes and no
            // buttons close it.
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.speechtext_exit_dialog);
            dialog.setCancelable(false);
            speechtext_yes_btn = dialog.findViewById(R.id.yes_btn);
            speechtext_no_btn = dialog.findViewById(R.id.no_btn);
            speechtext_yes_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            speechtext_no_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog.show();

        }
    }

}
