/*
 * Checks how MyVideoView measures itself. The 160 by 90 video size is set straight into
 * VideoView's fields, so no player is needed.
 */
package com.garleren.cameralibs.view;

import static org.junit.Assert.assertEquals;

import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MyVideoViewTest {
    @Test
    public void exactSpecsGiveExactlyThatSize() {
        MyVideoView view = new MyVideoView(RuntimeEnvironment.getApplication());
        // a 16:9 video, as VideoView records it once the player knows its size
        ReflectionHelpers.setField(view, "mVideoWidth", 160);
        ReflectionHelpers.setField(view, "mVideoHeight", 90);

        // Exact specs of 300 by 200 do not match 16:9, yet they are taken as given, with no
        // letterboxing.
        view.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY));
        assertEquals(300, view.getMeasuredWidth());
        assertEquals(200, view.getMeasuredHeight());

        // otherwise VideoView sizes it by the video
        view.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(200, MeasureSpec.AT_MOST));
        // Both AT_MOST limits are larger than the video, so the video's own 160 by 90 size is
        // used.
        assertEquals(160, view.getMeasuredWidth());
        assertEquals(90, view.getMeasuredHeight());
    }
}
