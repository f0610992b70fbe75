package com.garleren.cameralibs.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CameraTextSwitchView extends ViewPager {
    private int otherDis = 0;

    public CameraTextSwitchView(Context context) {
        super(context);
    }

    public CameraTextSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Finds the child whose on-screen span holds the touch, or null if none. Touch x is local to
     * this view, so the first child's screen x (otherDis) is added to compare in screen
     * coordinates. The vertical bounds come from this pager, not the child.
     */
    private View viewOfClickOnScreen(MotionEvent ev) {
        int count = this.getChildCount();
        View child;
        int[] location = new int[2];
        for (int i = 0; i < count; i++) {
            child = getChildAt(i);
            child.getLocationOnScreen(location);
            if (i == 0) {
                otherDis = location[0];
            }
            int child_left = location[0];
            int child_top = this.getTop();
            int child_right = child_left + child.getWidth();
            int child_bottom = this.getBottom();

            float tx = ev.getX() + otherDis;
            float ty = ev.getY();

            if (tx > child_left && tx < child_right && ty > child_top && ty < child_bottom) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_UP only, jump to the tapped page. The event still reaches the pager
        // afterwards, so swipes keep working.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            View view = viewOfClickOnScreen(ev);
            if (view != null) {
                int index = this.indexOfChild(view);
                if (getCurrentItem() != index) {
                    setCurrentItem(indexOfChild(view));
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
