/*
 * Places three bitmaps on a square canvas of side sWidth: tile 1 at the top, and tiles 2 and 3
 * side by side in the bottom half. Each drawBorder call draws one of them, chosen by the inherited
 * pos. Every position gets half the picture width as its bitmap width.
 */
package com.garleren.cameralibs.view_common.frame.draw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class ThreeTopSquareDraw extends BaseBorderDraw {
    @Override
    public float checkNeedChangeSize(int position) {
        // Any positive position yields 1; zero or below defers to the base class.
        if (position > 0) {
            return 1f;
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
                canvas.drawBitmap(bitmap, 0, sWidth / 2f, null);
                break;
            case 3:
                canvas.drawBitmap(bitmap, sWidth / 2f, sWidth / 2f, null);
                // Frame lines come with tile 3 and are inset by half the stroke width at the outer
                // edges; the inner horizontal line splits top from bottom, and the vertical one
                // runs only through the bottom half.
                if (isDrawBorder) {
                    Paint linePaint = getBorderLinePaint();
                    float linePaintWidth = linePaint.getStrokeWidth();
                    float linexPadding = linePaintWidth / 2;
                    canvas.drawLine(0, linexPadding, sWidth, linexPadding, linePaint);
                    canvas.drawLine(sWidth - linexPadding, 0, sWidth - linexPadding, sWidth, linePaint);
                    canvas.drawLine(0, sWidth - linexPadding, sWidth, sWidth - linexPadding, linePaint);
                    canvas.drawLine(linexPadding, sWidth, linexPadding, 0, linePaint);

                    //内部
                    canvas.drawLine(0, sWidth / 2f, sWidth, sWidth / 2f, linePaint);
                    canvas.drawLine(sWidth / 2f, sWidth / 2f, sWidth / 2f, sWidth, linePaint);
                }
                break;
        }
    }

    @Override
    public BitmapSize helpGetBitmapWidth32(int pos, int finalBitmapWidth) {
        BitmapSize size = new BitmapSize();
        // Integer division drops an odd pixel: 1081 gives 540, while the picture width stays 1081.
        size.width = finalBitmapWidth / 2;
        size.mSrcPicWidth = finalBitmapWidth;
        return size;
    }

    @Override
    public BitmapSize helpGetBitmapWidth3264(int pos, int finalBitmapWidth) {
        BitmapSize size = new BitmapSize();
        // Fixed half-width sizes; the arguments are unused.
        size.width = 480;
        size.mSrcPicWidth = 960;
        return size;
    }

    @Override
    public BitmapSize helpGetBitmapWidth64(int pos, int finalBitmapWidth, int finalBitmapHeight) {
        BitmapSize size = new BitmapSize();
        size.width = 640;
        size.mSrcPicWidth = 1280;
        return size;
    }
}
