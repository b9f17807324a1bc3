/*
 * Turns a blank Level into a playable depth in one pass over shared builder state. That state is
 * the rooms list, plus the entrance and exit rooms picked while connecting. Each step depends on
 * the ones before it. Neighbours need the split rooms, and types need the connection counts and
 * the exit. Doors need the connections, and painting needs the doors. Traps need the painted
 * floor. Worktables and the rat king go in before mobs and items, so that freeCell steers later
 * placements away from them. The builder also reads Dungeon.depth and the RatKing quest state, and
 * consumes the items stored for this depth in Dungeon.droppedItems. Each builder serves one build
 * call only.
 */
package com.teltevo.pixeldungeon.levels;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.mobs.Mob;
import com.teltevo.pixeldungeon.actors.mobs.WaterElemental;
import com.teltevo.pixeldungeon.actors.mobs.npcs.RatKing;
import com.teltevo.pixeldungeon.items.Generator;
import com.teltevo.pixeldungeon.items.Heap;
import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.pixeldungeon.items.quest.Spork;
import com.teltevo.pixeldungeon.levels.painters.Painter;
import com.teltevo.pixeldungeon.objects.worktables.Smeltery;
import com.teltevo.pixeldungeon.objects.worktables.Workbench;
import com.teltevo.utils.Random;
import com.teltevo.utils.Rect;

/**
 * Builds a level: the map is split into rooms that share walls, the rooms are joined by doors,
 * some of those with one door become special rooms drawn by their painters, and then come the
 * entrance and exit, water and grass, traps, items and mobs.
 */
public class LevelBuilder {

	/**
	 * A split leaves each part at least MIN_ROOM wide, measured wall line to wall line. A side
	 * longer than MAX_ROOM forces a further split.
	 */
	private static final int MIN_ROOM = 4;
	private static final int MAX_ROOM = 9;

	/**
	 * TRAPS and SECRET_TRAPS are read with the same index, so position k is the same trap kind in
	 * both.
	 */
	private static final int[] TRAPS = {
		Terrain.TOXIC_TRAP, Terrain.PARALYTIC_TRAP, Terrain.ALARM_TRAP, Terrain.LIGHTNING_TRAP
	};
	private static final int[] SECRET_TRAPS = {
		Terrain.SECRET_TOXIC_TRAP, Terrain.SECRET_PARALYTIC_TRAP, Terrain.SECRET_ALARM_TRAP, Terrain.SECRET_LIGHTNING_TRAP
	};

	/**
	 * The order here does not matter: assignTypes shuffles a copy.
	 */
	private static final Room.Type[] SPECIALS = {
		Room.Type.ALTAR, Room.Type.CHASM_VAULT, Room.Type.GREENHOUSE,
		Room.Type.MAGIC_WELL, Room.Type.RAILS, Room.Type.VENT
	};

	private Level level;
	private ArrayList<Room> rooms = new ArrayList<Room>();
	private Room roomEntrance;
	private Room roomExit;

	private LevelBuilder( Level level ) {
		this.level = level;
	}

	public static void build( Level level ) {
		new LevelBuilder( level ).build();
	}

	private void build() {

		// The starting rectangle's wall lines are the map's edge rows and columns, and the cut
		// lines become the walls the rooms share.
		split( new Rect( 0, 0, Level.WIDTH - 1, Level.HEIGHT - 1 ) );

		// addNeigbour links both rooms at once, so visiting each pair twice only re-adds to the
		// sets.
		for (Room a : rooms) {
			for (Room b : rooms) {
				if (a != b) {
					a.addNeigbour( b );
				}
			}
		}

		connect();
		assignTypes();
		placeDoors();

		// The spork is queued before placeItems drains itemsToSpawn. sporkSpawned keeps later
		// depths from adding another.
		if (Dungeon.depth > 5 && RatKing.Quest.isGiven() && !RatKing.Quest.isSporkSpawned()) {
			level.addItemToSpawn( new Spork() );
			RatKing.Quest.sporkSpawned();
		}

		paint();
		decorate();
		placeTraps();

		if (Dungeon.depth == 1) {
			placeWorktables();
		}
		if (Dungeon.depth == 5) {
			placeRatKing();
		}

		placeMobs();
		placeItems();
	}

	/**
	 * Halves the rectangle until its parts are small enough; the last parts are the rooms.
	 */
	private void split( Rect rect ) {

		int w = rect.width();
		int h = rect.height();

		// Splitting needs space for two MIN_ROOM parts along that side. Without a forced split,
		// there is still a 1 in 3 chance. For example, with w 10 and h 6, only width can split; it
		// must, because 10 > 9, so the cut x falls in left + 4 .. right - 4.
		boolean canSplitW = w >= MIN_ROOM * 2;
		boolean canSplitH = h >= MIN_ROOM * 2;

		boolean mustSplit = w > MAX_ROOM || h > MAX_ROOM;
		if ((canSplitW || canSplitH) && (mustSplit || Random.Int( 3 ) == 0)) {

			// Cuts across the longer side; a coin decides when the rectangle is square.
			boolean vertical = canSplitW && (!canSplitH || w > h || (w == h && Random.Boolean()));
			if (vertical) {
				// Both halves include the cut line, so neighbouring rooms share that wall.
				int x = Random.IntRange( rect.left + MIN_ROOM, rect.right - MIN_ROOM );
				split( new Rect( rect.left, rect.top, x, rect.bottom ) );
				split( new Rect( x, rect.top, rect.right, rect.bottom ) );
			} else {
				int y = Random.IntRange( rect.top + MIN_ROOM, rect.bottom - MIN_ROOM );
				split( new Rect( rect.left, rect.top, rect.right, y ) );
				split( new Rect( rect.left, y, rect.right, rect.bottom ) );
			}

		} else {

			Room room = new Room();
			room.set( rect );
			rooms.add( room );
		}
	}

	/**
	 * Joins every room into one tree of doors from a random first room, then adds a few doors
	 * more so that there are some loops.
	 */
	private void connect() {

		// A growing tree: it picks a random frontier room and joins one random neighbour not yet
		// joined. A room with no such neighbour leaves the frontier. The loop ends when every room
		// reachable through neighbours has joined.
		roomEntrance = Random.element( rooms );

		HashSet<Room> joined = new HashSet<Room>();
		ArrayList<Room> frontier = new ArrayList<Room>();
		joined.add( roomEntrance );
		frontier.add( roomEntrance );

		while (!frontier.isEmpty()) {
			Room room = frontier.get( Random.Int( frontier.size() ) );
			ArrayList<Room> free = new ArrayList<Room>();
			for (Room n : room.neigbours) {
				if (!joined.contains( n )) {
					free.add( n );
				}
			}
			if (free.isEmpty()) {
				frontier.remove( room );
			} else {
				Room next = Random.element( free );
				room.connect( next );
				joined.add( next );
				frontier.add( next );
			}
		}

		// Each pair is tried from both sides, at 1 in 8 each. A loop is added only between rooms
		// that already have more than one connection, so dead ends keep their single door.
		for (Room a : rooms) {
			for (Room b : a.neigbours) {
				if (!a.connected.containsKey( b ) && Random.Int( 8 ) == 0
						&& a.connected.size() > 1 && b.connected.size() > 1) {
					a.connect( b );
				}
			}
		}

		// the exit is the room the most doors away from the entrance
		for (Room r : rooms) {
			// A breadth-first search over the connections. The strict > keeps, among equally far
			// rooms, the first one reached. For example, in a chain E-A-B, B gets distance 2 and
			// becomes the exit. With a single room, the exit room is the entrance room.
			r.distance = Integer.MAX_VALUE;
		}
		roomEntrance.distance = 0;
		ArrayList<Room> queue = new ArrayList<Room>();
		queue.add( roomEntrance );
		roomExit = roomEntrance;
		while (!queue.isEmpty()) {
			Room r = queue.remove( 0 );
			if (r.distance > roomExit.distance) {
				roomExit = r;
			}
			for (Room n : r.connected.keySet()) {
				if (n.distance == Integer.MAX_VALUE) {
					n.distance = r.distance + 1;
					queue.add( n );
				}
			}
		}
	}

	/**
	 * The room type table: each special room goes to a one-door room that its painter fits.
	 */
	private void assignTypes() {

		// EXIT is written after ENTRANCE, so a room that is both ends up EXIT. Only STANDARD rooms
		// can become special, which keeps the entrance and exit plain.
		for (Room r : rooms) {
			r.type = Room.Type.STANDARD;
		}
		roomEntrance.type = Room.Type.ENTRANCE;
		roomExit.type = Room.Type.EXIT;

		ArrayList<Room.Type> specials = new ArrayList<Room.Type>();
		Collections.addAll( specials, SPECIALS );
		// The shuffle uses a java.util.Random seeded from the game's Random, so it follows the
		// game's generator.
		Collections.shuffle( specials, new java.util.Random( Random.Int( Integer.MAX_VALUE ) ) );

		// Between 1 and 3 specials, each type at most once. Each type takes the first fitting room
		// in list order, and fewer are placed when no room fits.
		int count = Random.IntRange( 1, 3 );
		for (Room.Type type : specials) {
			if (count == 0) {
				break;
			}
			Painter limits = type.limits();
			for (Room r : rooms) {
				if (r.type == Room.Type.STANDARD && limits.fits( r )) {
					r.type = type;
					count--;
					break;
				}
			}
		}
	}

	private void placeDoors() {
		// Each pair is visited from both rooms. The null check makes the first visit create the
		// door, which both maps then share.
		for (Room a : rooms) {
			for (Room b : a.connected.keySet()) {
				if (a.connected.get( b ) == null) {
					Rect i = a.intersect( b );
					Room.Door door;
					if (i.width() == 0) {
						// The door never sits on a corner: for a vertical shared wall it takes a y
						// strictly inside the intersection. For example, a wall at x 10 spanning y
						// 4..12 gets its door at y 5..11.
						door = new Room.Door( i.left, Random.IntRange( i.top + 1, i.bottom - 1 ) );
					} else {
						door = new Room.Door( Random.IntRange( i.left + 1, i.right - 1 ), i.top );
					}
					a.connected.put( b, door );
					b.connected.put( a, door );
				}
			}
		}
	}

	private void paint() {

		Painter.fill( level, 0, 0, Level.WIDTH, Level.HEIGHT, Terrain.WALL );

		for (Room room : rooms) {
			if (!room.type.special()) {
				Painter.fill( level, room, 1, Terrain.EMPTY );
				for (Room.Door door : room.connected.values()) {
					// Door.set only raises the type, so a door shared by two plain rooms is
					// REGULAR if either roll gives REGULAR. It stays EMPTY only when both rolls
					// are EMPTY.
					door.set( Random.Int( 4 ) == 0 ? Room.Door.Type.EMPTY : Room.Door.Type.REGULAR );
				}
			}
		}

		// the special rooms after the plain ones: their painters decide their doors
		for (Room room : rooms) {
			if (room.type.special()) {
				room.type.paint( level, room );
			}
		}

		// Doors are written to the map last, so they cut through the walls laid down by fill and
		// by the special painters.
		for (Room room : rooms) {
			for (Room.Door door : room.connected.values()) {
				int cell = door.x + door.y * Level.WIDTH;
				switch (door.type) {
				case EMPTY:
				case TUNNEL:
					level.map[cell] = Terrain.EMPTY;
					break;
				case REGULAR:
				case UNLOCKED:
					level.map[cell] = Terrain.DOOR;
					break;
				case HIDDEN:
					level.map[cell] = Terrain.SECRET_DOOR;
					break;
				case BARRICADE:
					level.map[cell] = Terrain.BARRICADE;
					break;
				case LOCKED:
					level.map[cell] = Terrain.LOCKED_DOOR;
					break;
				}
			}
		}

		// The entrance is written to the map before the exit is chosen. Its tile is then no longer
		// floor, so freeCell cannot pick it again.
		level.entrance = freeCell( roomEntrance );
		level.map[level.entrance] = Terrain.ENTRANCE;

		level.exit = freeCell( roomExit );
		level.map[level.exit] = Terrain.EXIT;
	}

	/**
	 * Water and grass in some of the plain rooms.
	 */
	private void decorate() {
		for (Room room : rooms) {
			if (room.type == Room.Type.STANDARD) {
				// Random.Int(3) gives 0 for water, 1 for grass or high grass, and 2 for no
				// decoration. There are (width - 1) * (height - 1) / 3 tries, and only EMPTY cells
				// change; repeat picks land on cells already changed. For example, a room 6 by 5
				// between wall lines has a 5 x 4 floor and gets 6 tries.
				int decoration = Random.Int( 3 );
				if (decoration < 2) {
					int tile = decoration == 0 ? Terrain.WATER : (Random.Boolean() ? Terrain.GRASS : Terrain.HIGH_GRASS);
					int n = (room.width() - 1) * (room.height() - 1) / 3;
					for (int i = 0; i < n; i++) {
						int cell = room.random();
						if (level.map[cell] == Terrain.EMPTY) {
							level.map[cell] = tile;
						}
					}
				}
			}
		}
	}

	private void placeTraps() {
		// The trap count grows with depth: at depth 10 it is 1 to 5. A try that hits a non-EMPTY
		// cell or a door's side is dropped, not retried, so fewer traps may appear.
		int n = Random.IntRange( 1, 3 + Dungeon.depth / 5 );
		for (int i = 0; i < n; i++) {
			Room room = standardRoom();
			if (room == null) {
				return;
			}
			int cell = room.random();
			if (level.map[cell] == Terrain.EMPTY && !nearDoor( cell )) {
				int kind = Random.Int( TRAPS.length );
				// One trap in three is the hidden kind of the same trap.
				level.map[cell] = Random.Int( 3 ) == 0 ? SECRET_TRAPS[kind] : TRAPS[kind];
			}
		}
	}

	/**
	 * The workbench and the smeltery stand in the entrance room of the first depth.
	 */
	private void placeWorktables() {
		// freeCell checks for objects on a cell, so the smeltery cannot take the workbench's cell.
		// Passing false adds no sprites at build time.
		level.placeObject( new Workbench(), freeCell( roomEntrance ), false );
		level.placeObject( new Smeltery(), freeCell( roomEntrance ), false );
	}

	/**
	 * The rat king sleeps in a room with his chests.
	 */
	private void placeRatKing() {

		// Falls back to the exit room when no standard room is left.
		Room room = standardRoom();
		if (room == null) {
			room = roomExit;
		}

		RatKing king = new RatKing();
		king.pos = freeCell( room );
		// The king is added before the chests, so freeCell keeps the chests off his cell. Each
		// chest's heap is then seen by the next freeCell. His chests array records the chest
		// cells, one in four of which becomes a mimic.
		level.mobs.add( king );

		int n = Random.IntRange( 2, 3 );
		king.chests = new int[n];
		for (int i = 0; i < n; i++) {
			int cell = freeCell( room );
			Heap chest = level.drop( Generator.random(), cell );
			chest.type = Random.Int( 4 ) == 0 ? Heap.Type.MIMIC : Heap.Type.CHEST;
			king.chests[i] = cell;
		}
	}

	/**
	 * Water elementals away from the entrance; now and then a champion.
	 */
	private void placeMobs() {
		// Two to four tries. Each takes up to 10 random picks to find a room that is neither
		// special nor the entrance, and it is skipped if none turns up.
		int n = 2 + Random.Int( 3 );
		for (int i = 0; i < n; i++) {
			Room room = null;
			for (int t = 0; t < 10 && (room == null || room == roomEntrance); t++) {
				room = Random.element( rooms );
				if (room.type.special()) {
					room = null;
				}
			}
			if (room == null || room == roomEntrance) {
				continue;
			}

			Mob mob = new WaterElemental();
			mob.pos = freeCell( room );
			// A room with no free cell after 100 samples costs this mob, not the whole loop.
			if (mob.pos == -1) {
				continue;
			}
			if (Random.Int( 8 ) == 0) {
				mob.champion = Mob.Champion.random();
			}
			mob.onSpawn();
			// a mob with no stats for this depth is not placed
			if (mob.HT > 0) {
				level.mobs.add( mob );
			}
		}
	}

	private void placeItems() {

		// Queued items and the items stored for this depth are placed together. The depth's entry
		// is then removed, so those items are not placed again. Three to five random items join
		// them.
		ArrayList<Item> items = new ArrayList<Item>( level.itemsToSpawn );
		items.addAll( Dungeon.droppedItems( Dungeon.depth ) );
		Dungeon.droppedItems.remove( Dungeon.depth );

		int n = 3 + Random.Int( 3 );
		for (int i = 0; i < n; i++) {
			items.add( Generator.random() );
		}

		for (Item item : items) {
			Room room = standardRoom();
			if (room == null) {
				room = roomExit;
			}
			int cell = freeCell( room );
			// An item whose room has no free cell is not placed.
			if (cell != -1) {
				Heap heap = level.drop( item, cell );
				// One heap in twenty becomes a chest, but never one holding a key.
				if (Random.Int( 20 ) == 0 && !(item instanceof com.teltevo.pixeldungeon.items.keys.Key)) {
					heap.type = Heap.Type.CHEST;
				}
			}
		}
		level.itemsToSpawn.clear();
	}

	/**
	 * Exit rooms count as plain here, so traps, items and the rat king may land in them. The
	 * result is null when there is no such room.
	 */
	private Room standardRoom() {
		ArrayList<Room> plain = new ArrayList<Room>();
		for (Room r : rooms) {
			if (r.type == Room.Type.STANDARD || r.type == Room.Type.EXIT) {
				plain.add( r );
			}
		}
		return plain.isEmpty() ? null : Random.element( plain );
	}

	/**
	 * A floor cell of the room with nothing on it, or -1.
	 */
	private int freeCell( Room room ) {
		// Up to 100 random interior samples. Only EMPTY, GRASS and EMPTY_SP count as floor, so
		// water and high grass are refused. The cell must also be free of heaps, objects, mobs,
		// the entrance and the exit; -1 means no sample fit.
		for (int t = 0; t < 100; t++) {
			int cell = room.random();
			int tile = level.map[cell];
			if ((tile == Terrain.EMPTY || tile == Terrain.GRASS || tile == Terrain.EMPTY_SP)
					&& level.heaps.get( cell ) == null && level.getObjects( cell ).length == 0
					&& !occupied( cell ) && cell != level.entrance && cell != level.exit) {
				return cell;
			}
		}
		return -1;
	}

	private boolean occupied( int cell ) {
		for (Mob mob : level.mobs) {
			if (mob.pos == cell) {
				return true;
			}
		}
		return false;
	}

	private boolean nearDoor( int cell ) {
		// Only the four orthogonal neighbours and only closed or locked doors count, so a trap may
		// sit beside an open doorway or diagonal to a door.
		for (int n : Level.NEIGHBOURS4) {
			int c = cell + n;
			int tile = level.map[c];
			if (tile == Terrain.DOOR || tile == Terrain.LOCKED_DOOR) {
				return true;
			}
		}
		return false;
	}

}
