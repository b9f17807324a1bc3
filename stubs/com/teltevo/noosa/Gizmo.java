// Stand-in for the engine's Gizmo, the base of the scene graph: keeps state, draws nothing.
package com.teltevo.noosa;

public class Gizmo {

	public boolean exists = true;
	public boolean alive = true;
	public boolean active = true;
	public boolean visible = true;

	public Group parent;

	public Camera camera;

	public void destroy() {
	}

	public void update() {
	}

	public void kill() {
		alive = false;
		exists = false;
	}

	public void revive() {
		alive = true;
		exists = true;
	}

	public void killAndErase() {
		kill();
		if (parent != null) {
			parent.erase( this );
		}
	}

	// Its own camera, else its parent's, else the main camera.
	public Camera camera() {
		if (camera != null) {
			return camera;
		} else if (parent != null) {
			return parent.camera();
		} else {
			return Camera.main;
		}
	}

	public boolean isVisible() {
		return parent == null ? visible : visible && parent.isVisible();
	}

	public boolean isActive() {
		return parent == null ? active : active && parent.isActive();
	}
}
