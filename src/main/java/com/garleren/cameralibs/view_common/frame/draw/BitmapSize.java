package com.garleren.cameralibs.view_common.frame.draw;

/**
 * The size a tile must be made at: width is the tile's width and mSrcPicWidth the width of the
 * whole canvas it was worked out from.
 */
public class BitmapSize {
    public int width;
    public int mSrcPicWidth;
}
