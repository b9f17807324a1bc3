/*
 * Maps each terrain value to a bitmask of properties, held in a table filled once when the class
 * loads. Level.applyFlags splits each mask into its per-cell arrays. hasFlag tests one bit for a
 * terrain value, and discover swaps a secret value for the one it shows once found.
 */
package com.teltevo.pixeldungeon.levels;

/**
 * Map values and their flags. The flags of a value say whether it can be walked over, blocks the
 * line of sight, is secret (8), is a liquid (64) and so on.
 */
public class Terrain {

	public static final int CHASM			= 0;
	public static final int EMPTY			= 1;
	public static final int GRASS			= 2;
	public static final int EMPTY_WELL		= 3;
	public static final int WALL			= 4;
	public static final int DOOR			= 5;
	public static final int OPEN_DOOR		= 6;
	public static final int ENTRANCE		= 7;
	public static final int EXIT			= 8;
	public static final int EMBERS			= 9;
	public static final int LOCKED_DOOR		= 10;
	public static final int PEDESTAL		= 11;
	public static final int WALL_DECO		= 12;
	public static final int BARRICADE		= 13;
	public static final int EMPTY_SP		= 14;
	public static final int HIGH_GRASS		= 15;
	public static final int SECRET_DOOR		= 16;
	public static final int TOXIC_TRAP		= 17;
	public static final int EMPTY_DECO		= 18;
	public static final int SECRET_TOXIC_TRAP	= 19;
	public static final int MOSS			= 20;
	public static final int PARALYTIC_TRAP	= 21;
	public static final int SECRET_PARALYTIC_TRAP	= 22;
	public static final int ALARM_TRAP		= 23;
	public static final int SECRET_ALARM_TRAP	= 24;
	public static final int LIGHTNING_TRAP	= 25;
	public static final int SECRET_LIGHTNING_TRAP	= 26;
	public static final int INACTIVE_TRAP	= 27;
	public static final int STATUE			= 28;
	public static final int WATER			= 29;
	public static final int BOOKSHELF		= 30;
	public static final int RAIL_END		= 31;
	public static final int LOCKED_EXIT		= 32;
	public static final int RUBBLE			= 33;
	public static final int WELL			= 34;

	/**
	 * Each flag is a single bit, so masks are combined with | and tested with &.
	 */
	public static final int PASSABLE		= 0x01;
	public static final int LOS_BLOCKING	= 0x02;
	public static final int FLAMABLE		= 0x04;
	public static final int SECRET			= 0x08;
	public static final int SOLID			= 0x10;
	public static final int AVOID			= 0x20;
	public static final int LIQUID			= 0x40;
	public static final int PIT				= 0x80;

	/**
	 * Indexed by terrain value. Values 35 to 255 are left at 0, so they have no flags, and a value
	 * outside 0..255 throws when indexed.
	 */
	public static final int[] flags = new int[256];
	static {
		flags[CHASM]		= AVOID | PIT;
		flags[EMPTY]		= PASSABLE;
		flags[GRASS]		= PASSABLE | FLAMABLE;
		flags[EMPTY_WELL]	= PASSABLE;
		flags[WALL]			= LOS_BLOCKING | SOLID;
		// A closed door is passable yet also solid and blocks sight, giving mask 0x01 | 0x02 |
		// 0x04 | 0x10 = 0x17.
		flags[DOOR]			= PASSABLE | LOS_BLOCKING | FLAMABLE | SOLID;
		flags[OPEN_DOOR]	= PASSABLE | FLAMABLE;
		flags[ENTRANCE]		= PASSABLE;
		flags[EXIT]			= PASSABLE;
		flags[EMBERS]		= PASSABLE;
		flags[LOCKED_DOOR]	= LOS_BLOCKING | SOLID;
		flags[PEDESTAL]		= PASSABLE;
		// Copied masks need their source set earlier in this block. Reorder a source after its
		// copy and the copy silently stays 0.
		flags[WALL_DECO]	= flags[WALL];
		flags[BARRICADE]	= FLAMABLE | SOLID | LOS_BLOCKING;
		flags[EMPTY_SP]		= flags[EMPTY];
		flags[HIGH_GRASS]	= PASSABLE | LOS_BLOCKING | FLAMABLE;
		// A secret door has the wall's mask plus SECRET: 0x12 | 0x08 = 0x1A. It blocks movement
		// and sight like a wall until discover turns it into DOOR.
		flags[SECRET_DOOR]	= flags[WALL] | SECRET;
		flags[EMPTY_DECO]	= flags[EMPTY];
		flags[MOSS]			= flags[EMPTY];
		flags[RUBBLE]		= flags[EMPTY];
		flags[RAIL_END]		= flags[EMPTY];
		flags[INACTIVE_TRAP]	= flags[EMPTY];
		flags[STATUE]		= SOLID;
		flags[WATER]		= PASSABLE | LIQUID;
		flags[BOOKSHELF]	= flags[BARRICADE];
		flags[LOCKED_EXIT]	= SOLID;
		flags[WELL]			= PASSABLE;

		// A visible trap can be walked on but carries AVOID.
		flags[TOXIC_TRAP]		= AVOID | PASSABLE;
		flags[PARALYTIC_TRAP]	= AVOID | PASSABLE;
		flags[ALARM_TRAP]		= AVOID | PASSABLE;
		flags[LIGHTNING_TRAP]	= AVOID | PASSABLE;

		// A hidden trap reads as plain floor plus SECRET, with no AVOID, until discover gives it
		// its visible value.
		flags[SECRET_TOXIC_TRAP]		= flags[EMPTY] | SECRET;
		flags[SECRET_PARALYTIC_TRAP]	= flags[EMPTY] | SECRET;
		flags[SECRET_ALARM_TRAP]		= flags[EMPTY] | SECRET;
		flags[SECRET_LIGHTNING_TRAP]	= flags[EMPTY] | SECRET;
	}

	public static boolean hasFlag( int terrain, int flag ) {
		return (flags[terrain] & flag) != 0;
	}

	/**
	 * What a secret tile turns into once found.
	 */
	public static int discover( int terr ) {
		// A secret value becomes the matching visible one; this is the same pairing that press
		// falls through. Any other value comes back unchanged.
		switch (terr) {
		case SECRET_DOOR:
			return DOOR;
		case SECRET_TOXIC_TRAP:
			return TOXIC_TRAP;
		case SECRET_PARALYTIC_TRAP:
			return PARALYTIC_TRAP;
		case SECRET_ALARM_TRAP:
			return ALARM_TRAP;
		case SECRET_LIGHTNING_TRAP:
			return LIGHTNING_TRAP;
		default:
			return terr;
		}
	}
}
