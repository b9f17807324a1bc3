// Stand-in for the engine's GameMath: small numeric helpers.
package com.teltevo.utils;

import com.teltevo.noosa.Game;

public class GameMath {

	// Rounds to the given number of decimals: round(0.46f, 1) = 0.5f.
	public static float round( float value, int decimals ) {
		float factor = (float)Math.pow( 10, decimals );
		return Math.round( value * factor ) / factor;
	}

	// A speed slowed towards 0 by acc over this frame's time, never past 0.
	public static float speed( float speed, float acc ) {
		float drop = acc * Game.elapsed;
		if (speed > 0) {
			return Math.max( 0, speed - drop );
		} else if (speed < 0) {
			return Math.min( 0, speed + drop );
		}
		return 0;
	}
}
