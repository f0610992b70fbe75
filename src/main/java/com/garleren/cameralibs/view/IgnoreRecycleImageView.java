/*
 * Image view that keeps the last bitmap given to setImageBitmap in the public field image, and
 * catches any Throwable thrown while the framework draws it.
 */
package com.garleren.cameralibs.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

public class IgnoreRecycleImageView extends ImageView {

    public IgnoreRecycleImageView(Context context) {
        super(context);
    }

    public IgnoreRecycleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IgnoreRecycleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Bitmap image;

    @Override
    protected void onDraw(Canvas canvas) {
        // Any error from the framework draw is caught and dropped, so that frame is left undrawn
        // and the error does not leave onDraw.
        try {
            super.onDraw(canvas);
        } catch (Throwable e) {

        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // The bitmap is kept before the super call, so image tracks only bitmaps set through this
        // method.
        this.image = bm;
        super.setImageBitmap(bm);
    }
}
