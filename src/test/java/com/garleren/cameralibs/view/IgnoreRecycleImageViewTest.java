/*
 * Checks that the view keeps the bitmap it is given and can still draw after that bitmap is
 * recycled.
 */
package com.garleren.cameralibs.view;

import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class IgnoreRecycleImageViewTest {
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void keepsTheBitmapAndSurvivesDrawingItRecycled() {
        IgnoreRecycleImageView view = new IgnoreRecycleImageView(RuntimeEnvironment.getApplication());
        Bitmap bm = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        view.setImageBitmap(bm);
        // The very same object is held, not a copy.
        assertSame(bm, view.image);

        // The bitmap is recycled while the view still holds it; laying out and drawing must then
        // not throw, and nothing else is asserted.
        bm.recycle();
        view.layout(0, 0, 10, 10);
        view.draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
    }
}
