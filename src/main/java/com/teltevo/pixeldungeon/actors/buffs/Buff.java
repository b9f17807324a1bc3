package com.teltevo.pixeldungeon.actors.buffs;

import com.teltevo.pixeldungeon.actors.Actor;
import com.teltevo.pixeldungeon.actors.Char;

/**
 * A lasting effect on a char. It is an actor of its own: it keeps its timer on the clock and in
 * the save (Actor stores the time), and whatever it does to the char is done in attachTo, act and
 * detach only, so that detaching it always ends the effect.
 */
public class Buff extends Actor {

	// Icons for the buff bar
	public static final int NONE		= -1;
	public static final int MIND_VISION	= 0;
	public static final int FIRE		= 1;
	public static final int POISON		= 2;
	public static final int PARALYSIS	= 3;
	public static final int HUNGER		= 4;
	public static final int STARVATION	= 5;
	public static final int SLOW		= 6;
	public static final int FROST		= 7;
	public static final int VERTIGO		= 8;
	public static final int INVISIBLE	= 9;
	public static final int CRIPPLE		= 10;
	public static final int BLEEDING	= 11;
	public static final int RAGE		= 12;
	public static final int AWARENESS	= 13;
	public static final int IMMUNITY	= 14;

	public Char target;

	public enum BuffType { POSITIVE, NEGATIVE, SILENT }
	public BuffType type = BuffType.SILENT;

	/**
	 * Puts the buff on the char. Refused (false) when the char is immune to this kind of buff or
	 * does not take it (a char may refuse buffs in its add).
	 */
	public boolean attachTo( Char target ) {

		if (target.immunities().contains( getClass() )) {
			return false;
		}

		this.target = target;
		target.add( this );

		if (!target.buffs().contains( this )) {
			return false;
		}

		Actor.add( this );
		return true;
	}

	public void detach() {
		if (target != null) {
			target.remove( this );
		}
		Actor.remove( this );
	}

	@Override
	public boolean act() {
		diactivate();
		return true;
	}

	public int icon() {
		return NONE;
	}

	@Override
	public String toString() {
		return "эффект";
	}

	/**
	 * A new buff of the class on the target, even if it already has one.
	 */
	public static <T extends Buff> T append( Char target, Class<T> buffClass ) {
		T buff;
		try {
			buff = buffClass.getDeclaredConstructor().newInstance();
		} catch (Exception e) {
			throw new RuntimeException( e );
		}
		buff.attachTo( target );
		return buff;
	}

	/**
	 * The target's buff of the class, or a new one. The result is never null; when the target
	 * refuses the buff it is simply not attached.
	 */
	public static <T extends Buff> T affect( Char target, Class<T> buffClass ) {
		T buff = target.buff( buffClass );
		if (buff != null) {
			return buff;
		}
		return append( target, buffClass );
	}

	/**
	 * A timed buff that lasts duration turns more than it had.
	 */
	public static <T extends Buff> T affect( Char target, Class<T> buffClass, float duration ) {
		T buff = affect( target, buffClass );
		buff.spend( duration );
		return buff;
	}

	/**
	 * A timed buff that lasts at least duration turns from now.
	 */
	public static <T extends Buff> T prolong( Char target, Class<T> buffClass, float duration ) {
		T buff = affect( target, buffClass );
		buff.postpone( duration );
		return buff;
	}

	/**
	 * Like prolong, for a buff of either kind. A timed buff lasts at least duration turns from
	 * now. A buff that acts every turn counts its own turns and must go on acting, so its timer is
	 * left alone; the caller sets its length (Burning.reignite, Poison.set).
	 */
	public static <T extends Buff> T prolongCommon( Char target, Class<T> buffClass, float duration ) {
		T buff = affect( target, buffClass );
		if (buff instanceof FlavourBuff) {
			buff.postpone( duration );
		}
		return buff;
	}

	public static void detach( Buff buff ) {
		if (buff != null) {
			buff.detach();
		}
	}

	public static void detach( Char target, Class<? extends Buff> cl ) {
		detach( target.buff( cl ) );
	}
}
