/*
 * A minimal game activity that, on start, builds an ExampleView and makes it the shown screen
 * through DisplayHolder.
 */
package Lenc.example;

import Lenc.j2meAPI.DisplayHolder;
import Lenc.j2meAPI.MIDlet;

/**
 * 示例游戏：启动时创建自己的View，并通过DisplayHolder显示
 */
public class ExampleMIDlet extends MIDlet {
	ExampleView view;

	@Override
	protected void startApp() {
		view = new ExampleView();
		DisplayHolder.create(this).setCurrent(view);
	}
}
