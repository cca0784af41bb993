/*
 * Checks the splash screen's timing with a paused Choreographer and a main-looper clock advanced
 * by hand. The loader must be shown and keep redrawing with new circle radii. The main screen must
 * start only between 4.8 and 5.1 seconds, and a back press before then must finish the splash so
 * that nothing starts later.
 */
package bnh.skg.amharicspeechtotext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/**
 * Starts the app at its launcher activity; `mvn -B test -Dtest=Speechtext_SplashActivityTest`
 * runs it alone.
 */
@RunWith(RobolectricTestRunner.class)
public class Speechtext_SplashActivityTest {

    @Test
    public void splashShowsTheLoaderThenOpensTheMainScreenAfterFiveSeconds() {
        // Frames come only as the clock advances, as on a device.
        ShadowChoreographer.setPaused(true);
        Speechtext_SplashActivity splash = Robolectric.setupActivity(Speechtext_SplashActivity.class);
        View loader = splash.findViewById(R.id.loader);
        assertTrue(loader.isShown());
        assertTrue(splash.fastkyInterstitialAd.isLoaded());

        String first = drawn(loader);
        // Clearing the invalidated flag first means the check after 300 ms sees only redraws
        // requested during that span.
        shadowOf(loader).clearWasInvalidated();
        idle(300);
        assertTrue(shadowOf(loader).wasInvalidated());
        assertNotEquals(first, drawn(loader));

        // At 4.8 s after start nothing has launched yet; the next 300 ms, up to 5.1 s, must bring
        // the launch and finish the splash.
        idle(4500);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        idle(300);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Speechtext_TextSpeechActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backBeforeTheFiveSecondsEndLeavesWithoutOpeningTheMainScreen() {
        ShadowChoreographer.setPaused(true);
        ActivityController<Speechtext_SplashActivity> controller =
                Robolectric.buildActivity(Speechtext_SplashActivity.class).setup();
        Speechtext_SplashActivity splash = controller.get();
        idle(2000);
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
        // Destroying the activity and then idling 5 more seconds shows that the pending launch
        // does not fire after back.
        controller.pause().stop().destroy();

        idle(5000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    private static void idle(long millis) {
        // idleFor moves the looper clock forward and runs every task that falls due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The radii of the circles that the view draws. */
    private static String drawn(View view) {
        // Draws into a fresh Canvas, so its shadow history holds only this frame's circles.
        Canvas canvas = new Canvas();
        view.draw(canvas);
        ShadowCanvas shadow = shadowOf(canvas);
        StringBuilder radii = new StringBuilder();
        for (int i = 0; i < shadow.getCirclePaintHistoryCount(); i++) {
            radii.append(shadow.getDrawnCircle(i).radius).append(' ');
        }
        return radii.toString();
    }
}
