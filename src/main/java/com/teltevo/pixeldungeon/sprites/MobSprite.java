package com.teltevo.pixeldungeon.sprites;

import com.teltevo.noosa.tweeners.AlphaTweener;
import com.teltevo.noosa.tweeners.Tweener;

/**
 * Sprite of a mob: once its death has played, the body fades out and the sprite leaves the scene.
 */
public class MobSprite extends CharSprite {

	// Seconds the body takes to fade out
	private static final float FADE_TIME = 1f;

	@Override
	public void onComplete(Animation anim) {
		super.onComplete(anim);

		if (anim == die) {
			if (parent == null) {
				killAndErase();
				return;
			}

			AlphaTweener fade = new AlphaTweener(this, 0, FADE_TIME);
			fade.listener = new Tweener.Listener() {
				@Override
				public void onComplete(Tweener tweener) {
					tweener.killAndErase();
					MobSprite.this.killAndErase();
				}
			};
			parent.add(fade);
		}
	}
}
