package com.teltevo.pixeldungeon.mechanics;

import java.util.ArrayList;
import java.util.List;

import com.teltevo.pixeldungeon.actors.Actor;
import com.teltevo.pixeldungeon.levels.Level;

/**
 * A path from one cell toward another, kept whole, with the cell where it stops. What stops it
 * is chosen by the flags: the target (1), a char (2), solid terrain (4).
 */
public class ShatterBallistica {

	public static final int STOP_TARGET		= 1;
	public static final int STOP_CHARS		= 2;
	public static final int STOP_TERRAIN	= 4;

	public ArrayList<Integer> path = new ArrayList<Integer>();
	public int sourcePos;
	public int collisionPos;
	public int dist = 0;

	public ShatterBallistica( int from, int to, int params ) {

		sourcePos = from;

		boolean stopTarget = (params & STOP_TARGET) != 0;
		boolean stopChars = (params & STOP_CHARS) != 0;
		boolean stopTerrain = (params & STOP_TERRAIN) != 0;

		for (int cell : Ballistica.line( from, to, true )) {
			path.add( cell );
		}

		collisionPos = path.get( path.size() - 1 );
		dist = path.size() - 1;

		for (int i = 1; i < path.size(); i++) {
			int cell = path.get( i );
			if ((stopTerrain && Level.solid[cell])
				|| (stopChars && Actor.findChar( cell ) != null)
				|| (stopTarget && cell == to)) {
				collisionPos = cell;
				dist = i;
				break;
			}
		}
	}

	/**
	 * The cells of the path from index start to index end, both included.
	 */
	public List<Integer> subPath( int start, int end ) {
		end = Math.min( end, path.size() - 1 );
		if (start > end) {
			return new ArrayList<Integer>();
		}
		return path.subList( start, end + 1 );
	}
}
