/*
 * Draws three dots side by side whose radii pulse between 30% and 100% of the largest radius that
 * fits, all driven by one repeating 0-to-1 phase. Each animator tick stores the phase and asks the
 * listener for a redraw.
 */
package bnh.skg.amharicspeechtotext.loadpck;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.LinearInterpolator;

/**
 * Three dots in a row that grow and shrink in turn.
 */
public class Speechtext_spLoadcls extends Speechtext_spAnimView {

    private static final int DOTS = 3;
    private final Paint speechtext_paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float speechtext_phase;

    public Speechtext_spLoadcls() {
        speechtext_paint.setColor(0xFFFFFFFF);
    }

    @Override
    protected ValueAnimator setUpAnimation() {
        // The phase runs from 0 to 1 linearly over 1.2 s and restarts forever; |sin(πx)| has
        // period 1, so the restart shows no jump.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1200);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                speechtext_phase = (Float) animation.getAnimatedValue();
                if (speechtext_animListener != null) {
                    speechtext_animListener.reDraw();
                }
            }
        });
        return animator;
    }

    @Override
    public void draw(Canvas canvas) {
        float cell = speechtext_width / (float) DOTS;
        // Each dot gets a cell of width/3 and must fit both that cell and the height: 300×60 gives
        // cell 100 and maxRadius 30.
        float maxRadius = Math.min(cell, speechtext_height) / 2f;
        for (int i = 0; i < DOTS; i++) {
            // Each dot runs a third of a cycle behind the one before it.
            float scale = (float) Math.abs(Math.sin(Math.PI * (speechtext_phase - i / (float) DOTS)));
            // At phase 0 with that size, the radii are 9, 27.2 and 27.2, at x 50, 150 and 250, all
            // at y 30.
            canvas.drawCircle(cell * i + cell / 2f, speechtext_height / 2f,
                    maxRadius * (0.3f + 0.7f * scale), speechtext_paint);
        }
    }
}
