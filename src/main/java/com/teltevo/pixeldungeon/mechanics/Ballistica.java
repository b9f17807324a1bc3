package com.teltevo.pixeldungeon.mechanics;

import com.teltevo.pixeldungeon.actors.Actor;
import com.teltevo.pixeldungeon.levels.Level;

/**
 * The straight flight of a shot or a look from one cell toward another. The cells passed are
 * left in trace, their count in distance.
 */
public class Ballistica {

	public static int[] trace = new int[Math.max( Level.WIDTH, Level.HEIGHT ) * 2];
	public static int distance;

	/**
	 * Flies from 'from' to 'to' and returns the cell where it stopped: 'to' itself, the last cell
	 * before a solid one, or with hitChars the first char on the way. A magic flight goes on past
	 * 'to' until something stops it.
	 */
	public static int cast( int from, int to, boolean magic, boolean hitChars ) {

		int[] line = line( from, to, magic );

		distance = 0;
		for (int i = 0; i < line.length; i++) {

			int cell = line[i];

			if (i > 0 && Level.solid[cell]) {
				break;
			}

			trace[distance++] = cell;

			if (i > 0 && hitChars && Actor.findChar( cell ) != null) {
				break;
			}

			if (cell == to && !magic) {
				break;
			}
		}

		return trace[distance - 1];
	}

	/**
	 * Whether the look from 'from' reaches 'to' with nothing blocking the sight in between.
	 */
	public static boolean clear( int from, int to ) {
		int[] line = line( from, to, false );
		for (int i = 1; i < line.length - 1; i++) {
			if (Level.losBlocking[line[i]]) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The cells of the straight line from 'from' to 'to'; extended, it goes on to the edge of the
	 * map.
	 */
	public static int[] line( int from, int to, boolean extended ) {

		int w = Level.WIDTH;

		int x0 = from % w;
		int y0 = from / w;
		int x1 = to % w;
		int y1 = to / w;

		int dx = x1 - x0;
		int dy = y1 - y0;

		int steps = Math.max( Math.abs( dx ), Math.abs( dy ) );
		if (steps == 0) {
			return new int[]{ from };
		}

		int max = extended ? Math.max( Level.WIDTH, Level.HEIGHT ) * 2 : steps + 1;

		int[] result = new int[max];
		int n = 0;
		for (int i = 0; i < max; i++) {
			int x = x0 + Math.round( (float)dx * i / steps );
			int y = y0 + Math.round( (float)dy * i / steps );
			if (x < 0 || y < 0 || x >= w || y >= Level.HEIGHT) {
				break;
			}
			result[n++] = x + y * w;
		}

		int[] cells = new int[n];
		System.arraycopy( result, 0, cells, 0, n );
		return cells;
	}
}
