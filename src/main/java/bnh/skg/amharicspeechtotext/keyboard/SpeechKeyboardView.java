package bnh.skg.amharicspeechtotext.keyboard;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.view.animation.Animation;

/**
 * The in-app Amharic keyboard that the main layout holds; it slides in as it shows.
 */
public class SpeechKeyboardView extends KeyboardView {

    public SpeechKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showWithAnimation(Animation animation) {
        setVisibility(VISIBLE);
        startAnimation(animation);
    }
}
