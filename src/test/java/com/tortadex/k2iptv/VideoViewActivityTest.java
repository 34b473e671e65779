/*
 * Smoke test: VideoViewActivity must go through create, start and resume under Robolectric without
 * finishing itself.
 */
package com.tortadex.k2iptv;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoViewActivityTest {

    @Test
    public void opens() {
        VideoViewActivity activity = Robolectric.buildActivity(VideoViewActivity.class).setup().get();
        assertFalse(activity.isFinishing());
    }
}
