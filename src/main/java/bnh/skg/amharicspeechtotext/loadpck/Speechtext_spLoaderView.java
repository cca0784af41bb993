/*
 * Hosts one loader from Speechtext_spGenerating and ties it to the view's lifecycle. Size changes
 * resize it, attaching starts it and detaching cancels it. Each animation tick invalidates the
 * view, so onDraw paints the loader's current frame.
 */
package bnh.skg.amharicspeechtotext.loadpck;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows a loader animation, redrawing whenever the animation asks.
 */
public class Speechtext_spLoaderView extends View implements Speechtext_spLoadAnimListener {

    private final Speechtext_spAnimView speechtext_loader = Speechtext_spGenerating.generateLoaderView(0);

    public Speechtext_spLoaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        speechtext_loader.setLoadAnimListener(this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        speechtext_loader.setSize(w, h);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        speechtext_loader.startAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling before the view leaves the window stops the animator from requesting further
        // redraws of a detached view.
        speechtext_loader.stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        speechtext_loader.draw(canvas);
    }

    @Override
    public void reDraw() {
        invalidate();
    }
}
