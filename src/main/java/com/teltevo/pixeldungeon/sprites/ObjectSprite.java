package com.teltevo.pixeldungeon.sprites;

import com.teltevo.noosa.Image;
import com.teltevo.noosa.tweeners.AlphaTweener;
import com.teltevo.noosa.tweeners.Tweener;
import com.teltevo.pixeldungeon.DungeonTilemap;
import com.teltevo.pixeldungeon.objects.LevelObject;
import com.teltevo.utils.Callback;
import com.teltevo.utils.PointF;

/**
 * Sprite of a level object: a blank tile-sized placeholder. A moving object (a rail platform)
 * slides and fades; each of those calls its callback when it ends. When nothing is running the
 * sprite settles on the object's cell, so a chain of callbacks that went stale (the object moved
 * on meanwhile) never leaves it in the wrong place.
 */
public class ObjectSprite extends Image {

	// Seconds a slide takes, however far it goes
	private static final float MOVE_TIME = 0.2f;

	private final LevelObject obj;

	private Slide motion;
	private Callback motionCallback;

	private AlphaTweener fading;
	private float fadeTo;
	private Callback fadeCallback;

	public ObjectSprite(LevelObject obj) {
		super();
		frame(0, 0, DungeonTilemap.SIZE, DungeonTilemap.SIZE);

		this.obj = obj;
		obj.sprite = this;
		place(obj.pos);
	}

	public PointF worldToCamera(int cell) {
		return DungeonTilemap.tileToWorld(cell);
	}

	public void place(int cell) {
		point(worldToCamera(cell));
	}

	public void move(int cell, Callback callback) {
		move(cell, 0, callback);
	}

	/**
	 * Slides to the cell, starting after delay seconds, then calls the callback (if not null). A
	 * slide still running ends at once, its callback included, before this one starts.
	 */
	public void move(int cell, float delay, Callback callback) {
		while (motion != null) {
			finishMotion();
		}

		if (parent == null) {
			place(cell);
			if (callback != null) {
				callback.call();
			}
			return;
		}

		motionCallback = callback;
		motion = new Slide(cell, delay);
		motion.listener = new Tweener.Listener() {
			@Override
			public void onComplete(Tweener tweener) {
				if (tweener == motion) {
					finishMotion();
				}
			}
		};
		parent.add(motion);
	}

	private void finishMotion() {
		Slide m = motion;
		Callback callback = motionCallback;
		motion = null;
		motionCallback = null;

		m.listener = null;
		m.killAndErase();
		place(m.cell);

		if (callback != null) {
			callback.call();
		}
	}

	/**
	 * Fades to the alpha over time seconds, then calls the callback (if not null). A fade still
	 * running ends at once, its callback included, before this one starts.
	 */
	public void fade(float alpha, float time, Callback callback) {
		while (fading != null) {
			finishFade();
		}

		if (parent == null || time <= 0) {
			alpha(alpha);
			if (callback != null) {
				callback.call();
			}
			return;
		}

		fadeCallback = callback;
		fadeTo = alpha;
		fading = new AlphaTweener(this, alpha, time);
		fading.listener = new Tweener.Listener() {
			@Override
			public void onComplete(Tweener tweener) {
				if (tweener == fading) {
					finishFade();
				}
			}
		};
		parent.add(fading);
	}

	private void finishFade() {
		AlphaTweener f = fading;
		Callback callback = fadeCallback;
		fading = null;
		fadeCallback = null;

		f.listener = null;
		f.killAndErase();
		alpha(fadeTo);

		if (callback != null) {
			callback.call();
		}
	}

	@Override
	public void update() {
		super.update();

		if (motion == null && fading == null) {
			PointF p = worldToCamera(obj.pos);
			if (x != p.x || y != p.y) {
				point(p);
			}
		}
	}

	// A slide to a cell that waits delay seconds before it starts
	private class Slide extends Tweener {

		public final int cell;
		private final float delay;
		private PointF from;
		private final PointF to;

		public Slide(int cell, float delay) {
			super(ObjectSprite.this, Math.max(0, delay) + MOVE_TIME);
			this.cell = cell;
			this.delay = Math.max(0, delay);
			to = worldToCamera(cell);
		}

		@Override
		protected void updateValues(float progress) {
			float time = progress * interval;
			if (time < delay) {
				return;
			}
			if (from == null) {
				from = new PointF(x, y);
			}
			float p = Math.min(1f, (time - delay) / MOVE_TIME);
			x = from.x + (to.x - from.x) * p;
			y = from.y + (to.y - from.y) * p;
		}
	}
}
