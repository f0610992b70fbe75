package com.garleren.cameralibs.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraTextSwitchViewTest {
    @Test
    public void tapOnALabelMakesItCurrent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CameraTextSwitchView pager = new CameraTextSwitchView(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public float getPageWidth(int position) {
                return 1f / 3;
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
        });
        activity.setContentView(pager);
        shadowOf(Looper.getMainLooper()).idle();
        float third = pager.getWidth() / 3f;

        pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 2.5f * third, pager.getHeight() + 1f, 0));
        assertEquals(0, pager.getCurrentItem());

        pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 2.5f * third, pager.getHeight() / 2f, 0));
        assertEquals(2, pager.getCurrentItem());
    }
}
