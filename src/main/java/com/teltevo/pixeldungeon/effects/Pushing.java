package com.teltevo.pixeldungeon.effects;

import com.teltevo.noosa.tweeners.PosTweener;
import com.teltevo.noosa.tweeners.Tweener;
import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.Actor;
import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.sprites.CharSprite;

/**
 * Shows a character being pushed from one cell to another. The caller sets the character's pos
 * itself; this actor only slides the sprite when its turn comes. While the slide runs (when the
 * hero can see it) this actor stays first in line and keeps answering false, so nobody else acts
 * until the sprite has arrived; then it removes itself.
 */
public class Pushing extends Actor {

	// Seconds the slide takes
	private static final float DELAY = 0.15f;

	private final Char ch;
	private final int from;
	private final int to;

	private boolean sliding = false;

	public Pushing(Char ch, int from, int to) {
		this.ch = ch;
		this.from = from;
		this.to = to;
	}

	@Override
	protected boolean act() {
		if (sliding) {
			return false;
		}

		final CharSprite sprite = ch.sprite;

		boolean seen = Dungeon.visible != null && (Dungeon.visible[from] || Dungeon.visible[to]);
		if (sprite != null && sprite.parent != null && seen) {
			sliding = true;
			sprite.place(from);

			PosTweener slide = new PosTweener(sprite, sprite.worldToCamera(to), DELAY);
			slide.listener = new Tweener.Listener() {
				@Override
				public void onComplete(Tweener tweener) {
					tweener.killAndErase();
					sprite.place(to);
					Actor.remove(Pushing.this);
					next();
				}
			};
			sprite.parent.add(slide);
			return false;
		}

		if (sprite != null) {
			sprite.place(to);
		}
		Actor.remove(this);
		return true;
	}
}
