/*
 * Writes settings and records, then reads them back. The record store is closed and reopened to
 * show that the data outlives close().
 */
package Lenc.j2meAPI;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import Lenc.example.ExampleMIDlet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 8 and 9: settings and records in the app's private files. */
@RunWith(RobolectricTestRunner.class)
public class MIDletTest {
	final ExampleMIDlet game = Robolectric.buildActivity(ExampleMIDlet.class).setup().get();

	@Test
	public void propertiesAreWrittenAndReadBack() {
		assertNull(game.readProperty("settings", "level"));
		game.writeProperty("settings", "level", "3");
		assertEquals("3", game.readProperty("settings", "level"));
		assertNull(game.readProperty("settings", "sound"));
		game.writeProperty("settings", "sound", "on");
		// Writing one key replaces the whole named set, so "level" is gone once "sound" has been
		// written.
		assertNull(game.readProperty("settings", "level"));
		assertEquals("on", game.readProperty("settings", "sound"));
	}

	@Test
	public void writtenRecordIsThereAfterCloseAndOpen() throws Exception {
		RecordStore store = RecordStore.open("r");
		// writeBytes stores one blob, and loadBytes returns it whole, both before and after a
		// reopen.
		store.writeBytes("hello".getBytes());
		assertArrayEquals("hello".getBytes(), store.loadBytes());
		store.close();
		store = RecordStore.open("r");
		assertArrayEquals("hello".getBytes(), store.loadBytes());
		store.close();
	}

	@Test
	public void savedRecordsAreCountedAfterCloseAndOpen() throws Exception {
		RecordStore store = RecordStore.open("r");
		// Each saveBytes call adds a separate record, so two saves count as 2 after reopening.
		store.saveBytes("one".getBytes());
		store.saveBytes("two".getBytes());
		store.close();
		store = RecordStore.open("r");
		assertEquals(2, store.size());
		store.close();
	}
}
