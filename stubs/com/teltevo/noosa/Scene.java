// Stand-in for the engine's Scene: the root group that Game makes, updates and destroys; it hears the back key last.
package com.teltevo.noosa;

import com.teltevo.input.Keys;
import com.teltevo.utils.Signal;

public class Scene extends Group implements Signal.Listener<Integer> {

	public void create() {
		Keys.event.add( this );
	}

	@Override
	public void destroy() {
		Keys.event.remove( this );
		super.destroy();
	}

	@Override
	public boolean onSignal( Integer key ) {
		if (key == Keys.BACK) {
			onBackPressed();
		}
		return true;
	}

	public void pause() {
	}

	public void onBackPressed() {
	}
}
