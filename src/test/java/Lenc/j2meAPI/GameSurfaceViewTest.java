/*
 * Exercises GameSurfaceView through an ExampleView subclass that records the last key and counts
 * touch-downs. It covers showing and repainting from a background thread, key dispatch and touch
 * dispatch. Cross-thread calls run on a plain thread that is joined first, then the main looper is
 * idled so that anything they posted runs before the assertions. JUnit builds a new test object,
 * activity and view for each test method, so key and downs always start fresh.
 */
package Lenc.j2meAPI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Lenc.example.ExampleMIDlet;
import Lenc.example.ExampleView;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 2, 4, 10 and 11: showing a view, redraws, keys and touch. */
@RunWith(RobolectricTestRunner.class)
public class GameSurfaceViewTest {
	final ExampleMIDlet game = Robolectric.buildActivity(ExampleMIDlet.class).setup().get();
	int key = -1;
	int downs;
	final GameSurfaceView view = new ExampleView() {
		@Override
		protected void handleKey(int keyCode) {
			key = keyCode;
		}

		@Override
		public boolean onDown(MotionEvent e) {
			downs++;
			return super.onDown(e);
		}
	};

	@Test
	public void setCurrentFromAnotherThreadShowsTheView() throws InterruptedException {
		onAnotherThread(() -> DisplayHolder.create(game).setCurrent(view));
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(view, ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0));
	}

	@Test
	public void repaintFromAnotherThreadInvalidatesTheView() throws InterruptedException {
		// Clears any earlier invalidation so that only the repaint call can set the flag.
		shadowOf(view).clearWasInvalidated();
		onAnotherThread(view::repaint);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shadowOf(view).wasInvalidated());
	}

	@Test
	public void keysGoToHandleKeyAndBackIsLetThroughOnKeyUp() {
		assertTrue(view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_5)));
		assertEquals(KeyEvent.KEYCODE_5, key);
		// Back is not consumed on key up, so it passes on to the activity, while other key-ups are
		// consumed.
		assertFalse(view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
		assertTrue(view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_5)));
	}

	@Test
	public void touchReachesOnDown() {
		assertTrue(view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));
		assertEquals(1, downs);
	}

	private static void onAnotherThread(Runnable job) throws InterruptedException {
		Thread thread = new Thread(job);
		thread.start();
		// Joining makes sure the job has finished posting before the caller idles the looper.
		thread.join();
	}
}
