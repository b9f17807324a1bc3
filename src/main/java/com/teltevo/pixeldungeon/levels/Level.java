/*
 * Holds one depth's map and everything on it, and mirrors the current level's per-cell properties
 * into shared static arrays that other code reads. The flow starts when create hands a fresh level
 * to LevelBuilder, or when restoreFromBundle refills it from a save. buildFlagMaps then turns each
 * cell's terrain, or an object's own flags, into the static arrays. set, placeObject and
 * removeObject keep those arrays in step as the map changes. Methods that touch the scene or the
 * static arrays check this == Dungeon.level first, because the arrays describe only the level that
 * is current. Call buildFlagMaps whenever a level becomes current, before anything reads passable
 * and its siblings.
 */
package com.teltevo.pixeldungeon.levels;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.Actor;
import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.actors.blobs.Blob;
import com.teltevo.pixeldungeon.actors.blobs.WellWater;
import com.teltevo.pixeldungeon.actors.hero.Hero;
import com.teltevo.pixeldungeon.actors.mobs.Mob;
import com.teltevo.pixeldungeon.items.Heap;
import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.pixeldungeon.levels.features.Door;
import com.teltevo.pixeldungeon.levels.traps.AlarmTrap;
import com.teltevo.pixeldungeon.levels.traps.LightningTrap;
import com.teltevo.pixeldungeon.levels.traps.ParalyticTrap;
import com.teltevo.pixeldungeon.levels.traps.ToxicTrap;
import com.teltevo.pixeldungeon.mechanics.Ballistica;
import com.teltevo.pixeldungeon.objects.LevelObject;
import com.teltevo.pixeldungeon.plants.Plant;
import com.teltevo.pixeldungeon.scenes.GameScene;
import com.teltevo.pixeldungeon.utils.ErrorLog;
import com.teltevo.pixeldungeon.utils.GLog;
import com.teltevo.utils.Bundlable;
import com.teltevo.utils.Bundle;
import com.teltevo.utils.Random;

/**
 * One depth: a 32x32 map (cell = x + y * 32) with what lies, lives and stands on it. The static
 * arrays describe the current level's cells and follow its map.
 */
public class Level implements Bundlable {

	public static final int WIDTH = 32;
	public static final int HEIGHT = 32;
	public static final int LENGTH = WIDTH * HEIGHT;

	/**
	 * The offsets ignore row wrap: cell 31 + 1 is cell 32, the first cell of the next row. Callers
	 * that need true neighbours must check the row themselves, as adjacent does.
	 */
	public static final int[] NEIGHBOURS4 = {-WIDTH, +1, +WIDTH, -1};
	public static final int[] NEIGHBOURS8 = {+1, -1, +WIDTH, -WIDTH, +1 + WIDTH, +1 - WIDTH, -1 + WIDTH, -1 - WIDTH};
	/**
	 * Offset 0 is included, so a cell counts among its own nine.
	 */
	public static final int[] NEIGHBOURS9 = {0, +1, -1, +WIDTH, -WIDTH, +1 + WIDTH, +1 - WIDTH, -1 + WIDTH, -1 - WIDTH};

	private static final String TXT_HIDDEN_PLATE_CLICKS = "Под твоими ногами что-то щёлкнуло!";

	/**
	 * Used as a square radius in updateFieldOfView, so the area checked is at most 17 x 17 cells.
	 */
	private static final int VIEW_DISTANCE = 8;

	public int[] map;
	public boolean[] visited;
	public boolean[] mapped;

	/**
	 * Shared by every char: each updateFieldOfView call overwrites it, so it holds only the last
	 * char's view.
	 */
	public static boolean[] fieldOfView = new boolean[LENGTH];

	/**
	 * Indexed by cell and written only through applyFlags. They describe whichever level last ran
	 * buildFlagMaps or updateFlags.
	 */
	public static boolean[] passable		= new boolean[LENGTH];
	public static boolean[] losBlocking	= new boolean[LENGTH];
	public static boolean[] flamable		= new boolean[LENGTH];
	public static boolean[] secret			= new boolean[LENGTH];
	public static boolean[] solid			= new boolean[LENGTH];
	public static boolean[] avoid			= new boolean[LENGTH];
	public static boolean[] water			= new boolean[LENGTH];
	public static boolean[] pit				= new boolean[LENGTH];
	/**
	 * Set only by buildFlagMaps, not by applyFlags, so set and updateFlags leave it unchanged.
	 */
	public static boolean[] discoverable	= new boolean[LENGTH];

	public int entrance;
	public int exit;

	public HashSet<Mob> mobs;
	public ConcurrentHashMap<Integer, Heap> heaps;
	public HashMap<Class<? extends Blob>, Blob> blobs;
	public HashMap<Integer, Plant> plants;
	public ArrayList<LevelObject> objects;

	/**
	 * Filled before building and drained by LevelBuilder.placeItems, which clears it.
	 */
	protected ArrayList<Item> itemsToSpawn = new ArrayList<Item>();

	/**
	 * Created lazily by ticker() and reused, so the same Actor is returned on every call.
	 */
	private Actor ticker;

	public Level() {
		map = new int[LENGTH];
		visited = new boolean[LENGTH];
		mapped = new boolean[LENGTH];

		mobs = new HashSet<Mob>();
		heaps = new ConcurrentHashMap<Integer, Heap>();
		blobs = new HashMap<Class<? extends Blob>, Blob>();
		plants = new HashMap<Integer, Plant>();
		objects = new ArrayList<LevelObject>();
	}

	/**
	 * Builds a new level of the current depth.
	 */
	public void create() {
		LevelBuilder.build( this );
	}

	public void addItemToSpawn( Item item ) {
		if (item != null) {
			itemsToSpawn.add( item );
		}
	}

	private static final String MAP		= "map";
	private static final String VISITED	= "visited";
	private static final String MAPPED	= "mapped";
	private static final String ENTRANCE	= "entrance";
	private static final String EXIT		= "exit";
	private static final String HEAPS		= "heaps";
	private static final String PLANTS		= "plants";
	private static final String MOBS		= "mobs";
	private static final String BLOBS		= "blobs";
	private static final String OBJECTS		= "objects";

	@Override
	public void restoreFromBundle( Bundle bundle ) {

		// The arrays are replaced outright, but the collections below are added into the maps and
		// lists already held, which a freshly constructed Level starts empty.
		map = bundle.getIntArray( MAP );
		visited = bundle.getBooleanArray( VISITED );
		mapped = bundle.getBooleanArray( MAPPED );

		entrance = bundle.getInt( ENTRANCE );
		exit = bundle.getInt( EXIT );

		for (Bundlable h : bundle.getCollection( HEAPS )) {
			Heap heap = (Heap)h;
			// Keyed by the heap's own pos, so two stored heaps with the same pos leave only the
			// later one.
			heaps.put( heap.pos, heap );
		}

		for (Bundlable p : bundle.getCollection( PLANTS )) {
			Plant plant = (Plant)p;
			plants.put( plant.pos, plant );
		}

		for (Bundlable m : bundle.getCollection( MOBS )) {
			Mob mob = (Mob)m;
			if (mob != null) {
				mobs.add( mob );
			}
		}

		for (Bundlable b : bundle.getCollection( BLOBS )) {
			Blob blob = (Blob)b;
			// Keyed by runtime class, so at most one blob of each class survives a restore.
			blobs.put( blob.getClass(), blob );
		}

		for (Bundlable o : bundle.getCollection( OBJECTS )) {
			if (o != null) {
				objects.add( (LevelObject)o );
			}
		}
	}

	@Override
	public void storeInBundle( Bundle bundle ) {
		bundle.put( MAP, map );
		bundle.put( VISITED, visited );
		bundle.put( MAPPED, mapped );
		bundle.put( ENTRANCE, entrance );
		bundle.put( EXIT, exit );
		// Only the values are saved; restoreFromBundle rebuilds the keys from each element's pos
		// or class.
		bundle.put( HEAPS, heaps.values() );
		bundle.put( PLANTS, plants.values() );
		bundle.put( MOBS, mobs );
		bundle.put( BLOBS, blobs.values() );
		bundle.put( OBJECTS, objects );
	}

	/**
	 * Makes this the level the static arrays describe.
	 */
	public void buildFlagMaps() {

		// The first pass sets the flag arrays of every cell. discoverable needs the finished map,
		// so it is computed in a second pass.
		for (int i = 0; i < LENGTH; i++) {
			updateFlags( i );
		}

		for (int i = 0; i < LENGTH; i++) {
			boolean d = false;
			for (int n : NEIGHBOURS9) {
				int c = i + n;
				// A cell is discoverable when it or any in-range cell among its nine is not WALL
				// or WALL_DECO. For example, a wall with a floor cell just below it becomes true,
				// while a wall surrounded by walls stays false.
				if (c >= 0 && c < LENGTH && !(map[c] == Terrain.WALL || map[c] == Terrain.WALL_DECO)) {
					d = true;
					break;
				}
			}
			discoverable[i] = d;
		}
	}

	/**
	 * The cell's flags from its terrain, then from the objects standing on it.
	 */
	public void updateFlags( int cell ) {
		// Starts from the terrain's flags. Any object on the cell with flags >= 0 replaces them
		// outright, and when several do, the last one in objects wins. A negative value leaves the
		// terrain's flags in force. For example, EMPTY (PASSABLE) under an object whose flags are
		// SOLID leaves the cell solid and not passable.
		int flags = Terrain.flags[map[cell]];
		for (LevelObject obj : objects) {
			if (obj.pos == cell && obj.flags >= 0) {
				flags = obj.flags;
			}
		}
		applyFlags( cell, flags );
	}

	/**
	 * Sets the static arrays of one cell from a set of flags.
	 */
	public static void applyFlags( int cell, int flags ) {
		// Each array gets one bit of the mask; discoverable is not touched here.
		passable[cell]		= (flags & Terrain.PASSABLE) != 0;
		losBlocking[cell]	= (flags & Terrain.LOS_BLOCKING) != 0;
		flamable[cell]		= (flags & Terrain.FLAMABLE) != 0;
		secret[cell]		= (flags & Terrain.SECRET) != 0;
		solid[cell]			= (flags & Terrain.SOLID) != 0;
		avoid[cell]			= (flags & Terrain.AVOID) != 0;
		water[cell]			= (flags & Terrain.LIQUID) != 0;
		pit[cell]			= (flags & Terrain.PIT) != 0;
	}

	/**
	 * Changes the current level's terrain at the cell.
	 */
	public static void set( int cell, int terrain ) {
		// Always edits Dungeon.level, whichever instance it is called through. The map is written
		// before updateFlags so that the flags come from the new terrain; redrawing is left to the
		// caller, as press does with GameScene.updateMap.
		Dungeon.level.map[cell] = terrain;
		Dungeon.level.updateFlags( cell );
	}

	/**
	 * The turns of the level itself: each object's everyTurn, once a turn.
	 */
	public Actor ticker() {
		if (ticker == null) {
			ticker = new Actor() {
				@Override
				protected boolean act() {
					// Iterates over an array copy so that everyTurn may add or remove objects. The
					// contains check skips an object removed earlier in the same pass.
					for (LevelObject obj : objects.toArray( new LevelObject[0] )) {
						if (objects.contains( obj )) {
							obj.everyTurn();
						}
					}
					// One TICK per act, so each object's everyTurn runs once per turn.
					spend( TICK );
					return true;
				}
			};
		}
		return ticker;
	}

	/**
	 * Samples the whole map and reads the static passable array, so the result describes the
	 * current level. At least one passable cell is needed, or the loop does not end.
	 */
	public int randomDestination() {
		int cell;
		do {
			cell = Random.Int( LENGTH );
		} while (!passable[cell]);
		return cell;
	}

	/**
	 * Puts the item on the cell as a heap, or onto the heap already there. An item dropped over
	 * a pit falls to the depth below.
	 */
	public Heap drop( Item item, int cell ) {

		// A null item gets a new Heap that is stored nowhere and has no position set.
		if (item == null) {
			return new Heap();
		}

		// Over a pit on the current level, the item goes to Dungeon.dropToChasm. The returned heap
		// carries the cell but is not put into heaps.
		if (this == Dungeon.level && pit[cell]) {
			Dungeon.dropToChasm( item );
			Heap heap = new Heap();
			heap.pos = cell;
			return heap;
		}

		// On a solid cell, the item moves to the first in-range passable, non-pit neighbour in
		// NEIGHBOURS8 order: right, left, below, above, then the diagonals. For example, on a wall
		// with floor to its right, it lands on cell + 1. If no neighbour qualifies, the item stays
		// on the solid cell.
		if (solid[cell] && this == Dungeon.level) {
			for (int n : NEIGHBOURS8) {
				int c = cell + n;
				if (c >= 0 && c < LENGTH && passable[c] && !pit[c]) {
					cell = c;
					break;
				}
			}
		}

		// An existing heap on the cell is reused, so the items stack.
		Heap heap = heaps.get( cell );
		if (heap == null) {

			heap = new Heap();
			heap.pos = cell;
			heaps.put( cell, heap );
			// The sprite is added only for the current level; heaps on other levels get theirs
			// when their scene is built.
			if (this == Dungeon.level) {
				GameScene.add( heap );
			}

		}
		heap.drop( item );

		return heap;
	}

	public void plant( Plant.Seed seed, int pos ) {
		// couch may return null, and then nothing is stored. Otherwise the new plant replaces any
		// plant already keyed at pos.
		Plant plant = seed.couch( pos );
		if (plant != null) {
			plants.put( pos, plant );
		}
	}

	public void uproot( int pos ) {
		plants.remove( pos );
	}

	/**
	 * Puts the object on the cell; show adds its sprite to the scene (painting a new level
	 * passes false).
	 */
	public void placeObject( LevelObject obj, int cell, boolean show ) {
		// The position is set before the object is added, so later lookups by cell find it.
		// setFlags and the sprite apply only to the current level, whose cells the static arrays
		// describe.
		obj.pos = cell;
		objects.add( obj );
		if (this == Dungeon.level) {
			obj.setFlags();
			if (show) {
				GameScene.add( obj );
			}
		}
	}

	/**
	 * Returns an array copy in placement order, so callers can change objects while looping over
	 * the result.
	 */
	public LevelObject[] getObjects( int cell ) {
		ArrayList<LevelObject> result = new ArrayList<LevelObject>();
		for (LevelObject obj : objects) {
			if (obj.pos == cell) {
				result.add( obj );
			}
		}
		return result.toArray( new LevelObject[0] );
	}

	/**
	 * The object placed last on the cell, or null.
	 */
	public LevelObject getTopObject( int cell ) {
		// Scans the whole list and keeps the last match, which is the most recently added object
		// on the cell.
		LevelObject top = null;
		for (LevelObject obj : objects) {
			if (obj.pos == cell) {
				top = obj;
			}
		}
		return top;
	}

	public void removeObject( LevelObject obj ) {
		// The object is removed before updateFlags, so the cell falls back to its terrain's flags
		// or another object's.
		objects.remove( obj );
		if (this == Dungeon.level) {
			updateFlags( obj.pos );
		}
		if (obj.sprite != null) {
			obj.sprite.killAndErase();
		}
	}

	/**
	 * Breaks the breakable objects on the cell; with giveItem the hero gets each one's item back.
	 */
	public void deleteObject( int cell, boolean giveItem ) {
		// getObjects gives a copy, so destroy can change the object list without disturbing this
		// loop.
		for (LevelObject obj : getObjects( cell )) {
			if (obj.breakable) {
				obj.destroy();
				if (giveItem && obj.breakItem != null) {
					try {
						// breakItem is a class instantiated by reflection. Any exception is logged
						// and that object's item is skipped, while the loop goes on. An item the
						// hero cannot collect is dropped on the hero's cell.
						Item item = (Item)obj.breakItem.newInstance();
						if (!item.collect()) {
							drop( item, Dungeon.hero.pos );
						}
					} catch (Exception e) {
						ErrorLog.log( e );
					}
				}
			}
		}
	}

	/**
	 * A char has stepped on the cell: a trap fires, a door opens, the grass is trampled, the hero
	 * drinks from a well, and the objects that react to being stepped on act.
	 */
	public void press( int cell, Char ch ) {

		// For the hero over a pit, nothing on the cell acts, neither traps, objects nor plants.
		// Other chars carry on.
		if (pit[cell] && ch == Dungeon.hero) {
			return;
		}

		boolean trap = false;

		switch (map[cell]) {

		// The secret trap logs a message, whoever stepped on it, and falls through to its visible
		// case, so both trigger the same trap. The same pattern repeats for each trap kind.
		case Terrain.SECRET_TOXIC_TRAP:
			GLog.i( TXT_HIDDEN_PLATE_CLICKS );
		case Terrain.TOXIC_TRAP:
			trap = true;
			ToxicTrap.trigger( cell, ch );
			break;

		case Terrain.SECRET_PARALYTIC_TRAP:
			GLog.i( TXT_HIDDEN_PLATE_CLICKS );
		case Terrain.PARALYTIC_TRAP:
			trap = true;
			ParalyticTrap.trigger( cell, ch );
			break;

		case Terrain.SECRET_ALARM_TRAP:
			GLog.i( TXT_HIDDEN_PLATE_CLICKS );
		case Terrain.ALARM_TRAP:
			trap = true;
			AlarmTrap.trigger( cell, ch );
			break;

		case Terrain.SECRET_LIGHTNING_TRAP:
			GLog.i( TXT_HIDDEN_PLATE_CLICKS );
		case Terrain.LIGHTNING_TRAP:
			trap = true;
			LightningTrap.trigger( cell, ch );
			break;

		case Terrain.HIGH_GRASS:
			set( cell, Terrain.GRASS );
			GameScene.updateMap( cell );
			break;

		case Terrain.DOOR:
			Door.enter( cell );
			break;

		case Terrain.WELL:
			if (ch instanceof Hero) {
				WellWater.affectCell( cell );
			}
			break;
		}

		// Every fired trap, hidden or not, becomes INACTIVE_TRAP, so each trap fires once.
		if (trap) {
			set( cell, Terrain.INACTIVE_TRAP );
			GameScene.updateMap( cell );
		}

		for (LevelObject obj : getObjects( cell )) {
			// The contains check skips an object that an earlier interact in this loop removed.
			if (obj.interactionType == LevelObject.Interaction.PRESS && objects.contains( obj )) {
				obj.interact( ch );
			}
		}

		Plant plant = plants.get( cell );
		if (plant != null) {
			// The plant is removed from the map before activate, so it is gone from this cell by
			// the time it acts.
			plants.remove( cell );
			plant.activate( ch );
		}
	}

	/**
	 * What the char sees: the cells within its view whose line from it is not blocked.
	 */
	public void updateFieldOfView( Char c ) {

		// Clears the whole shared array, then tests each cell of the square around the char,
		// clipped to the map, with Ballistica.clear. For example, a char at cell 40 (x 8, y 1)
		// scans y from 0 to 9 and x from 0 to 16.
		Arrays.fill( fieldOfView, false );

		int cx = c.pos % WIDTH;
		int cy = c.pos / WIDTH;

		for (int y = Math.max( cy - VIEW_DISTANCE, 0 ); y <= Math.min( cy + VIEW_DISTANCE, HEIGHT - 1 ); y++) {
			for (int x = Math.max( cx - VIEW_DISTANCE, 0 ); x <= Math.min( cx + VIEW_DISTANCE, WIDTH - 1 ); x++) {
				int cell = x + y * WIDTH;
				if (Ballistica.clear( c.pos, cell )) {
					fieldOfView[cell] = true;
				}
			}
		}
	}

	/**
	 * Chebyshev distance, where a diagonal step counts as one. For example, cells 0 and 33 (x 1, y
	 * 1) are 1 apart, and cells 0 and 70 (x 6, y 2) are 6 apart.
	 */
	public static int distance( int a, int b ) {
		int ax = a % WIDTH;
		int ay = a / WIDTH;
		int bx = b % WIDTH;
		int by = b / WIDTH;
		return Math.max( Math.abs( ax - bx ), Math.abs( ay - by ) );
	}

	/**
	 * A horizontal step must stay within a row, and a diagonal must change the column by exactly
	 * 1; both rules keep row-wrapped pairs out. For example, 31 and 32 differ by 1 but sit on rows
	 * 0 and 1, so they are not adjacent. A cell is not adjacent to itself.
	 */
	public static boolean adjacent( int a, int b ) {
		int diff = Math.abs( a - b );
		return (diff == 1 && a / WIDTH == b / WIDTH) || diff == WIDTH
			|| ((diff == WIDTH + 1 || diff == WIDTH - 1) && Math.abs( a % WIDTH - b % WIDTH ) == 1);
	}

	/**
	 * No bounds check: x outside 0..31 lands on another row.
	 */
	public static int toLength( int x, int y ) {
		return x + y * WIDTH;
	}

	/**
	 * Like NEIGHBOURS8, it wraps at the side edges: dx 1 from x 31 gives x 0 of the next row.
	 */
	public static int add( int pos, int dx, int dy ) {
		return pos + dx + dy * WIDTH;
	}
}
