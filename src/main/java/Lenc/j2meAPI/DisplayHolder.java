/*
 * Mimics the J2ME Display. setCurrent only stores the view in the MIDlet's shared contentView
 * field and posts a message; ContentViewHandler then applies it. If several calls happen before
 * the message is handled, the latest stored view is the one shown.
 */
package Lenc.j2meAPI;

import android.view.Display;
import android.view.View;

/**
 * 保存MIDlet及其默认Display对象，模拟J2ME的Display
 * 
 * 
 */
public final class DisplayHolder {

	// display 内部Display对象
	Display display;
	// activity显示容器
	MIDlet activity;

	/**
	 * 创建一个DisplayHolder对象
	 * 
	 * @param activity
	 * @return
	 */
	public static DisplayHolder create(MIDlet activity) {
		return new DisplayHolder(activity);
	}

	/**
	 * 构造函数
	 * 
	 * @param activity
	 */
	private DisplayHolder(MIDlet activity) {
		this.activity = activity;
		// Cached at creation.
		display = activity.getWindowManager().getDefaultDisplay();
	}

	/**
	 * 显示View，模拟J2ME的Display.setCurrent。可在任何线程调用，View在activity的线程上显示
	 * 
	 * @param view
	 */
	public final void setCurrent(View view) {
		activity.contentView = view;
		activity.contentHandler.sendEmptyMessage(0);
	}

}
