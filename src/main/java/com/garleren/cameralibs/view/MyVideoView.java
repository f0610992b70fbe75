/*
 * Video view that uses the given sizes as they are when both measure specs are EXACTLY, and
 * otherwise falls back to VideoView's own measuring.
 */
package com.garleren.cameralibs.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class MyVideoView extends VideoView {
    public MyVideoView(Context context) {
        super(context);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize;
        int heightSize;
        widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // use the given size directly when both dimensions are exact.
        if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            // Exact specs skip VideoView's aspect-ratio fit, so a 1080 by 1920 box is taken whole,
            // whatever shape the video has.
            setMeasuredDimension(widthSize, heightSize);
        } else {
            // With any other mode the parent VideoView sizes the view from the video's dimensions.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
