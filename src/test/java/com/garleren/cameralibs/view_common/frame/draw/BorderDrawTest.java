/*
 * Renders every collage layout and checks where each tile lands, when the border lines appear, and
 * how each layout rounds its tile sizes. compose plays the caller: it sets the fields, asks for
 * each tile's square size, fills the tile with its own colour, then draws tiles 1 to n in order.
 * Separate tests cover the arithmetic of helpGetBitmapWidth32 and helpGetBitmapWidth64, and what
 * checkNeedChangeSize returns.
 */
package com.garleren.cameralibs.view_common.frame.draw;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class BorderDrawTest {
    /**
     * 90 divides evenly by 3, so each third is exactly 30 px.
     */
    private static final int WIDTH = 90;
    private static final int[] TILE_COLORS = {Color.RED, Color.GREEN, Color.BLUE};

    /** Draws solid tiles of the sizes the layout asks for on a WIDTH x 120 canvas. */
    private static Bitmap compose(BaseBorderDraw draw, int tiles, boolean border) {
        Bitmap collage = Bitmap.createBitmap(WIDTH, 120, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(collage);
        draw.sWidth = WIDTH;
        draw.isDrawBorder = border;
        for (int pos = 1; pos <= tiles; pos++) {
            // Each tile is a square with the side the layout asks for at this pos.
            int side = draw.helpGetBitmapWidth32(pos, WIDTH).width;
            Bitmap tile = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
            tile.eraseColor(TILE_COLORS[pos - 1]);
            // pos must be set before drawBorder, which places the tile by it.
            draw.pos = pos;
            draw.drawBorder(canvas, tile);
        }
        return collage;
    }

    /** Each tile's colour at its point, then the border on the left and bottom outer edges. */
    private static void assertCollage(BaseBorderDraw draw, int height, int... tilePoints) {
        // tilePoints holds x, y pairs, one pair per tile.
        int tiles = tilePoints.length / 2;
        Bitmap collage = compose(draw, tiles, true);
        for (int i = 0; i < tiles; i++) {
            assertEquals(draw.getClass().getSimpleName() + " tile " + (i + 1),
                    TILE_COLORS[i], collage.getPixel(tilePoints[2 * i], tilePoints[2 * i + 1]));
        }
        assertEquals(Color.WHITE, collage.getPixel(1, 10));
        // height is where the layout's collage ends on the 120 px canvas, so height - 2 falls on
        // its bottom border line.
        assertEquals(Color.WHITE, collage.getPixel(WIDTH / 2, height - 2));
        // Without a border the same left-edge pixel shows tile 1, so tile 1 covers that corner in
        // every layout.
        assertEquals(Color.RED, compose(draw, tiles, false).getPixel(1, 10));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void layoutsPlaceEachTileAndDrawTheBorderWithTheLast() {
        assertCollage(new ThreeLeftSquareDraw(), 90, 20, 45, 67, 20, 67, 67);
        assertCollage(new ThreeTopSquareDraw(), 90, 20, 20, 20, 67, 67, 67);
        assertCollage(new ThreeVerticalSquareDraw(), 90, 15, 15, 15, 45, 15, 75);
        assertCollage(new ThreeVerticalDraw(), 90, 15, 15, 15, 45, 15, 75);
        assertCollage(new ThreeTopRectangleDraw(), 120, 30, 30, 20, 90, 67, 90);
        assertCollage(new ThreeVerticalRectangleDraw(), 120, 20, 20, 20, 60, 20, 100);
        assertCollage(new TwoBottomSmallRectangleDraw(), 120, 40, 40, 20, 100);
    }

    @Test
    public void tileSizesFollowEachLayoutsRounding() {
        // up to a multiple of 3, from either remainder
        BitmapSize size = new ThreeVerticalDraw().helpGetBitmapWidth32(1, 1000);
        assertEquals(334, size.width);
        assertEquals(1002, size.mSrcPicWidth);
        size = new ThreeVerticalSquareDraw().helpGetBitmapWidth32(1, 1001);
        assertEquals(334, size.width);
        assertEquals(1002, size.mSrcPicWidth);
        // Position 2 takes two thirds: 1002 gives 668, while 999 already divides by 3 and gives
        // 666.
        assertEquals(668, new ThreeTopRectangleDraw().helpGetBitmapWidth32(2, 1000).width);
        assertEquals(666, new ThreeTopRectangleDraw().helpGetBitmapWidth32(2, 999).width);

        // the fixed sizes of the largest mode: three bands make the canvas
        for (BaseBorderDraw bands : new BaseBorderDraw[] {new ThreeVerticalDraw(), new ThreeVerticalSquareDraw()}) {
            // Zero arguments still give a size, so these sizes do not depend on the arguments;
            // three tile widths make up the source width.
            size = bands.helpGetBitmapWidth64(1, 0, 0);
            assertEquals(size.mSrcPicWidth, 3 * size.width);
        }

        // + 0.99f rounds any fraction up
        assertEquals(445, new ThreeVerticalRectangleDraw().helpGetBitmapWidth32(1, 1000).width);
        assertEquals(400, new ThreeVerticalRectangleDraw().helpGetBitmapWidth32(1, 900).width);

        // position 1 against the others
        assertEquals(1000, new ThreeLeftSquareDraw().helpGetBitmapWidth32(1, 1000).width);
        assertEquals(500, new ThreeLeftSquareDraw().helpGetBitmapWidth32(3, 1000).width);
        assertEquals(889, new TwoBottomSmallRectangleDraw().helpGetBitmapWidth32(1, 1000).width);
        assertEquals(445, new TwoBottomSmallRectangleDraw().helpGetBitmapWidth32(2, 1000).width);
    }

    @Test
    public void ratioIsTheLayoutsOwnAbovePositionZero() {
        ThreeTopRectangleDraw rectangle = new ThreeTopRectangleDraw();
        rectangle.ratio = 1.5f;
        // ThreeTopRectangleDraw gives 4/3 for a position above 0 and falls back to its ratio field
        // at 0.
        assertEquals(4f / 3f, rectangle.checkNeedChangeSize(1), 0f);
        assertEquals(1.5f, rectangle.checkNeedChangeSize(0), 0f);

        ThreeVerticalDraw vertical = new ThreeVerticalDraw();
        // ThreeVerticalDraw always gives its ratio field, which is 1 by default.
        assertEquals(1f, vertical.checkNeedChangeSize(2), 0f);
        vertical.ratio = 0.75f;
        assertEquals(0.75f, vertical.checkNeedChangeSize(2), 0f);
    }
}
