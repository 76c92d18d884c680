/*
 * Runs FillerActivity through create, start and resume, and checks that its layout was inflated by
 * finding the filler_root view.
 */
package com.belsatra.qyg.filler;

import static org.junit.Assert.assertNotNull;

import com.belsatra.qyg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FillerActivityTest {

    @Test
    public void opensWithItsLayout() {
        FillerActivity activity = Robolectric.buildActivity(FillerActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.filler_root));
    }
}
