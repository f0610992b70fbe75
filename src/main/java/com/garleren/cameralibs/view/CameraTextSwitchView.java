package com.garleren.cameralibs.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CameraTextSwitchView extends ViewPager {
    private int pagerScreenX = 0;

    public CameraTextSwitchView(Context context) {
        super(context);
    }

    public CameraTextSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Finds the child whose on-screen span holds the touch, or null if none. Touch x is local to
     * this view, so this view's screen x (pagerScreenX: the first child's screen x less its left,
     * plus the scroll) is added to compare in screen coordinates. The vertical bounds come from
     * this pager, not the child, in its parent's coordinates, so touch y is moved there too.
     */
    private View viewOfClickOnScreen(MotionEvent ev) {
        int count = this.getChildCount();
        View child;
        int[] location = new int[2];
        for (int i = 0; i < count; i++) {
            child = getChildAt(i);
            child.getLocationOnScreen(location);
            if (i == 0) {
                pagerScreenX = location[0] - child.getLeft() + getScrollX();
            }
            int child_left = location[0];
            int child_top = this.getTop();
            int child_right = child_left + child.getWidth();
            int child_bottom = this.getBottom();

            float tx = ev.getX() + pagerScreenX;
            float ty = ev.getY() + this.getTop();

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
                // Children are in the order the adapter made them, not by position. With pages of
                // one width, the position comes from where the page lies against the current one,
                // or, once no further scroll right is left, against the last.
                float pitch = view.getWidth() + getPageMargin();
                int index = canScrollHorizontally(1)
                        ? getCurrentItem() + Math.round((view.getLeft() - getPaddingLeft() - getScrollX()) / pitch)
                        : getAdapter().getCount() - 1 - Math.round((getScrollX() + getWidth() - getPaddingRight() - view.getRight()) / pitch);
                if (getCurrentItem() != index) {
                    setCurrentItem(index);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
