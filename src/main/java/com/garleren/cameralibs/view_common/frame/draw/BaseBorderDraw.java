/*
 * The shared state and contract of a collage layout. The caller fills the public fields and asks a
 * helpGetBitmapWidth method for each tile's size. It then passes the tile to drawBorder, with pos
 * already set. Every border line is stroked with the one Paint that getBorderLinePaint keeps.
 */
package com.garleren.cameralibs.view_common.frame.draw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * A collage layout. The caller sets the fields, then calls drawBorder once per tile with pos 1, 2,
 * 3; the layout draws its border lines with the last tile.
 */
public abstract class BaseBorderDraw {
    /**
     * The tile being drawn, from 1.
     */
    public int pos;
    /**
     * The canvas width in px.
     */
    public int sWidth;
    /**
     * Canvas height / width.
     */
    public float ratio = 1f;
    /**
     * When false, no white border is drawn; the test checks that the tile colour then shows at the
     * left edge.
     */
    public boolean isDrawBorder;

    private Paint borderLinePaint;

    /**
     * The one Paint of the border lines: white, 4 px wide.
     */
    public Paint getBorderLinePaint() {
        // The Paint is built on first use and then reused, so any change a caller makes to it
        // carries over to every later border line.
        if (borderLinePaint == null) {
            borderLinePaint = new Paint();
            borderLinePaint.setAntiAlias(true);
            borderLinePaint.setStyle(Paint.Style.STROKE);
            borderLinePaint.setColor(Color.WHITE);
            borderLinePaint.setStrokeWidth(4);
        }
        return borderLinePaint;
    }

    /**
     * The canvas height / width that the layout needs; the base answer is ratio.
     */
    public float checkNeedChangeSize(int position) {
        return ratio;
    }

    /**
     * Called once per tile, in pos order; whether the border is drawn depends on isDrawBorder.
     */
    public abstract void drawBorder(Canvas canvas, Bitmap bitmap);

    public abstract BitmapSize helpGetBitmapWidth32(int pos, int finalBitmapWidth);

    public abstract BitmapSize helpGetBitmapWidth3264(int pos, int finalBitmapWidth);

    /**
     * The only variant that also takes the final height.
     */
    public abstract BitmapSize helpGetBitmapWidth64(int pos, int finalBitmapWidth, int finalBitmapHeight);
}
