package com.teltevo.pixeldungeon.effects;

import com.teltevo.noosa.Game;
import com.teltevo.noosa.Group;
import com.teltevo.noosa.Image;
import com.teltevo.utils.PointF;

/**
 * A short glow of insight over a point; it removes itself after a moment.
 */
public class Identification extends Group {

	private static final float DURATION = 1f;

	private final Image glow;
	private float life = DURATION;

	public Identification(PointF p) {
		super();
		glow = new Image();
		glow.width = glow.height = 8;
		glow.center(p);
		add(glow);
	}

	@Override
	public void update() {
		super.update();

		if ((life -= Game.elapsed) <= 0) {
			killAndErase();
		} else {
			glow.alpha(life / DURATION);
		}
	}
}
