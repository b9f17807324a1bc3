package com.teltevo.pixeldungeon.effects;

import com.teltevo.noosa.Game;
import com.teltevo.noosa.Group;
import com.teltevo.noosa.Image;
import com.teltevo.utils.Callback;
import com.teltevo.utils.PointF;

/**
 * A chain flying from one point to another. When it has reached its end it removes itself and
 * calls the callback, which is where the caller moves the characters, so the callback always
 * runs (on a later frame). hook is true for a chain that ends in a hook (the bunny hook), false
 * for plain links (the ethereal chains). The links are blank placeholders.
 */
public class Chains extends Group {

	// World pixels a second the chain flies
	private static final float SPEED = 400f;
	private static final float MIN_TIME = 0.1f;
	// World pixels between two links
	private static final float LINK = 8f;

	private final Callback callback;
	private final float duration;
	private float time = 0;
	private boolean done = false;

	public Chains(PointF from, PointF to, Callback callback, boolean hook) {
		super();
		this.callback = callback;

		float distance = PointF.distance(from, to);
		duration = MIN_TIME + distance / SPEED;

		int n = Math.max(1, (int) (distance / LINK));
		for (int i = 1; i <= n; i++) {
			boolean last = i == n;
			Image link = new Image();
			link.width = link.height = last && hook ? 8 : 4;
			link.center(new PointF(
				from.x + (to.x - from.x) * i / n,
				from.y + (to.y - from.y) * i / n));
			add(link);
		}
	}

	@Override
	public void update() {
		super.update();

		if (done) {
			return;
		}
		if ((time += Game.elapsed) >= duration) {
			done = true;
			killAndErase();
			if (callback != null) {
				callback.call();
			}
		}
	}
}
