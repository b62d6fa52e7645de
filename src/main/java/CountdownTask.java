/*
 * Counts down once per scheduled run unless paused; volatile fields let pause, resume and
 * getRemaining act from other threads than the timer's.
 */
import java.util.TimerTask;

/**
 * 倒计时任务类
 */

public class CountdownTask extends TimerTask {
	
	private volatile int remaining = 60;
	private volatile boolean paused = false;

	/**
	 * 默认构造函数，初始计数为60
	 */
	public CountdownTask() {
	}

	/**
	 * 带参数构造函数，可指定初始计数
	 * @param initial 初始计数
	 */
	public  CountdownTask(int initial) {
		remaining = initial;
	}

	
	 /** 执行倒计时，未暂停时计数减一 */
	
	public void run() {
		if (!paused) {
			// Nothing stops at zero, so further runs push the count negative.
			remaining--;
		}
	}

	
	/** 暂停倒计时 */
	
	public void pause() {
		paused = true;
	}

	
	/** 恢复倒计时 */
	
	public void resume() {
		paused = false;
	}

	
	/** 获取剩余计数 */
	
	public int getRemaining() {
		return remaining;
	}
}
