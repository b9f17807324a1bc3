package com.teltevo.pixeldungeon.effects;

import com.teltevo.noosa.Game;
import com.teltevo.noosa.Group;
import com.teltevo.noosa.Visual;
import com.teltevo.pixeldungeon.scenes.GameScene;
import com.teltevo.utils.PointF;

/**
 * A burst of light rays round a point that fades out over its duration and then removes itself.
 * The rays are not drawn; the flare keeps only its size, colour and time.
 */
public class Flare extends Visual {

	private float duration = 0;
	private float lifespan;

	public Flare(int nRays, float radius) {
		super(0, 0, radius * 2, radius * 2);
	}

	public Flare color(int color, boolean lightMode) {
		hardlight(color);
		return this;
	}

	// Over the visual's centre, in the visual's group (or the game scene when it has none)
	public Flare show(Visual visual, float duration) {
		center(visual.center());
		start(duration);
		if (visual.parent != null) {
			visual.parent.add(this);
		} else {
			GameScene.effect(this);
		}
		return this;
	}

	public Flare show(Group parent, PointF pos, float duration) {
		center(pos);
		start(duration);
		parent.add(this);
		return this;
	}

	private void start(float duration) {
		this.duration = duration;
		lifespan = duration;
	}

	@Override
	public void update() {
		super.update();

		if ((lifespan -= Game.elapsed) <= 0) {
			killAndErase();
		} else {
			alpha(lifespan / duration);
		}
	}
}
