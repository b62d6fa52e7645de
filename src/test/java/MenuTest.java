/*
 * Drives the menu screens of the one shared canvas by key presses and checks screen ids and canvas
 * fields: the images and maps loaded at launch, help and about text scrolling, and the difficulty
 * and level choice that starts a map. Each test returns to MENU with the right soft key, because
 * Game.choose asserts that the next test starts there.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Display;

import org.junit.BeforeClass;
import org.junit.Test;

/** Jobs 1, 3, 4 and 5 of ../shared/JOBS.md: launch, help, about, difficulty and level choice. */
public class MenuTest {

	static DogMazeCanvas game;

	@BeforeClass
	public static void launch() throws Exception {
		// Game.start launches the emulator only while its canvas is null, so every test class gets
		// this same canvas.
		game = Game.start();
	}

	@Test
	public void launchShowsSplashLogoThenMenu() {
		assertSame(game, Display.getDisplay(MIDlet1.app).getCurrent());
		assertEquals(Game.MENU, Game.screen());
		assertNotNull(game.overlayBg);
		assertNotNull(game.tileImages[9]);
		assertNotNull(game.moveSprites[15]);
		assertNotNull(DogMazeCanvas.normalCellImages[32]);
		assertNotNull(DogMazeCanvas.easyCellImages[28]);
		assertNotNull(DogMazeCanvas.hardCellImages[36]);
		assertEquals(13, game.normalMap10.length);
		assertEquals(13, game.easyMap5[12].length);
		assertEquals(13, game.hardMap5.length);
	}

	@Test
	public void helpScrollsAndTurnsPages() throws Exception {
		Game.choose(2);
		assertEquals(Game.TEXT, Game.screen());
		assertEquals(1, game.introPage);
		int y = game.textY;
		// The text scrolls upward by itself; waiting for a drop of more than 8 pixels shows that
		// something other than the keys moves it.
		Game.waitFor(() -> game.textY < y - 8, 2000);
		Game.keys("R");
		assertEquals(2, game.introPage);
		// Turning a page restarts the text just below the screen, at height plus 10.
		assertEquals(game.getHeight() + 10, game.textY);
		Game.keys("D");
		assertEquals(3, game.introPage);
		// L and U both turn back a page, 3 to 2 to 1; on page 1 a further U stays put.
		Game.keys("LU");
		assertEquals(1, game.introPage);
		Game.keys("U");
		assertEquals(1, game.introPage);
		Game.keys("]");
		assertEquals(Game.MENU, Game.screen());
	}

	@Test
	public void aboutScrollsTheCompanyText() throws Exception {
		Game.choose(1);
		assertEquals(Game.TEXT, Game.screen());
		assertEquals(5, game.introPage);
		int y = game.textY;
		Game.waitFor(() -> game.textY < y - 8, 2000);
		Game.keys("]");
		assertEquals(Game.MENU, Game.screen());
	}

	@Test
	public void difficultyAndLevelChoiceStartsTheChosenMap() throws Exception {
		Game.choose(0);
		assertEquals(Game.CHOICE, Game.screen());
		assertEquals(0, game.difficulty);
		Game.keys("DD");
		assertEquals(2, game.difficulty);
		Game.keys("D");
		assertEquals(0, game.difficulty);
		Game.keys("UU");
		assertEquals(1, game.difficulty);
		Game.keys("R");
		assertEquals("no level reached beyond the first", 1, game.levelProgress[1]);
		Game.keys("]");
		assertEquals(Game.MENU, Game.screen());
		Game.startLevel(1);
		assertArrayEquals(game.normalMap1, Game.tiles());
		assertEquals(117, game.leftDogY);
		Game.keys("]");
		assertEquals(Game.MENU, Game.screen());
	}
}
