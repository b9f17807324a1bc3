package com.teltevo.pixeldungeon.levels.painters;

import java.util.Arrays;

import com.teltevo.pixeldungeon.levels.Level;
import com.teltevo.pixeldungeon.levels.Room;
import com.teltevo.utils.Point;
import com.teltevo.utils.Rect;

/**
 * Draws terrain into a level's map. A painter of a special room also states the room it needs:
 * its size and how many doors it may have.
 */
public class Painter {

	public int minConnects = 1;
	public int maxConnects = 4;

	public int minW = 3;
	public int minH = 3;
	public int maxW = 10;
	public int maxH = 10;

	/**
	 * Whether the room fits this painter's limits.
	 */
	public boolean fits( Room room ) {
		int connects = room.connected.size();
		return connects >= minConnects && connects <= maxConnects &&
			room.width() >= minW && room.width() <= maxW &&
			room.height() >= minH && room.height() <= maxH;
	}

	public static void set( Level level, int cell, int value ) {
		level.map[cell] = value;
	}

	public static void set( Level level, int x, int y, int value ) {
		set( level, x + y * Level.WIDTH, value );
	}

	public static void set( Level level, Point p, int value ) {
		set( level, p.x, p.y, value );
	}

	public static void fill( Level level, int x, int y, int w, int h, int value ) {

		int width = Level.WIDTH;

		int pos = y * width + x;
		for (int i = y; i < y + h; i++, pos += width) {
			Arrays.fill( level.map, pos, pos + w, value );
		}
	}

	public static void fill( Level level, Rect rect, int value ) {
		fill( level, rect.left, rect.top, rect.width() + 1, rect.height() + 1, value );
	}

	public static void fill( Level level, Rect rect, int m, int value ) {
		fill( level, rect.left + m, rect.top + m, rect.width() + 1 - m * 2, rect.height() + 1 - m * 2, value );
	}

	/**
	 * Draws a line of n cells from the door straight into the room and returns the cell after it.
	 */
	public static Point drawInside( Level level, Room room, Point from, int n, int value ) {

		Point step = new Point();
		if (from.x == room.left) {
			step.set( +1, 0 );
		} else if (from.x == room.right) {
			step.set( -1, 0 );
		} else if (from.y == room.top) {
			step.set( 0, +1 );
		} else if (from.y == room.bottom) {
			step.set( 0, -1 );
		}

		Point p = new Point( from ).offset( step.x, step.y );
		for (int i = 0; i < n; i++) {
			if (value != -1) {
				set( level, p, value );
			}
			p.offset( step.x, step.y );
		}

		return p;
	}
}
