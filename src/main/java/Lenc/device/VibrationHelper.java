/*
 * The vibration flag is read once, when the class is initialised, from key "Vibrator" of the
 * private properties file "lenc4" and defaults to true when the key is absent. parseBoolean turns
 * any stored value other than "true" (case-insensitive) into false, and vibrate2 does nothing
 * while the flag is false.
 */
package Lenc.device;

import Lenc.j2meAPI.MIDlet;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

/**
 * 振动辅助类
 * 
 * 
 */

public final class VibrationHelper {
    //振动起/停标志
	public static boolean vibrationEnabled = Boolean
			.parseBoolean((String) (MIDlet.instance.readProperty("lenc4", "Vibrator") == null ? String.valueOf(true) : MIDlet.instance.readProperty("lenc4", "Vibrator")));
    //启动手机震动
	public static void vibrate2(Activity activity) {
		if (vibrationEnabled) {
		    // 获取Vibrator对象
			Vibrator myVibrator = (Vibrator) activity
					.getSystemService(Context.VIBRATOR_SERVICE);
			/*
			 * pattern长度必须为偶数，其中第奇数个元素（0,2,4...）代表等待的时间，第偶数个元素（1,3,5...）代表震动的时间。
			 * repeat如果大于size则会抛出ArrayIndexOutOfBoundsException异常，-1代表不循环。
			 */
			long[] pattern = { 1, 100 };
			// With {1, 100} this is a 1 ms wait followed by a single 100 ms buzz.
			myVibrator.vibrate(pattern, -1);
		}
	}
}
