/*
 * Checks the rules directly on the shared canvas: board builds a 13 by 13 Normal map from
 * characters and loads it through fillBoard, kind reads a cell's movement kind back, and each test
 * then presses keys or calls advanceLevel, loadProgress or saveProgress and checks positions,
 * kinds, lives, score, screens or the stored record.
 */
import static org.junit.Assert.*;

import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The rules the jobs rest on: fillBoard's tables, the cell kinds, the level order, the saved record. */
public class RulesTest {

	static DogMazeCanvas game;

	@BeforeClass
	public static void launch() throws Exception {
		game = Game.start();
	}

	/** Dogs at the start, three lives, Normal, no move under way, on the level screen. */
	@Before
	public void reset() {
		game.difficulty = 1;
		game.lives = 3;
		game.score = 0;
		game.slide = game.jump = game.hitLeftDog = game.hitRightDog = game.pushLeftDog = game.pushRightDog = false;
		game.leftDogX = 45;
		game.rightDogX = 63;
		game.leftDogY = game.rightDogY = 117;
		game.levelEndTimer = 0;
		Game.set(game, "screen", Game.PLAY);
	}

	/** Fills the board with Normal's ids from the given bottom rows; the rows above are walls. */
	static void board(String... rows) {
		int[][] m = new int[13][13];
		for (int i = 0; i < 13; i++) {
			// Rows fill from the bottom: with 6 given rows, rows 0 to 6 are walls and rows[0]
			// becomes row 7.
			String row = i < 13 - rows.length ? "#############" : rows[i - 13 + rows.length];
			for (int j = 0; j < 13; j++) {
				// A character's index in .#SJTPB picks the Normal tile id at the same index, so P
				// becomes 12 and B 6.
				m[i][j] = new int[] { 0, 2, 5, 1, 16, 12, 6 }[".#SJTPB".indexOf(row.charAt(j))];
			}
		}
		game.fillBoard(m, 1);
	}

	static int kind(int row, int col) {
		// board keeps two columns per cell, the tile id at 2*col and its kind at 2*col+1.
		return game.board[row][2 * col + 1];
	}

	// Kind of each tile id, as Easy (case 0), Normal (case 1) and difficult (case 2) map them; - is no kind.
	static final String[] KINDS = {
		"1111111111111111" + "30000" + "2-5" + "00006",
		"1300026" + "0000-5" + "0014" + "1111111111111111",
		"1111111111111111" + "324000000-6" + "0000000000" };

	@Test
	public void fillBoardGivesEveryTileIdItsKind() {
		for (int c = 0; c < 3; c++) {
			int[][] m = new int[13][13];
			for (int i = 0; i < 169; i++) {
				// Ids repeat across the cells; case 1's table has 33 ids, so cell 40 gets id 40 %
				// 33 = 7.
				m[i / 13][i % 13] = i % KINDS[c].length();
				// Presetting -1 shows which cells fillBoard leaves unwritten: ids marked - in
				// KINDS must still read -1.
				game.board[i / 13][2 * (i % 13)] = game.board[i / 13][2 * (i % 13) + 1] = -1;
			}
			game.fillBoard(m, c);
			for (int i = 0; i < 169; i++) {
				int id = i % KINDS[c].length();
				char kind = KINDS[c].charAt(id);
				String where = "case " + c + " id " + id;
				assertEquals(where, kind == '-' ? -1 : id, game.board[i / 13][2 * (i % 13)]);
				assertEquals(where, kind == '-' ? -1 : kind - '0', kind(i / 13, i % 13));
			}
		}
	}

	@Test
	public void slidesRunToTheNextWallAndJumpsClearOneCell() {
		board("#############", "#####.#.#####", "#####.#.#####", "#####.#.#####", "#####S#S#####", "#####.#.#####");
		// Dogs start in columns 5 and 7 of row 12 (x 45 and 63 over 9); stepping onto S in row 11
		// slides them up to row 8, y 81, just under the wall row; onto J below they land on row
		// 10, y 99.
		Game.keys("U");
		assertEquals(81, game.leftDogY);
		assertEquals(81, game.rightDogY);
		Game.keys("U");
		assertEquals("a wall stops", 81, game.leftDogY);
		board("#############", "#####.#.#####", "#####J#J#####", "#####.#.#####");
		game.leftDogY = game.rightDogY = 117;
		Game.keys("U");
		assertEquals(99, game.leftDogY);
		assertEquals(99, game.rightDogY);
	}

	@Test
	public void trapCostsALifeAndBoneEndsTheLevel() throws Exception {
		board("#####T#B#####", "###B..#..B###");
		Game.keys("U");
		assertEquals("the left dog steps on the trap", 108, game.leftDogY);
		assertEquals("the right dog cannot step up onto the bone", 117, game.rightDogY);
		assertEquals(2, game.lives);
		assertEquals(Game.DIALOG, Game.screen());
		// reset leaves the board as it was, so L acts on the same two rows and the level ends.
		reset();
		Game.keys("L");
		Game.waitForScreen(Game.NEXT);
		reset();
		game.difficulty = 2;
		game.levelProgress[2] = 5;
		board("#####T#B#####", "###B..#..B###");
		Game.keys("L");
		Game.waitForScreen(Game.NEXT);
		Game.waitFor(() -> Game.screen() != Game.NEXT, 5000);
		assertEquals("the last difficult level ends in Congratulations", Game.WIN, Game.screen());
		Game.set(game, "screen", Game.MENU);
	}

	@Test
	public void pushLeavesAnItemWorthTwentyPoints() {
		board("#############", "####..#..####", "####..#..####", "####.P#P.####", "####..#..####");
		Game.keys("U");
		assertEquals(117, game.leftDogY);
		assertEquals(117, game.rightDogY);
		// U pushes both P boxes from row 11 to row 10 while the dogs stay; the cells they land on
		// become kind 7 with the item tile.
		assertEquals(7, kind(10, 5));
		assertEquals(7, kind(10, 7));
		assertEquals(game.normalItemTile, game.board[10][10]);
		Game.keys("LUUURD");
		// The two items score 20 each; afterwards the left cell is kind 1 again and the right
		// one's tile id is 15.
		assertEquals(40, game.score);
		assertEquals(99, game.leftDogY);
		assertEquals(99, game.rightDogY);
		assertEquals(1, kind(10, 5));
		assertEquals(15, game.board[10][14]);
		reset();
		board("#############", "#####P#P#####", "#####.##P.###");
		Game.keys("U");
		// With only two rows given, row 10 is all wall, so no box moves and its cells stay kind 0.
		assertEquals("no push into the wall behind the box", 0, kind(10, 7));
		game.rightDogX = 81;
		Game.keys("RU");
		assertEquals("nor a push left over for the next move", 0, kind(10, 9));
	}

	@Test
	public void advanceLevelLoadsTheNextMapInOrder() throws Exception {
		String[] names = { "easyMap", "normalMap", "hardMap" };
		int[] counts = { 5, 10, 5 };
		int[] firstMark = { 1, 17, 1 };
		for (int d = 0; d < 3; d++) {
			// Writes a distinct number into cell [12][0] of each raw map, so board[12][0] after a
			// load tells which map fillBoard used.
			for (int n = 1; n <= counts[d]; n++) {
				((int[][]) DogMazeCanvas.class.getField(names[d] + n).get(game))[12][0] = firstMark[d] + n - 1;
			}
		}
		for (int d = 0; d < 3; d++) {
			for (int k = 1; k <= counts[d]; k++) {
				game.levelProgress[d] = k;
				game.advanceLevel(d);
				assertEquals(k + 1, game.levelProgress[d]);
				// Past the last level of a difficulty the next one's first map loads; past the
				// last hard level the screen turns to WIN.
				if (k < counts[d]) {
					assertEquals(names[d] + (k + 1), firstMark[d] + k, game.board[12][0]);
				} else if (d < 2) {
					assertEquals(names[d + 1] + 1, firstMark[d + 1], game.board[12][0]);
				} else {
					assertEquals(Game.WIN, Game.screen());
				}
			}
		}
	}

	@Test
	public void savedRecordKeepsTheBestLevelsReached() throws Exception {
		game.difficulty = 2;
		game.loadProgress();
		assertEquals("an empty store leaves the defaults", 2, game.difficulty);
		assertArrayEquals(new int[] { 1, 1, 1 }, game.savedProgress);
		game.difficulty = 1;
		game.levelProgress = new int[] { 3, 1, 2 };
		game.savedProgress = new int[] { 2, 4, 1 };
		game.saveProgress();
		RecordStore store = RecordStore.openRecordStore("hadog", false);
		// The record holds the difficulty, then per difficulty the larger of reached and saved
		// level: max(3,2)=3, max(1,4)=4, max(2,1)=2.
		assertArrayEquals(new byte[] { 1, 3, 4, 2 }, store.getRecord(1));
		store.closeRecordStore();
		game.difficulty = 0;
		game.savedProgress = new int[] { 1, 1, 1 };
		game.loadProgress();
		assertEquals(1, game.difficulty);
		assertArrayEquals(new int[] { 3, 4, 2 }, game.savedProgress);
	}
}
