/*
 * Wraps an Android SoundPool so that sounds are played by caller-chosen string ids. init must run
 * first: it creates the pool (at most 4 simultaneous streams on the music stream), the id map and
 * the AudioManager. loadSound records the sound id that the pool returns for each resource, and
 * playSound looks that id up again. release frees the pool and empties the map, so init must run
 * again before further use.
 */
package Lenc.device;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

/**
 * 声音管理工具
 *
 */

public final class SoundManager {

	//这就是我们的声音池了
	private SoundPool soundPool = null;
	// SoundPool中声音流的标识id
	private HashMap<String, Integer> sounds = null;
	// AudioManger为了得到当前音量的类
	private AudioManager audioManager = null;
	//Context，上下文环境
	private Context context = null;
	
	public final void release() {
		soundPool.release();
		sounds.clear();
	}	
	
	public final void init(Context con) {
		context = con;
		//初始化SoundPool，最多同时播放4个流
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		//HashMap来进行保存声音
		sounds = new HashMap<String, Integer>();
		// AudioManager初始化对象
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

	}

	/**
	 * Plays at full left and right volume, priority 1, no loop (0) and normal rate (1). If the id
	 * was never loaded, sounds.get returns null and unboxing it to int throws a
	 * NullPointerException.
	 */
	public final void playSound(String id) {
		// 获得当前音量
		float streamVolumeCurrent = audioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		// 获得系统最大音量
		float streamVolumeMax = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		//播放音乐
		soundPool.play(sounds.get(id), 1, 1, 1, 0, 1);

	}		
	
	/** 
	 * Description：根据ID得到对应的流,并加载到SoundPool中
	 */
	public final void loadSound(String id, int rid) {
		// Loading the same id again replaces its mapping with the new sound id.
		sounds.put(id, soundPool.load(context, rid, 1));	
	}
}
