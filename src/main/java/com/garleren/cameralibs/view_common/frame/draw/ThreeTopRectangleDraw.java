/*
 * Places three bitmaps on a canvas sWidth wide and sWidth * 4/3 tall: tile 1 in the top half, and
 * tiles 2 and 3 side by side in the bottom half. Each drawBorder call draws one of them, chosen by
 * the inherited pos. The bitmap width it hands out is two thirds of a picture width rounded up to
 * a multiple of 3.
 */
package com.garleren.cameralibs.view_common.frame.draw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class ThreeTopRectangleDraw extends BaseBorderDraw {

    @Override
    public float checkNeedChangeSize(int position) {
        // Any positive position yields 4/3, the same factor the frame uses for the canvas height;
        // zero or below defers to the base class.
        if (position > 0) {
            return 4f / 3f;
        } else {
            return super.checkNeedChangeSize(position);
        }
    }

    @Override
    public void drawBorder(Canvas canvas, Bitmap bitmap) {
        // Any pos other than 1, 2 or 3 draws nothing.
        switch (pos) {
            case 1:
                canvas.drawBitmap(bitmap, 0, 0, null);
                break;
            case 2:
                canvas.drawBitmap(bitmap, 0, sWidth * 4f / 3f / 2, null);
                break;
            case 3:
                canvas.drawBitmap(bitmap, sWidth / 2f, sWidth * 4f / 3f / 2, null);
                // The frame goes on with tile 3, if isDrawBorder, so it sits over the tiles. The
                // outer lines are inset by half the stroke width to keep the stroke inside the canvas.
                if (!isDrawBorder) {
                    break;
                }
                Paint linePaint = getBorderLinePaint();
                float linePaintWidth = linePaint.getStrokeWidth();
                float linexPadding = linePaintWidth / 2;
                canvas.drawLine(0, linexPadding, sWidth, linexPadding, linePaint);
                canvas.drawLine(sWidth - linexPadding, 0, sWidth - linexPadding, sWidth * 4f / 3f, linePaint);
                canvas.drawLine(0, sWidth * 4f / 3f - linexPadding, sWidth, sWidth * 4f / 3f - linexPadding, linePaint);
                canvas.drawLine(linexPadding, sWidth * 4f / 3f, linexPadding, 0, linePaint);

                //内部
                canvas.drawLine(0, sWidth * 4f / 3f / 2, sWidth, sWidth * 4f / 3f / 2, linePaint);
                // The vertical inner line spans only the lower half, between tiles 2 and 3, below
                // the horizontal line that separates them from tile 1.
                canvas.drawLine(sWidth / 2f, sWidth * 4f / 3f / 2, sWidth / 2f, sWidth * 4f / 3f, linePaint);
                break;
        }
    }

    @Override
    public BitmapSize helpGetBitmapWidth32(int pos, int finalBitmapWidth) {
        BitmapSize size = new BitmapSize();
        // The width is first rounded up to a multiple of 3 so that two thirds of it is whole: 1000
        // becomes 1002 and gives 668, the same for every pos.
        if (finalBitmapWidth % 3 == 1) {
            finalBitmapWidth += 2;
        } else if (finalBitmapWidth % 3 == 2) {
            finalBitmapWidth += 1;
        }
        size.width = finalBitmapWidth * 2 / 3;
        size.mSrcPicWidth = finalBitmapWidth;
        return size;
    }

    @Override
    public BitmapSize helpGetBitmapWidth3264(int pos, int finalBitmapWidth) {
        BitmapSize size = new BitmapSize();
        // Fixed sizes keep the same 2:3 proportion; both arguments are unused.
        size.width = 600;
        size.mSrcPicWidth = 900;
        return size;
    }

    @Override
    public BitmapSize helpGetBitmapWidth64(int pos, int finalBitmapWidth, int finalBitmapHeight) {
        BitmapSize size = new BitmapSize();
        // Same fixed sizes as the 3264 variant; no argument is used.
        size.width = 600;
        size.mSrcPicWidth = 900;
        return size;
    }
}
