/*
 * Stacks three bitmaps in equal bands on a square canvas of side sWidth, one per drawBorder call,
 * chosen by the inherited pos, and strokes the frame with tile 3. Each position gets a third of
 * the picture width.
 */
package com.garleren.cameralibs.view_common.frame.draw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class ThreeVerticalSquareDraw extends BaseBorderDraw {
    @Override
    public void drawBorder(Canvas canvas, Bitmap bitmap) {
        // Positions other than 1, 2 or 3 draw nothing.
        switch (pos) {
            case 1:
                canvas.drawBitmap(bitmap, 0, 0, null);
                break;
            case 2:
                canvas.drawBitmap(bitmap, 0, sWidth / 3f, null);
                break;
            case 3:
                canvas.drawBitmap(bitmap, 0, sWidth * 2f / 3f, null);
                // Outer lines are inset by half the stroke width; the inner lines fall at one and
                // two thirds of the side.
                if (isDrawBorder) {
                    Paint linePaint = getBorderLinePaint();
                    float linePaintWidth = linePaint.getStrokeWidth();
                    float linexPadding = linePaintWidth / 2;
                    canvas.drawLine(0, linexPadding, sWidth, linexPadding, linePaint);
                    canvas.drawLine(sWidth - linexPadding, 0, sWidth - linexPadding, sWidth, linePaint);
                    canvas.drawLine(0, sWidth - linexPadding, sWidth, sWidth - linexPadding, linePaint);
                    canvas.drawLine(linexPadding, sWidth, linexPadding, 0, linePaint);

                    //内部
                    canvas.drawLine(0, sWidth / 3f, sWidth, sWidth / 3f, linePaint);
                    canvas.drawLine(0, sWidth / 3f * 2, sWidth, sWidth / 3f * 2, linePaint);
                }
                break;
        }
    }

    @Override
    public BitmapSize helpGetBitmapWidth32(int pos, int finalBitmapWidth) {
        BitmapSize size = new BitmapSize();
        // The width is rounded up to a multiple of 3 so that a third is whole: 1001 becomes 1002
        // and gives 334.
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
        // Fixed one-third sizes; the arguments are unused.
        size.width = 360;
        size.mSrcPicWidth = 1080;
        return size;
    }

    @Override
    public BitmapSize helpGetBitmapWidth64(int pos, int finalBitmapWidth, int finalBitmapHeight) {
        BitmapSize size = new BitmapSize();
        // Larger fixed sizes in the same one-third proportion.
        size.width = 480;
        size.mSrcPicWidth = 1440;
        return size;
    }
}
