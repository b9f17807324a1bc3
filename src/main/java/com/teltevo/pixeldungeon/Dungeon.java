/*
 * Keeps the state of the game under way in static fields that the whole program reads, and moves
 * it through a fixed cycle. init resets everything for a new game, newLevel builds a level for the
 * current depth, and switchLevel makes that level current, puts its actors on the clock and works
 * out what the hero sees. saveGame and saveLevel write this state as bundles to one game file and
 * one file per depth. loadGame reads the game file first and so sets depth, which loadLevel then
 * uses to pick the level file that the caller hands to switchLevel.
 */
package com.teltevo.pixeldungeon;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import com.teltevo.pixeldungeon.actors.Actor;
import com.teltevo.pixeldungeon.actors.buffs.Awareness;
import com.teltevo.pixeldungeon.actors.buffs.MindVision;
import com.teltevo.pixeldungeon.actors.hero.Hero;
import com.teltevo.pixeldungeon.actors.mobs.Mob;
import com.teltevo.pixeldungeon.actors.mobs.npcs.RatKing;
import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.pixeldungeon.items.misc.OmegaDebugger;
import com.teltevo.pixeldungeon.levels.Level;
import com.teltevo.pixeldungeon.scenes.GameScene;
import com.teltevo.utils.Bundlable;
import com.teltevo.utils.Bundle;

/**
 * The game under way: the hero, the current depth and level, and what the save keeps.
 */
public class Dungeon {

	/**
	 * Six flags that saveGame stores as one array in this order and loadGame reads back by index,
	 * so both must keep the same order.
	 */
	public static boolean Boss1Fallen;
	public static boolean Boss2Fallen;
	public static boolean Boss3Fallen;
	public static boolean Boss4Fallen;
	public static boolean Boss5Fallen;
	public static boolean Boss6Fallen;

	public static Hero hero;
	public static Level level;

	public static int depth;
	public static int gold;

	public static Library library;

	/**
	 * Replaced with a new list, not cleared, by init and loadGame, and saved as a string array.
	 */
	public static ArrayList<String> knownRecipes = new ArrayList<String>();

	// items that fell into a chasm, by the depth where they land
	public static HashMap<Integer, ArrayList<Item>> droppedItems = new HashMap<Integer, ArrayList<Item>>();

	public static String resultDescription;

	/**
	 * While true, Actor.process skips mobs and drags their time forward to the clock; init and
	 * loadGame set it back to false.
	 */
	public static boolean frozen = false;

	/**
	 * What the hero sees this turn, indexed by cell; observe fills it and switchLevel replaces it
	 * with a fresh array for each level.
	 */
	public static boolean[] visible = new boolean[Level.LENGTH];

	/**
	 * A new game: a new hero before the first depth.
	 */
	public static void init() {

		// Clears the clock first, so that no actor of a previous game keeps acting.
		Actor.clear();

		// The library is made and fully reset only the first time; later games keep it and reset
		// only its local part.
		if (library == null) {
			library = new Library();
			library.resetAll();
		}
		library.resetLocal();

		// a node of false flags: the rat king's quest starts over
		Bundle quest = new Bundle();
		quest.put( "ratking", new Bundle() );
		RatKing.Quest.restoreFromBundle( quest );

		knownRecipes = new ArrayList<String>();
		droppedItems.clear();

		Boss1Fallen = Boss2Fallen = Boss3Fallen = Boss4Fallen = Boss5Fallen = Boss6Fallen = false;

		Statistics.reset();

		// No level is current after this, so observe does nothing until switchLevel sets one.
		depth = 0;
		gold = 0;
		level = null;
		frozen = false;
		resultDescription = null;

		hero = new Hero();
		hero.live();
		// a developer build's hero carries the debugger
		if (PixelDungeon.DevBuild) {
			new OmegaDebugger().collect();
		}
	}

	/**
	 * Builds a new level for the current depth.
	 */
	public static Level newLevel() {

		// Drops the old level and empties the clock before building, so that the old actors are
		// gone; the new level is not current until switchLevel.
		Dungeon.level = null;
		Actor.clear();

		// deepestFloor only grows: building depth 3 after reaching depth 5 leaves it at 5.
		if (depth > Statistics.deepestFloor) {
			Statistics.deepestFloor = depth;
		}

		Level level = new Level();
		level.create();

		return level;
	}

	/**
	 * Makes the level current, with the hero on the cell.
	 */
	public static void switchLevel( final Level level, int pos ) {

		Actor.clear();

		// Dungeon.level must be set before Actor.init, which reads its mobs and blobs, and before
		// observe, which returns early on a null level.
		Dungeon.level = level;
		level.buildFlagMaps();

		visible = new boolean[Level.LENGTH];

		// The hero's cell is set before observe, so that the field of view is worked out from the
		// new position.
		hero.pos = pos;
		Actor.init();

		observe();
	}

	/**
	 * A depth with no fallen items gets a new empty list, so callers can iterate without a null
	 * check; adding to that list stores nothing in the map.
	 */
	public static ArrayList<Item> droppedItems( int depth ) {
		ArrayList<Item> items = droppedItems.get( depth );
		return items != null ? items : new ArrayList<Item>();
	}

	/**
	 * The item falls through a chasm and lands on the depth below.
	 */
	public static void dropToChasm( Item item ) {
		// Items land one depth below: a drop on depth 4 goes into the list for depth 5, which is
		// made on first use.
		int below = depth + 1;
		ArrayList<Item> items = droppedItems.get( below );
		if (items == null) {
			droppedItems.put( below, items = new ArrayList<Item>() );
		}
		items.add( item );
	}

	public static boolean bossLevel() {
		return bossLevel( depth );
	}

	public static boolean bossLevel( int depth ) {
		// Every fifth depth from 5 to 30 is a boss depth; depth 31 and deeper are not.
		return depth == 5 || depth == 10 || depth == 15 || depth == 20 || depth == 25 || depth == 30;
	}

	/**
	 * The region of the depth: 0 for depths 1-5, 1 for 6-10, and so on.
	 */
	public static int byDepth() {
		// Integer division: depth 5 gives 4 / 5 = 0 and depth 6 gives 5 / 5 = 1; depth 0 gives -1
		// / 5, which Java truncates to 0.
		return (depth - 1) / 5;
	}

	public static void freeze() {
		frozen = true;
	}

	public static void unfreeze() {
		frozen = false;
	}

	/**
	 * Records how the hero died.
	 */
	public static void fail( String desc ) {
		// Only records the text; it neither ends the game nor deletes the save.
		resultDescription = desc;
	}

	/**
	 * The hero is dead: the game ends and its save is gone.
	 */
	public static void gameOver() {
		// Ending the game here means deleting its files; the static state stays until the next
		// init or loadGame.
		deleteGame();
	}

	/**
	 * What the hero sees now; mind vision adds the mobs, awareness the whole map.
	 */
	public static void observe() {

		// There is nothing to see before a level and a hero exist, for instance between init and
		// switchLevel.
		if (level == null || hero == null) {
			return;
		}

		level.updateFieldOfView( hero );
		// Copies the level's field of view instead of sharing the array, so marking mob cells
		// below leaves Level.fieldOfView untouched.
		System.arraycopy( Level.fieldOfView, 0, visible, 0, visible.length );

		if (hero.buff( MindVision.class ) != null) {
			// Mind vision marks each mob's cell visible, wherever it is on the level.
			for (Mob mob : level.mobs) {
				visible[mob.pos] = true;
			}
		}

		if (hero.buff( Awareness.class ) != null) {
			// Awareness marks every cell as mapped, not as visible.
			Arrays.fill( level.mapped, true );
		}

		// Cells seen now become visited for good, and that includes mob cells revealed by mind
		// vision.
		for (int i = 0; i < visible.length; i++) {
			if (visible[i]) {
				level.visited[i] = true;
			}
		}

		GameScene.afterObserve();
	}

	// ***** Saving *****

	private static final String GAME_FILE	= "game.dat";
	/**
	 * One level file per depth: depth 7 is written to depth7.dat.
	 */
	private static final String DEPTH_FILE	= "depth%d.dat";

	private static final String HERO		= "hero";
	private static final String GOLD		= "gold";
	private static final String DEPTH		= "depth";
	private static final String LEVEL		= "level";
	private static final String LIBRARY		= "library";
	private static final String RECIPES		= "recipes";
	private static final String BOSSES		= "bosses";
	/**
	 * Fallen items are saved under one key per depth, such as dropped6; loadGame looks only for
	 * depths 1 to 32.
	 */
	private static final String DROPPED		= "dropped%d";

	/**
	 * Where the saves go: the folder the setting "game.dir" names, else the working folder.
	 */
	public static File saveDir() {
		// The property is read on each call, so changing it later changes where files are both
		// read and written.
		return new File( System.getProperty( "game.dir", "." ) );
	}

	private static File gameFile() {
		return new File( saveDir(), GAME_FILE );
	}

	private static File depthFile( int depth ) {
		return new File( saveDir(), String.format( DEPTH_FILE, depth ) );
	}

	public static boolean gameExists() {
		return gameFile().exists();
	}

	public static boolean levelExists( int depth ) {
		return depthFile( depth ).exists();
	}

	public static void deleteGame() {
		// Removes the game file and the level files of depths 1 to 32; for a file that is not
		// there, File.delete just returns false.
		gameFile().delete();
		for (int d = 1; d <= 32; d++) {
			depthFile( d ).delete();
		}
	}

	public static void saveGame() throws IOException {

		Bundle bundle = new Bundle();

		// The quest and the statistics put their own keys into this same bundle, so their keys
		// must not clash with these.
		bundle.put( HERO, hero );
		bundle.put( GOLD, gold );
		bundle.put( DEPTH, depth );
		bundle.put( LIBRARY, library );

		RatKing.Quest.storeInBundle( bundle );
		Statistics.storeInBundle( bundle );

		bundle.put( RECIPES, knownRecipes.toArray( new String[0] ) );
		bundle.put( BOSSES, new boolean[]{ Boss1Fallen, Boss2Fallen, Boss3Fallen, Boss4Fallen, Boss5Fallen, Boss6Fallen } );

		// Every depth that has a list in the map gets a key, even when its list is empty.
		for (Integer d : droppedItems.keySet()) {
			bundle.put( String.format( DROPPED, d ), droppedItems.get( d ) );
		}

		write( bundle, gameFile() );
	}

	public static void saveLevel() throws IOException {
		Bundle bundle = new Bundle();
		bundle.put( LEVEL, level );
		// The level goes into the file of the current depth, so depth must already match the
		// level.
		write( bundle, depthFile( depth ) );
	}

	/**
	 * Saves the game and the current level, if there is a living hero.
	 */
	public static void saveAll() {
		// Nothing is saved for a dead hero or before a level exists, so the save that gameOver
		// deletes is not written again.
		if (hero != null && hero.isAlive() && level != null) {

			// Shifts every actor's time so that the earliest is 0 before saving, which keeps the
			// saved times relative.
			Actor.fixTime();
			try {
				saveGame();
				saveLevel();
			} catch (IOException e) {
				// A failed write is logged and not passed on; if saveGame fails, saveLevel is not
				// tried.
				com.teltevo.pixeldungeon.utils.ErrorLog.log( e );
			}
		}
	}

	public static void loadGame() throws IOException {

		Bundle bundle = read( gameFile() );

		// Empties the clock; no actor runs until a level is loaded and switched to.
		Actor.clear();

		library = (Library)bundle.get( LIBRARY );
		RatKing.Quest.restoreFromBundle( bundle );
		Statistics.restoreFromBundle( bundle );

		knownRecipes = new ArrayList<String>();
		// A save without recipes leaves the list empty.
		String[] recipes = bundle.getStringArray( RECIPES );
		if (recipes != null) {
			knownRecipes.addAll( Arrays.asList( recipes ) );
		}

		boolean[] bosses = bundle.getBooleanArray( BOSSES );
		Boss1Fallen = bosses[0];
		Boss2Fallen = bosses[1];
		Boss3Fallen = bosses[2];
		Boss4Fallen = bosses[3];
		Boss5Fallen = bosses[4];
		Boss6Fallen = bosses[5];

		hero = (Hero)bundle.get( HERO );

		gold = bundle.getInt( GOLD );
		// Depth has to be restored here, because loadLevel picks its file by it.
		depth = bundle.getInt( DEPTH );

		droppedItems.clear();
		// Only depths 1 to 32 are looked up, the same range deleteGame removes; empty lists are
		// left out of the map.
		for (int d = 1; d <= 32; d++) {
			ArrayList<Item> items = new ArrayList<Item>();
			for (Bundlable item : bundle.getCollection( String.format( DROPPED, d ) )) {
				items.add( (Item)item );
			}
			if (!items.isEmpty()) {
				droppedItems.put( d, items );
			}
		}

		// No level is current until loadLevel and switchLevel have run.
		level = null;
		frozen = false;
	}

	public static Level loadLevel() throws IOException {

		// Like newLevel, drops the old level and empties the clock before reading; the result is
		// not current until switchLevel.
		Dungeon.level = null;
		Actor.clear();

		Bundle bundle = read( depthFile( depth ) );
		return (Level)bundle.get( LEVEL );
	}

	private static void write( Bundle bundle, File file ) throws IOException {
		// Creates the save folder if needed; getAbsoluteFile gives a bare file name a parent
		// folder to create.
		file.getAbsoluteFile().getParentFile().mkdirs();
		OutputStream output = new FileOutputStream( file );
		try {
			Bundle.write( bundle, output );
		} finally {
			// The stream is closed even when writing fails, and the exception still reaches the
			// caller.
			output.close();
		}
	}

	private static Bundle read( File file ) throws IOException {
		InputStream input = new FileInputStream( file );
		try {
			return Bundle.read( input );
		} finally {
			// Closed whether or not reading succeeds; a read error still reaches the caller.
			input.close();
		}
	}
}
