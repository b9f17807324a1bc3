// Stand-in for the engine's Scene: the root group that Game makes, updates and destroys.
package com.teltevo.noosa;

public class Scene extends Group {

	public void create() {
	}

	public void pause() {
	}

	public void onBackPressed() {
	}
}
