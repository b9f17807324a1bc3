// Stand-in for the engine's Random: static draws on one java.util.Random.
package com.teltevo.utils;

import java.util.Collection;
import java.util.Iterator;

public class Random {

	private static final java.util.Random generator = new java.util.Random();

	// [0, 1)
	public static float Float() {
		return generator.nextFloat();
	}

	// [0, max)
	public static float Float( float max ) {
		return generator.nextFloat() * max;
	}

	// [min, max)
	public static float Float( float min, float max ) {
		return min + generator.nextFloat() * (max - min);
	}

	// [0, max); 0 when max is not positive
	public static int Int( int max ) {
		return max > 0 ? generator.nextInt( max ) : 0;
	}

	// [min, max)
	public static int Int( int min, int max ) {
		return min + Int( max - min );
	}

	// [min, max], both ends included
	public static int IntRange( int min, int max ) {
		return min + Int( max - min + 1 );
	}

	// Leans to the middle of [min, max]: the mean of two draws, rounded.
	public static int NormalIntRange( int min, int max ) {
		return Math.round( (IntRange( min, max ) + IntRange( min, max )) / 2f );
	}

	public static boolean Boolean() {
		return generator.nextBoolean();
	}

	// An index drawn by weight; -1 when no weight is positive.
	public static int chances( float[] chances ) {
		float sum = 0;
		for (float chance : chances) {
			if (chance > 0) {
				sum += chance;
			}
		}
		if (sum <= 0) {
			return -1;
		}
		float value = Float( sum );
		int last = -1;
		for (int i = 0; i < chances.length; i++) {
			if (chances[i] > 0) {
				last = i;
				value -= chances[i];
				if (value < 0) {
					return i;
				}
			}
		}
		return last;
	}

	public static <T> T element( T[] array ) {
		return array.length > 0 ? array[Int( array.length )] : null;
	}

	public static <T> T element( Collection<? extends T> collection ) {
		int size = collection.size();
		if (size == 0) {
			return null;
		}
		Iterator<? extends T> iterator = collection.iterator();
		for (int i = Int( size ); i > 0; i--) {
			iterator.next();
		}
		return iterator.next();
	}

	@SafeVarargs
	public static <T> T oneOf( T... array ) {
		return array.length > 0 ? array[Int( array.length )] : null;
	}
}
