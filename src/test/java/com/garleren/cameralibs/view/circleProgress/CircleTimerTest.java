/*
 * Tests CircleTimer against a real java.util.Timer, which runs on its own thread. The tests keep
 * idling the main looper so the ticks the Timer posts are handled. They count threads named as
 * Timer names them, to show that none is left running. Other tests cover the max set from layout
 * attributes, the clamping of both progress values, and the drawing, where the unreached part is
 * covered.
 */
package com.garleren.cameralibs.view.circleProgress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.garleren.cameralibs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class CircleTimerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Lets the real Timer tick while the main looper runs what it posts, for ms or until done. */
    private static void runFor(long ms, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        // Stops at the time limit or as soon as done returns true, whichever comes first; each
        // pass sleeps 10 ms and then idles the looper.
        while (System.currentTimeMillis() < end && !done.getAsBoolean()) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static long timerThreads() {
        // A java.util.Timer made without a name runs on a thread named "Timer-" plus a number.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    @Test
    public void countdownShowsTicksAndCallsBackOnceAtTheEnd() throws InterruptedException {
        long threads = timerThreads();
        CircleTimer timer = new CircleTimer(context);
        // Making the view must not start a Timer thread.
        assertEquals(threads, timerThreads());
        timer.setVisibility(View.INVISIBLE);
        int[] overs = new int[1];
        timer.setCircleTimerOver(() -> overs[0]++);

        // A zero or negative duration starts nothing, so the view stays invisible.
        timer.startCartoom(0);
        timer.startCartoom(-1);
        assertEquals(View.INVISIBLE, timer.getVisibility());

        // 0.5 s is 10 ticks of 50 ms; the callback comes on the 11th
        timer.startCartoom(0.5f);
        assertEquals(View.VISIBLE, timer.getVisibility());
        runFor(200, () -> false);
        // After about 200 ms some ticks have been counted, but not all 10.
        float midway = timer.getMainProgress();
        assertTrue(midway > 0 && midway < 10);
        // The wait ends as soon as the callback has run, so a slow machine only makes the test
        // slower.
        runFor(5000, () -> overs[0] > 0);
        assertEquals(1, overs[0]);
        assertEquals(View.INVISIBLE, timer.getVisibility());
        assertEquals(0f, timer.getMainProgress(), 0f);

        timer.startCartoom(0.2f);
        // Stopping before the end hides the view and resets the progress, and the callback never
        // runs.
        timer.stopCartoom();
        assertEquals(View.INVISIBLE, timer.getVisibility());
        runFor(400, () -> false);
        assertEquals(1, overs[0]);
        assertEquals(0f, timer.getMainProgress(), 0f);
        // a stopped countdown leaves no timer thread behind
        runFor(1000, () -> timerThreads() == threads);
        assertEquals(threads, timerThreads());
    }

    @Test
    public void layoutAttributesSetTheMax() {
        CircleTimer fromXml = new CircleTimer(context,
                Robolectric.buildAttributeSet().addAttribute(R.attr.max, "50").build());
        // With max 50 from the attributes, 80 is cut down to 50.
        fromXml.setMainProgress(80);
        assertEquals(50f, fromXml.getMainProgress(), 0f);

        CircleTimer plain = new CircleTimer(context, Robolectric.buildAttributeSet().build());
        // Without the attribute, the max is 100, so 180 becomes 100.
        plain.setMainProgress(180);
        assertEquals(100f, plain.getMainProgress(), 0f);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void progressIsClampedAndDrawnAsTheUnreachedWedge() {
        CircleTimer timer = new CircleTimer(context);
        // the larger size of the two specs makes the square, whatever their modes
        timer.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.AT_MOST));
        assertEquals(100, timer.getMeasuredWidth());
        assertEquals(100, timer.getMeasuredHeight());
        timer.layout(0, 0, 100, 100);
        // Both progress values are kept within 0 and the max: -5 becomes 0, and 150 becomes 100.
        timer.setMainProgress(-5);
        assertEquals(0f, timer.getMainProgress(), 0f);
        timer.setSubProgress(150);
        assertEquals(100f, timer.getSubProgress(), 0f);
        timer.setSubProgress(-1);
        assertEquals(0f, timer.getSubProgress(), 0f);

        timer.setMainProgress(25);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        timer.draw(new Canvas(bitmap));
        // the reached quarter, from 12 to 3 o'clock, stays clear
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(75, 20));
        // These points lie in the other three quadrants, top left, bottom left and bottom right,
        // all inside the unreached three quarters.
        for (int covered : new int[] {bitmap.getPixel(20, 20), bitmap.getPixel(20, 80), bitmap.getPixel(80, 80)}) {
            assertEquals(128f, Color.alpha(covered), 1f);
            assertEquals(128f, Color.red(covered), 1f);
        }
    }
}
