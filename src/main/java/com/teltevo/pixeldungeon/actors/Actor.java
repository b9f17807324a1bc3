package com.teltevo.pixeldungeon.actors;

import java.util.HashSet;

import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.blobs.Blob;
import com.teltevo.pixeldungeon.actors.mobs.Mob;
import com.teltevo.pixeldungeon.levels.Level;
import com.teltevo.utils.Bundlable;
import com.teltevo.utils.Bundle;

/**
 * Everything that takes turns. The actor due soonest acts next; the hero's act returns false
 * while he waits for a command, and the scene calls process() again on its next frame.
 */
public abstract class Actor implements Bundlable {

	public static final float TICK	= 1f;

	private float time;

	private int id = 0;

	protected abstract boolean act();

	protected void spend( float time ) {
		this.time += time;
	}

	protected void postpone( float time ) {
		if (this.time < now + time) {
			this.time = now + time;
		}
	}

	protected float cooldown() {
		return time - now;
	}

	protected void diactivate() {
		time = Float.MAX_VALUE;
	}

	protected void onAdd() {}

	protected void onRemove() {}

	private static final String TIME	= "time";
	private static final String ID		= "id";

	@Override
	public void storeInBundle( Bundle bundle ) {
		bundle.put( TIME, time );
		bundle.put( ID, id );
	}

	@Override
	public void restoreFromBundle( Bundle bundle ) {
		time = bundle.getFloat( TIME );
		id = bundle.getInt( ID );
	}

	public int id() {
		if (id > 0) {
			return id;
		} else {
			int max = 0;
			for (Actor a : all) {
				if (a.id > max) {
					max = a.id;
				}
			}
			return (id = max + 1);
		}
	}

	// **********************
	// *** Static members ***

	private static HashSet<Actor> all = new HashSet<Actor>();
	private static Actor current;

	private static float now = 0;

	private static Char[] chars = new Char[Level.LENGTH];

	public static void clear() {

		now = 0;

		all.clear();
		current = null;

		java.util.Arrays.fill( chars, null );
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

	public static void occupyCell( Char ch ) {
		chars[ch.pos] = ch;
	}

	public static void freeCell( int pos ) {
		chars[pos] = null;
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

			java.util.Arrays.fill( chars, null );

			for (Actor actor : all) {
				if (Dungeon.frozen && actor instanceof Mob) {
					continue;
				}
				if (actor.time < now) {
					now = actor.time;
					current = actor;
				}

				if (actor instanceof Char) {
					Char ch = (Char)actor;
					if (ch.pos >= 0 && ch.pos < Level.LENGTH) {
						chars[ch.pos] = ch;
					}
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

		if (actor.id > 0) {
			for (Actor a : all) {
				if (a.id == actor.id) {
					a.id = 0;
				}
			}
		}

		all.add( actor );
		actor.time += time;
		actor.onAdd();

		if (actor instanceof Char) {
			Char ch = (Char)actor;
			if (ch.pos >= 0 && ch.pos < Level.LENGTH) {
				chars[ch.pos] = ch;
			}
			for (Actor buff : ch.buffs()) {
				add( buff, time );
			}
		}
	}

	public static void remove( Actor actor ) {

		if (actor != null) {
			all.remove( actor );
			actor.onRemove();

			if (actor.id > 0) {
				actor.id = 0;
			}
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

	public static Actor findById( int id ) {
		for (Actor actor : all) {
			if (actor.id == id) {
				return actor;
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
