/*
 * Plays all five Easy, ten Normal and five hard levels in order through the Game helper, each
 * solved by its layout's key string, checking first that the difficulty and its level counter
 * match the loop; the last hard level ends on WIN instead of loading another, so it skips
 * Game.win.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/** Job 9 of ../shared/JOBS.md: every level of the three difficulties, played in order to the end. */
public class CampaignTest {

	@Test
	public void everyLevelLeadsToTheNextUntilCongratulations() throws Exception {
		DogMazeCanvas game = Game.start();
		// Opens Start, then starts the difficulty the choice screen offers, checked below as 0.
		Game.keys("[[");
		String[] easy = { Game.FIRST, Game.CORRIDOR, Game.ZIGZAG, Game.CORRIDOR, Game.ZIGZAG };
		String[] normal = { Game.FIRST, Game.CORRIDOR, Game.ZIGZAG, Game.CORRIDOR, Game.ZIGZAG,
				Game.CORRIDOR, Game.ZIGZAG, Game.CORRIDOR, Game.ZIGZAG, Game.CORRIDOR };
		for (int level = 1; level <= 5; level++) {
			assertEquals(0, game.difficulty);
			assertEquals(level, game.levelProgress[0]);
			Game.win(easy[level - 1]);
		}
		for (int level = 1; level <= 10; level++) {
			assertEquals(1, game.difficulty);
			assertEquals(level, game.levelProgress[1]);
			Game.win(normal[level - 1]);
		}
		for (int level = 1; level <= 4; level++) {
			assertEquals(2, game.difficulty);
			assertEquals(level, game.levelProgress[2]);
			Game.win(easy[level - 1]);
		}
		Game.keys(Game.ZIGZAG);
		Game.waitForScreen(Game.WIN);
		Game.keys("2");
		assertEquals(Game.MENU, Game.screen());
	}
}
