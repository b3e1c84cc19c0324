/*
 * Describes a font by typeface and integer size. create maps code 0 to the bold default typeface,
 * 1 to bold style and 2 to italic; any other code returns the shared default (normal, size 18).
 * Width is estimated from the size alone. The line height is filled in by
 * GraphicsCanvas.updateFontMetrics.
 */
package Lenc.j2meAPI;

import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * Font描述类，包括字体种类，字体大小
 * 
 * 
 */
public final class FontInfo {

	//字体类，默认正常常规体
	private Typeface typeface = Typeface.DEFAULT;
	private int size = 0;
	private int lineHeight;// 行高

	//默认FontInfo Font，普通
	private static final FontInfo defaultFont = new FontInfo(null, 18);
    //Typeface指定一种字体的样式，比如正常型、黑体、粗体、斜体等
	private FontInfo(Typeface tf, int size) {
		if (tf != null) {
			typeface = tf;
		}
		this.size = size;
	}
    //创建字体
	public static FontInfo create(int fontType, int fontSize) {
		FontInfo font = null;
		switch (fontType) {
		case 0: // 默认粗体
			font = new FontInfo(Typeface.DEFAULT_BOLD, fontSize); //创建字体类：加粗，宽度正常
			break;
		case 1:// 粗
			font = new FontInfo(Typeface.defaultFromStyle(Typeface.BOLD), fontSize);
			break;
		case 2:// 斜
			font = new FontInfo(Typeface.defaultFromStyle(Typeface.ITALIC),
					fontSize);
			break;
		default: // 默认字体
			// fontSize is ignored here, so create(5, 30) yields size 18.
			font = defaultFont;
		}
		return font;
	}

	/**
	 * 返回默认的字体
	 * @return
	 */
	public static FontInfo getDefault() {
		return defaultFont;
	}

	/**
	 * Returns the plain size, which GraphicsCanvas.drawString adds to y as the baseline offset.
	 */
	public final int getMetricSize() {
		//创建Paint，定义绘制模式，和画笔样式
		Paint paint = new Paint();
		paint.setTextSize(size);
		//获取字体规格FontMetrics，
		Paint.FontMetrics fm = paint.getFontMetrics();
		return size;
	}

	public final int measureWidth(String s) {
		// Only the first character chooses full or half width. At size 18, "中文" gives 36, "ab"
		// gives 18 and "A中" gives 18. An empty string leaves lead at 0, which is below the range,
		// so the result is 0.
		char lead = 0;
		if (s.length() > 0) {
			lead = s.charAt(0);
		}
		//判断首字符是否为全角字符
		if ('\u0391' <= lead && lead <= '\uFFE5') {
			// 全角字符，每个字占满字号
			return size * s.length();
		} else  {
			// 半角字符，每个字占一半字号
			return size * s.length() / 2;
		}
	}

	public final void setLineHeight(int height) {
		this.lineHeight = height;
	}

	/**
	 * Returns the typeface
	 * 
	 * @return Returns the Typeface
	 */
	public final Typeface getTypeface() {
		return typeface;
	}

	/**
	 * Returns the size
	 * 
	 * @return Returns the size
	 */
	public final int getSize() {
		return size;
	}

	/**
	 * 得到字体大小
	 * 
	 * @return
	 */
	public final int getFontSize() {
		return size;
	}
}
