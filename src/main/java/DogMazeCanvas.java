/*
 * Runs a two-dog maze game on a full-screen canvas. The constructor reads the level grids and
 * starts a thread whose run loop advances counters, scrolls the intro text, sleeps about 50 ms and
 * forces a repaint. Both paint and keyPressed branch on the integer screen field, so keys and loop
 * counters move the program between the splash, loading, menu, difficulty, play, dialog,
 * next-level and win views. fillBoard copies a chosen level grid into board as image-and-kind
 * pairs, and canMove, the four move methods, paintGame and checkLevelComplete all read and change
 * that one array. CountdownTask objects scheduled on the shared Timer supply timeLeft, and
 * saveProgress and loadProgress keep the reached levels as four bytes in a single record-store
 * record.
 */
import com.nokia.mid.ui.FullCanvas;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

/**
 * The canvas is also the Runnable behind gameThread, so the loop in run and the key callbacks work
 * on the same fields. The key callbacks change screen, board and the dog positions, and the loop
 * reads them on its next paint. The class also implements CommandListener, but its commandAction
 * body is empty.
 */
public class DogMazeCanvas extends FullCanvas implements Runnable, CommandListener {

	/**
	 * One Timer carries every CountdownTask, each scheduled with no delay and a 1000 ms period. A
	 * new task is scheduled whenever a level starts, resumes after a dialog or follows a
	 * next-level screen. timerTask holds the most recently created task, and that is the task run
	 * pauses, resumes and reads.
	 */
	private Timer timer = new Timer ();
	private CountdownTask timerTask = null;
	private boolean hasTime = true;
	/**
	 * Filled from timerTask.getRemaining() by updateTime. checkTimeOut reacts when this equals 50,
	 * and paintGame shows it minus 50, so the on-screen clock reads 0 at the moment the time-out
	 * dialog is opened.
	 */
	public int timeLeft = 0;
	
	/**
	 * Named ids for the menu, play and difficulty screens. paint and keyPressed also use bare
	 * literals for the other views: 0 splash, 9 image loading, 3 scrolling text, 5 trapped,
	 * time-out or game-over dialog, 7 next level, 8 final win.
	 */
	private final int menuScreenId = 21;

	private final int gameScreenId = 22;
	private final int startScreenId = 6;
	/**
	 * Kept only so the reference is held. Quitting goes through the static MIDlet1.quit() rather
	 * than through this field.
	 */
	private MIDlet1 midlet;

	private Thread gameThread = null;
	private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	/**
	 * Condition of the run loop. Nothing in this class sets it to false, so the loop runs for as
	 * long as the thread lives.
	 */
	public boolean running = true;
	public boolean enabled = true;
	/**
	 * Selected main-menu row, from 0 to 2. Keys -2 and -1 wrap it around in both directions, and
	 * paintMenu places its highlight at 30 + menuIndex*25.
	 */
	private int menuIndex = 0;
	private int mediaCheck = 0;
	/**
	 * 0 selects the easy maps and image set, 1 the normal ones and 2 the hard ones. It indexes
	 * levelProgress and savedProgress, chooses the table in fillBoard and chooses the cell image
	 * array in paintGame.
	 */
	public int difficulty = 0;
	/**
	 * Current 1-based level for each difficulty. The difficulty screen keeps it within 1 to 5
	 * (easy), 1 to 10 (normal) and 1 to 5 (hard). advanceLevel can push it one step past that,
	 * which paintNextLevel uses to switch difficulty.
	 */
	public int[] levelProgress = { 1, 1, 1 };

	private int counter = 0;

	/**
	 * run lowers this by 20 while it is above 83: 176, 156, 136, 116, 96, 76. From then on it
	 * stays at 76.
	 */
	public int fadeValue = 176;
	private int lastState = 0;

	public int bonus = 0;

	private int screen = 0;
	/**
	 * run cycles this through 0 to 5. Sprite choices use frameIndex&1, so each dog's two animation
	 * frames alternate on every loop pass: 0,1,0,1,0,1.
	 */
	public static int frameIndex = 0;

	public int extra = 0;

	public int tempInt = 0;

	public String[] musicNames;
	public String[] codeNames;
	public String[] choices;

	/**
	 * Set to 3 when a level is started from the difficulty screen or by paintNextLevel. Each hit
	 * takes one and is clamped at 0. A time-out takes one only when the player chooses to
	 * continue.
	 */
	public int lives = 3;

	/**
	 * Starting pixel positions, restored on every start, continue and next level. With cellSize 9,
	 * x 45 is column 5, x 63 is column 7, and y 117 is row 12 (117/9 = 13, less 1). Columns 5 and
	 * 7 flank column 6.
	 */
	public int leftDogX = 45;
	public int leftDogY = 117;
	public int rightDogY = 117;
	public int rightDogX = 63;
	/**
	 * The constructor replaces every map array with whatever readGrid returns. Only this initial
	 * 13x13 size is used, by board's field initializer, which sizes board at 13 by 26.
	 */
	public int[][] normalMap1 = new int[13][13];
	public int[][] normalMap2 = new int[13][13];
	public int[][] normalMap3 = new int[13][13];
	public int[][] normalMap4 = new int[13][13];
	public int[][] normalMap5 = new int[13][13];
	public int[][] normalMap6 = new int[13][13];
	public int[][] normalMap7 = new int[13][13];
	public int[][] normalMap8 = new int[13][13];
	public int[][] normalMap9 = new int[13][13];
	public int[][] normalMap10 = new int[13][13];
	public int[][] easyMap1 = new int[13][13];
	public int[][] easyMap2 = new int[13][13];
	public int[][] easyMap3 = new int[13][13];
	public int[][] easyMap4 = new int[13][13];
	public int[][] easyMap5 = new int[13][13];

	public int[][] hardMap1 = new int[13][13];
	public int[][] hardMap2 = new int[13][13];
	public int[][] hardMap3 = new int[13][13];
	public int[][] hardMap4 = new int[13][13];
	public int[][] hardMap5 = new int[13][13];

	// Two columns per cell: the tile image id, then the cell's movement kind.
	public int[][] board = new int[normalMap1.length][normalMap1[0].length * 2];

	/**
	 * Sixteen sprites from move0.png to move15.png. The left dog uses indexes 0 to 7 and the right
	 * dog 8 to 15, with two frames for each facing direction.
	 */
	public Image[] moveSprites = new Image[16];
	public Image overlayBg;
	public Image clockIcon;
	public Image appIcon;
	/**
	 * Menu and selection graphics from x0.png to x9.png. Index 0 is the full background used by
	 * the menu, difficulty and text screens.
	 */
	public Image[] tileImages = new Image[10];

	public int score = 0;
	/**
	 * The sizes 33, 29 and 37 are also used as modulus divisors in paintGame, so any image id
	 * stored in board maps into range. For example, easy id 30 draws easyCellImages[1].
	 */
	public static Image[] normalCellImages = new Image[33];
	public static Image[] easyCellImages = new Image[29];
	public static Image[] hardCellImages = new Image[37];
	
	public boolean ready = true;

	/**
	 * Indexes 0 and 1 hold the splash picture and index 2 holds the logo. Each slot is set to null
	 * once its screen has passed, so the memory can be reclaimed.
	 */
	private Image[] splashImages = new Image[3];
	public boolean exitRequested = false;

	public int initialC = 5;
	public int initialB = 4;

	public boolean gameStarted = false;
	public int scrollX = 0;
	public int scrollY = 0;

	public int prevScrollX = scrollX;
	public int prevScrollY = scrollY;

	public Random rng = new Random();
	public int randomSeed = rng.nextInt();
	public int randomOffset = Math.abs(randomSeed % 1);
	/**
	 * Exactly one of the four is set to true whenever a direction key is handled on the play
	 * screen. The choice picks the dog sprites and decides which pair of cells checkLevelComplete
	 * tests. facingDown and facingLeft start out false as Java defaults.
	 */
	public boolean facingUp = true;
	public boolean facingDown;
	public boolean facingLeft;
	public boolean facingRight = false;

	/**
	 * Evaluated while the fields are initialised, so it uses the canvas height at construction
	 * time. paintIntro draws each line at a fixed offset below it, and run moves it up by 4 each
	 * frame.
	 */
	public int textY = getHeight() + 10;
    /**
     * Set by checkTimeOut. paint uses it to choose the time-out dialog, and continuing from that
     * dialog costs a life and clears it.
     */
    public boolean timedOut =false;
    /**
     * Highest level stored for each difficulty. On the difficulty screen, key -4 can raise
     * levelProgress only while it is below this value. saveProgress never lowers any entry.
     */
    public int[] savedProgress = {1,1,1};
    public int savedDifficulty=0;
    public boolean unusedFlagR = false;
    /**
     * slide and jump are shared by both dogs. The hit and push flags exist once per dog. canMove
     * sets them and the move method reads them right after that call. A cell kind that matches no
     * branch in canMove leaves every flag as the previous call left it.
     */
    public boolean slide = false;
    public boolean jump = false;
    public boolean hitLeftDog = false;
    public boolean hitRightDog = false;
    public boolean pushLeftDog = false;
    public boolean pushRightDog = false;
    /**
     * Pixel size of one grid step. Every pixel-to-cell conversion divides by it, and the plain
     * moves add or subtract it (18 = two cells for a jump).
     */
    public int cellSize = 9;

    /**
     * Image id written into a pushed-to cell on normal difficulty. Easy writes the literal 22
     * there instead, and hard writes no image at all, only the kind 7.
     */
    public int normalItemTile = 11;
    public int unusedCountI = 0;
    /**
     * paused and pauseToggle change together when key -6 or -5 is pressed on the play screen, and
     * hideNotify sets both to true. While paused, run pauses the countdown and keyPressed ignores
     * the direction keys.
     */
    public boolean paused = false;
    public boolean pauseToggle = false;
    /**
     * Chooses the text block in paintIntro: 1 is the game description, 2 the key list, 3 the hint
     * and 5 the About text. Page 4 moves straight on to 5 when drawn.
     */
    public int introPage = 1;
    public long levelStartTime = 0;
    public long frameStartTime = 0;
    /**
     * Counts loop passes while screen is 7. paintNextLevel acts when it reaches exactly 30 and
     * then sets it back to 0.
     */
    public int levelEndTimer = 0;
    /**
     * Incremented once per run pass. The splash and loading screens use it as a clock (splash
     * image from 21 to 59, switch at 76, image load after 120). It is reset to 0 when Start is
     * chosen.
     */
    public int frameCount=0;
    public int spareCount = 0;
	/**
	 * Images go first and their failure only prints a trace. The three level resources are then
	 * read in fixed order, and the thread starts last so that run and paint never see maps that
	 * are still unread. Any other exception ends construction early, and in that case the loop
	 * never starts.
	 */
	public DogMazeCanvas(MIDlet1 midlet) {

		try {

			try {
				splashImages[0] = Image.createImage("/128.png");
				splashImages[1] = Image.createImage("/128.png");

				splashImages[2] = Image.createImage("/logo.png");

				overlayBg = Image.createImage("/overbg.png");

				clockIcon = Image.createImage("/clock.png");

				appIcon = Image.createImage("/icon.png");

			} catch (Exception e) {

				e.printStackTrace();

			}

			// These three small name tables are only filled here; none of the shown drawing or key
			// code reads them.
			musicNames = new String[] { "music1", "music2" };

			codeNames = new String[] { "AA", "BB", "CC" };
			choices = new String[] { "Yes", "No" };

			// Ten normal grids are read one after another from this stream. The order of the
			// readGrid calls defines the level numbers 1 to 10 that advanceLevel and keyPressed
			// rely on.
			InputStream levelStream = getClass().getResourceAsStream(

			"/int.txt");

			// A missing resource gives a null stream. readInt then throws a NullPointerException
			// rather than an IOException, so it passes through readGrid's catch and ends up in the
			// constructor's catch.
			DataInputStream in = new DataInputStream(levelStream);

			normalMap1 = readGrid(in);

			normalMap2 = readGrid(in);

			normalMap3 = readGrid(in);

			normalMap4 = readGrid(in);

			normalMap5 = readGrid(in);

			normalMap6 = readGrid(in);
			normalMap7 = readGrid(in);
			normalMap8 = readGrid(in);
			normalMap9 = readGrid(in);
			normalMap10 = readGrid(in);

			// Five easy grids, read in the same way and in level order.
			InputStream levelStream1 = getClass().getResourceAsStream(

			"/countryint.txt");

			DataInputStream in1 = new DataInputStream(levelStream1);
			easyMap1 = readGrid(in1);
			easyMap2 = readGrid(in1);
			easyMap3 = readGrid(in1);
			easyMap4 = readGrid(in1);
			easyMap5 = readGrid(in1);
			
		
			// Five hard grids, read in the same way and in level order.
			InputStream levelStream2 = getClass().getResourceAsStream(

			"/gardenint.txt");

			DataInputStream in2 = new DataInputStream(levelStream2);
			hardMap1 = readGrid(in2);

			hardMap2 = readGrid(in2);
			hardMap3 = readGrid(in2);

			hardMap4 = readGrid(in2);

			hardMap5 = readGrid(in2);
			this.midlet = midlet;

			// The thread is created only after midlet is stored and every map is read, because run
			// starts painting at once.
			gameThread = new Thread(this);

			gameThread.start();

		} catch (Exception e) {

			System.out.println("loaderror" + e);

		}

	}

	/**
	 * The expected layout is two big-endian ints for the outer and inner size, followed by that
	 * many ints with the outer index first. A header of 13 and 13 therefore needs 169 more ints
	 * and yields int[13][13]. An IOException in the header returns null, and one part-way through
	 * returns the array with its unread cells left at 0.
	 */
	public int[][] readGrid(DataInputStream in) {

		int[][] structure = null; // 关卡矩阵

		int w = 0; // 关卡宽

		int h = 0; // 关卡高

		try {

			// 读取关卡宽高信息，DataInputStream.readInt()可能会造成异常

			w = in.readInt();

			h = in.readInt();

			// 实例化关卡矩阵

			structure = new int[w][h];

			// The first number read becomes the row count, because fillBoard and board use the
			// first index as the row (y) and the second as the column (x).
			for (int i = 0; i < w; i++)

			{

				for (int j = 0; j < h; j++)

				{

					// 顺序读取每一整数型数字

					structure[i][j] = in.readInt();

				}

			}

		} catch (IOException e) {

		}

		return structure;

	}

	/**
	 * Clears to black on every call, so the splash picture shows only while frameCount is between
	 * 21 and 59. Once frameCount passes 75 the next paint goes to the loading screen 9.
	 */
	public void paintSplash(Graphics g)

	{
		try {

			g.setColor(0, 0, 0);

			g.fillRect(0, 0, getWidth(), getHeight());

			if (frameCount < 60 && frameCount > 20)

			{

				g.drawImage(splashImages[0], 64, 64, Graphics.HCENTER | Graphics.VCENTER);

			}

		} catch (Exception e) {

			e.printStackTrace();

		}

		if (frameCount > 75)

		{

			screen = 9;

		}

	}

	/*
	 * 
	 * Load in game rendering images
	 */

	public void loadGameImages(Graphics g) {

		// Runs on every paint of screen 9. It drops the splash images and asks for garbage
		// collection each time before anything else is drawn.
		splashImages[0] = null;

		splashImages[1] = null;

		System.gc();

		// frameCount is already 76 when screen 9 begins, so the logo is drawn only for frames 76
		// to 84.
		if (frameCount < 85 && frameCount > 70)

		{

			g.setColor(0x000000);

			g.fillRect(0, 0, getWidth(), getHeight());

			g.drawImage(splashImages[2], 0, 0,

			Graphics.TOP | Graphics.LEFT);

		}

		// After frame 120 every per-tile image is loaded in one paint. An exception stops the
		// remaining loads without any message, but the screen still changes to the menu, so later
		// draws may meet null images.
		if (frameCount > 120)

		{

			try {

				// File names are built from the index, so normalCellImages needs 0.png to 32.png.
				// Likewise moveSprites, tileImages, easyCellImages and hardCellImages need move0
				// to move15, x0 to x9, c0 to c28 and g0 to g28... g36.
				for (int k = 0; k < normalCellImages.length; k++)

				{

					normalCellImages[k] = Image.createImage("/" + k + ".png");

				}

				for (int i = 0; i < moveSprites.length; i++)

				{

					moveSprites[i] = Image.createImage("/move" + i + ".png");

				}

				for (int k = 0; k < tileImages.length; k++)

				{

					tileImages[k] = Image.createImage("/x" + k + ".png");

				}

				for (int k = 0; k < easyCellImages.length; k++)

				{

					easyCellImages[k] = Image.createImage("/c" + k + ".png");

				}

				for (int k = 0; k < hardCellImages.length; k++)

				{

					hardCellImages[k] = Image.createImage("/g" + k + ".png");

				}

			} catch (Exception err) {

			}

			screen = menuScreenId;

		}

	}

	/**
	 * Draws the menu in three layers: background and three buttons at y 30, 55 and 80, then a
	 * highlight and two animated dog sprites on the selected row. The row's y is 30 +
	 * menuIndex*25, so menuIndex 1 gives 55, which matches the middle button.
	 */
	public void paintMenu(Graphics g) {
		 try
         {
                 splashImages[2] = null;
                 System.gc();
                 g.drawImage( tileImages[0], 0, 0, Graphics.TOP | Graphics.LEFT );
                 g.drawImage( tileImages[8], 20, 30, Graphics.TOP | Graphics.LEFT );
                 g.drawImage( tileImages[8], 20, 55, Graphics.TOP | Graphics.LEFT );
                 g.drawImage( tileImages[8], 20, 80, Graphics.TOP | Graphics.LEFT );
                 g.drawImage( tileImages[7], 17, 30+menuIndex*25, Graphics.TOP | Graphics.LEFT );
                 g.drawImage( moveSprites[2+(frameIndex&1)], 21, 34+menuIndex*25, Graphics.TOP | Graphics.LEFT );
                 g.drawImage( moveSprites[8+(frameIndex&1)], 93, 34+menuIndex*25, Graphics.TOP | Graphics.LEFT );
                 // All labels are drawn in grey first, and the branch below then redraws only the
                 // selected label in white on top.
                 g.setColor( 122,120,120 );
                 g.setFont( font );
                 g.drawString( "Start", 52, 36, Graphics.TOP | Graphics.LEFT );
                 g.drawString( "About", 52, 61, Graphics.TOP | Graphics.LEFT );
                 g.drawString( "Help", 52, 86, Graphics.TOP | Graphics.LEFT );

                 if( menuIndex == 0 )
                 {
                       g.setColor( 255,255,255 );g.drawString( "Start", 52, 36, Graphics.TOP | Graphics.LEFT );
                 }
                 else if( menuIndex == 1 )
                 {
                       g.setColor( 255,255,255 );g.drawString( "About", 52, 61, Graphics.TOP | Graphics.LEFT );
                 }
                 else if( menuIndex == 2 )
                 {
                       g.setColor( 255,255,255 );g.drawString( "Help", 52, 86, Graphics.TOP | Graphics.LEFT );
                 }
                 
           
                 // The colour is still white from the highlight branch, because menuIndex only
                 // ever takes the values 0 to 2.
                 g.drawString( "Confirm", 5, 115, Graphics.TOP | Graphics.LEFT );
                 g.drawString( "Back", 104, 115, Graphics.TOP | Graphics.LEFT );
         }
         catch( Exception e )
         {
                 System.out.println( "drawmenuerror=" + e );
         }
     }
     

   /**
    * Three difficulty buttons sit 35 px apart at y 15, 50 and 85. The highlight goes to 15 +
    * difficulty*35 and its two dog pictures to 30 + difficulty*35, so difficulty 2 puts the
    * highlight at 85.
    */
   public void paintDifficulty(Graphics g) {
         g.drawImage( tileImages[0], 0, 0, Graphics.TOP | Graphics.LEFT );
         g.drawImage( tileImages[2], 20, 15, Graphics.TOP | Graphics.LEFT );
         g.drawImage( tileImages[2], 20, 50, Graphics.TOP | Graphics.LEFT );
         g.drawImage( tileImages[2], 20, 85, Graphics.TOP | Graphics.LEFT );
         g.drawImage( tileImages[1], 20, 15+difficulty*35, Graphics.TOP | Graphics.LEFT );
         g.drawImage( tileImages[5], 35, 30+difficulty*35, Graphics.TOP | Graphics.LEFT );
         g.drawImage( tileImages[3], 90, 30+difficulty*35, Graphics.TOP | Graphics.LEFT );
         g.setColor( 255,255,255 );
         g.setFont( font );
         // Labels are centred against a fixed width of 176 using the default font's widths and
         // then shifted 18 px left. The text itself is drawn with the small system font set above.
         g.drawString( "Easy", ( 176-Font.getDefaultFont().stringWidth( "Easy" ) )/2-18, 16, Graphics.TOP | Graphics.LEFT );
         g.drawString( "Normal", ( 176-Font.getDefaultFont().stringWidth( "Normal" ) )/2-18, 52, Graphics.TOP | Graphics.LEFT );
         g.drawString( "difficult", ( 176-Font.getDefaultFont().stringWidth( "difficult" ) )/2-18, 87, Graphics.TOP | Graphics.LEFT );
         g.drawString( "Confirm", 5, 115, Graphics.TOP | Graphics.LEFT );
         g.drawString( "Back", 104, 115, Graphics.TOP | Graphics.LEFT );
         g.setFont( Font.getFont( Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL ) );
         g.setColor( 0xa0,0xee,0xfc );
         // The current level number is drawn twice, in light blue and then one pixel up-left in
         // darker blue, to give a shadow. For difficulty 1 that is at (61, 67) and then (60, 66).
         g.drawString( "" + levelProgress[difficulty], 61, 31+difficulty*36, Graphics.TOP | Graphics.LEFT );
         g.setColor( 4,169,223 );
         g.drawString( "" + levelProgress[difficulty], 60, 30+difficulty*36, Graphics.TOP | Graphics.LEFT );
 }
 

 
     /**
      * Fills board from a level grid. For each cell, column 2*j gets the image id and column 2*j+1
      * gets a movement kind: 0 blocks, 1 walkable, 2 slide, 3 jump two cells, 4 hit (costs a
      * life), 5 pushable, 6 goal. The tables differ because each difficulty numbers its tiles
      * differently. An id that matches no branch leaves both columns as the previous level left
      * them. Example, easy id 21 gives board[i][2j] = 21 and board[i][2j+1] = 2.
      */
     public void fillBoard(int[][] m, int c) {
         switch( c ) {
         case 0:
                 try {
                         for( int i=0; i < m.length; i++ )
                         {
                                 for( int j=0; j < m[0].length; j++ )
                                 {
                                         // Easy table: ids 0 to 15 are walkable, 17 to 20 and 24
                                         // to 27 block, 21 slides, 16 jumps, 23 is pushable and 28
                                         // is the goal. Easy has no hit tile, and id 22, which the
                                         // move methods write for a pushed object, is not listed.
                                         if( m[i][j] == 0 || m[i][j] == 1 || m[i][j] == 2 || m[i][j] == 3 || m[i][j] == 4 ||
                                                         m[i][j] == 5 || m[i][j] == 6 || m[i][j] == 7 || m[i][j] ==8 ||
                                                         m[i][j] == 9 || m[i][j] == 10 || m[i][j] == 11 || m[i][j] ==12 ||
                                                         m[i][j] == 13 || m[i][j] == 14 || m[i][j] == 15)
                                         {
                                                 board[i][2*j] = m[i][j];
                                                 board[i][2*j+1] = 1;
                                         }
                                         else if( m[i][j] == 17 || m[i][j] == 18 || m[i][j] == 19 || m[i][j] == 20 || 
                                        		 m[i][j] == 24 || m[i][j] == 25 || m[i][j] == 26 || m[i][j] ==27 )
                                         {
                                                 board[i][2*j] = m[i][j];
                                                 board[i][2*j+1] = 0;
                                         }else if(m[i][j] == 21 ){
                                        	 board[i][2*j] = m[i][j];
                                             board[i][2*j+1] = 2;
                                         }else if(m[i][j] == 16 ){
                                        	 board[i][2*j] = m[i][j];
                                             board[i][2*j+1] = 3;
                                         }else if(m[i][j] == 23 ){
                                        	 board[i][2*j] = m[i][j];
                                             board[i][2*j+1] = 5;
                                         }else if(m[i][j] == 28 ){
                                        	 board[i][2*j] = m[i][j];
                                             board[i][2*j+1] = 6;
                                         }
                                 }
                         }
                 } catch( Exception e ) {
                         System.out.println( "eeeee1=" + e );
                 }
                 break;
         case 1:
                 try {
                         for( int i=0; i < m.length; i++ )
                         {
                                 for( int j=0; j < m[0].length; j++ )
                                 {
                                         // Normal table: 0, 15 and 17 to 32 are walkable; 2 to 4,
                                         // 7 to 10, 13 and 14 block; 5 slides, 1 jumps, 16 hits,
                                         // 12 is pushable and 6 is the goal. Id 11, which is
                                         // normalItemTile, is not listed.
                                         if( m[i][j] == 0 || m[i][j] == 15 || m[i][j] == 17 ||
                                                         m[i][j] == 18 || m[i][j] == 19 ||
                                                         m[i][j] == 20 || m[i][j] == 21 || m[i][j] == 22 || m[i][j] ==23 ||
                                                         m[i][j] == 24 || m[i][j] == 25 || m[i][j] == 26 || m[i][j] ==27 ||
                                                         m[i][j] == 28 || m[i][j] == 29 || m[i][j] == 30 || m[i][j] ==31|| m[i][j] == 32 )
                                         {
                                                 board[i][2*j] = m[i][j];
                                                 board[i][2*j+1] = 1;
                                         }else if( m[i][j] == 2 || m[i][j] == 3 ||m[i][j] == 4 ||m[i][j] == 7 ||
                                                         m[i][j] ==8 ||m[i][j] == 9 ||m[i][j] == 10 ||m[i][j] == 13 ||m[i][j] == 14 )
                                         {
                                                 board[i][2*j] = m[i][j];
                                                 board[i][2*j+1] = 0;
                                         }else if(m[i][j] == 5){
                                        	 board[i][2*j] = m[i][j];
                                             board[i][2*j+1] = 2;
                                         }else if(m[i][j] == 1 ){
                                        	 board[i][2*j] = m[i][j];
                                             board[i][2*j+1] = 3;
                                         }else if(m[i][j] == 16){
                                        	 board[i][2*j] = m[i][j];
                                             board[i][2*j+1] = 4;
                                         }else if(m[i][j] == 12){
                                        	 board[i][2*j] = m[i][j];
                                             board[i][2*j+1] = 5;
                                         }else if(m[i][j] == 6){
                                        	 board[i][2*j] = m[i][j];
                                             board[i][2*j+1] = 6;
                                         }
                                 }
                         }
                 } catch( Exception e ) {
                         System.out.println( "why2" );
                 }
                 break;
         case 2:
                 try {
                         for( int i=0; i < m.length; i++ )
                         {
                                 for( int j=0; j < m[0].length; j++ )
                                 {
                                         // Hard table: 0 to 15 are walkable; 19 to 24 and 27 to 36
                                         // block; 17 slides, 16 jumps, 18 hits and 26 is the goal.
                                         // No id maps to the pushable kind 5, and 25 is not
                                         // listed.
                                         if( m[i][j] == 0 || m[i][j] == 1 || m[i][j] == 2 || m[i][j] == 3 || m[i][j] == 4 ||
                                                         m[i][j] == 5 || m[i][j] == 6 || m[i][j] == 7 || m[i][j] ==8 ||
                                                         m[i][j] == 9 || m[i][j] == 10 || m[i][j] == 11 || m[i][j] ==12 ||
                                                         m[i][j] == 13 || m[i][j] == 14 || m[i][j] == 15)
                                         {
                                                 board[i][2*j] = m[i][j];
                                                 board[i][2*j+1] = 1;
                                         }
                                         else if( m[i][j] == 19 || m[i][j] == 20 || m[i][j] == 21 ||
                                                         m[i][j] == 22 || m[i][j] == 23 ||
                                                         m[i][j] == 27 || m[i][j] == 28 || m[i][j] == 29 ||
                                                         m[i][j] == 30|| m[i][j] == 31|| m[i][j] == 32 ||
                                                         m[i][j] == 33|| m[i][j] == 34|| m[i][j] == 35 || m[i][j] == 36
                                                         || m[i][j] == 24)
                                         {
                                                 board[i][2*j] = m[i][j];
                                                 board[i][2*j+1] = 0;
                                         }else if(m[i][j] == 17){
                                        	 board[i][2*j] = m[i][j];
                                             board[i][2*j+1] = 2;
                                         }else if(m[i][j] == 16){
                                        	 board[i][2*j] = m[i][j];
                                             board[i][2*j+1] = 3;
                                         }else if(m[i][j] == 18){
                                        	 board[i][2*j] = m[i][j];
                                             board[i][2*j+1] = 4;
                                         }else if(m[i][j] == 26){
                                        	 board[i][2*j] = m[i][j];
                                             board[i][2*j+1] = 6;
                                         }
                                 }
                         }
                 } catch( Exception e ) {
                         System.out.println( "why3" );
                 }
                 break;
         }
 }
 
     /**
      * The grid is drawn at 9 px per cell from origin (5, 9), so 13 cells fill the 117 px square
      * outlined above. Row i and column j land at (5 + 9j, 9 + 9i).
      */
     public void paintGame(Graphics g) {
         frameStartTime = System.currentTimeMillis();
         g.setColor( 99,99,99 );
         g.fillRect(0, 0, getWidth(), getHeight());
         g.setColor(  255,255,255  );
         g.drawRect(5, 11, 117, 117);
         if( difficulty == 1 )
         {
        	 for(int i=0; i < 13;i++){
        		 for(int j=0; j < 13;j++){
        			 // The image id is reduced modulo the array length, so a stored id can never
        			 // index past the chosen image array.
        			 g.drawImage( normalCellImages[board[i][2*j]%33], 5+j*cellSize, 9+i*cellSize, Graphics.TOP | Graphics.LEFT );
        		 }
        	 }
         }
         else if( difficulty == 0 )
         {
        	for(int i=0; i < 13;i++){
       		 for(int j=0; j < 13;j++){
                  g.drawImage( easyCellImages[board[i][2*j]%29], 5+j*cellSize, 9+i*cellSize, Graphics.TOP | Graphics.LEFT ); 
       		 }
        	}
         }else if( difficulty == 2 )
         {
        	try{
            for(int i=0; i < 13;i++){
            	for(int j=0; j < 13;j++){
                g.drawImage( hardCellImages[board[i][2*j]%37], 5+j*cellSize, 9+i*cellSize, Graphics.TOP | Graphics.LEFT );  
            	}
            }
        	}catch(Exception e ){
        		System.out.println("e22="+e);
        	}
         }
         


         try
         {
                 // The dog x gets +5 to match the grid's x origin, while y is used as it is. A dog
                 // at y 117 sits in row 117/9 - 1 = 12, whose top is 9 + 12*9 = 117. Sprite pairs:
                 // left dog up 0/1, down 2/3, left 4/5, right 6/7; right dog up 10/11, down 8/9,
                 // left 14/15, right 12/13.
                 if( facingUp ) {  
                         g.drawImage( moveSprites[frameIndex&1], leftDogX+5, leftDogY, Graphics.TOP | Graphics.LEFT );
                         g.drawImage( moveSprites[10+(frameIndex&1)], rightDogX+5, rightDogY, Graphics.TOP | Graphics.LEFT );
                 } else if( facingDown ) { 

                         g.drawImage( moveSprites[2+(frameIndex&1)], leftDogX+5, leftDogY, Graphics.TOP | Graphics.LEFT );
                         g.drawImage( moveSprites[8+(frameIndex&1)], rightDogX+5, rightDogY, Graphics.TOP | Graphics.LEFT );
                 } else if(  facingLeft ) {  
                         g.drawImage( moveSprites[4+(frameIndex&1)], leftDogX+5, leftDogY, Graphics.TOP | Graphics.LEFT );
                         g.drawImage( moveSprites[14+(frameIndex&1)], rightDogX+5, rightDogY, Graphics.TOP | Graphics.LEFT );
                 } else if( facingRight) { 
                         g.drawImage( moveSprites[6+(frameIndex&1)], leftDogX+5, leftDogY, Graphics.TOP | Graphics.LEFT );
                         g.drawImage( moveSprites[12+(frameIndex&1)], rightDogX+5, rightDogY, Graphics.TOP | Graphics.LEFT );
                 }
         }
         catch( Exception e )
         {
                 System.out.println( "e==" + e );
         }
         g.setColor( 255, 255, 255 );
         g.setFont( font );
         g.drawString("Back", 104,115, Graphics.TOP | Graphics.LEFT );
         // The clock shows 0 when timeLeft is 0. Otherwise it shows timeLeft minus 50, which
         // reaches 0 exactly when checkTimeOut fires.
         if( timeLeft == 0 )
         {
         	    g.drawImage( clockIcon, 46, 0, Graphics.TOP | Graphics.LEFT );
                 g.drawString( " : 0", 56, -1, Graphics.TOP | Graphics.LEFT );
         }
         else
         {
        	 g.drawImage( clockIcon, 46, 0, Graphics.TOP | Graphics.LEFT );
             g.drawString( " : " + (timeLeft-50), 56, -1, Graphics.TOP | Graphics.LEFT );
             
         }
         // moveSprites[2] serves as the lives icon next to the count, and the score is drawn at
         // the top left.
         g.drawImage( moveSprites[2], 92, 1, Graphics.TOP | Graphics.LEFT );
         g.drawString( " X "+ lives, 103, -1, Graphics.TOP | Graphics.LEFT );
         g.drawString( ""+ score, 18, -1, Graphics.TOP | Graphics.LEFT );

 }
 /**
  * Each page's lines sit 20 px apart below textY (page 2 starts at +10), and run's scrolling moves
  * the whole block up. keyPressed lets introPage reach 8, but pages above 5 draw only the
  * background and the Back label.
  */
 public void paintIntro(Graphics g) {
	 g.setColor( 0x000000 );
     g.fillRect( 0, 0, getWidth(), getHeight() );
     g.drawImage( tileImages[0], 0, 0, Graphics.TOP | Graphics.LEFT );
     g.setColor( 0xc6,0x7e,0x01 );
     g.setFont( Font.getFont( Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL ) );
     if( introPage == 1 )
     {
             g.setFont( font );
             g.drawString( "Introduction", getWidth()/2, textY, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "Player has to", getWidth()/2, textY+20, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "control two", getWidth()/2, textY+40, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "dogs who walk", getWidth()/2, textY+60, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "symmetrically", getWidth()/2, textY+80, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "in the maze.", getWidth()/2, textY+100, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "You will pass", getWidth()/2, textY+120, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "the game When", getWidth()/2, textY+140, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "they reach the", getWidth()/2, textY+160, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "bone on the", getWidth()/2, textY+180, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "top screen at", getWidth()/2, textY+200, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "the same time", getWidth()/2, textY+220, Graphics.HCENTER | Graphics.TOP );
     }
     else if( introPage == 2 )
     {
             g.setFont( font );
    
             g.drawString( "Operation", getWidth()/2, textY+10, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "Left Softkey:", getWidth()/2, textY+30, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "Confirm and go", getWidth()/2, textY+50, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "to the next", getWidth()/2, textY+70, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "catalogue", getWidth()/2, textY+90, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "Right oftkey:", getWidth()/2, textY+110, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "Cancel and back", getWidth()/2, textY+130, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "to the previous ", getWidth()/2, textY+150, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "catalogue", getWidth()/2, textY+170, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "Key 2: Move", getWidth()/2, textY+190, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "cursor up.Two", getWidth()/2, textY+210, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "dogs move up", getWidth()/2, textY+230, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "Key 4: Move", getWidth()/2, textY+250, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "cursor left,", getWidth()/2, textY+270, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "left dog moves", getWidth()/2, textY+290, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "left, right", getWidth()/2, textY+310, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "dog moves right.", getWidth()/2, textY+330, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "Key 6: Move", getWidth()/2, textY+350, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "cursor right.", getWidth()/2, textY+370, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "The left dog", getWidth()/2, textY+390, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "moves right,", getWidth()/2, textY+410, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "The right dog", getWidth()/2, textY+430, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "moves left", getWidth()/2, textY+450, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "Key 8:Move", getWidth()/2, textY+470, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "cursor down,", getWidth()/2, textY+490, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "Two dogs moves", getWidth()/2, textY+510, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "down.", getWidth()/2, textY+530, Graphics.HCENTER | Graphics.TOP );
     }
     else if( introPage == 3 )
     {
    	 g.setFont( font );
         g.drawString( "Doohickey", getWidth()/2, textY, Graphics.HCENTER | Graphics.TOP );
         g.drawString( "Hint:The operation", getWidth()/2, textY+20, Graphics.HCENTER | Graphics.TOP );
         g.drawString( "is very special.", getWidth()/2, textY+40, Graphics.HCENTER | Graphics.TOP );
         g.drawString( "Player has to", getWidth()/2, textY+60, Graphics.HCENTER | Graphics.TOP );
         g.drawString( "dodge the barriers.", getWidth()/2, textY+80, Graphics.HCENTER | Graphics.TOP );
         g.drawString( "It is necessery", getWidth()/2, textY+100, Graphics.HCENTER | Graphics.TOP );
         g.drawString( "to block a dog", getWidth()/2, textY+120, Graphics.HCENTER | Graphics.TOP );
         g.drawString( "and let the", getWidth()/2, textY+140, Graphics.HCENTER | Graphics.TOP );
         g.drawString( "other one move.", getWidth()/2, textY+160, Graphics.HCENTER | Graphics.TOP );
         g.drawString( "This can help", getWidth()/2, textY+180, Graphics.HCENTER | Graphics.TOP );
         g.drawString( "you to win.", getWidth()/2, textY+200, Graphics.HCENTER | Graphics.TOP );
     }else if( introPage == 4 ){
    	 // Page 4 has no text of its own: drawing it moves straight to page 5, so stepping forward
    	 // from page 3 arrives at the About text.
    	 introPage++;
     }else if( introPage == 5 )
     {
    	g.setFont( font );
             g.drawString( "Pocketplay is", getWidth()/2, textY, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "a professional ", getWidth()/2, textY+20, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "company which ", getWidth()/2, textY+40, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "deals in ", getWidth()/2, textY+60, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "mobile games ", getWidth()/2, textY+80, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "and other mobile ", getWidth()/2, textY+100, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "products,you can ", getWidth()/2, textY+120, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "find the best,", getWidth()/2, textY+140, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "and cheapest ", getWidth()/2, textY+160, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "games herewhich ", getWidth()/2, textY+180, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "can make your ", getWidth()/2, textY+200, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "game experience ", getWidth()/2, textY+220, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "much more ", getWidth()/2, textY+240, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "wonderful, each ", getWidth()/2, textY+260, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "game is selected ", getWidth()/2, textY+280, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "carefully by our ", getWidth()/2, textY+300, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "professional ", getWidth()/2, textY+320, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "staffs in order ", getWidth()/2, textY+340, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "to make you ", getWidth()/2, textY+360, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "satisfied. If ", getWidth()/2, textY+380, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "you have any ", getWidth()/2, textY+400, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "questions or ", getWidth()/2, textY+420, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "suggestions, ", getWidth()/2, textY+440, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "please login ", getWidth()/2, textY+460, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "our website:", getWidth()/2, textY+480, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "www.pocketplay.example", getWidth()/2, textY+500, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "to find the", getWidth()/2, textY+520, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "answers or", getWidth()/2, textY+540, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "email us at", getWidth()/2, textY+560, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "support@pocketplay", getWidth()/2, textY+580, Graphics.HCENTER | Graphics.TOP );
             g.drawString( ".example,", getWidth()/2, textY+600, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "we will be", getWidth()/2, textY+620, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "always there", getWidth()/2, textY+640, Graphics.HCENTER | Graphics.TOP );
             g.drawString( "and waiting", getWidth()/2, textY+660, Graphics.HCENTER | Graphics.TOP );
             g.drawString( " for you!", getWidth()/2, textY+680, Graphics.HCENTER | Graphics.TOP );
    }
     g.setColor( 255,255,255 );
     g.drawString( "Back", 104, 115, Graphics.TOP | Graphics.LEFT );
 }

 // The countdown reached its end: show the time-out dialog.
 public void checkTimeOut(){

         // Fires only when timeLeft equals 50. Screen 5 then shows the time-out dialog if more
         // than one life is left, and the trapped dialog otherwise.
         if(  timeLeft == 50 ) {  
                 timedOut = true;
                 screen = 5;
                 repaint();
         }
 } 


 /**
  * A level ends when both dogs are next to goal cells on the side they face in the same frame. In
  * the facingRight case, a left dog at x 45 tests column 2*(5+1)+1 = 13, the kind of column 6. A
  * right dog at x 63 tests 63/9*2-1 = 13, the same column. Only the facingRight branch can lead to
  * the win screen 8; facingLeft always leads to 7.
  */
 public void checkLevelComplete(){
         try {
                 if( facingRight ){
                         // Both rows are the dog's current row, y/cellSize - 1. Any index outside
                         // board is caught below, which just means the level is not complete.
                         if( board[leftDogY/cellSize-1][2*(leftDogX/cellSize+1)+1] == 6 && board[rightDogY/cellSize-1][rightDogX/cellSize*2-1] == 6) {
                                 if( difficulty == 2 && levelProgress[difficulty] == 5 ) {
                                         screen = 8; 
                                         repaint();
                                 } else {
                                         screen = 7; 
                                         repaint();
                                 }
                         }
                 }else if( facingLeft&&board[leftDogY/cellSize-1][leftDogX/cellSize *2-1 ] == 6 && board[rightDogY/cellSize-1][2*(rightDogX/cellSize+1)+1]  == 6 ){

                         screen = 7; 
                         repaint();
                 }
         }
         catch( Exception e )
         {
                 System.out.println( "gamepasserror=" + e );
         }
 }
 
 /**
  * Writes one record of four bytes: the difficulty, then max(saved, current) level for easy,
  * normal and hard. savedProgress is updated to the same maxima. Example: savedProgress {3,1,1},
  * levelProgress {2,4,1} and difficulty 1 store the bytes 1, 3, 4, 1. write keeps only the low 8
  * bits, which is enough for levels up to 11.
  */
 public void saveProgress(){

         try{
                 ByteArrayOutputStream baos = null;
                 DataOutputStream daos = null;
                 RecordStore rmsSettings = null;
                 baos = new ByteArrayOutputStream();
                 daos = new DataOutputStream( baos );

                 daos.write( difficulty );
                 savedDifficulty = difficulty;
                 if( savedProgress[0] < levelProgress[0] ) {
                         savedProgress[0] = levelProgress[0];
                         daos.write( levelProgress[0] );
                 } else {
                         daos.write( savedProgress[0] );
                 }
                 if( savedProgress[1] < levelProgress[1] ) {
                         savedProgress[1] = levelProgress[1];
                         daos.write( levelProgress[1] );
                 } else {
                         daos.write( savedProgress[1] );
                 }
                 if( savedProgress[2] < levelProgress[2] ) {
                         savedProgress[2] = levelProgress[2];
                         daos.write( levelProgress[2] );
                 } else {
                         daos.write( savedProgress[2] );
                 }

                 // The store is deleted and then recreated, so it holds one record with id 1,
                 // which loadProgress reads. Deleting requires the store to exist; loadProgress
                 // creates it when Start is chosen from the menu. If anything throws, the catch
                 // prints the error and nothing is written.
                 RecordStore.deleteRecordStore( "hadog" );
                 daos.close();
                 byte[] bytes = baos.toByteArray();
                 rmsSettings = RecordStore.openRecordStore( "hadog", true );
                  rmsSettings.addRecord( bytes, 0, bytes.length );
                 rmsSettings.closeRecordStore();
         }
         catch( Exception e )
         {
                 System.out.println( "savermserror=" + e );
         }
 }
 
 /**
  * Opens the store, creating it if needed. An empty store gets an empty first record, so a later
  * getRecord(1) has something to return. When the record has data, its four bytes go into
  * difficulty and savedProgress. levelProgress is not touched here; the difficulty screen lets it
  * climb only as far as the loaded savedProgress.
  */
 public void loadProgress(){
         RecordStore rmsSettings = null;
         DataInputStream dais = null;
         try
         {
                 rmsSettings = RecordStore.openRecordStore( "hadog", true );
                 if( rmsSettings.getNumRecords() == 0 ) {		
                         // An empty record is allowed by the record-store API. On the next load
                         // getRecord returns null for it, and the null check below skips the
                         // reads.
                         rmsSettings.addRecord( null, 0, 0 );
                 }
                 else {
                         byte [] data = rmsSettings.getRecord( 1 );
                         if( data != null )
                         {
                                 ByteArrayInputStream bais = new ByteArrayInputStream( data );
                                 dais = new DataInputStream( bais );
                                 // read() returns -1 when the record holds fewer bytes than
                                 // expected, so a short record gives -1 entries.
                                 difficulty = dais.read();
                                 savedDifficulty = difficulty;
                                 savedProgress[0] = dais.read();
                                 savedProgress[1] = dais.read();
                                 savedProgress[2] = dais.read();
                                 System.out.println( "rmsSelectLevel[0]read=" + savedProgress[0] );
                         }
                 }
         }
         catch( Exception e )
         {
                 System.out.println( "readrmserror=" + e );
         }
         finally
         {
                 // Both the stream and the store are closed even after an exception, and errors
                 // during closing are ignored.
                 if( dais != null )
                 {
                         try
                         {
                                 dais.close();
                         }
                         catch( Exception e ){}
                 }
                 if( rmsSettings != null )
                 {
                         try
                         {
                                 rmsSettings.closeRecordStore();

                         }
                         catch( Exception e ){}
                 }
         }
 }
 
     /**
      * Draws a dialog over whatever the canvas already shows. Case 1 is the trapped dialog, 2 game
      * over and 3 time-out. Case 1 and 3 offer keys 1 and 2, which keyPressed handles on screen 5
      * as continue and back to menu.
      */
     public void paintDialog(Graphics g, int no ) {
     	
             switch( no ) {
             case 1:
                     g.drawImage( overlayBg, 29, 29, Graphics.TOP | Graphics.LEFT );
                     g.setColor( 0xc6,0x7e,0x01 );
                     g.setFont( Font.getFont( Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL ) );
                     g.drawString( "Traped!", ( 176-Font.getDefaultFont().stringWidth( "Traped!" ) )/2-4, 35, Graphics.TOP | Graphics.LEFT );
                     g.drawString( "Continue？", ( 176-Font.getDefaultFont().stringWidth( "Continue？" ) )/2-11, 55, Graphics.TOP | Graphics.LEFT );
                     g.drawString( "1：Yes", 34, 75, Graphics.TOP | Graphics.LEFT );
                     g.drawString( "2：No", 65, 75, Graphics.TOP | Graphics.LEFT );
                    
                     break;
             case 2:
                     g.drawImage( overlayBg, 29, 29, Graphics.TOP | Graphics.LEFT );
                     g.setColor( 0xc6,0x7e,0x01 );
                     g.setFont( Font.getFont( Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL ) );
                     g.drawString( "Over", ( 176-Font.getDefaultFont().stringWidth( "Over" ) )/2-9, 40, Graphics.TOP | Graphics.LEFT );
                     g.drawString( "Key2:Back", ( 176-Font.getDefaultFont().stringWidth( "Key2:Back" ) )/2-14, 65, Graphics.TOP | Graphics.LEFT );
                     break;
             case 3:
                 g.drawImage( overlayBg, 29, 29, Graphics.TOP | Graphics.LEFT );
                 g.setColor( 0xc6,0x7e,0x01 );
                 g.setFont( Font.getFont( Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL ) );
 
                 g.drawString( "TimeOut", ( 176-Font.getDefaultFont().stringWidth( "TimeOut" ) )/2-11, 35, Graphics.TOP | Graphics.LEFT );
                 g.drawString( "Continue？", ( 176-Font.getDefaultFont().stringWidth( "Continue？" ) )/2-13, 55, Graphics.TOP | Graphics.LEFT );
                 g.drawString( "1：Yes", 34, 75, Graphics.TOP | Graphics.LEFT );
                 g.drawString( "2：No", 65, 75, Graphics.TOP | Graphics.LEFT );
 
                 break;
             }
     }

     /**
      * While levelEndTimer is below 30 it shows the "Next level" box. At exactly 30 it loads the
      * next level, restarts the countdown, resets the dogs and lives, and returns to play. Because
      * run adds 1 per pass with a 50 ms sleep, the box stays for roughly 1.5 seconds.
      */
     public void paintNextLevel(Graphics g) {

             if( levelEndTimer < 30 )
             {
                     g.drawImage( overlayBg, 29, 29, Graphics.TOP | Graphics.LEFT );
                     g.setColor( 255,255,255 );
                     g.setFont( font );
                     g.drawString( "Next level", ( 176-Font.getDefaultFont().stringWidth( "Next level" ) )/2 -20, 60, Graphics.TOP | Graphics.LEFT );
             }
             try {
                     if( levelEndTimer == 30 ) {
                             // advanceLevel loads the following map into board and raises
                             // levelProgress. The checks below then move play to the next
                             // difficulty once a set is finished.
                             advanceLevel( difficulty );
                             // Example: finishing easy level 5 makes advanceLevel load normalMap1
                             // with the normal table and raise levelProgress[0] to 6, so play
                             // switches to difficulty 1 at level 1 with that map already in board.
                             // Finishing normal level 10 switches to hard level 1 in the same way.
                             if( difficulty == 0 && levelProgress[difficulty] == 6) {
                                     difficulty = 1;
                                     levelProgress[difficulty] = 1;
                             } else if( difficulty == 1 && levelProgress[difficulty] == 11 ) {
                                     difficulty = 2;
                                     levelProgress[difficulty] = 1;
                             }
                             levelStartTime = System.currentTimeMillis();
                             // A fresh CountdownTask is scheduled for the new level. The dog
                             // positions and lives are then put back to their starting values.
                             timerTask = new CountdownTask( 100 );
                             timer.schedule( timerTask, 0, 1000 );
                             leftDogX = 45;
                             leftDogY = 117;
                             rightDogY = 117;
                             rightDogX = 63;
                             lives = 3;
                             facingUp = true;
                             // advanceLevel sets screen 8 after the last hard level, and that must
                             // not be overwritten with the play screen.
                             if( screen != 8 ) {
                                     screen = gameScreenId;
                             }
                             levelEndTimer = 0;
                             repaint();
                     }
             } catch( Exception e ) {
                     System.out.println( "nnnnn" );
             }
     }
     
  /**
   * Final screen after the last hard level. keyPressed returns to the menu on key 2 from screen 8.
   */
  public void paintWin(Graphics g)
  {
          g.drawImage( overlayBg, 29, 29, Graphics.TOP | Graphics.LEFT );
      	
          g.setColor( 255,255,255 );
          g.setFont( font );
          g.drawString( "Congratulations", ( 176-Font.getDefaultFont().stringWidth( "Congratulations" ) )/2-10, 33, Graphics.TOP | Graphics.LEFT );
          g.drawString( "FinalSuccess", ( 176-Font.getDefaultFont().stringWidth( "FinalSuccess" ) )/2-10, 55, Graphics.TOP | Graphics.LEFT );
          g.drawString( "Key2:Back", ( 176-Font.getDefaultFont().stringWidth( "Key2:Back" ) )/2-14, 76, Graphics.TOP | Graphics.LEFT );
   
  }
  
     /**
      * Loads the map that follows the current level and raises that difficulty's progress by one.
      * Level n loads map n+1, so hard level 2 loads hardMap3. Easy level 5 loads normalMap1 and
      * normal level 10 loads hardMap1 with the next difficulty's table. Hard level 5 loads nothing
      * and sets screen 8.
      */
     public void advanceLevel(int level) {
             switch( level ) {
             case 0:
                     if( levelProgress[level] == 1 ){
                             fillBoard( easyMap2, 0 );
                     }
                     else if( levelProgress[level] == 2 ) {
                             fillBoard( easyMap3, 0 );
                     }
                     else if( levelProgress[level] == 3 ) {
                         fillBoard( easyMap4, 0 );
                     }
                     else if( levelProgress[level] == 4 ) {
                         fillBoard( easyMap5, 0 );
                     }
                     else if( levelProgress[level] == 5 ) {
                             fillBoard( normalMap1, 1 );
                     }
                     levelProgress[0]++;
                     break;
             case 1:
                     if( levelProgress[level] == 1 ) {
                             fillBoard( normalMap2, 1 );
                     } else if( levelProgress[level] == 2 ) {
                             fillBoard( normalMap3, 1 );
                     } else if( levelProgress[level] == 3 ) {
                             fillBoard( normalMap4, 1 );
                     } else if( levelProgress[level] == 4 ) {
                         fillBoard( normalMap5, 1 );
                     } else if( levelProgress[level] == 5 ) {
                         fillBoard( normalMap6, 1 );
                     } else if( levelProgress[level] == 6 ) {
                             fillBoard( normalMap7, 1 );
                     } else if( levelProgress[level] == 7 ) {
                             fillBoard( normalMap8, 1 );
                     }else if( levelProgress[level] == 8 ) {
                             fillBoard( normalMap9, 1 );
                     }else if( levelProgress[level] == 9 ) {
                         fillBoard( normalMap10, 1 );
                 }
                     else if( levelProgress[level] == 10 ) {
                         fillBoard( hardMap1, 2 );
                     }
                     levelProgress[1]++;
                     break;
             case 2:
                     if( levelProgress[level] == 1 ) {
                             fillBoard( hardMap2, 2 );
                     } else if( levelProgress[level] == 2 ) {
                             fillBoard( hardMap3, 2 );
                     } else if( levelProgress[level] == 3 ) {
                             fillBoard( hardMap4, 2 );
                     }else if( levelProgress[level] == 4 ) {
                             fillBoard( hardMap5, 2 );
                     } else if( levelProgress[level] == 5 ) {
                             screen = 8;
                             repaint();
                     }
                     levelProgress[2]++;
                     break;
                 
             }
     }
 
     /**
      * Looks at the cell the dog would enter and decides whether it can simply step. dog 1 is the
      * left dog, dog 2 the right. Direction 1 is up and 2 is down. Direction 3 is toward lower x
      * for the left dog and higher x for the right dog, and 4 is the opposite, so the dogs mirror
      * each other. It returns true for kind 1, and for kind 6 in directions 3 and 4. Kinds 2 to 5
      * set one of the slide, jump, hit or push flags instead. An index outside board is swallowed
      * and the result is false.
      */
     public boolean canMove(int dog, int direction) {
             boolean move = false;

             try {
                     switch( dog ) {
                     case 1:
                             switch( direction ) {
                             case 1:
                                      // The dog's current row is y/cellSize - 1, so y/cellSize - 2
                                      // is the row above. 2*(x/cellSize+1)-1 equals
                                      // 2*(x/cellSize)+1, the kind column of the dog's own column.
                                      // From the start (45, 117) this reads board[11][11].
                                      if (board[leftDogY/cellSize-2][2*(
                                     leftDogX/cellSize+1)-1] == 1) {
                                 slide = false;
                                 jump = false;
                                 hitLeftDog = false;
                                 move = true;
                                 pushLeftDog = false;
                              } else if (board[leftDogY/cellSize-2][2*(
                                     leftDogX/cellSize+1)-1] == 2) {
                                 jump = false;
                                 move = false;
                                 hitLeftDog = false;
                                 slide = true;
                                 pushLeftDog = false;
                              } else if (board[leftDogY/cellSize-2][2*(
                                     leftDogX/cellSize+1)-1] == 3) {
                                 move = false;
                                 slide = false;
                                 hitLeftDog = false;
                                 jump = true;
                                 pushLeftDog = false;
                              } else if (board[leftDogY/cellSize-2][2*(
                                     leftDogX/cellSize+1)-1] == 4) {
                                 move = false;
                                 slide = false;
                                 jump = false;
                                 hitLeftDog = true;
                                 pushLeftDog = false;
                              }else
                                      if( board[leftDogY/cellSize-2][2*(leftDogX/cellSize+1)-1] == 5 && 
                                		  board[leftDogY/cellSize-3][2*(leftDogX/cellSize+1)-1] != 0) {
                                              move = false;
                                              slide = false;
                                              jump = false;
                                              hitLeftDog = false;
                                              pushLeftDog = true;
                              }
                                      break;
                             case 2:
                               // y/cellSize is the row below the current one. From the start y of
                               // 117 that is row 13, outside board, so a downward step from the
                               // bottom row is refused by the caught exception.
                               if (board[leftDogY/cellSize][2*(
                                     leftDogX/cellSize+1)-1] == 1) {
                                hitLeftDog = false;
                                 slide = false;
                                 jump = false;
                                 pushLeftDog = false;
                                 move = true;
                              } else if (board[leftDogY/cellSize][2*(
                                     leftDogX/cellSize+1)-1] == 2) {
                                 jump = false;
                                 move = false;
                                 hitLeftDog = false;
                                 pushLeftDog = false;
                                 slide = true;
                              } else if (board[leftDogY/cellSize][2*(
                                     leftDogX/cellSize+1)-1] == 3) {
                                 move = false;
                                 hitLeftDog = false;
                                 slide = false;
                                 pushLeftDog = false;
                                 jump = true;
                              } else if (board[leftDogY/cellSize][2*(
                                     leftDogX/cellSize+1)-1] == 4) {
                                 move = false;
                                 hitLeftDog = true;
                                 slide = false;
                                 pushLeftDog = false;
                                 jump = false;
                              } else if (board[leftDogY/cellSize][2*(
                                     leftDogX/cellSize+1)-1] == 5 && 
                                     board[leftDogY/cellSize+1][2*(
                                     leftDogX/cellSize+1)-1] != 0) {
                                 pushLeftDog = true;
                                 move = false;
                                 hitLeftDog = false;
                                 slide = false;
                                 jump = false;
                              }
                                      break;
                             case 3:
                            	 // 2*(x/cellSize)-1 is the kind column of the column to the left,
                            	 // x/cellSize - 1. A goal cell there counts as walkable so the dog
                            	 // can step onto it.
                            	 if (board[leftDogY/cellSize-1][2*(leftDogX/cellSize)-1] == 1 || 
                            			 board[leftDogY/cellSize-1][2*(
                                         leftDogX/cellSize)-1] == 6) {
                                     slide = false;
                                     jump = false;
                                     pushLeftDog = false;
                                     move = true;
                                     hitLeftDog = false;

                                  } else if (board[leftDogY/cellSize-1][2*(
                                         leftDogX/cellSize)-1] == 2) {
                                     pushLeftDog = false;
                                     jump = false;
                                     move = false;
                                     hitLeftDog = false;
                                     slide = true;

                                  } else if (board[leftDogY/cellSize-1][2*(
                                         leftDogX/cellSize)-1] == 3) {
                                     slide = false;
                                     pushLeftDog = false;
                                     move = false;
                                     hitLeftDog = false;
                                     jump = true;
                                  } else if (board[leftDogY/cellSize-1][2*(
                                         leftDogX/cellSize)-1] == 4) {
                                     slide = false;
                                     pushLeftDog = false;
                                     move = false;
                                     hitLeftDog = true;
                                     jump = false;
                                  } else if (board[leftDogY/cellSize-1][2*(
                                         leftDogX/cellSize)-1] == 5 && 
                                         board[leftDogY/cellSize-1][2*(
                                         leftDogX/cellSize)-3] != 0) {
                                     slide = false;
                                     pushLeftDog = true;
                                     move = false;
                                     hitLeftDog = false;
                                     jump = false;
                                  }
                                      break;
                             case 4:
                               // 2*(x/cellSize+1)+1 is the kind column of the column to the right,
                               // x/cellSize + 1. Kind 6 is also accepted here.
                               if (board[leftDogY/cellSize-1][2*(
                                     leftDogX/cellSize+1)+1] == 1 || 
                                     board[leftDogY/cellSize-1][2*(
                                     leftDogX/cellSize+1)+1] ==6) {
                                 slide = false;
                                 jump = false;
                                 pushLeftDog = false;
                                 move = true;
                                 hitLeftDog = false;
                              } else if (board[leftDogY/cellSize-1][2*(
                                     leftDogX/cellSize+1)+1] == 2) {
                                 jump = false;
                                 move = false;
                                 hitLeftDog = false;
                                 pushLeftDog = false;
                                 slide = true;
                              } else if (board[leftDogY/cellSize-1][2*(
                                     leftDogX/cellSize+1)+1] == 3) {
                                 move = false;
                                 hitLeftDog = false;
                                 slide = false;
                                 pushLeftDog = false;
                                 jump = true;
                              } else if (board[leftDogY/cellSize-1][2*(
                                     leftDogX/cellSize+1)+1] == 4) {
                                 move = false;
                                 hitLeftDog = true;
                                 slide = false;
                                 pushLeftDog = false;
                                 jump = false;
                              } else if (board[leftDogY/cellSize-1][2*(
                                     leftDogX/cellSize+1)+1] == 5 && 
                                     board[leftDogY/cellSize-1][2*(
                                     leftDogX/cellSize+1)+3] != 0) {
                                 move = false;
                                 hitLeftDog = false;
                                 slide = false;
                                 jump = false;
                                 pushLeftDog = true;
                              }
                                      break;
                             }
                             break;
                             
                     case 2:
                             switch( direction ) {
                             case 1:
                               // The right dog uses the same cell arithmetic for up and down, but
                               // with rightDogX and rightDogY and its own hit and push flags.
                               if (board[rightDogY/cellSize-2][2*(
                                     rightDogX/cellSize+1)-1] == 1) {
                                 slide = false;
                                 jump = false;
                                 move = true;
                                 pushRightDog = false;
                                 hitRightDog = false;
                              } else if (board[rightDogY/cellSize-2][2*(
                                     rightDogX/cellSize+1)-1] == 2) {
                                 jump = false;
                                 move = false;
                                 hitRightDog = false;
                                 pushRightDog = false;
                                 slide = true;
                              } else if (board[rightDogY/cellSize-2][2*(
                                     rightDogX/cellSize+1)-1] == 3) {
                                 move = false;
                                 hitRightDog = false;
                                 slide = false;
                                 pushRightDog = false;
                                 jump = true;
                              } else if (board[rightDogY/cellSize-2][2*(
                                     rightDogX/cellSize+1)-1] == 4) {
                                 move = false;
                                 hitRightDog = true;
                                 pushRightDog = false;
                                 slide = false;
                                 jump = false;
                              } else if (board[rightDogY/cellSize-2][2*(
                                     rightDogX/cellSize+1)-1] == 5) {
                                 move = false;
                                 hitRightDog = false;
                                 slide = false;
                                 jump = false;
                                 // Unlike the left dog, the right dog's push flag takes the result
                                 // of the beyond-cell test directly, so a blocked cell beyond
                                 // clears it rather than leaving an older value.
                                 pushRightDog = board[rightDogY/cellSize-3][2*(rightDogX/cellSize+1)-1] != 0;
                              }
                                      break;
                             case 2:
                               if (board[rightDogY/cellSize][2*(
                                     rightDogX/cellSize+1)-1] == 1) {
                                 slide = false;
                                 jump = false;
                                 move = true;
                                 hitRightDog = false;
                                 pushRightDog = false;
                              } else if (board[rightDogY/cellSize][2*(
                                     rightDogX/cellSize+1)-1] == 2) {
                                 jump = false;
                                 move = false;
                                 hitRightDog = false;
                                 pushRightDog = false;
                                 slide = true;
                              } else if (board[rightDogY/cellSize][2*(
                                     rightDogX/cellSize+1)-1] == 3) {
                                 move = false;
                                 hitRightDog = false;
                                 slide = false;
                                 pushRightDog = false;
                                 jump = true;
                              } else if (board[rightDogY/cellSize][2*(
                                     rightDogX/cellSize+1)-1] == 4) {
                                 move = false;
                                 hitRightDog = true;
                                 slide = false;
                                 pushRightDog = false;
                                 jump = false;
                              } else if (board[rightDogY/cellSize][2*(
                                     rightDogX/cellSize+1)-1] == 5) {
                                 move = false;
                                 hitRightDog = false;
                                 slide = false;
                                 jump = false;
                                 pushRightDog = board[rightDogY/cellSize+1][2*(rightDogX/cellSize+1)-1] != 0;
                              }
                                      break;
                             case 3:
                            	 // Direction 3 for the right dog tests the column to its right
                            	 // (x/cellSize + 1). Together with moveLeft(2) moving it toward
                            	 // higher x, this makes its horizontal movement mirror the left
                            	 // dog.
                            	 if (board[rightDogY/cellSize-1][2*(
                                         rightDogX/cellSize+1)+1] == 1 || 
                                         board[rightDogY/cellSize-1][2*(
                                         rightDogX/cellSize+1)+1] ==6) {
                                     slide = false;
                                     jump = false;
                                     move = true;
                                     hitRightDog = false;
                                     pushRightDog = false;

                                  } else if (board[rightDogY/cellSize-1][2*(
                                         rightDogX/cellSize+1)+1] == 2) {
                                     jump = false;
                                     move = false;
                                     hitRightDog = false;
                                     slide = true;
                                     pushRightDog = false;

                                  } else if (board[rightDogY/cellSize-1][2*(
                                         rightDogX/cellSize+1)+1] == 3) {
                                     slide = false;
                                     hitRightDog = false;
                                     move = false;
                                     pushRightDog = false;
                                     jump = true;

                                  } else if (board[rightDogY/cellSize-1][2*(
                                         rightDogX/cellSize+1)+1] == 4) {
                                     slide = false;
                                     hitRightDog = true;
                                     move = false;
                                     pushRightDog = false;
                                     jump = false;
                                  } else if (board[rightDogY/cellSize-1][2*(
                                         rightDogX/cellSize+1)+1] == 5) {
                                     move = false;
                                     hitRightDog = false;
                                     slide = false;
                                     jump = false;
                                     pushRightDog = board[rightDogY/cellSize-1][2*(rightDogX/cellSize+1)+3] != 0;
                                  }
                                      break;
                             case 4:
                            	  // Direction 4 for the right dog tests the column to its left
                            	  // (x/cellSize - 1), mirroring the left dog's direction 3.
                            	  if (board[rightDogY/cellSize-1][2*(
                                         rightDogX/cellSize)-1] == 1 || 
                                         board[rightDogY/cellSize-1][2*(
                                         rightDogX/cellSize)-1] ==6) {
                                     slide = false;
                                     jump = false;
                                     pushRightDog = false;
                                     hitRightDog = false;
                                     move = true;
                                  } else if (board[rightDogY/cellSize-1][2*(
                                         rightDogX/cellSize)-1] == 2) {
                                     jump = false;
                                     move = false;
                                     hitRightDog = false;
                                     pushRightDog = false;
                                     slide = true;
                                  } else if (board[rightDogY/cellSize-1][2*(
                                         rightDogX/cellSize)-1] == 3) {
                                     move = false;
                                     hitRightDog = false;
                                     slide = false;
                                     pushRightDog = false;
                                     jump = true;
                                  } else if (board[rightDogY/cellSize-1][2*(
                                         rightDogX/cellSize)-1] == 4) {
                                     move = false;
                                     slide = false;
                                     pushRightDog = false;
                                     jump = false;
                                     hitRightDog = true;
                                  } else if (board[rightDogY/cellSize-1][2*(
                                         rightDogX/cellSize)-1] == 5) {
                                     move = false;
                                     hitRightDog = false;
                                     slide = false;
                                     jump = false;
                                     pushRightDog = board[rightDogY/cellSize-1][2*(rightDogX/cellSize)-3] != 0;
                                  }
                                      break;
                            }
                             break;
                     }
             } catch( Exception e ) {
             }

             // Only a plain walkable step returns true. The other outcomes reach the caller
             // through the flag fields.
             return move;
     }
 
     /**
      * Moves one dog up according to canMove. Cases are tried in a fixed order: plain step, slide,
      * jump, hit, push, and finally collecting a kind-7 cell. keyPressed moves the left dog first,
      * so any board change it makes is what the right dog's check then sees.
      */
     public void moveUp(int dog) {
             switch( dog ) {
             case 1:
                     try {
                    	 if( canMove( 1, 1 ) ) {
                                 // A plain step moves 9 px up, clamped at 0. For example, y 117
                                 // becomes 108, which is row 108/9 - 1 = 11.
                                 leftDogY =Math.max(0, leftDogY-cellSize );
                         }
                    	 else if (slide){ 
                                    // The dog keeps moving one cell at a time while the cell ahead
                                    // has a non-zero kind. If no blocking cell comes, the row
                                    // index leaves board, the exception goes to the catch below,
                                    // and the dog keeps the last position it reached.
                                    while (board[leftDogY/cellSize-2][2*(
                                         leftDogX/cellSize+1)-1] != 0) {
                                    leftDogY -= cellSize;
                                 }
                                 
                               }
                               else if (jump){
                             	   // A jump moves 18 px, two rows, and only if both the jump cell
                             	   // and the cell beyond have a non-zero kind. For example, from y
                             	   // 117 it lands at 99, row 10.
                             	   if(board[leftDogY/cellSize-2][2*(leftDogX/cellSize+1)-1] != 0 &&
                             	   board[leftDogY/cellSize-3][2*(leftDogX/cellSize+1)-1] != 0){
                   					leftDogY = Math.max(0, leftDogY-18 );
                             	   }
                               }
                               else if (hitLeftDog) {
                                 // Hitting moves the dog into the hit cell, takes a life (clamped
                                 // at 0) and opens the dialog on screen 5. hitLeftDog stays true,
                                 // which stops paint's time-out check until a continue clears it.
                                 leftDogY = Math.max(0, leftDogY-cellSize );
                                
                                 lives--;
                                 if( lives < 0 ) {
                                         lives = 0;
                                 }
                                 screen = 5;
                                 repaint();
                              }else if (pushLeftDog) {
                                    pushLeftDog=false;
                                    if( difficulty == 1 )
                                    { 
                                    	// The pushed object appears two rows up. Its image goes to
                                    	// column 2*(x/cellSize), the image column of the dog's own
                                    	// column, and its kind becomes 7. The dog itself does not
                                    	// move. Hard difficulty writes only the kind.
                                    	board[leftDogY/cellSize-2-1][2*(leftDogX/cellSize+1)-2] = normalItemTile;
                                    }
                                    else if( difficulty == 0 )
                                    { 
                                    board[leftDogY/cellSize-2-1][2*(leftDogX/cellSize+1)-2] = 22;
                                    }
                            board[leftDogY/cellSize-2-1][2*(leftDogX/cellSize+1)-1] = 7;
                                  
                              }  
                             else if( board[leftDogY/cellSize-2][2*(leftDogX/cellSize+1)-1] == 7 )
                             { 
                             	     score += 20;
                                     board[leftDogY/cellSize-2][2*(leftDogX/cellSize+1)-1] = 1;
                                     board[leftDogY/cellSize-2][2*(leftDogX/cellSize+1)-2] = 15;
                                     leftDogY = Math.max(0, leftDogY-cellSize );
                             }
                     }
                     catch( Exception e )
                     {
                             System.out.println( "wahha" );
                     }

                     break;
             case 2:
                     try {
                    	 // The right dog's upward order differs from the left dog's: plain step,
                    	 // hit, push, collect, then slide and jump.
                    	 if( canMove( 2, 1 ) ) {
                             rightDogY =Math.max(0, rightDogY-cellSize );
                    	 }
                               else if (hitRightDog) {
                                 rightDogY = Math.max(0, rightDogY-cellSize );
                                 lives--;
                                 if( lives < 0 ) {
                                         lives = 0;
                                 }
                                 screen = 5;
                                 repaint();
                              }else if (pushRightDog) {
                                    // Same push as the left dog: image and kind 7 go two rows up
                                    // from the current row, and hard writes no image.
                                    pushRightDog=false;
                                    if( difficulty == 1 )
                                    { 
                                    	board[rightDogY/cellSize-2-1][2*(rightDogX/cellSize+1)-2] = normalItemTile;
                                    }
                                    else if( difficulty == 0 )
                                    { 
                                    board[rightDogY/cellSize-2-1][2*(rightDogX/cellSize+1)-2] = 22;
                                    }
                            board[rightDogY/cellSize-2-1][2*(rightDogX/cellSize+1)-1] = 7;
                                  
                              }  
                               else if(board[rightDogY/cellSize-2][2*(rightDogX/cellSize+1)-1] == 7){
                                    score += 20;
                            board[rightDogY/cellSize-2][2*(rightDogX/cellSize+1)-1] = 1;
                            board[rightDogY/cellSize-2][2*(rightDogX/cellSize+1)-2] = 15;
                            rightDogY =Math.max(0, rightDogY-cellSize );
                    	 }
                     else if (slide){
                        
                            // The right dog's slide also stops before a jump cell (kind 3), not
                            // only before a blocking one.
                            while ((board[rightDogY/cellSize-2][2*(
                                 rightDogX/cellSize+1)-1]) != 0 && 
                                 (board[rightDogY/cellSize-2][2*(
                                 rightDogX/cellSize+1)-1]) != 3) {
                            rightDogY -= cellSize;
                         }
                         
                       } 
                       else if (jump){ 
                          // The right dog's jump checks only the next cell's kind before moving 18
                          // px.
                          if( board[rightDogY/cellSize-2][2*(
                                 rightDogX/cellSize+1)-1] != 0 )
                          {
                        	  rightDogY =Math.max(0, rightDogY-18 );
                          }
                       }
                     }
                     catch( Exception e )
                     {
                             System.out.println( "aiaiai" );
                     }

                     break;
             }
     }

     /**
      * Downward version of moveUp. Row y/cellSize is the next row down and y/cellSize + 1 the one
      * after it. Positions are clamped with Math.min against the canvas height, or against 195 for
      * the right dog's plain step.
      */
     public void moveDown(int dog) {
             switch( dog ) {
             case 1:
                     try {
                        if( canMove( 1, 2) ) {
                                 // A plain step moves 9 px down. From the starting row 12, canMove
                                 // reads row 13 and fails, so this branch is never taken there.
                                 leftDogY = Math.min( getHeight(),leftDogY+cellSize );
                         }
                        else if (slide){
                        
                            // Slides down one cell at a time while the next row's kind is
                            // non-zero. Leaving board ends the loop through the catch below.
                            while (board[leftDogY/cellSize][2*(
                                 leftDogX/cellSize+1)-1] != 0) {
                            leftDogY += cellSize;
                         }
                         
                       }
                       else if (jump){
                    	   // Jumps 18 px only when the next two rows down both have a non-zero
                    	   // kind.
                    	   if(board[leftDogY/cellSize][2*(leftDogX/cellSize+1)-1] != 0 &&
                    	   board[leftDogY/cellSize+1][2*(leftDogX/cellSize+1)-1] != 0){
        					leftDogY = Math.min(getHeight(), leftDogY+18 );
                    	   }
                       }
                       
                       else if (hitLeftDog) {                              
                         // The dialog screen is set before the life is taken. Because drawing
                         // happens later on the loop thread, the dialog sees the already reduced
                         // lives.
                         leftDogY = Math.min(getHeight(), leftDogY+cellSize );
                         screen = 5;
                         repaint();
                         lives--;
                         if( lives < 0 ) {
                                 lives = 0;
                         }

                      }else if (pushLeftDog) {
                    // The pushed object is written one row beyond the next, into row y/cellSize +
                    // 1, with image 11 or 22 by difficulty and kind 7.
                    pushLeftDog=false;
                    if( difficulty == 1 )
                    { 
                    	board[leftDogY/cellSize+1][2*(leftDogX/cellSize+1)-2] = normalItemTile;
                    }
                    else if( difficulty == 0 )
                    { 
                    board[leftDogY/cellSize+1][2*(leftDogX/cellSize+1)-2] = 22;
                    }
            board[leftDogY/cellSize+1][2*(leftDogX/cellSize+1)-1] = 7;
                  
              }  
           
                         else if(board[leftDogY/cellSize][2*(leftDogX/cellSize+1)-1] == 7){
                        	 
                        	 // Collecting below turns the cell into walkable image 15, moves the
                        	 // dog 9 px down and adds 20 points.
                        	 board[leftDogY/cellSize][2*(leftDogX/cellSize+1)-2] = 15;
                        	 board[leftDogY/cellSize][2*(leftDogX/cellSize+1)-1] = 1;
                         
                                 leftDogY += cellSize;
                                 score += 20;
                 	 }

                     }
                     catch( Exception e )
                     {
                             System.out.println( "movedownAA=" + e );
                     }

                     break;
             case 2:
                     try {
                    	 if( canMove( 2, 2 ) ) {
                             // The right dog's plain downward step is clamped at 195 rather than
                             // at the canvas height.
                             rightDogY = Math.min(195, rightDogY+cellSize );
                    	 }
                      else if (slide){
                        
                            while( board[rightDogY/cellSize][2*(
                                 rightDogX/cellSize+1)-1] != 0 ) {
                            rightDogY += cellSize;
                         }
                         
                       }
                       else if (jump){
                                 // Before jumping, a kind-7 cell in row y/cellSize + 1 is
                                 // collected for 20 points and made walkable. That change lets the
                                 // two-row check below succeed over it.
                                 if(board[rightDogY/cellSize+1][2*(rightDogX/cellSize+1)-1] == 7){
                                    	 board[rightDogY/cellSize+1][2*(rightDogX/cellSize+1)-2] = 15;
                                    	 board[rightDogY/cellSize+1][2*(rightDogX/cellSize+1)-1] = 1;
                                     
                                             score += 20;
                                 }
                                 // Requires rows y/cellSize + 1 and y/cellSize + 2 to be non-zero
                                 // before moving 18 px down.
                                 if( board[rightDogY/cellSize+1][2*(
                                             rightDogX/cellSize+1)-1] != 0 && 
                                             board[rightDogY/cellSize+2][2*(
                                             rightDogX/cellSize+1)-1] != 0  )
                                      {
                                		rightDogY = Math.min(getHeight(), rightDogY+18 );
                    	}
                       }
                       else if (hitRightDog) {                              
                         rightDogY = Math.min(getHeight(), rightDogY+cellSize );
                         screen = 5;
                         repaint();
                         lives--;
                         if( lives < 0 ) {
                                 lives = 0;
                         }

                      }else if (pushRightDog) {
                    	  // The push writes kind 7 before the image, into row y/cellSize + 1. The
                    	  // end result matches the left dog's push.
                    	  pushRightDog=false;
                            board[rightDogY/cellSize+1][2*(rightDogX/cellSize+1)-1] = 7;
                          if( difficulty == 1 )
                          { 
                        	  board[rightDogY/cellSize+1][2*(rightDogX/cellSize+1)-2] = normalItemTile;
                          }
                          else if( difficulty == 0 )
                          { 
                          board[rightDogY/cellSize+1][2*(rightDogX/cellSize+1)-2] = 22;
                          }
                       } else if(board[rightDogY/cellSize][2*(rightDogX/cellSize+1)-1] == 7){
                         	 
                         	 // Collecting directly below the right dog: image 15, kind 1, move 9
                         	 // px down and add 20 points.
                         	 board[rightDogY/cellSize][2*(rightDogX/cellSize+1)-2] = 15;
                         	 board[rightDogY/cellSize][2*(rightDogX/cellSize+1)-1] = 1;
                          
                                  rightDogY += cellSize;
                                  score += 20;
                  	 }
                     }
                     catch( Exception e )
                     {
                             System.out.println( "movedownBB=" + e );
                     }

                     break;
             }
     }


     /**
      * Handles the key that faces the dogs left. The left dog moves toward lower x and the right
      * dog toward higher x, each through its own canMove direction 3. keyPressed calls this for
      * dog 2 before dog 1.
      */
     public void moveLeft(int dog) {
             switch( dog ) {
             case 1:
                     try {
                         if( canMove( 1, 3 ) ) {
                                 // A plain step moves 9 px to the left, clamped at 0.
                                 leftDogX = Math.max(0, leftDogX - cellSize );
                         }
                             else if (slide){
                            // Slides left while the next column's kind is non-zero. Column index
                            // -1 or below raises an exception that ends the slide in the catch.
                            while (board[leftDogY/cellSize-1][2*
                                 (leftDogX/cellSize)-1] != 0) {
                            leftDogX -= cellSize;
                         }
                         
                           }
                           else if (jump){
                             // The left dog's leftward jump checks only the next column's kind
                             // before moving 18 px.
                             if( board[leftDogY/cellSize-1][2*(leftDogX/cellSize)-1] != 0 )
                            {
                        		 leftDogX = Math.max(0, leftDogX - 18);
                            }
                           } 
                           else if (hitLeftDog) {
                             // A hit moves into the cell, opens the dialog and takes a life,
                             // clamped at 0.
                             leftDogX = Math.max(0, leftDogX - cellSize );
                             screen = 5;
                             repaint();
                             lives--;
                             if( lives < 0 ) {
                                     lives = 0;
                             }

                          }else if (pushLeftDog) {
                        	  // The object goes to column x/cellSize - 2: its image at
                        	  // 2*(x/cellSize)-4 and its kind at 2*(x/cellSize)-3.
                        	  pushLeftDog=false;
                        	  if( difficulty == 1 )
                              { 
                            	  board[leftDogY/cellSize-1][2*(leftDogX/cellSize)-4] = normalItemTile;
                              }
                              else if( difficulty == 0 )
                              { 
                              board[leftDogY/cellSize-1][2*(leftDogX/cellSize)-4] = 22;
                              }
                                board[leftDogY/cellSize-1][2*(leftDogX/cellSize)-3] = 7;
                           } 
                              else if(board[leftDogY/cellSize-1][2*(leftDogX/cellSize)-1] == 7){
                            	  // Collecting the kind-7 cell to the left: it becomes walkable
                            	  // image 15, the dog moves 9 px and gains 20 points.
                            	  board[leftDogY/cellSize-1][2*(leftDogX/cellSize)-1] = 1;
                            	  board[leftDogY/cellSize-1][2*(leftDogX/cellSize)-2] = 15;
                            	  leftDogX =Math.max(0, leftDogX - cellSize );
                            	  
                            		   score += 20;
                        	  }
                     }
                     catch( Exception e )
                     {
                             System.out.println( "eeeee=" + e );
                     }

                     break;
             case 2:
                     try {
                    	 if( canMove( 2, 3 ) ) {
                             // The right dog moves 9 px toward higher x, clamped at the canvas
                             // width.
                             rightDogX = Math.min(getWidth(), rightDogX+cellSize );
                    	 }
                       else if (slide){
                        
                            // Each slide step is clamped at the canvas width. The loop still ends
                            // through the exception when the column index passes the last column.
                            while (board[rightDogY/cellSize-1][2*(
                                 rightDogX/cellSize+1)+1] != 0) {
                            rightDogX = Math.min(getWidth(), rightDogX+cellSize);
                         }
                         
                       }
                       else if (jump){
                            // The right dog's jump needs the next column and the one beyond it
                            // both to have a non-zero kind.
                            if( board[rightDogY/cellSize-1][2*(
                                 rightDogX/cellSize+1)+1] != 0 && 
                                 board[rightDogY/cellSize-1][2*(
                                 rightDogX/cellSize+1)+3] != 0 )
                            {
                        		 rightDogX = Math.min(getWidth(), rightDogX+18);        	
                            }
                           } 
                           else if (hitRightDog) {
                             // A hit moves the right dog into the cell toward higher x, opens the
                             // dialog and takes a life, clamped at 0.
                             rightDogX = Math.min(getWidth(), rightDogX+cellSize);
                             screen = 5;
                             repaint();
                             lives--;
                             if( lives < 0 ) {
                                     lives = 0;
                             }

                          }else if (pushRightDog) {
                        	  // The object goes two columns to the right, into column x/cellSize +
                        	  // 2: image at 2*(x/cellSize+2) and kind at that plus 1.
                        	  pushRightDog=false;
                        	  if( difficulty == 1 )
                              { 
                            	  board[rightDogY/cellSize-1][2*(rightDogX/cellSize+1)+2] = normalItemTile;
                              }
                              else if( difficulty == 0 )
                              { 
                              board[rightDogY/cellSize-1][2*(rightDogX/cellSize+1)+2] = 22;
                              }
                                board[rightDogY/cellSize-1][2*(rightDogX/cellSize+1)+3] = 7;
                           } 
                             else if(board[rightDogY/cellSize-1][2*(rightDogX/cellSize+1)+1] == 7){
                                     // Collecting the cell to the right: 20 points, kind 1 and
                                     // image 15 in column x/cellSize + 1, and the dog moves 9 px.
                                     score += 20;
                            	 
                            	 board[rightDogY/cellSize-1][2*(rightDogX/cellSize+1)+1] = 1;
                            	 board[rightDogY/cellSize-1][2*(rightDogX/cellSize+1)] = 15;
                            	
                            	 rightDogX = Math.min(getWidth(), rightDogX+cellSize);
                    	 } 
                     }
                     catch( Exception e )
                     {
                             System.out.println( "ai==" + e );
                     }

                     break;
             }
     }

     
     /**
      * Handles the key that faces the dogs right: the left dog moves toward higher x, the right
      * dog toward lower x. These cases have no try of their own, so an index error propagates to
      * keyPressed, whose catch then skips any remaining move and the repaint call.
      */
     public void moveRight(int dog) {
             switch( dog ) {
             case 1:
                    	 if( canMove( 1, 4 ) ) {
                             // A plain step moves 9 px to the right, clamped at the canvas width.
                             leftDogX = Math.min(getWidth(), leftDogX+cellSize );
                    	 }
                       else if (slide){
                        
                            // Slides right while the next column's kind is non-zero, clamping each
                            // step at the canvas width.
                            while (board[leftDogY/cellSize-1][2*(
                                 leftDogX/cellSize+1)+1] != 0) {
                            leftDogX = Math.min(getWidth(), leftDogX+cellSize);
                         }
                         
                       }
                       else if (jump){
                            // Jumps 18 px to the right when the next column's kind is non-zero.
                            if( board[leftDogY/cellSize-1][2*(
                                 leftDogX/cellSize+1)+1] != 0 ) {
                        		 leftDogX = Math.min(getWidth(), leftDogX+18);        	
                            }
                           } 
                           else if (hitLeftDog) {
                             // A hit moves into the cell, opens the dialog and takes a life,
                             // clamped at 0.
                             leftDogX = Math.min(getWidth(), leftDogX+cellSize);
                             screen = 5;
                             repaint();
                             lives--;
                             if( lives < 0 ) {
                                     lives = 0;
                             }

                          }
                           else if (pushLeftDog) {
                         	  // The object goes to column x/cellSize + 2 with image 11 or 22 by
                         	  // difficulty and kind 7, the same cells as the right dog's push in
                         	  // moveLeft.
                         	  pushLeftDog=false;
                         	  if( difficulty == 1 )
                               { 
                             	  board[leftDogY/cellSize-1][2*(leftDogX/cellSize+1)+2] = normalItemTile;
                               }
                               else if( difficulty == 0 )
                               { 
                               board[leftDogY/cellSize-1][2*(leftDogX/cellSize+1)+2] = 22;
                               }
                                 board[leftDogY/cellSize-1][2*(leftDogX/cellSize+1)+3] = 7;
                            } 
                             else if(board[leftDogY/cellSize-1][2*(leftDogX/cellSize+1)+1] == 7){
                                     // Collecting to the right: 20 points, the cell becomes
                                     // walkable image 15, and the left dog moves 9 px.
                                     score += 20;
                            	 
                            	 board[leftDogY/cellSize-1][2*(leftDogX/cellSize+1)+1] = 1;
                            	 board[leftDogY/cellSize-1][2*(leftDogX/cellSize+1)] = 15;
                            	
                            	 leftDogX = Math.min(getWidth(), leftDogX+cellSize);
                    	 } 
                     break;
             case 2:
                    	 if( canMove( 2, 4 ) ) {
                             // The right dog moves 9 px toward lower x, clamped at 0.
                             rightDogX = Math.max(0, rightDogX-cellSize );
                    	 }
                       else if (slide){
                        
                            // Slides toward lower x while the next column's kind is non-zero.
                            while (board[rightDogY/cellSize-1][2*(
                                 rightDogX/cellSize)-1] != 0) {
                            rightDogX -= cellSize;
                         }
                         
                       }
                      else if (jump){
                            if( board[rightDogY/cellSize-1][2*(
                                 rightDogX/cellSize)-3] == 0 && 
                                 board[rightDogY/cellSize-1][2*(
                                 rightDogX/cellSize)-1] != 0 ) {
                            	rightDogX = rightDogX;
                            }
                            // Jumps 18 px toward lower x only when the next column and the one
                            // beyond are both non-zero.
                            if( board[rightDogY/cellSize-1][2*(
                                    rightDogX/cellSize)-1] != 0 && 
                                    board[rightDogY/cellSize-1][2*(
                                 rightDogX/cellSize)-3] != 0 )
                            {
                            	rightDogX = Math.max(0, rightDogX-18 );        	
                            }
                           } 
                            else if( hitRightDog ) {
                                // A hit moves into the cell, opens the dialog and takes a life,
                                // clamped at 0.
                                rightDogX = Math.max(0, rightDogX-cellSize );
                                screen = 5;
                                repaint();
                                lives--;
                                if( lives < 0 ) {
                                        lives = 0;
                                }
                   
                             } else if( pushRightDog && board[rightDogY/cellSize-1][2*(rightDogX/cellSize)-3] == 1 ) {
                                	pushRightDog=false;
                                           if (difficulty == 1)
	                        							{
	                                      board[rightDogY / cellSize - 1][2 * (rightDogX / cellSize) - 4] = normalItemTile;
	                        							} 
                                         else if (difficulty == 0)
	                        							{
	                                        board[rightDogY / cellSize - 1][2 * (rightDogX / cellSize) - 4] = 22;
	                        							}
	                                            	 board[rightDogY/cellSize-1][2*(rightDogX/cellSize)-3] = 7;
                       }  
                             else if(board[rightDogY/cellSize-1][2*(rightDogX/cellSize)-1] == 7)
                             {
                                 // Collecting toward lower x: 20 points, kind 1 and image 15 in
                                 // column x/cellSize - 1, and the dog moves 9 px.
                                 score += 20;
                            	 
                            	 board[rightDogY/cellSize-1][2*(rightDogX/cellSize)-1] = 1;
                            	 board[rightDogY/cellSize-1][2*(rightDogX/cellSize)-2] = 15;
                            	 rightDogX = Math.max(0, rightDogX-cellSize );
                         } 
                     break;
             }
     }
 
     /**
      * Key handling branches on the current screen. After any handled screen it ends with one
      * repaint. An exception anywhere is swallowed and skips that repaint, but run's loop repaints
      * on its next pass anyway.
      */
     public void keyPressed(int key_code) {
             try {
                     switch( screen ) {
                     // On the text screens, -4 and -2 step forward and -3 and -1 step back,
                     // keeping introPage between 1 and 8. Each step puts textY just below the
                     // screen so the new page scrolls in from the bottom.
                     case 3:
                             switch( key_code ) {
                             case -7:
                                     textY = getHeight()+10;
                                     screen = menuScreenId;
                                     break;
                             case -4:
                                     textY = getHeight()+10;
                                     if( introPage < 8 )
                                     {
                                             introPage += 1;
                                     } else { introPage = 8; }
                                     break;
                             case -3:
                                     textY = getHeight()+10;
                                     if( introPage > 1 )
                                     {
                                             introPage -= 1;
                                     } else { introPage = 1; }
                                     break;
                             case -2:
                                     textY = getHeight()+10;
                                     if( introPage < 8 )
                                     {
                                             introPage += 1;
                                     } else { introPage = 8; }
                                     break;
                             case -1:
                                     textY = getHeight()+10;
                                     if( introPage > 1 )
                                     {
                                             introPage -= 1;
                                     } else { introPage = 1; }
                                     break;
                          
                             }
                             break;
                  
                     // On the dialog screen, -7 and key 2 return to the menu and key 1 continues
                     // the current level.
                     case 5:
                             switch( key_code ) {
                             case -7:
                                     screen = menuScreenId; 
                                     break;
                             case KEY_NUM2: 
                                     screen = menuScreenId;
                                     break;
                             case KEY_NUM1:
                                     // Continuing needs at least one life. A hit already took its
                                     // life in the move method, so only a time-out without a hit
                                     // costs one here. Example: with lives at 1 after a hit,
                                     // continuing is allowed; after the next hit lives is 0, the
                                     // game-over dialog shows, and key 1 does nothing.
                                     if( lives > 0 ) {
                                             if( timedOut && !hitLeftDog && !hitRightDog ) {
                                                     lives -= 1;
                                                     timedOut = false;
                                             }
                                             // A new countdown is scheduled, and updateTime reads
                                             // its value at once instead of waiting for run's next
                                             // pass.
                                             timerTask = new CountdownTask( 100 );
                                             timer.schedule( timerTask, 0, 1000 );
                                             updateTime();
                                                     facingUp = true;

                                                     // The current level's map is reloaded into board, so
                                                     // objects pushed and items collected before the
                                                     // dialog are reset.
                                                     if( difficulty == 1 ) {
                                                     switch( levelProgress[difficulty] ) {
                                                     case 1:
                                                             fillBoard( normalMap1, difficulty );
                                                             break;
                                                     case 2:
                                                             fillBoard( normalMap2, difficulty );
                                                             break;
                                                     case 3:
                                                             fillBoard( normalMap3, difficulty );
                                                             break;
                                                     case 4:
                                                             fillBoard( normalMap4, difficulty );
                                                             break;
                                                     case 5:
                                                             fillBoard( normalMap5, difficulty );
                                                             break;
                                                     case 6:
                                                             fillBoard( normalMap6, difficulty );
                                                             break;
                                                     case 7:
                                                             fillBoard( normalMap7, difficulty );
                                                             break;
                                                     case 8:
                                                             fillBoard( normalMap8, difficulty );
                                                             break;
                                                     case 9:
                                                             fillBoard( normalMap9, difficulty );
                                                             break;
                                                     case 10:
                                                             fillBoard( normalMap10, difficulty );
                                                             break;
                                                        
                                                     }
                                             }
                                             else if( difficulty == 0 )
                                             {
                                                     switch( levelProgress[difficulty] )
                                                     {
                                                     case 1:
                                                             fillBoard( easyMap1, difficulty );
                                                             break;
                                                     case 2:
                                                             fillBoard( easyMap2, difficulty );
                                                             break;
                                                     case 3:
                                                             fillBoard( easyMap3, difficulty );
                                                             break;
                                                     case 4:
                                                             fillBoard( easyMap4, difficulty );
                                                             break;
                                                     case 5:
                                                             fillBoard( easyMap5, difficulty );
                                                             break;
                                                    
                                                     }
                                             }
                                             else if( difficulty == 2 )
                                             {
                                                     switch( levelProgress[difficulty] )
                                                     {
                                                     case 1:
                                                             fillBoard( hardMap1, difficulty );
                                                             break;
                                                     case 2:
                                                             fillBoard( hardMap2, difficulty );
                                                             break;
                                                     case 3:
                                                             fillBoard( hardMap3, difficulty );
                                                             break;
                                                     case 4:
                                                             fillBoard( hardMap4, difficulty );
                                                             break;
                                                     case 5:
                                                             fillBoard( hardMap5, difficulty );
                                                             break;
                                                    
                                                     }
                                             }
                                             	
                                             // The dogs go back to their starting cells and the
                                             // score starts again from 0. Both hit flags are
                                             // cleared so paint resumes its time-out check.
                                             leftDogX = 45;
                                             leftDogY = 117;
                                             rightDogY = 117;
                                             rightDogX = 63;

                                             score = 0;
                                             hitLeftDog = false;
                                             hitRightDog = false;
                                             screen = gameScreenId;
                                     } 
                                     break;
                       
                             }
                             break;
                     // On the difficulty screen every key, including the ones that only change the
                     // selection, first schedules a new countdown and resets the dogs, lives and
                     // facing.
                     case startScreenId:
             levelStartTime = System.currentTimeMillis();
             timerTask = new CountdownTask( 100 );
             timer.schedule( timerTask, 0, 1000 );
                     leftDogX = 45;
                     leftDogY = 117;
                     rightDogY = 117;
                     rightDogX = 63;
                     lives = 3;
                     facingUp = true;		
                             switch( key_code )
                             {
                             case -7:
                                     screen = menuScreenId;
                                     break;
                             // Starts the selected level: clears the hit and time-out flags, loads
                             // the map for levelProgress of the chosen difficulty, resets the
                             // dogs, lives and score, and switches to the play screen.
                             case -6:	
                                 
                                    levelStartTime = System.currentTimeMillis();

                                    timerTask = new CountdownTask( 100 );

                                    timer.schedule( timerTask, 0, 1000 );

                                    hitLeftDog = false;
                                    hitRightDog = false;
                                    timedOut = false;
                             	
                                     if( difficulty == 1 )
                                     {
                                             switch( levelProgress[1] )
                                             {
                                             case 1:
                                                     fillBoard( normalMap1, difficulty );
                                                     break;
                                             case 2:
                                                     fillBoard( normalMap2, difficulty );
                                                     break;
                                             case 3:
                                                     fillBoard( normalMap3, difficulty );
                                                     break;
                                             case 4:
                                                     fillBoard( normalMap4, difficulty );
                                                     break;
                                             case 5:
                                                     fillBoard( normalMap5, difficulty );
                                                     break;
                                             case 6:
                                                     fillBoard( normalMap6, difficulty );
                                                     break;
                                                     
                                             case 7:
                                                     fillBoard( normalMap7, difficulty );
                                                     break;
                                                 
                                             case 8:
                                                     fillBoard( normalMap8, difficulty );
                                                     break;
                                             case 9:
                                                     fillBoard( normalMap9, difficulty );
                                                     break;
                                                  
                                                case 10:
                                                     fillBoard( normalMap10, difficulty );
                                                     break;   
                                     
                                             }
                                     }
                                     else if( difficulty == 0 )
                                     {
                                             switch( levelProgress[0] )
                                             {
                                             case 1:
                                                     fillBoard( easyMap1, difficulty );
                                                     break;
                                             case 2:
                                                     fillBoard( easyMap2, difficulty );
                                                     break;
                                             case 3:
                                                     fillBoard( easyMap3, difficulty );
                                                     break;
                                             case 4:
                                                     fillBoard( easyMap4, difficulty );
                                                     break;
                                             case 5:
                                                     fillBoard( easyMap5, difficulty );
                                                     break;
                                           
                                             }
                                     }
                                     else if( difficulty ==2 )
                                     {
                                             switch( levelProgress[2] )
                                             {
                                             case 1:
                                                     fillBoard( hardMap1, difficulty );
                                                     break;
                                             case 2:
                                                     fillBoard( hardMap2, difficulty );
                                                     break;
                                             case 3:
                                                     fillBoard( hardMap3, difficulty );
                                                     break;
                                             case 4:
                                                     fillBoard( hardMap4, difficulty );
                                                     break;
                                             case 5:
                                                     fillBoard( hardMap5, difficulty );
                                                     break;
                                       
                                             }
                                     }
                                    
                                     leftDogX = 45;
                                     leftDogY = 117;
                                     rightDogY = 117;
                                     rightDogX = 63;

                                     lives = 3;
                                     score = 0;

                                     screen = gameScreenId;
                                     repaint();
                                     try{
                                             if( mediaCheck == 0 )
                                             {
                                             }
                                     }
                                     catch( Exception e )
                                     {
                                             System.out.println( "MediaException=" + e );
                                     }
                                     break;
                 
                             // Lowers the selected level by one, never below 1. Both branches do
                             // the same thing.
                             case -3:
                                     if( difficulty == 1 ) {
                                             if( levelProgress[difficulty] > 1 ) {
                                             		levelProgress[difficulty] -= 1;
                                             }
                                             else {
                                             		levelProgress[difficulty] = 1;
                                             }
                                     } else {
                                             if( levelProgress[difficulty] > 1 ) {
                                             		levelProgress[difficulty] -= 1;
                                       			}
                                     		else {
                                         				levelProgress[difficulty] = 1;
                                       			} 
                                     }
                                     break;
                             // Raises the selected level only while it is below the saved maximum
                             // and below the set's size: 5 easy, 10 normal, 5 hard. Example:
                             // savedProgress[0] of 3 lets easy be raised from 1 to 2 to 3 and no
                             // further.
                             case -4:
                                     switch( difficulty )
                                     {
                                     case 0:
                                             if( levelProgress[0] < savedProgress[0] && levelProgress[0] < 5 )
                                             {
                                                     levelProgress[0] += 1;
                                                     }
                                             break;
                                     case 1:
                                             if( levelProgress[1] < savedProgress[1] && levelProgress[1] < 10 )
                                             {
                                                     levelProgress[1] += 1;
                                             }
                                     break;
                                     case 2:
                                             if( levelProgress[2] < savedProgress[2] && levelProgress[2] < 5 )
                                             {
                                                     levelProgress[2] += 1;
                                             }
                                             break;
                                    
                                     }
                                     break;
                             // -2 and -1 cycle the difficulty through 0, 1 and 2, wrapping at both
                             // ends.
                             case -2:
                                     if( difficulty < 2 ) {
                                             difficulty += 1;
                                     } else {
                                             difficulty = 0;

                                     }
                                     break;
                             case -1:
                                     if( difficulty > 0 ) {
                                             difficulty -= 1;
                                     } else {
                                             difficulty = 2;

                                     }
                                     break;
                             }
                             break;
                    
                     // On the win screen only key 2 has an effect; it returns to the menu.
                     case 8:
                             switch( key_code ) {
                             case KEY_NUM2:
                                     screen = menuScreenId;
                                     break;

                             }
                             break;

                     // On the menu, -7 quits through MIDlet1.quit(), -2 and -1 move the selection
                     // with wrap-around, and -6 opens the selected item.
                     case menuScreenId:
                             switch( key_code ) {
                             case -7:
                                     MIDlet1.quit();
                                     break;
                             case -2:
                                     if( menuIndex < 2 ) {
                                             menuIndex++;
                                     } else {
                                             menuIndex = 0;

                                     }
                                     break;
                             case -1:
                                     if( menuIndex > 0 ) {
                                             menuIndex--;
                                     } else {
                                             menuIndex = 2;

                                     }
                                     break;
                             case -6:
                            	 onHide();
                                     activateMenuItem();
                                     break;
                             }
                             break;
                     // Direction keys act only when not paused. Each key moves both dogs. Up and
                     // down move the left dog first, left and right move the right dog first, and
                     // the second dog sees any push or collect the first one made to board.
                     case gameScreenId:
                             if( !paused )
                             {
                                     switch( key_code ) {
                                     case -1:
                                     case KEY_NUM2:

                                             facingUp = true;
										     facingDown = false;
										     facingLeft = false;
										     facingRight = false;
										     moveUp(1);
										     moveUp(2);
                                            
                                             break;
                                     case -2:
                                     case KEY_NUM8:

                                    	     facingUp = false;
                                         facingDown = true;
                                         facingLeft = false;
                                         facingRight = false;
                                    	 
                                         moveDown(1);
                                         moveDown(2);
                                         break;
                                     case -3:
                                     case KEY_NUM4:

                                             facingUp = false;
                                         facingDown = false;
                                         facingLeft = true;
                                         facingRight = false;
                                         moveLeft(2);
                                     	 moveLeft(1);

                                        
                                            break;
                                                    
                                     case -4:
                                     case KEY_NUM6:
                                    	 facingUp = false;
                                         facingDown = false;
                                         facingLeft = false;
                                         facingRight = true;
                                    	 moveRight(2);
                                         moveRight(1);

                                             break;
                                     
                                     }
                             }
                             // Pause and exit are handled outside the paused check, so the pause
                             // can still be released while paused.
                             switch( key_code ) {
                             case -6:
                             case -5:
                                     if( pauseToggle == false ) {
                                             pauseToggle = true;
                                             paused = true;
                                     } else if( pauseToggle == true ) {
                                             pauseToggle = false;
                                             paused = false;
                                     }
                                     break;
                             // Leaving play saves progress on easy every time, and on normal and
                             // hard only when the current level is above the saved one. It then
                             // pauses the countdown, resets the difficulty to easy level 1 and
                             // returns to the menu.
                             case -7:
                                  switch( difficulty )
                                     {
                                     case 0:
                                           saveProgress();
                                             break;
                                     case 1:
                                       if( levelProgress[1] > savedProgress[1] )
                                       {
                                          saveProgress();
                                            }
                                     break;
                                     case 2:
                                        if( levelProgress[2] > savedProgress[2] )
                                        {
                                                saveProgress();
                                        }
                                             break;
                                   
                                     }
                                     timerTask.pause();
                                     exitRequested = true;
                                     difficulty = 0;
                                     levelProgress[difficulty] = 1;
                                  
                                    screen = menuScreenId;
                                    
                                    
                                     break;

                            }
                             break;
                           
                     }
		     repaint();
             } catch( Exception ea ){}
     }

     /**
      * Runs the chosen menu row. Start resets frameCount, loads the saved progress and opens the
      * difficulty screen. About opens text page 5 and Help opens page 1.
      */
     private void activateMenuItem() {
     	
             switch( menuIndex ) {
             case 0:
            	   frameCount=0;
                 loadProgress();
                 screen = startScreenId;
                repaint();
                     try{
                             // Once this is true, run sleeps a fixed 50 ms on every pass.
                             gameStarted = true;
                     }
                     catch( Exception e )
                     {
                             System.out.println( "MediaException:" + e );
                     }
                     break;
                    
             case 1:
                 screen = 3;
                 introPage = 5;
                 repaint();
                 break;
             case 2:
                 screen = 3;
                 introPage = 1;
                 repaint();
                 break;
             }
     }
     
     public void commandAction( Command cmd, Displayable dis ) {
     }

     /**
      * Copies the current task's remaining value into timeLeft. hasTime becomes false once it
      * reads 0.
      */
     public void updateTime() {
         timeLeft = timerTask.getRemaining();
         if( timeLeft == 0 ) {
                 hasTime = false;
         }

     }
	/**
	 * Each pass pauses or resumes the countdown according to paused, advances the frame counters,
	 * scrolls the text screen, sleeps about 50 ms and paints synchronously.
	 */
	public void run() {        
		// A task is created before the first pass so pause, resume and getRemaining have an object
		// to call. It is not scheduled on the timer here.
		timerTask = new CountdownTask( 30 );
		while (running) {
			if (paused) {

				timerTask.pause();

			} else if (paused == false) {
				timerTask.resume();
				 updateTime();
			}
			
			frameCount++;
			// levelEndTimer advances only while the next-level screen is shown. paintNextLevel
			// acts when it reaches 30.
			if (screen == 7) {
				levelEndTimer++;
			}
			if (screen == 3) {
				// Scroll the intro text upwards and wrap it around once it has left the screen.
				if (introPage == 1) {

					// The text moves up 4 px per pass. Page 1's last line is at textY + 220, so
					// the page wraps back below the screen once textY drops under -230. The other
					// pages use their own last-line offsets: 530, 200, 700 and 680.
					textY -= 4;
					if ((textY + 220) < -10) {

						textY = getHeight() + 10;

					}

				} else if (introPage == 2) {

					textY -= 4;
					if ((textY + 530) < -10) {

						textY = getHeight() + 10;

					}

				}else if (introPage == 3) {

					textY -= 4;
					if ((textY + 200) < -10) {

						textY = getHeight() + 10;

					}

				}else if (introPage == 4) {

					textY -= 4;
					if ((textY + 700) < -10) {

						textY = getHeight() + 10;

					}

				}else if (introPage== 5) {

					textY -= 4;
					if ((textY + 680) < -10) {

						textY = getHeight() + 10;

					}

				}
			}
         
			 // The two time readings enclose only the frameIndex update, so the measured gap is
			 // close to 0 and the sleep in either branch comes to about 50 ms.
			 long loopStart = System.currentTimeMillis();
             frameIndex++;
             if( frameIndex > 5 ) {
                     frameIndex = 0;
             }
             long loopEnd = System.currentTimeMillis();
             if( gameStarted ) {
                     try { Thread.sleep( 50 ); } catch( Exception err ) {}
             } else if( loopEnd - loopStart < 50 ) {
                     try { Thread.sleep( 50+( loopStart-loopEnd ) ); } catch( Exception err ) {}
             }
             if( fadeValue > 83 ) {
                     fadeValue -= 20;
             }

             // serviceRepaints waits until the pending paint has run, so each pass paints once
             // before the next pass changes the counters.
             repaint();
             serviceRepaints();

     }
}

	/**
	 * Draws the view chosen by screen. Exceptions from any drawing method are caught here and
	 * printed, so one missing image does not stop the loop.
	 */
	public void paint(Graphics g) {

		try {
			switch (screen) {
			case 0:
				paintSplash(g);
				break;
			case menuScreenId:
				paintMenu(g);

				break;

			case startScreenId:
				paintDifficulty(g);
				break;

			case gameScreenId:
				// On the play screen the level-end and time-out checks run before drawing. Either
				// can change screen, but this frame is still drawn as the play screen. The
				// time-out is skipped while a hit is pending.
				checkLevelComplete();
				if( !hitLeftDog&&!hitRightDog ){
					checkTimeOut();
				}
				paintGame(g);
				break;

			case 9:
				loadGameImages(g);
				break;
		
				
			case 3:
				paintIntro(g);
				break;
		
			case 7:
				paintNextLevel( g );
				break;
			case 8:
				paintWin( g );
				break;

			case 5:
			
				// The time-out dialog appears only when more than one life is left. A time-out
				// with one life shows the trapped dialog, and 0 lives shows game over.
				if( timedOut&&lives>1 ){
					paintDialog( g,3 );	
					}
			
				else if(	lives>0 ){
					paintDialog(g, 1);
				}
				else{
					paintDialog( g, 2 );
				}
				break;
				
		 
			}
		} catch (Exception e) {

			System.out.println("Exception in paint  " + e);

		}

	}

	public void onHide() {
	}
	/**
	 * When the canvas is hidden, play is paused, so run pauses the countdown until the pause key
	 * is pressed again.
	 */
	public void hideNotify(){
        pauseToggle = true;
        paused =true;
	}
}
