/*
 * A sample game screen that loads the "/example.png" asset once when it is built. Its paint draws
 * that image, a red rectangle, a white line and the current message. handleKey replaces the
 * message with the pressed key's code, and the surface callbacks do nothing.
 */
package Lenc.example;

import Lenc.j2meAPI.GameSurfaceView;
import Lenc.j2meAPI.GraphicsCanvas;
import Lenc.j2meAPI.ImageBitmap;

import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * 示例游戏的View：画一张图片、一个矩形、一条线和一行字，按键改变那行字
 */
public class ExampleView extends GameSurfaceView {
	final ImageBitmap image;
	String message = "Press a key";

	public ExampleView() {
		try {
			image = ImageBitmap.loadImage("/example.png");
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	protected void paint(GraphicsCanvas g) {
		g.drawImage(image, 10, 10, 0);
		g.setRgb(255, 0, 0);
		// The rectangle covers x 40 to 59 and y 10 to 25, and ExampleGameTest's pixel check at
		// (50,20) relies on that area.
		g.fillRect(40, 10, 20, 16);
		g.setColor(0xFFFFFF);
		g.drawLineSegment(10, 40, 60, 40);
		g.drawString(message, 10, 50);
	}

	@Override
	protected void handleKey(int keyCode) {
		message = "Key " + keyCode;
	}

	public void surfaceCreated(SurfaceHolder holder) {
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
	}
}
