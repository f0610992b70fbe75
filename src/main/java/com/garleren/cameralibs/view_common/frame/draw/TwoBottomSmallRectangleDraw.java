/*
 * Places two bitmaps on a canvas sWidth wide and sWidth * 4/3 tall: tile 1 at the top, and tile 2
 * in the bottom third, starting 8/9 of the width down. Here pos 2 is the last tile, so it carries
 * the frame, and pos 3 or any other value draws nothing.
 */
package com.garleren.cameralibs.view_common.frame.draw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class TwoBottomSmallRectangleDraw extends BaseBorderDraw {

    @Override
    public float checkNeedChangeSize(int position) {
        // Any positive position yields 4/9; zero or below defers to the base class.
        if (position > 0) {
            return 4f / 9f;
        } else {
            return super.checkNeedChangeSize(position);
        }
    }

    @Override
    public void drawBorder(Canvas canvas, Bitmap bitmap) {
        switch (pos) {
            case 1:
                canvas.drawBitmap(bitmap, 0, 0, null);
                break;
            case 2:
                canvas.drawBitmap(bitmap, 0, sWidth * 4f / 3f / 3 * 2, null);
                // Outer lines are inset by half the stroke width; the one inner line marks the top
                // edge of tile 2.
                if (isDrawBorder) {
                    Paint linePaint = getBorderLinePaint();
                    float linePaintWidth = linePaint.getStrokeWidth();
                    float linexPadding = linePaintWidth / 2;
                    canvas.drawLine(0, linexPadding, sWidth, linexPadding, linePaint);
                    canvas.drawLine(sWidth - linexPadding, 0, sWidth - linexPadding, sWidth * 4f / 3f, linePaint);
                    canvas.drawLine(0, sWidth * 4f / 3f - linexPadding, sWidth, sWidth * 4f / 3f - linexPadding, linePaint);
                    canvas.drawLine(linexPadding, sWidth * 4f / 3f, linexPadding, 0, linePaint);

                    //内部
                    canvas.drawLine(0, sWidth * 4f / 3f / 3 * 2, sWidth, sWidth * 4f / 3f / 3 * 2, linePaint);
                }
                break;
        }
    }

    @Override
    public BitmapSize helpGetBitmapWidth32(int pos, int finalBitmapWidth) {
        BitmapSize size = new BitmapSize();
        // Tile 1 gets 8/9 and tile 2 gets 4/9 of the width, which are the heights of their bands;
        // adding 0.99 rounds up, so 1000 gives 889 and 445.
        if (pos == 1) {
            size.width = (int) (finalBitmapWidth * 8f / 9f + 0.99f);
        } else {
            size.width = (int) (finalBitmapWidth * 4f / 9f + 0.99f);
        }
        size.mSrcPicWidth = finalBitmapWidth;
        return size;
    }

    @Override
    public BitmapSize helpGetBitmapWidth3264(int pos, int finalBitmapWidth) {
        BitmapSize size = new BitmapSize();
        // Fixed sizes in the same proportion, from a 900-wide picture; the width argument is
        // unused.
        if (pos == 1) {
            size.width = 800;
        } else {
            size.width = 400;
        }
        size.mSrcPicWidth = 900;
        return size;
    }

    @Override
    public BitmapSize helpGetBitmapWidth64(int pos, int finalBitmapWidth, int finalBitmapHeight) {
        BitmapSize size = new BitmapSize();
        if (pos == 1) {
            size.width = 800;
        } else {
            size.width = 400;
        }
        size.mSrcPicWidth = 900;
        return size;
    }
}
