/*
 * Stacks three bitmaps in equal horizontal bands on a canvas sWidth wide and sWidth * ratio tall,
 * one per drawBorder call, chosen by pos. Each bitmap is given a third of the picture width.
 */
package com.garleren.cameralibs.view_common.frame.draw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class ThreeVerticalDraw extends BaseBorderDraw {
    @Override
    public void drawBorder(Canvas canvas, Bitmap bitmap) {
        switch (pos) {
            case 1:
                canvas.drawBitmap(bitmap, 0, 0, null);
                break;
            case 2:
                canvas.drawBitmap(bitmap, 0, sWidth * ratio / 3, null);
                break;
            case 3:
                // Tile 3 starts two thirds of the way down; unlike the fixed-shape layouts, the
                // height here follows ratio.
                canvas.drawBitmap(bitmap, 0, sWidth * 2 * ratio / 3, null);
                // The frame is stroked after tile 3, with its outer edges inset by half the
                // stroke, and two inner lines split the height into thirds.
                if(isDrawBorder) {
                    Paint linePaint = getBorderLinePaint();
                    float linePaintWidth = linePaint.getStrokeWidth();
                    float linexPadding = linePaintWidth / 2;
                    canvas.drawLine(0, linexPadding, sWidth, linexPadding, linePaint);
                    canvas.drawLine(sWidth - linexPadding, 0, sWidth - linexPadding, sWidth * ratio, linePaint);
                    canvas.drawLine(0, sWidth * ratio - linexPadding, sWidth, sWidth * ratio - linexPadding, linePaint);
                    canvas.drawLine(linexPadding, sWidth * ratio, linexPadding, 0, linePaint);

                    //内部
                    canvas.drawLine(0, sWidth * ratio / 3, sWidth, sWidth * ratio / 3, linePaint);
                    canvas.drawLine(0, sWidth * ratio / 3 * 2, sWidth, sWidth * ratio / 3 * 2, linePaint);
                }
                break;
        }
    }

    @Override
    public BitmapSize helpGetBitmapWidth32(int pos, int finalBitmapWidth) {
        BitmapSize size = new BitmapSize();
        // Rounds the width up to a multiple of 3 so that a third is whole: 1000 becomes 1002, and
        // each bitmap gets 334.
        if (finalBitmapWidth % 3 == 1) {
            finalBitmapWidth += 2;
        } else if (finalBitmapWidth % 3 == 2) {
            finalBitmapWidth += 1;
        }
        size.width = finalBitmapWidth / 3;
        size.mSrcPicWidth = finalBitmapWidth;
        return size;
    }

    @Override
    public BitmapSize helpGetBitmapWidth3264(int pos, int finalBitmapWidth) {
        BitmapSize size = new BitmapSize();
        // Fixed one-third sizes; no argument is used.
        size.width = 360;
        size.mSrcPicWidth = 1080;
        return size;
    }

    @Override
    public BitmapSize helpGetBitmapWidth64(int pos, int finalBitmapWidth, int finalBitmapHeight) {
        BitmapSize size = new BitmapSize();
        size.width = 480;
        size.mSrcPicWidth = 1440;
        return size;
    }
}
