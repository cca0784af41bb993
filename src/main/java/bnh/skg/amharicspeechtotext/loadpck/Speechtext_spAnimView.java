package bnh.skg.amharicspeechtotext.loadpck;

import android.animation.ValueAnimator;
import android.graphics.Canvas;

/**
 * A loader animation: it is sized to the view that shows it, runs its animator and asks that view
 * for a redraw through its Speechtext_spLoadAnimListener.
 */
public abstract class Speechtext_spAnimView {

    protected int speechtext_width;
    protected int speechtext_height;
    protected Speechtext_spLoadAnimListener speechtext_animListener;
    private ValueAnimator speechtext_animator;

    public void setSize(int width, int height) {
        speechtext_width = width;
        speechtext_height = height;
    }

    public void setLoadAnimListener(Speechtext_spLoadAnimListener animListener) {
        speechtext_animListener = animListener;
    }

    /**
     * Builds the animator, whose updates redraw the loader.
     */
    protected abstract ValueAnimator setUpAnimation();

    public void startAnimation() {
        speechtext_animator = setUpAnimation();
        speechtext_animator.start();
    }

    public void stopAnimation() {
        if (speechtext_animator != null) {
            speechtext_animator.cancel();
        }
    }

    public abstract void draw(Canvas canvas);
}
