package Lenc.j2meAPI;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * 记录库类，用来储存数据
 * 
 *
 */
public final class RecordStore {
	FileInputStream input;// 内部存储输入流
	FileOutputStream output;// 内部存储输出流

	/**
	 * Output is opened first because MODE_APPEND creates a missing file, so the openFileInput
	 * that follows finds it. Earlier records are kept.
	 */
	private RecordStore(String name, MIDlet activity)
			throws FileNotFoundException {
		// 打开内部存储输出流
		output = activity.openFileOutput(name, Context.MODE_APPEND);

		// 打开内部存储输入流
		input = activity.openFileInput(name);
	}

	/**
	 * 打开记录库
	 * 
	 * @param name
	 * @return
	 * @throws FileNotFoundException
	 */
	public static RecordStore open(String name) throws FileNotFoundException {
		return new RecordStore(name, MIDlet.instance);
	}

	/**
	 * 保存字节数据
	 * 
	 * @param bytes
	 * @throws IOException
	 */
	public final void saveBytes(byte[] bytes) throws IOException {
		Properties prop = new Properties();
		// The input stream is shared and is read to its end here, so a second load on the same
		// store sees only the entries stored since.
		prop.load(input);
		// The new key is the current entry count, so 2 entries give key 2.
		int record = prop.size();
		prop.clear();
		prop.put(String.valueOf(record), new String(bytes));
		prop.store(output, "-1");
	}

	/**
	 * 加载字节数据
	 * 
	 * @return
	 * @throws IOException
	 */
	public final byte[] loadBytes() throws IOException {
		Properties prop = new Properties();
		prop.load(input);
		// Looks up the key "1". If it is absent, String.valueOf gives "null" and those bytes are
		// returned.
		return String.valueOf(prop.get("1")).getBytes();
	}

	/**
	 * Close the record store
	 * 
	 * @throws IOException
	 */
	public final void close() throws IOException {
		input.close();
		output.close();
	}

	/**
	 * 写入第1条记录
	 * 
	 * @param bytes
	 * @throws IOException
	 */
	public final void writeBytes(byte[] bytes) throws IOException {
		Properties prop = new Properties();
		// The output stays open, so each write follows the earlier ones in the same file.
		prop.put("1", new String(bytes));
		prop.store(output, "-1");

	}

	/**
	 * 返回记录的数量
	 * 
	 * @return
	 * @throws IOException
	 */
	public final int size() throws IOException {
		Properties prop = new Properties();
		prop.load(input);
		return prop.size();
	}

}
