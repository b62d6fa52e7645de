/*
 * The menu index wraps over three items both ways, item 1 opens the About text on page 5, and the
 * right soft key on the menu ends the MIDlet, leaving MIDlet1.app null.
 */
import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** Job 2 of ../shared/JOBS.md: the main menu. */
public class QuitTest {

	@Test
	public void menuCyclesOpensAndQuits() throws Exception {
		DogMazeCanvas game = Game.start();
		Game.keys("DD");
		assertEquals(2, Game.get(game, "menuIndex"));
		Game.keys("D");
		assertEquals(0, Game.get(game, "menuIndex"));
		Game.keys("U");
		assertEquals(2, Game.get(game, "menuIndex"));
		Game.keys("U[");
		assertEquals(Game.TEXT, Game.screen());
		assertEquals("About", 5, game.introPage);
		Game.keys("]");
		assertEquals(Game.MENU, Game.screen());
		Game.keys("]");
		assertNull(MIDlet1.app);
		assertFalse(MIDletBridge.getCurrentMIDlet() instanceof MIDlet1);
	}
}
