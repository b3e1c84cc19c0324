package Lenc.j2meAPI;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 封装图片的类.
 * 
 * 
 */
public final class ImageBitmap {
	Bitmap bitmap;
	int x;
	int y;

	/**
	 * 根据Width和Height创建图像
	 * 
	 * @param width
	 * @param height
	 * @return
	 */
	public static ImageBitmap createImage(int width, int height) {
		// createBitmap rejects zero or negative sizes, so both are clamped to 1.
		if (width <= 0)
			width = 1;
		if (height <= 0)
			height = 1;

		ImageBitmap image = new ImageBitmap();
		// A new bitmap is all zero, which is fully transparent. ARGB_4444 stores 2 bytes per
		// pixel.
		image.bitmap = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_4444);
		// 透明背景
		return image;
	}

	/**
	 * 加载指定路径的图像
	 * 
	 * @param file
	 * @return
	 * @throws IOException
	 */
	public static ImageBitmap loadImage(String file) throws IOException {
		ImageBitmap image = new ImageBitmap();
		// 从资产中打开图片流
		InputStream in = MIDlet.instance.openAsset(file);
		if (in == null) {
			throw new IOException("Cannot open asset " + file);
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inDither = true;
		options.inPreferredConfig = Bitmap.Config.ARGB_4444;
		// Data that cannot be decoded leaves bitmap null.
		byte[] data = readAll(in);
		image.bitmap = BitmapFactory
				.decodeByteArray(data, 0, data.length, options);
		in.close();
		return image;
	}
	
	private static byte[] readAll(InputStream stream) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		while (true) {
			int ch = stream.read();
			if (ch == -1) {
				break;
			}
			out.write(ch);
		}
		byte[] buff = out.toByteArray();

		out.close();

		return buff;
	}

	/**
	 * Returns the graphics object of this image
	 * 
	 * @return The graphics object
	 */
	public final GraphicsCanvas createGraphics() {
		// Only bitmaps from createImage are mutable. A decoded one makes this Canvas constructor
		// throw IllegalStateException.
		Canvas g = new Canvas(bitmap);
		return new GraphicsCanvas(g);
	}

	/**
	 * Gets image width
	 * 
	 * @return width
	 */
	public int getWidth() {
		return bitmap.getWidth();
	}


	/**
	 * Gets image height
	 * 
	 * @return height
	 */
	public int getHeight() {
		return bitmap.getHeight();
	}

	/**
	 * Gets image x
	 * 
	 * @return x
	 */
	public int getX() {
		return x;
	}


	/**
	 * Gets image y
	 * 
	 * @return y
	 */
	public int getY() {
		return y;
	}
}
