/*
 * Drives the tilt, sound and vibration helpers against Robolectric's shadow sensor manager, sound
 * pool and vibrator, and each test reads back what the shadow recorded. JUnit builds a fresh
 * activity for every test, and that activity is the Context the helpers take. Static fields carry
 * over between tests, so the vibration test puts its flag back itself.
 */
package Lenc.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Lenc.example.ExampleMIDlet;
import Lenc.example.ExampleView;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.SoundPool;
import android.os.Vibrator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 12, 13 and 14: tilt, sound and vibration. */
@RunWith(RobolectricTestRunner.class)
public class DeviceTest {
	/**
	 * This value is both the resource loaded under "hit" and the id the shadow pool is asked
	 * about, so the two uses must stay equal.
	 */
	static final int HIT_SOUND = 0x7f0b0001;
	final ExampleMIDlet game = Robolectric.buildActivity(ExampleMIDlet.class).setup().get();

	@Test
	public void tiltHandsTheTruncatedYReadingToTheView() {
		List<Integer> tilts = new ArrayList<>();
		ExampleView view = new ExampleView() {
			@Override
			public void onTilt(int accelerationY) {
				tilts.add(accelerationY);
			}
		};
		SensorManager sensors = (SensorManager) game.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		// The sensor is added to the shadow manager first, because the assertion right after
		// expects the constructor alone to have registered the listener on it.
		TiltSensorListener listener = new TiltSensorListener(view);
		assertTrue(shadowOf(sensors).hasListener(listener, accelerometer));
		for (float y : new float[] { 9.7f, -0.4f }) {
			shadowOf(sensors).sendSensorEventToListeners(
					SensorEventBuilder.newBuilder(accelerometer, new float[] { 0, y, 0 }).build());
		}
		// Readings are cut toward zero, not rounded: 9.7 becomes 9 and -0.4 becomes 0.
		assertEquals(Arrays.asList(9, 0), tilts);
	}

	@Test
	public void playsALoadedSound() {
		SoundManager sounds = new SoundManager();
		sounds.init(game);
		sounds.loadSound("hit", HIT_SOUND);
		sounds.playSound("hit");
		// The private field is read by its name, so renaming it in SoundManager breaks this test.
		SoundPool pool = ReflectionHelpers.getField(sounds, "soundPool");
		assertTrue(shadowOf(pool).wasResourcePlayed(HIT_SOUND));
		// A name that was never loaded throws NullPointerException instead of being ignored.
		assertThrows(NullPointerException.class, () -> sounds.playSound("never loaded"));
		sounds.release();
	}

	@Test
	public void vibratesOnceUnlessTurnedOff() {
		ShadowVibrator vibrator = shadowOf((Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE));
		VibrationHelper.vibrate2(game);
		assertTrue(vibrator.isVibrating());
		// In Android's pattern form this means a 1 ms wait followed by 100 ms of vibration.
		assertArrayEquals(new long[] { 1, 100 }, vibrator.getPattern());
		// Clears the shadow's state so the next check sees only the second call.
		ShadowVibrator.reset();
		VibrationHelper.vibrationEnabled = false;
		try {
			VibrationHelper.vibrate2(game);
			assertFalse(vibrator.isVibrating());
		} finally {
			// The flag is static, so it is restored even if the assertion fails, which keeps
			// vibration on for later tests.
			VibrationHelper.vibrationEnabled = true;
		}
	}
}
