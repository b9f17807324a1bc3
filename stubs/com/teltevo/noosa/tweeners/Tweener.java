// Stand-in for the engine's Tweener: changes a value over interval seconds and reports the end on a later frame.
package com.teltevo.noosa.tweeners;

import com.teltevo.noosa.Game;
import com.teltevo.noosa.Gizmo;

public abstract class Tweener extends Gizmo {

	public float interval;
	public float elapsed;

	public Listener listener;

	public Tweener( Gizmo target, float interval ) {
		super();
		this.interval = interval;
		elapsed = 0;
	}

	@Override
	public void update() {
		elapsed += Game.elapsed;
		if (elapsed >= interval) {
			updateValues( 1 );
			onComplete();
			kill();
		} else {
			updateValues( elapsed / interval );
		}
	}

	protected void onComplete() {
		if (listener != null) {
			listener.onComplete( this );
		}
	}

	// progress runs from 0 to 1
	protected abstract void updateValues( float progress );

	public interface Listener {
		void onComplete( Tweener tweener );
	}
}
