/*
 * Places three bitmaps on a square canvas of side sWidth: tile 1 at the origin, tile 2 at the top
 * of the right half and tile 3 in the bottom-right quarter. Each drawBorder call draws one of
 * them, chosen by the inherited pos. The helpGetBitmapWidth methods give the bitmap width for a
 * position and the width of the whole picture.
 */
package com.garleren.cameralibs.view_common.frame.draw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class ThreeLeftSquareDraw extends BaseBorderDraw {
    @Override
    public float checkNeedChangeSize(int position) {
        if (position > 0) {
            return 1f;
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
                canvas.drawBitmap(bitmap, sWidth / 2f, 0, null);
                break;
            case 3:
                canvas.drawBitmap(bitmap, sWidth / 2f, sWidth / 2f, null);
                // The inner vertical line splits the left column from the right one, and the inner
                // horizontal line crosses only the right half, between tiles 2 and 3.
                if (isDrawBorder) {
                    Paint linePaint = getBorderLinePaint();
                    float linePaintWidth = linePaint.getStrokeWidth();
                    float linexPadding = linePaintWidth / 2;
                    canvas.drawLine(0, linexPadding, sWidth, linexPadding, linePaint);
                    canvas.drawLine(sWidth - linexPadding, 0, sWidth - linexPadding, sWidth, linePaint);
                    canvas.drawLine(0, sWidth - linexPadding, sWidth, sWidth - linexPadding, linePaint);
                    canvas.drawLine(linexPadding, sWidth, linexPadding, 0, linePaint);

                    //内部
                    canvas.drawLine(sWidth / 2f, 0, sWidth / 2f, sWidth, linePaint);
                    canvas.drawLine(sWidth / 2f, sWidth / 2f, sWidth, sWidth / 2f, linePaint);
                }
                break;
        }
    }

    @Override
    public BitmapSize helpGetBitmapWidth32(int pos, int finalBitmapWidth) {
        BitmapSize size = new BitmapSize();
        // Tile 1 gets the full width and tiles 2 and 3 get half, by integer division, so 1081
        // gives 1081 and 540.
        if (pos == 1) {
            size.width = finalBitmapWidth;
        } else {
            size.width = finalBitmapWidth / 2;
        }
        size.mSrcPicWidth = finalBitmapWidth;
        return size;
    }

    @Override
    public BitmapSize helpGetBitmapWidth3264(int pos, int finalBitmapWidth) {
        BitmapSize size = new BitmapSize();
        if (pos == 1) {
            // Fixed sizes; the width argument is not used.
            size.width = 1024;
        } else {
            size.width = 512;
        }
        size.mSrcPicWidth = 1024;
        return size;
    }

    @Override
    public BitmapSize helpGetBitmapWidth64(int pos, int finalBitmapWidth, int finalBitmapHeight) {
        BitmapSize size = new BitmapSize();
        if (pos == 1) {
            // Same fixed sizes as the 3264 variant; neither size argument is used.
            size.width = 1024;
        } else {
            size.width = 512;
        }
        size.mSrcPicWidth = 1024;
        return size;
    }
}
