/*
 * Builds the game canvas on construction, keeps it and this instance in static fields and shows
 * the canvas, while the static quit method uses the stored instance to end the application.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * MIDlet 主类
 */
public class MIDlet1 extends MIDlet {
	/** 主画布引用 */
	public static DogMazeCanvas screen = null;
	/**
	 * Set by the constructor; quit dereferences it and then clears it, so a second quit fails
	 * inside the catch.
	 */
	public static MIDlet1 app;
	
	/** 构造函数 */
	public MIDlet1() {
		try {
			app = this;
			screen = new DogMazeCanvas(this);
			// 获取Display并设置当前屏幕
			Display d = Display.getDisplay(this);
			d.setCurrent(screen);
		} catch (Exception e) {
			System.out.println("error" + e);
		}
	}

	/** 应用程序启动 */
	public void startApp() {

	}

	/** 应用程序暂停 */
	public void pauseApp() {
	}

	/** 应用程序销毁 */
	public void destroyApp(boolean unconditional) {
	}

	/** 退出程序 */
	public static void quit() {
		try {
			// destroyApp is called here because the platform does not call it after
			// notifyDestroyed.
			app.destroyApp(true);
			app.notifyDestroyed();
			app = null;
		} catch (Exception e) {
			System.out.println("exitException===" + e);
		}
	}
}
