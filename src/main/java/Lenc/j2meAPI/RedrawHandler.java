/*
 * Each message, posted by GameSurfaceView.repaint, calls invalidate on the thread this handler was
 * created on.
 */
package Lenc.j2meAPI;

import android.os.Handler;
import android.os.Message;

/**
 * Redraw处理工具
 * 
 * 
 */
final class RedrawHandler extends Handler {
    //SurfaceView对象
	final GameSurfaceView surfaceView;

	RedrawHandler(GameSurfaceView surfaceView) {
		this.surfaceView = surfaceView;
	}

	/**
	 * 处理消息
	 * 
	 * @see android.os.Handler#handleMessage(android.os.Message)
	 */
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// 使视图失效，请求重绘
		surfaceView.invalidate();
	}

}
