package com.teltevo.pixeldungeon;

import com.teltevo.pixeldungeon.levels.Level;
import com.teltevo.utils.PointF;

/**
 * World coordinates of map cells. The map itself is not rendered; only the cell-to-world math
 * that effects and sprites need is kept here.
 */
public class DungeonTilemap {

	// Side of one tile in world pixels
	public static final int SIZE = 16;

	// How far a "raised" point sits above the tile centre, where a standing character's body is
	private static final float RAISE = 5;

	// Top-left corner of the cell
	public static PointF tileToWorld(int cell) {
		return new PointF(cell % Level.WIDTH * SIZE, cell / Level.WIDTH * SIZE);
	}

	public static PointF tileCenterToWorld(int cell) {
		return new PointF((cell % Level.WIDTH + 0.5f) * SIZE, (cell / Level.WIDTH + 0.5f) * SIZE);
	}

	public static PointF raisedTileCenterToWorld(int cell) {
		return new PointF((cell % Level.WIDTH + 0.5f) * SIZE, (cell / Level.WIDTH + 0.5f) * SIZE - RAISE);
	}
}
