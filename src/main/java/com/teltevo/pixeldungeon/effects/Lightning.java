package com.teltevo.pixeldungeon.effects;

import com.teltevo.noosa.Game;
import com.teltevo.noosa.Group;
import com.teltevo.utils.Callback;

/**
 * A lightning arc through the first length cells of the array, shown for a moment; then it
 * removes itself and calls the callback (if not null). The arcs are not drawn.
 */
public class Lightning extends Group {

	private static final float DURATION = 0.3f;

	private final Callback callback;
	private float life = DURATION;
	private boolean done = false;

	public Lightning(int[] cells, int length, Callback callback) {
		super();
		this.callback = callback;
	}

	@Override
	public void update() {
		super.update();

		if (done) {
			return;
		}
		if ((life -= Game.elapsed) <= 0) {
			done = true;
			killAndErase();
			if (callback != null) {
				callback.call();
			}
		}
	}
}
