package Lenc.j2meAPI;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The host's stand-in, for tests only: Robolectric's SurfaceView holder gives no canvas, so
 * GameSurfaceView.render() would skip every frame. This holder hands out a canvas over a bitmap.
 */
class BitmapSurfaceHolder extends ShadowSurfaceView.FakeSurfaceHolder {
	final Bitmap bitmap;

	BitmapSurfaceHolder(int width, int height) {
		bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
	}

	@Override
	public Canvas lockCanvas(Rect dirty) {
		return new Canvas(bitmap);
	}
}
