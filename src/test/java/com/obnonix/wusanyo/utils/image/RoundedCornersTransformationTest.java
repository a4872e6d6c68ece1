package com.obnonix.wusanyo.utils.image;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotEquals;

/** The rounded corners of the list images: each transformation keeps its own radius and cache id. */
@RunWith(RobolectricTestRunner.class)
public class RoundedCornersTransformationTest {

    @Test
    public void eachKeepsItsOwnRadius() {
        RoundedCornersTransformation small = new RoundedCornersTransformation(RuntimeEnvironment.getApplication(), 2);
        RoundedCornersTransformation large = new RoundedCornersTransformation(RuntimeEnvironment.getApplication(), 8);
        // Transformations with different radii must have different ids. Otherwise an image cached
        // with one radius would be reused for the other.
        assertNotEquals(small.getId(), large.getId());
    }
}
