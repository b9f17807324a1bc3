package com.teltevo.pixeldungeon.effects;

import com.teltevo.noosa.particles.Emitter;
import com.teltevo.pixeldungeon.DungeonTilemap;
import com.teltevo.pixeldungeon.scenes.GameScene;
import com.teltevo.utils.PointF;

/**
 * Emitters placed on a map cell, added to the game scene. Never null: when no game scene is
 * showing the emitter is a detached one that simply never runs.
 */
public class CellEmitter {

	// Over the whole tile
	public static Emitter get(int cell) {
		PointF p = DungeonTilemap.tileToWorld(cell);
		Emitter emitter = emitter();
		emitter.pos(p.x, p.y, DungeonTilemap.SIZE, DungeonTilemap.SIZE);
		return emitter;
	}

	// At the tile's centre
	public static Emitter center(int cell) {
		PointF p = DungeonTilemap.tileCenterToWorld(cell);
		Emitter emitter = emitter();
		emitter.pos(p.x, p.y);
		return emitter;
	}

	// Along the tile's bottom edge
	public static Emitter bottom(int cell) {
		PointF p = DungeonTilemap.tileToWorld(cell);
		Emitter emitter = emitter();
		emitter.pos(p.x, p.y + DungeonTilemap.SIZE, DungeonTilemap.SIZE, 0);
		return emitter;
	}

	private static Emitter emitter() {
		Emitter emitter = GameScene.emitter();
		return emitter != null ? emitter : new Emitter();
	}
}
