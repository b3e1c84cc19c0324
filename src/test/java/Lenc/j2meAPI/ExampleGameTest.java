/*
 * Starts the example game as an activity and checks the whole path. The game becomes the shared
 * MIDlet instance, and its window is untitled and fullscreen. Its view is given a bitmap-backed
 * holder and then paints the asset image and the red rectangle into that bitmap. Native graphics
 * mode makes the canvas rasterise real pixels that can be read back.
 */
package Lenc.j2meAPI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import Lenc.example.ExampleMIDlet;

import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Jobs 1 and 3: the example game starts, shows its view and renders a frame. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExampleGameTest {

	@Test
	public void startsShowsItsViewAndRendersAFrame() {
		ExampleMIDlet game = Robolectric.buildActivity(ExampleMIDlet.class).setup().get();
		assertSame(game, MIDlet.instance);
		assertTrue(game.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertNotEquals(0, game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);

		ViewGroup content = game.findViewById(android.R.id.content);
		// The game's view is the first child of the content frame, placed there by setCurrent in
		// startApp.
		GameSurfaceView view = (GameSurfaceView) content.getChildAt(0);
		BitmapSurfaceHolder frame = new BitmapSurfaceHolder(80, 80);
		// The holder field can be reached from this package, and swapping it lets render() lock a
		// canvas over the 80 by 80 bitmap.
		view.holder = frame;
		view.render();
		// The point (12,12) lies inside the 16-pixel image drawn at (10,10).
		assertEquals(0xFF2060E0, frame.bitmap.getPixel(12, 12)); // the asset's image
		assertEquals(0xFFFF0000, frame.bitmap.getPixel(50, 20)); // the rectangle
	}
}
