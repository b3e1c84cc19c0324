/*
 * Activity base that mimics a J2ME MIDlet. onCreate publishes the static instance that other
 * classes use for context, goes full screen without a title bar, then calls the subclass startApp.
 * It also provides asset opening, single-key properties files in private storage, and the
 * contentView/contentHandler pair that DisplayHolder uses to switch views.
 */
package Lenc.j2meAPI;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 模拟J2ME MIDlet的Activity基类
 *  
 */

public abstract class MIDlet extends Activity {
	//主View
	View contentView;

	/**
	 * Null until onCreate runs; the most recently created activity overwrites it.
	 */
	public static MIDlet instance;

	public static void init() {

	}

	/**
	 * Built during field initialisation, so it belongs to the thread that constructs the activity.
	 */
	Handler contentHandler = new ContentViewHandler(this);

	/**
	 * 打开Asset资产
	 * 
	 */
	public final InputStream openAsset(String name) {
		InputStream is = null;
		try {
			// 如果 以/ 开头移除 /
			String assetName = name.charAt(0) == '/' ? name.substring(1) : name;
			is = getAssets().open(assetName);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Null on failure, after printing the error; ImageBitmap.loadImage turns that null into an
		// IOException.
		return is;
	}

	/**
	 * 读取属性
	 * 
	 * @param name
	 * @param key
	 * @return
	 */
	public final Object readProperty(String name, Object key) {
		Properties prop = new Properties();
		try {
			FileInputStream fis = this.openFileInput(name);
			prop.load(fis);
			fis.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// A missing or unreadable file leaves prop empty, so the result is null; VibrationHelper
		// then falls back to true.
		return prop.get(key);
	}

	/**
	 * 开始应用
	 */
	protected abstract void startApp();

	/**
	 * 写入属性
	 * 
	 * @param name
	 * @param key
	 * @param value
	 */
	public final void writeProperty(String name, Object key, Object value) {
		Properties prop = new Properties();
		prop.put(key, value);
		FileOutputStream fos;
		try {
			// MODE_PRIVATE replaces the whole file, so only this one key remains in it. Errors are
			// silently ignored.
			fos = this.openFileOutput(name, Context.MODE_PRIVATE);
			prop.store(fos, "");
			fos.close();
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		}
	}

	@Override
	public void onConfigurationChanged(final Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
			int orientation = this.getResources().getConfiguration().orientation; // 1 竖屏 2 横屏
		}
		if (newConfig.hardKeyboardHidden != Configuration.HARDKEYBOARDHIDDEN_NO) {
			int keyboardHidden = newConfig.hardKeyboardHidden; // 2 hidden
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Set before startApp, so code it runs can already use instance.
		instance = this;
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Window features must be requested before any content is added, which startApp may
		// trigger.
		requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		startApp();
	}
}
