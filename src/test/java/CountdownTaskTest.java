/*
 * run lowers the count by one only while unpaused: 3 goes to 2, holds while paused, then 1 after
 * resume.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CountdownTaskTest {

	@Test
	public void countsDownOnlyWhileNotPaused() {
		CountdownTask task = new CountdownTask(3);
		task.run();
		assertEquals(2, task.getRemaining());
		task.pause();
		task.run();
		assertEquals(2, task.getRemaining());
		task.resume();
		task.run();
		assertEquals(1, task.getRemaining());
	}
}
