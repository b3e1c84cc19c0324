/*
 * Registers itself for accelerometer readings at game rate as soon as it is built, and forwards
 * each reading's Y component to the view's onTilt. The SensorManager is obtained through
 * MIDlet.instance, so MIDlet.onCreate must already have run.
 */
package Lenc.device;

import Lenc.j2meAPI.GameSurfaceView;
import Lenc.j2meAPI.MIDlet;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 加速度传感器监听，把Y轴读数传给视图
 *
 */

public final class TiltSensorListener implements SensorEventListener {
	private SensorManager sensorManager;
	Sensor sensor;
	GameSurfaceView graphicsView;
	
	public TiltSensorListener(GameSurfaceView graphicsView) {
		this.graphicsView = graphicsView;		
		//获得传感器管理器
		sensorManager = (SensorManager)MIDlet.instance.getSystemService(Context.SENSOR_SERVICE);
		//获得加速度传感器
		sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		//注册
		sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
	}

	public final void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	public final void onSensorChanged(SensorEvent e) {
		// The cast truncates toward zero, so 9.7 becomes 9 and -0.4 becomes 0. The onTilt call
		// therefore only sees whole-number steps.
		graphicsView.onTilt((int)(e.values[SensorManager.DATA_Y]));
	}

}
