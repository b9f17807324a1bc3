// Stand-in for the engine's GameMath: small numeric helpers.
package com.teltevo.utils;

public class GameMath {

	// Rounds to the given number of decimals: round(0.46f, 1) = 0.5f.
	public static float round( float value, int decimals ) {
		float factor = (float)Math.pow( 10, decimals );
		return Math.round( value * factor ) / factor;
	}
}
