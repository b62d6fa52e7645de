/*
 * Plays levels on the shared canvas by key presses and checks dog positions, lives, score and
 * screens: mirrored moves, traps, time-out, saving and resuming progress, and pausing while
 * another Displayable is shown. Moves step 9 pixels, so y 117, 108 and 99 are the start row and
 * the two above it.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

import org.junit.BeforeClass;
import org.junit.Test;

/** Jobs 6, 7, 8, 10 and 11 of ../shared/JOBS.md: playing a level, trap, time-out, save and resume, pause when hidden. */
public class PlayTest {

	static DogMazeCanvas game;

	@BeforeClass
	public static void launch() throws Exception {
		game = Game.start();
	}

	static void assertDogs(int leftX, int rightX, int y) {
		assertEquals(leftX, game.leftDogX);
		assertEquals(rightX, game.rightDogX);
		assertEquals(y, game.leftDogY);
		assertEquals(y, game.rightDogY);
	}

	@Test
	public void dogsMoveInMirrorImageAndScore() throws Exception {
		Game.startLevel(0);
		// Digit 2 moves up like U, 117 to 108; below, 4 and 6 act as left and right, and L moves
		// the two dogs apart.
		Game.keys("2");
		assertDogs(45, 63, 108);
		Game.keys("UR");
		assertDogs(45, 63, 99);
		Game.keys("L");
		assertDogs(36, 72, 99);
		Game.keys("6");
		assertDogs(45, 63, 99);
		Game.keys("4L");
		assertDogs(18, 90, 99);
		Game.keys("U");
		assertDogs(18, 90, 27);
		Game.keys("R");
		assertDogs(18, 90, 27);
		Game.keys("8RRU");
		assertDogs(36, 72, 27);
		assertEquals(40, game.score);
		assertEquals(3, game.lives);
		Game.waitFor(() -> game.timeLeft > 50 && game.timeLeft < 100, 3000);
		// After the first F a U leaves the dogs in place; after the second F it moves them again.
		Game.keys("FU");
		assertDogs(36, 72, 27);
		Game.keys("FU");
		assertDogs(36, 72, 18);
		Game.keys("]");
	}

	@Test
	public void trapCostsALifeUntilOver() throws Exception {
		Game.startLevel(1);
		Game.keys("UULLL");
		// UULLL walks onto a trap: a life goes at once, and 1 in the dialog replays from the
		// start.
		assertEquals(Game.DIALOG, Game.screen());
		assertEquals(2, game.lives);
		Game.keys("1");
		assertEquals(Game.PLAY, Game.screen());
		assertDogs(45, 63, 117);
		Game.keys("UULLL1UULLL");
		assertEquals(0, game.lives);
		Game.keys("1");
		assertEquals("Over: no replay", Game.DIALOG, Game.screen());
		Game.keys("2");
		assertEquals(Game.MENU, Game.screen());
	}

	@Test
	public void timeOutReplaysForALife() throws Exception {
		Game.startLevel(0);
		Game.keys("UU");
		Game.set(Game.get(game, "timerTask"), "remaining", 51);
		Game.waitForScreen(Game.DIALOG);
		int shown = game.frameCount;
		Game.waitFor(() -> game.frameCount > shown, 2000);
		assertTrue(game.timedOut);
		// The time-out opens the dialog without taking a life; the life goes when 1 replays, a few
		// frames later.
		assertEquals(3, game.lives);
		Game.keys("1");
		int frame = game.frameCount;
		Game.waitFor(() -> game.frameCount > frame + 3, 2000);
		assertEquals(Game.PLAY, Game.screen());
		assertEquals(2, game.lives);
		assertDogs(45, 63, 117);
		Game.keys("]");
	}

	@Test
	public void rightSoftSavesAndStartResumes() throws Exception {
		Game.startLevel(0);
		Game.win(Game.FIRST);
		assertEquals(2, game.levelProgress[0]);
		Game.keys("]");
		assertEquals(Game.MENU, Game.screen());
		// Start reloads the saved record, replacing this 1 with the 2 saved by the right soft key,
		// while the choice begins at level 1; two R presses reach 2.
		game.savedProgress[0] = 1;
		Game.keys("[");
		assertEquals(2, game.savedProgress[0]);
		assertEquals(1, game.levelProgress[0]);
		Game.keys("RR");
		assertEquals(2, game.levelProgress[0]);
		Game.keys("[");
		assertArrayEquals(game.easyMap2, Game.tiles());
		Game.keys("]");
	}

	@Test
	public void hidingTheGamePausesIt() throws Exception {
		Game.startLevel(0);
		Display display = Display.getDisplay(MIDlet1.app);
		display.setCurrent(new Form("hidden"));
		// Showing another Displayable sets paused; back on the canvas the countdown holds over a
		// second and U is ignored until the left soft key.
		Game.waitFor(() -> game.paused, 2000);
		display.setCurrent(game);
		CountdownTask countdown = (CountdownTask) Game.get(game, "timerTask");
		int left = countdown.getRemaining();
		Thread.sleep(1300);
		assertEquals(left, countdown.getRemaining());
		Game.keys("U");
		assertDogs(45, 63, 117);
		Game.keys("[U");
		assertDogs(45, 63, 108);
		Game.keys("]");
	}
}
