/*
 * A plain holder of two ints that a layout fills for each tile; neither value is checked.
 */
package com.garleren.cameralibs.view_common.frame.draw;

/**
 * What a layout's helpGetBitmapWidth gives for one tile: width is the size to make the tile at,
 * and mSrcPicWidth the canvas width it was worked out from, after the layout's rounding.
 */
public class BitmapSize {
    public int width;
    public int mSrcPicWidth;
}
