package Lenc.j2meAPI;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * 图形库类，包括字体、画图的方法等
 * 
 * 
 */
public final class GraphicsCanvas extends Canvas {

	/**
	 * Drawing goes to this wrapped canvas. Only the methods defined in this class forward to it.
	 */
	private Canvas canvas;// 主Canvas
	private Paint paint;// 定义一个画布内部的画笔对象
	private FontInfo font;
    /**
     * Compared in setNewClip to skip repeated clips. The constructor's save leaves the save count
     * at 2 or more, so setNewClip can restore back to the entry clip.
     */
    private Rect clipBounds;
    //构造函数，传入Canvas，创建绘图对象
	public GraphicsCanvas(Canvas canvas) {
		//默认字体
		font = FontInfo.getDefault();
        //传入主Canvas
		this.canvas = canvas;
		//把画布的状态保存到内部堆栈中
		//参数Canvas.CLIP_SAVE_FLAG表示只保存裁剪区
		this.canvas.save(Canvas.CLIP_SAVE_FLAG);
		//创建画笔
		paint = new Paint();
		//使位图效果更加平滑
		paint.setDither(true);
		//设定是否使用图像抗锯齿功能,会消耗较大资源，绘制图形速度会变慢。
		paint.setAntiAlias(true);
		//获取当前裁剪区的边界
		clipBounds = this.canvas.getClipBounds();

	}

	/**
	 * 返回字体
	 * 
	 * @return Returns the Font.
	 */
	public FontInfo getFont() {

		return font;
	}

	/**
	 * 设置颜色
	 * 
	 * @param newcolor
	 */
	public void setColor(int newcolor) {
		this.setRgb(Color.red(newcolor), Color.green(newcolor),
				Color.blue(newcolor));
	}

	/**
	 * 设置颜色
	 * 
	 * @param r
	 *            (0~255)
	 * @param g
	 * @param b
	 */
	public void setRgb(int r, int g, int b) {
		
		// r, g and b must each be 0..255, or they spill into the next channel. Alpha is always
		// opaque. For example, (255,128,0) gives 0xFFFF8000.
		paint.setColor(0xFF000000 + (r << 16) + (g << 8) + b);
	}

	/**
	 * 划线，较大一端的坐标加1
	 * 
	 * @param x0
	 * @param y0
	 * @param x1
	 * @param y1
	 */
	public final void drawLineSegment(int x0, int y0, int x1, int y1) {
		// Moves the larger coordinate of each axis out by one, and on a tie moves the second
		// point. For example, (2,5)-(8,5) draws (2,5)-(9,6).
		if (x0 > x1) {
			x0++;
		} else {
			x1++;
		}
		if (y0 > y1) {
			y0++;
		} else {
			y1++;
		}
		canvas.drawLine(x0, y0, x1, y1, paint);
	}

	
	/**
	 * 更新字体尺寸
	 * @param font
	 */
	public void updateFontMetrics(FontInfo font) {
		paint.setTypeface(font.getTypeface());//字体样式Typeface
		paint.setTextSize(font.getSize());//字体大小
		// This changes the font that is passed in, which may be the shared default, and not this
		// canvas's own font.
		Paint.FontMetrics fm = paint.getFontMetrics();
		//行高为字体规格中bottom与top之差
		font.setLineHeight((int) (fm.bottom - fm.top));//设置行高
	}


    /**
     * 在画布上绘制图像
     * @param src
     * @param x 横坐标
     * @param y 纵坐标
     * @param anchor 锚
     */
    public final void drawImage(ImageBitmap src, int x, int y, int anchor) {
		//图像位置
		int position[] = new int[] { x, y };

		// Shifts the top-left corner from (x,y). 1 and 17 center horizontally, 3 centers both
		// ways, and 6 centers vertically. 8 and 24 right-align, and 10 right-aligns with vertical
		// centering. 32 and 36 bottom-align, 33 bottom-centers, and 40 puts the corner at bottom
		// right. Any other value draws at (x,y). For example, a 40x20 image with anchor 3 at
		// (100,100) lands at (80,90).
		switch (anchor) {
		case 1:
		case 17: {
			position[0] -= src.getWidth() / 2;
			break;
		}
		case 3: {
			position[0] -= src.getWidth() / 2;
			position[1] -= src.getHeight() / 2;
			break;
		}
		case 6: {
			position[1] -= src.getHeight() / 2;
			break;
		}
		case 8:
		case 24: {
			position[0] -= src.getWidth();
			break;
		}
		case 10: {
			position[0] -= src.getWidth();
			position[1] -= src.getHeight() / 2;
			break;
		}
		case 32:
		case 36: {
			position[1] -= src.getHeight();
			break;
		}
		case 33: {
			position[0] -= src.getWidth() / 2;
			position[1] -= src.getHeight();
			break;
		}
		case 40: {
			position[0] -= src.getWidth();
			position[1] -= src.getHeight();
			break;
		}
		}

		//记录图像位置并绘制
		src.x = position[0];
		// The image keeps only its last drawn position.
		src.y = position[1];
		canvas.drawBitmap(src.bitmap, position[0], position[1], null);
	}

	/**
	 * 绘制字符串
	 * 
	 * @param string
	 * @param x
	 *            起始x坐标，即字符串左上角的x坐标
	 * @param y
	 *            起始y坐标，即字符串左上角的y坐标，绘制时加上字号作为基线
	 */
	public final void drawString(String string, int x, int y) {
		paint.setTextAlign(Paint.Align.LEFT);
		// The baseline is y plus the canvas font size, so y=10 with size 18 draws at 28. The
		// paint's text size is not used for this.
		y += font.getMetricSize();
		canvas.drawText(string, x, y, paint);
	}

    /**
     * 绘制矩形并添充
     * @param x
     * @param y
     * @param width
     * @param height
     */
    public final void fillRect(int x, int y, int width, int height) {
		// The fill style stays on the shared paint for later draws.
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(new RectF(x, y, x + width, y + height), paint);
	}

    /**
     * 设置裁剪
     * 裁剪范围为(x,y)->(x+w,y+h)
     * @param x
     * @param y
     * @param width
     * @param height
     */
    public final void setClip(int x, int y, int width, int height) {
		//设置新的裁剪区
		setNewClip(x, y, width, height);
	}

	/**
	 * clipRect can only narrow the clip, so a larger region needs the saved state restored first.
	 * The same rectangle as now does nothing.
	 */
	private void setNewClip(int x, int y, int width, int height) {
		//判断当前裁切区与即将要设置的裁切区
		if (!(x == clipBounds.left &&
			x + width == clipBounds.right &&
			y == clipBounds.top &&
			y + height == clipBounds.bottom)) {

			//判断要设置的裁剪区是否超出先前的裁剪区
			if (x < clipBounds.left ||
				x + width > clipBounds.right ||
				y < clipBounds.top ||
				y + height > clipBounds.bottom) {

				//保存状态多于1个时先restore()恢复到之前的裁剪区，再重新保存
				if(canvas.getSaveCount() > 1) {
					canvas.restore();
				}

				canvas.save(Canvas.CLIP_SAVE_FLAG);
			}

			//更新裁切区记忆
			clipBounds.left = x;
			clipBounds.top = y;
			clipBounds.right = x + width;
			clipBounds.bottom = y + height;

			//使用新的裁剪区
			canvas.clipRect(clipBounds);
		}
	}

	//剪辑指定的矩形上下文
	public final boolean clipRect(int x, int y, int width, int height) {
		// Intersects with the current clip without updating clipBounds, so a later setClip
		// compares against the older bounds.
		return canvas.clipRect(x, y, x + width, y + height);
	}

}
