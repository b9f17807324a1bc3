// Stand-in for the engine's Group: an ordered list of child gizmos, updated in order.
package com.teltevo.noosa;

import java.lang.reflect.Constructor;
import java.util.ArrayList;

public class Group extends Gizmo {

	public ArrayList<Gizmo> members = new ArrayList<>();

	@Override
	public void destroy() {
		for (Gizmo g : new ArrayList<>( members )) {
			g.destroy();
		}
		clear();
		super.destroy();
	}

	// Updates a copy, so members may add or remove gizmos while it runs.
	@Override
	public void update() {
		for (Gizmo g : new ArrayList<>( members )) {
			if (g.parent == this && g.exists && g.active) {
				g.update();
			}
		}
	}

	public Gizmo add( Gizmo g ) {
		if (g.parent == this) {
			return g;
		}
		if (g.parent != null) {
			g.parent.remove( g );
		}
		members.add( g );
		g.parent = this;
		return g;
	}

	public Gizmo addToBack( Gizmo g ) {
		if (g.parent == this) {
			sendToBack( g );
			return g;
		}
		if (g.parent != null) {
			g.parent.remove( g );
		}
		members.add( 0, g );
		g.parent = this;
		return g;
	}

	public Gizmo remove( Gizmo g ) {
		if (g != null && members.remove( g )) {
			g.parent = null;
			return g;
		}
		return null;
	}

	public Gizmo erase( Gizmo g ) {
		return remove( g );
	}

	public void clear() {
		for (Gizmo g : members) {
			if (g.parent == this) {
				g.parent = null;
			}
		}
		members.clear();
	}

	public Gizmo sendToBack( Gizmo g ) {
		if (members.remove( g )) {
			members.add( 0, g );
		}
		return g;
	}

	public int countLiving() {
		int count = 0;
		for (Gizmo g : members) {
			if (g.exists && g.alive) {
				count++;
			}
		}
		return count;
	}

	// A dead member of exactly this class (any class when c is null), ready to be reused.
	public Gizmo getFirstAvailable( Class<? extends Gizmo> c ) {
		for (Gizmo g : members) {
			if (!g.exists && (c == null || g.getClass() == c)) {
			return g;
			}
		}
		return null;
	}

	// A dead member to reuse, else a new one of class c added to this group; the caller revives it.
	public Gizmo recycle( Class<? extends Gizmo> c ) {
		Gizmo g = getFirstAvailable( c );
		if (g != null || c == null) {
			return g;
		}
		try {
			Constructor<? extends Gizmo> constructor = c.getDeclaredConstructor();
			constructor.setAccessible( true );
			return add( constructor.newInstance() );
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException( "cannot make " + c.getName(), e );
		}
	}
}
