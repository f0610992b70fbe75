/*
 * Stacks three bitmaps in equal bands on a canvas sWidth wide and sWidth * 4/3 tall, one per
 * drawBorder call, chosen by the inherited pos. The frame is stroked once tile 3 is placed. Each
 * band is 4/9 of the width tall, and that is also the bitmap width handed out.
 */
package com.garleren.cameralibs.view_common.frame.draw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class ThreeVerticalRectangleDraw extends BaseBorderDraw {

    @Override
    public void drawBorder(Canvas canvas, Bitmap bitmap) {
        switch (pos) {
            case 1:
                canvas.drawBitmap(bitmap, 0, 0, null);
                break;
            case 2:
                canvas.drawBitmap(bitmap, 0, sWidth * 4f / 3f / 3, null);
                break;
            case 3:
                canvas.drawBitmap(bitmap, 0, sWidth * 4f / 3f * 2 / 3, null);
                // Outer lines are inset by half the stroke width; the two inner lines sit at one
                // and two thirds of the height.
                if (isDrawBorder) {
                    Paint linePaint = getBorderLinePaint();
                    float linePaintWidth = linePaint.getStrokeWidth();
                    float linexPadding = linePaintWidth / 2;
                    canvas.drawLine(0, linexPadding, sWidth, linexPadding, linePaint);
                    canvas.drawLine(sWidth - linexPadding, 0, sWidth - linexPadding, sWidth * 4f / 3f, linePaint);
                    canvas.drawLine(0, sWidth * 4f / 3f - linexPadding, sWidth, sWidth * 4f / 3f - linexPadding, linePaint);
                    canvas.drawLine(linexPadding, sWidth * 4f / 3f, linexPadding, 0, linePaint);

                    //内部
                    canvas.drawLine(0, sWidth * 4f / 3f / 3, sWidth, sWidth * 4f / 3f / 3, linePaint);
                    canvas.drawLine(0, sWidth * 4f / 3f / 3 * 2, sWidth, sWidth * 4f / 3f / 3 * 2, linePaint);
                }
                break;
        }
    }

    @Override
    public BitmapSize helpGetBitmapWidth32(int pos, int finalBitmapWidth) {
        BitmapSize size = new BitmapSize();
        // Adding 0.99 before the cast rounds up any fraction: 1000 * 4/9 = 444.44 gives 445, while
        // 900 gives exactly 400.
        size.width = (int) (finalBitmapWidth * 4f / 9f + 0.99f);
        size.mSrcPicWidth = finalBitmapWidth;
        return size;
    }

    @Override
    public BitmapSize helpGetBitmapWidth3264(int pos, int finalBitmapWidth) {
        BitmapSize size = new BitmapSize();
        // Fixed sizes in the same 4:9 proportion; the arguments are unused.
        size.width = 400;
        size.mSrcPicWidth = 900;
        return size;
    }

    @Override
    public BitmapSize helpGetBitmapWidth64(int pos, int finalBitmapWidth, int finalBitmapHeight) {
        BitmapSize size = new BitmapSize();
        size.width = 400;
        size.mSrcPicWidth = 900;
        return size;
    }
}
