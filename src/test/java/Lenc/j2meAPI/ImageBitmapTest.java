/*
 * Checks that a created image is never smaller than one pixel, and that the 16 by 16 asset loads
 * whether or not its path starts with a slash. It also checks that opening a missing asset gives
 * null.
 */
package Lenc.j2meAPI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import Lenc.example.ExampleMIDlet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 7: created and loaded images. */
@RunWith(RobolectricTestRunner.class)
public class ImageBitmapTest {
	final ExampleMIDlet game = Robolectric.buildActivity(ExampleMIDlet.class).setup().get();

	@Test
	public void createImageClampsSizesToOne() {
		// Zero and negative sizes are raised to 1, since Bitmap rejects sizes that are not
		// positive.
		ImageBitmap image = ImageBitmap.createImage(0, -3);
		assertEquals(1, image.getWidth());
		assertEquals(1, image.getHeight());
	}

	@Test
	public void loadsAssetsWithOrWithoutALeadingSlash() throws Exception {
		assertEquals(16, ImageBitmap.loadImage("example.png").getWidth());
		assertEquals(16, ImageBitmap.loadImage("/example.png").getHeight());
		assertNull(game.openAsset("missing.png"));
	}
}
