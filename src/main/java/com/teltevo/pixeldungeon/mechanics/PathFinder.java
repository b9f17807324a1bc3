package com.teltevo.pixeldungeon.mechanics;

import java.util.Arrays;

import com.teltevo.pixeldungeon.levels.Level;

/**
 * Shortest ways over the map, in steps to any of the eight neighbours.
 */
public class PathFinder {

	private static int[] distance = new int[Level.LENGTH];
	private static int[] queue = new int[Level.LENGTH];

	/**
	 * The neighbour of 'from' that starts a shortest way to 'to' over passable cells, or -1.
	 */
	public static int getStep( int from, int to, boolean[] passable ) {

		if (from == to) {
			return -1;
		}

		buildDistanceMap( to, passable, from );

		int best = -1;
		int min = Integer.MAX_VALUE;
		for (int n : Level.NEIGHBOURS8) {
			int cell = from + n;
			if (cell < 0 || cell >= Level.LENGTH || !Level.adjacent( from, cell )) {
				continue;
			}
			if (distance[cell] < min) {
				min = distance[cell];
				best = cell;
			}
		}

		return min == Integer.MAX_VALUE ? -1 : best;
	}

	/**
	 * Steps from 'to' over passable cells (and 'to' itself), stopping once 'from' is reached.
	 */
	private static void buildDistanceMap( int to, boolean[] passable, int from ) {

		Arrays.fill( distance, Integer.MAX_VALUE );

		int head = 0;
		int tail = 0;

		distance[to] = 0;
		queue[tail++] = to;

		while (head < tail) {
			int cell = queue[head++];
			if (cell == from) {
				break;
			}
			int next = distance[cell] + 1;
			for (int n : Level.NEIGHBOURS8) {
				int c = cell + n;
				if (c < 0 || c >= Level.LENGTH || !Level.adjacent( cell, c ) || distance[c] != Integer.MAX_VALUE) {
					continue;
				}
				if (c == from) {
					distance[c] = next;
					queue[tail++] = c;
				} else if (passable[c]) {
					distance[c] = next;
					queue[tail++] = c;
				}
			}
		}
	}
}
