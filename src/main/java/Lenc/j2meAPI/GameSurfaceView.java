/*
 * Abstract base for game screens built on a SurfaceView. The constructor registers the view as its
 * own surface callback, touch listener and gesture listener, and makes it focusable so that key
 * events reach handleKey. render locks the surface, wraps the canvas in a GraphicsCanvas, calls
 * the subclass paint and posts the result. repaint hands a message to RedrawHandler, which
 * invalidates the view on its own thread.
 */
package Lenc.j2meAPI;

import android.graphics.Canvas;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

/**
 * 模拟SurfaceView
 *
 */

public abstract class GameSurfaceView extends SurfaceView implements
		GestureDetector.OnGestureListener, SurfaceHolder.Callback, View.OnTouchListener {

	//手势检测工具
	protected GestureDetector gestureDetector;

	//Holder代表了一块绘图缓冲区，这块缓冲区提供了对Canvas的访问。
	//不过在获取Canvas之前，首先我们必须对Canvas所占的缓冲区域进行锁定
	protected SurfaceHolder holder = null;

	/**
	 * 构造函数
	 */
	public GameSurfaceView() {
		// MIDlet.instance serves as the context, so it must be set before any view is constructed.
		super(MIDlet.instance);
	
		//获取的缓冲区进行管理，主要有四个方法：addCallback、removeCallback、lockCanvas、unlockCanvasAndPost。
		//addCallback 与 removeCallback：增加或者移除回调对象，系统在SurfaceView 创建或者销毁的时候通知回调对象。
		holder = getHolder();
		holder.addCallback(this);
		// 设置该组件可以获得焦点
		setFocusable(true);
		// Without focus the view receives no key events, so onKeyDown and handleKey would never
		// run.
		setFocusableInTouchMode(true);
		//这里传入OnGestureListener对象
		gestureDetector = new GestureDetector(MIDlet.instance, this);
		//这里设置OnTouchListener对象，见下面方法的实现
		this.setOnTouchListener(this);
		// 设置长按触屏
		this.setLongClickable(true);



	}

	/**
	 * 渲染外观
	 */
	public final void render() {
		
		Canvas c = null;
		try {	
			//LockCanvas()：获取绘图缓存，返回一个可绘制的Canvas对象
			c = holder.lockCanvas(null);
			// lockCanvas returns null when the surface is not ready; nothing is painted or
			// unlocked in that case.
			if (c != null) {
				paint(new GraphicsCanvas(c));
			} 
		} catch (Exception e) {			
			// Exceptions from paint are printed and dropped, and the finally block still posts the
			// canvas, so the surface is not left locked.
			e.printStackTrace();
		} finally {
			//最后把Canvas对象传进UnlockCanvasAndPost()，解锁并把对Canvas的更改提交到缓冲区
			if (c != null) {
				holder.unlockCanvasAndPost(c);
			}
		}
	}

	/**
	 * 绘制屏幕，由子类实现
	 * @param g
	 */
	protected abstract void paint(GraphicsCanvas g);

	/**
	 * 处理内部按键
	 * 
	 * @param keyCode
	 */
	protected void handleKey(int keyCode) {

	}

	/*****************************************************************************/
	/*****************************************************************************/
	/**
	 * 倾斜变化的事件处理器，由子类实现.
	 * 
	 * @param accelerationY
	 *            加速度传感器Y轴读数
	 */
	public void onTilt(int accelerationY) {

	}

	/*****************************************************************************/
	/*****************************************************************************/
	/**
	 * 实现OnGestureListener接口
	 */
	public boolean onDown(MotionEvent e) {
		System.out.println("ddddddddddd  " + e.getAction());
		// Returning true here lets GestureDetector keep reporting scroll and fling for the rest of
		// the gesture.
		return true;
	}

	/**
	 * fling 飞快地
	 */
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {

		// Directions are tested in the order left, right, up, down, and the first match wins. For
		// example, x going from 300 to 150 at velocityX -500 gives 150 > 100 and 500 > 200, so it
		// counts as left.
		final int FLING_MIN_DISTANCE = 100;
		final int FLING_MIN_VELOCITY = 200;

		// 向左侧飞
		if (e1.getX() - e2.getX() > FLING_MIN_DISTANCE
				&& Math.abs(velocityX) > FLING_MIN_VELOCITY) {

		}

		// 向右侧飞
		else if (e2.getX() - e1.getX() > FLING_MIN_DISTANCE
				&& Math.abs(velocityX) > FLING_MIN_VELOCITY) {

		}

		// 向上飞
		else if (e1.getY() - e2.getY() > FLING_MIN_DISTANCE
				&& Math.abs(velocityY) > FLING_MIN_VELOCITY) {

		}

		// 向下飞
		else if (e2.getY() - e1.getY() > FLING_MIN_DISTANCE
				&& Math.abs(velocityY) > FLING_MIN_VELOCITY) {

		}
		return true;
	}

	public void onLongPress(MotionEvent e) {//长按时触发
	}

	public boolean onScroll(MotionEvent e1, MotionEvent e2,
			float distanceX, float distanceY) {
		return true;
	}

	public void onShowPress(MotionEvent e) {//手指在Touch屏幕上时触发
	}

	public boolean onSingleTapUp(MotionEvent e) {//手指在Touch屏幕时，使用Touch Up触发
		// Returning false leaves single-tap-up events unconsumed.
		return false;
	}

	/*****************************************************************************/
	/*****************************************************************************/
	/**
	 * 触摸事件：按下、抬起、移动直接返回true，其余动作交给手势检测器处理
	 */
	public boolean onTouchEvent(MotionEvent event) {
		// Only exact DOWN, UP and MOVE values match below; any other action, such as cancel, is
		// passed to the gesture detector. The OnTouchListener set in the constructor sees events
		// first, and View dispatch reaches this method only when onTouch returns false.
		int action = event.getAction(); // 得到动作

		boolean handled = true;

		switch (action) {
		// 按键按下
		case MotionEvent.ACTION_DOWN: {
			break;
		}

		// 按键弹起
		case MotionEvent.ACTION_UP: {
			break;
		}

		// 按键移动
		case MotionEvent.ACTION_MOVE: {
			break;
		}

		default: {// 手势交给onGesture处理
			handled = this.gestureDetector.onTouchEvent(event);
		}
		}
		return handled;
	}

	/*****************************************************************************/
	/*****************************************************************************/
	/**
	 * OnTouchListener接口
	 */
	public boolean onTouch(View v, MotionEvent e) {
		return this.gestureDetector.onTouchEvent(e);
	}

	/**
	 * 按键按下，交给handleKey处理
	 * 
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// 内部方法，调用各个实现类的实现方法
		handleKey(keyCode);

		// Every key-down is consumed, including back.
		return true;
	}

	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Back key-up is not consumed, so dispatch continues past this view.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		}
		return true;
	}

	/*****************************************************************************/
	/*****************************************************************************/
	Handler redrawHandler = new RedrawHandler(this);

	/**
	 * 请求重绘，模拟J2ME的Canvas.repaint。可在任何线程调用
	 */
	public final void repaint() {
		// Posts through the handler created with the view, so it may be called from any thread.
		redrawHandler.sendEmptyMessage(0);
	}

}
