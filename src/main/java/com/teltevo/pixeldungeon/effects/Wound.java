/*
 * Shows a one-tile image that fades from opaque to clear over TIME_TO_FADE seconds and then
 * removes itself. The static hit methods centre a new one on a character's sprite or on a cell and
 * hand it to the game scene's effect layer.
 */
package com.teltevo.pixeldungeon.effects;

import com.teltevo.noosa.Game;
import com.teltevo.noosa.Image;
import com.teltevo.pixeldungeon.DungeonTilemap;
import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.scenes.GameScene;
import com.teltevo.utils.PointF;

/**
 * A bleeding wound shown over a character or a cell for a moment.
 */
public class Wound extends Image {

	private static final float TIME_TO_FADE = 0.8f;

	private float time;

	public Wound() {
		super();
		width = height = DungeonTilemap.SIZE;
		time = TIME_TO_FADE;
	}

	@Override
	public void update() {
		super.update();

		if ((time -= Game.elapsed) <= 0) {
			killAndErase();
		} else {
			// Alpha is time left over the total: with 0.4 s left it is 0.4 / 0.8 = 0.5.
			alpha(time / TIME_TO_FADE);
		}
	}

	public static void hit(Char ch) {
		// A character with no sprite gets the wound at the raised centre of its tile.
		hit(ch.sprite != null ? ch.sprite.center() : DungeonTilemap.raisedTileCenterToWorld(ch.pos));
	}

	public static void hit(int pos) {
		hit(DungeonTilemap.tileCenterToWorld(pos));
	}

	private static void hit(PointF p) {
		Wound w = new Wound();
		w.center(p);
		GameScene.effect(w);
	}
}
