/*
 * Draws with a GraphicsCanvas into a fresh 40 by 40 ImageBitmap and reads its backing bitmap,
 * which starts fully transparent, so zero alpha means the pixel was untouched. The tests cover the
 * colour setters, the shifted line end, text placed below y, anchor-based image placement and
 * clipping. Image placement is recorded in the source image's x and y.
 */
package Lenc.j2meAPI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Job 5: drawing with GraphicsCanvas into a created image, and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GraphicsCanvasTest {
	final ImageBitmap image = ImageBitmap.createImage(40, 40);
	final GraphicsCanvas g = image.createGraphics();
	final Bitmap pixels = image.bitmap;

	@Test
	public void fillsLinesAndStrings() {
		// A 24-bit colour comes out opaque, so 0x00FF00 reads back as 0xFF00FF00.
		g.setColor(0x00FF00);
		g.fillRect(0, 0, 10, 10);
		g.setRgb(0, 0, 255);
		g.fillRect(10, 0, 10, 10);
		assertEquals(0xFF00FF00, pixels.getPixel(5, 5));
		assertEquals(0xFF0000FF, pixels.getPixel(15, 5));

		// (2,20)-(8,20) is drawn as (2,20)-(9,21): it slants down to its moved end.
		g.drawLineSegment(2, 20, 8, 20);
		assertNotEquals(0, Color.alpha(pixels.getPixel(8, 21)));
		assertEquals(0, Color.alpha(pixels.getPixel(2, 21)));

		// The string's baseline is y plus the font size, so it is drawn below y.
		g.drawString("WWW", 20, 20);
		assertEquals(0, painted(20, 0, 40, 20));
		assertTrue(painted(20, 20, 40, 40) > 0);
	}

	@Test
	public void anchorsPlaceTheImage() {
		ImageBitmap src = ImageBitmap.createImage(10, 6);
		// This fill uses the new canvas's starting colour, which the next check reads as opaque
		// black.
		src.createGraphics().fillRect(0, 0, 10, 6);
		g.drawImage(src, 20, 20, 40); // bottom right at (20,20)
		// Anchor 40 puts the bottom right at (20,20), so the 10 by 6 image covers x 10 to 19 and y
		// 14 to 19 and leaves (20,20) clear.
		assertEquals(0xFF000000, pixels.getPixel(10, 14));
		assertEquals(0, pixels.getPixel(20, 20));
		g.drawImage(src, 20, 20, 3);
		// Anchor 3 centres the image both ways: x = 20 − 10/2 = 15 and y = 20 − 6/2 = 17. getX and
		// getY report the top left used by the last drawImage.
		assertEquals(15, src.getX());
		assertEquals(17, src.getY());
		g.drawImage(src, 20, 20, 10);
		// Anchor 10 aligns the right edge at x = 20 − 10 = 10 and still centres the image
		// vertically.
		assertEquals(10, src.getX());
		assertEquals(17, src.getY());
		g.drawImage(src, 20, 20, 99); // not in the table
		// An anchor that is not in the table puts the top left at the given point.
		assertEquals(20, src.getX());
		assertEquals(20, src.getY());
	}

	@Test
	public void setClipNarrowsAndWidensAgain() {
		// setClip replaces the clip outright, as the later widening back to 40 by 40 shows.
		g.setClip(0, 0, 10, 10);
		g.fillRect(0, 0, 40, 40);
		assertEquals(0, pixels.getPixel(15, 15));
		g.setClip(0, 0, 40, 40);
		g.setColor(0xFF0000);
		g.fillRect(0, 0, 40, 40);
		assertEquals(0xFFFF0000, pixels.getPixel(15, 15));
		// Unlike setClip, clipRect intersects with the current clip, so the blue fill reaches only
		// the 5 by 5 corner.
		g.clipRect(0, 0, 5, 5);
		g.setColor(0x0000FF);
		g.fillRect(0, 0, 40, 40);
		assertEquals(0xFFFF0000, pixels.getPixel(15, 15));
		assertEquals(0xFF0000FF, pixels.getPixel(2, 2));
	}

	/**
	 * Counts the pixels with nonzero alpha in the half-open box [left,right) × [top,bottom).
	 */
	private int painted(int left, int top, int right, int bottom) {
		int count = 0;
		for (int y = top; y < bottom; y++) {
			for (int x = left; x < right; x++) {
				if (Color.alpha(pixels.getPixel(x, y)) != 0) {
					count++;
				}
			}
		}
		return count;
	}
}
