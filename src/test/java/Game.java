import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.microemu.app.Headless;

/**
 * Starts DogMaze in MicroEmulator's headless host, as the host starts it, and
 * presses the canvas's keys as the host does.
 */
class Game {

	/**
	 * Values of the canvas's private screen field, one per screen.
	 */
	static final int MENU = 21, CHOICE = 6, PLAY = 22, TEXT = 3, DIALOG = 5, NEXT = 7, WIN = 8;

	/** Solutions, as keys, of the three map layouts that the level files use. */
	static final String FIRST = "UULLURDRRUUUR";
	static final String CORRIDOR = "UULLLUUUUUUUURRUUR";
	static final String ZIGZAG = "UUUUUULLLLUUURRUUURR";

	static DogMazeCanvas canvas;

	static DogMazeCanvas start() throws Exception {
		// One emulator per JVM: every test class shares this canvas and its state.
		if (canvas == null) {
			Headless.main(new String[] { "--usesystemclassloader", "MIDlet1" });
			waitFor(() -> MIDlet1.screen != null && screenOf(MIDlet1.screen) == MENU, 30000);
			canvas = MIDlet1.screen;
		}
		return canvas;
	}

	/** U D L R arrows, F fire, [ and ] the left and right soft keys, digits the digit keys. */
	static void keys(String keys) {
		for (char c : keys.toCharArray()) {
			// U D L R F [ ] map to -1 through -7; other characters go as char codes.
			canvas.keyPressed("UDLRF[]".indexOf(c) >= 0 ? -1 - "UDLRF[]".indexOf(c) : c);
		}
	}

	/** From the menu: presses down until the choice is the item, then the left soft key. */
	static void choose(int item) {
		assertEquals(MENU, screen());
		while ((Integer) get(canvas, "menuIndex") != item) {
			keys("D");
		}
		keys("[");
	}

	/** From the menu: Start, pick the difficulty, start its chosen level. */
	static void startLevel(int difficulty) {
		choose(0);
		while (canvas.difficulty != difficulty) {
			keys("D");
		}
		keys("[");
		assertEquals(PLAY, screen());
	}

	static int screen() {
		return screenOf(canvas);
	}

	private static int screenOf(DogMazeCanvas c) {
		return (Integer) get(c, "screen");
	}

	static Object get(Object o, String name) {
		try {
			Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(o);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	static void set(Object o, String name, Object value) {
		try {
			Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			f.set(o, value);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	static void waitFor(BooleanSupplier c, long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (!c.getAsBoolean()) {
			// Tested after the condition, so a true one never times out.
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			Thread.sleep(20);
		}
	}

	static void waitForScreen(int id) throws InterruptedException {
		waitFor(() -> screen() == id, 5000);
	}

	/** Plays a level out with its solution and waits until the next one is loaded. */
	static void win(String solution) throws InterruptedException {
		keys(solution);
		// Waiting for NEXT first: the screen is still PLAY until the level ends, so waiting for
		// PLAY alone would return at once.
		waitForScreen(NEXT);
		waitForScreen(PLAY);
	}

	/** The tile ids of the board, without the movement kinds. */
	static int[][] tiles() {
		// Each board row holds 26 ints: tile id at 2j, movement kind at 2j+1.
		int[][] t = new int[13][13];
		for (int i = 0; i < 13; i++) {
			for (int j = 0; j < 13; j++) {
				t[i][j] = canvas.board[i][2 * j];
			}
		}
		return t;
	}
}
