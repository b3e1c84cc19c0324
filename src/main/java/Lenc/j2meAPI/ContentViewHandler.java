/*
 * Each message, whatever its content, installs the MIDlet's current contentView as the activity's
 * content, on the thread this handler belongs to.
 */
package Lenc.j2meAPI;

import android.os.Handler;
import android.os.Message;

/**
 * 内容View处理工具
 *
 */
final class ContentViewHandler extends Handler {
	final MIDlet activity;

	//Activity我们的主Activity
	ContentViewHandler(MIDlet activity) {
		this.activity = activity;
	}

	//处理消息
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		//显示内容View
		activity.setContentView(activity.contentView);

	}

}
