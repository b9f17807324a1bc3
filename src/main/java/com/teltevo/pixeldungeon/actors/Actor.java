package com.teltevo.pixeldungeon.actors;

import java.util.HashSet;

import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.blobs.Blob;
import com.teltevo.pixeldungeon.actors.mobs.Mob;
import com.teltevo.utils.Bundlable;
import com.teltevo.utils.Bundle;

/**
 * Everything that takes turns. The actor due soonest acts next; the hero's act returns false
 * while he waits for a command, and the scene calls process() again on its next frame.
 */
public abstract class Actor implements Bundlable {

	public static final float TICK	= 1f;

	private float time;

	protected abstract boolean act();

	protected void spend( float time ) {
		this.time += time;
	}

	protected void postpone( float time ) {
		if (this.time < now + time) {
			this.time = now + time;
		}
	}

	protected void diactivate() {
		time = Float.MAX_VALUE;
	}

	protected void onAdd() {}

	protected void onRemove() {}

	private static final String TIME	= "time";

	@Override
	public void storeInBundle( Bundle bundle ) {
		bundle.put( TIME, time );
	}

	@Override
	public void restoreFromBundle( Bundle bundle ) {
		time = bundle.getFloat( TIME );
	}

	// **********************
	// *** Static members ***

	private static HashSet<Actor> all = new HashSet<Actor>();
	private static Actor current;

	private static float now = 0;

	public static void clear() {

		now = 0;

		all.clear();
		current = null;
	}

	public static void fixTime() {

		float min = Float.MAX_VALUE;
		for (Actor a : all) {
			if (a.time < min) {
				min = a.time;
			}
		}
		for (Actor a : all) {
			a.time -= min;
		}
		now = 0;
	}

	/**
	 * Puts the current level's actors on the clock: the hero, the mobs, the blobs and the level
	 * itself (its objects' turns).
	 */
	public static void init() {

		addDelayed( Dungeon.hero, -Float.MIN_VALUE );

		for (Mob mob : Dungeon.level.mobs) {
			add( mob );
		}

		for (Blob blob : Dungeon.level.blobs.values()) {
			add( blob );
		}

		add( Dungeon.level.ticker() );

		current = null;
	}

	/**
	 * Ends the turn of the actor that is acting, so that process() goes on with the next one.
	 */
	public void next() {
		if (current == this) {
			current = null;
		}
	}

	/**
	 * Runs the actors in time order until one of them (the hero waiting for a command, or a char
	 * whose sprite is still moving) has to wait for the scene. The scene calls it every frame; a
	 * waiting hero is asked again each time and acts once he has a command.
	 */
	public static void process() {

		if (current != null) {
			return;
		}

		boolean doNext;

		do {
			now = Float.MAX_VALUE;
			current = null;

			for (Actor actor : all) {
				if (Dungeon.frozen && actor instanceof Mob) {
					continue;
				}
				if (actor.time < now) {
					now = actor.time;
					current = actor;
				}
			}

			if (Dungeon.frozen) {
				// frozen mobs keep up with the clock, so that they act once, not in a burst, when
				// time runs again
				for (Actor actor : all) {
					if (actor instanceof Mob && actor.time < now) {
						actor.time = now;
					}
				}
			}

			if (current != null) {

				if (current instanceof Char && ((Char)current).sprite != null && ((Char)current).sprite.isMoving) {
					// it's better to wait until the motion is over
					current = null;
					break;
				}

				Actor acting = current;
				doNext = acting.act();
				if (doNext && (Dungeon.hero == null || !Dungeon.hero.isAlive())) {
					doNext = false;
					current = null;
				}
			} else {
				doNext = false;
			}

		} while (doNext);

		current = null;
	}

	public static void add( Actor actor ) {
		add( actor, now );
	}

	public static void addDelayed( Actor actor, float delay ) {
		add( actor, now + delay );
	}

	private static void add( Actor actor, float time ) {

		if (all.contains( actor )) {
			return;
		}

		all.add( actor );
		actor.time += time;
		actor.onAdd();

		if (actor instanceof Char) {
			for (Actor buff : ((Char)actor).buffs()) {
				add( buff, time );
			}
		}
	}

	public static void remove( Actor actor ) {

		if (actor != null) {
			all.remove( actor );
			actor.onRemove();

			if (current == actor) {
				current = null;
			}
		}
	}

	/**
	 * The char on the cell: any char on the clock, or the hero even before he is on it.
	 */
	public static Char findChar( int pos ) {
		for (Actor actor : all) {
			if (actor instanceof Char && ((Char)actor).pos == pos) {
				return (Char)actor;
			}
		}
		return null;
	}

	public static HashSet<Actor> all() {
		return all;
	}

	public static float now() {
		return now;
	}
}
