/*
 * Checks that a tap selects the label page under it, with Robolectric running the view in a real
 * Activity. A throwaway adapter makes labels of a given page width, and a bare ACTION_UP stands in
 * for a tap. The first pager is three labels filling its width. The second shows its neighbours
 * through the side padding.
 */
package com.garleren.cameralibs.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraTextSwitchViewTest {
    /**
     * The pageWidth is the fraction of the pager's width each label takes; for example, 1f / 3
     * fits three labels side by side.
     */
    private static PagerAdapter labels(int count, float pageWidth) {
        return new PagerAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public float getPageWidth(int position) {
                return pageWidth;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                TextView label = new TextView(container.getContext());
                label.setText("label " + position);
                container.addView(label);
                return label;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        };
    }

    private static void tap(View view, float x, float y) {
        // Only an up event is sent, with no down before it, so the view must react to ACTION_UP
        // alone.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void tapOnALabelMakesItCurrent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CameraTextSwitchView pager = new CameraTextSwitchView(activity);
        pager.setAdapter(labels(3, 1f / 3));
        activity.setContentView(pager);
        // Runs the pending layout so that getWidth and getHeight are real sizes before the taps
        // are worked out.
        shadowOf(Looper.getMainLooper()).idle();
        float third = pager.getWidth() / 3f;

        // The y lies one pixel below the pager's bottom, so the tap must be ignored and item 0
        // kept.
        tap(pager, 2.5f * third, pager.getHeight() + 1f);
        assertEquals(0, pager.getCurrentItem());

        // With three labels a third wide, 2.5 thirds is the middle of label 2.
        tap(pager, 2.5f * third, pager.getHeight() / 2f);
        assertEquals(2, pager.getCurrentItem());
        tap(pager, 0.5f * third, pager.getHeight() / 2f);
        assertEquals(0, pager.getCurrentItem());

        // below another view, starting on the middle of five pages that show their neighbours in
        // the padding: the pager makes the current page first, then those to its left, then those
        // to its right, so its children are not in page order
        LinearLayout screen = new LinearLayout(activity);
        screen.setOrientation(LinearLayout.VERTICAL);
        // The 50 px view above moves the pager down the screen, while the taps still use the
        // pager's own coordinates.
        screen.addView(new View(activity), new LinearLayout.LayoutParams(300, 50));
        pager = new CameraTextSwitchView(activity);
        // With 100 px padding on each side of a 300 px pager, page 2 covers x 100 to 200 and page
        // 3 covers x 200 to 300.
        pager.setPadding(100, 0, 100, 0);
        pager.setClipToPadding(false);
        pager.setAdapter(labels(5, 1f));
        pager.setCurrentItem(2);
        screen.addView(pager, new LinearLayout.LayoutParams(300, 100));
        activity.setContentView(screen);
        shadowOf(Looper.getMainLooper()).idle();

        tap(pager, 150, 50);
        assertEquals(2, pager.getCurrentItem());
        tap(pager, 250, 50);
        assertEquals(3, pager.getCurrentItem());
    }
}
