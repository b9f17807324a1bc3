// Stand-in for the engine's MovieClip: an animation clock that runs frames by time and reports the end on a later frame.
package com.teltevo.noosa;

public class MovieClip extends Image {

	public Animation curAnim;
	public int curFrame;
	public boolean finished;
	public boolean paused;

	public Listener listener;

	private float frameTimer;

	@Override
	public void update() {
		super.update();
		if (!paused) {
			updateAnimation();
		}
	}

	private void updateAnimation() {
		if (curAnim == null || finished) {
			return;
		}
		Animation anim = curAnim;
		int lastFrame = Math.max( 0, anim.frames - 1 );
		if (anim.delay > 0) {
			frameTimer += Game.elapsed;
			while (frameTimer >= anim.delay && (anim.looped || curFrame < lastFrame)) {
				frameTimer -= anim.delay;
				curFrame = curFrame < lastFrame ? curFrame + 1 : 0;
			}
		} else if (!anim.looped) {
			curFrame = lastFrame;
		}
		if (!anim.looped && curFrame >= lastFrame) {
			finished = true;
			if (listener != null) {
				listener.onComplete( anim );
			}
		}
	}

	public void play( Animation anim ) {
		play( anim, false );
	}

	// Starts anim from its first frame; the same unfinished animation goes on unless forced.
	public void play( Animation anim, boolean force ) {
		if (!force && anim != null && anim == curAnim && !finished) {
			return;
		}
		curAnim = anim;
		curFrame = 0;
		finished = false;
		frameTimer = 0;
	}

	public static class Animation {

		public float delay;
		public int frames;
		public boolean looped;

		public Animation( int fps, boolean looped ) {
			this.delay = fps > 0 ? 1f / fps : 0;
			this.looped = looped;
		}

		public Animation frames( int count ) {
			frames = count;
			return this;
		}

	}

	public interface Listener {
		void onComplete( Animation anim );
	}
}
