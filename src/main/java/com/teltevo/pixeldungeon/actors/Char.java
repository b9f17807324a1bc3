/*
 * Base of every character on the map, whether hero or mob: it holds the position, health and
 * buffs, and runs the melee exchange in attack. That exchange rolls hit, damage and armour through
 * hooks that subclasses override. Buffs are kept in a set here and go on the actor clock alongside
 * the char, and onRemove takes them off the clock when the char leaves it. When there is a sprite,
 * it is told of damage, misses and death, and its completion callbacks end the char's turn through
 * next.
 */
package com.teltevo.pixeldungeon.actors;

import java.util.ArrayList;
import java.util.HashSet;

import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.buffs.Buff;
import com.teltevo.pixeldungeon.actors.buffs.Cripple;
import com.teltevo.pixeldungeon.actors.buffs.GasesImmunity;
import com.teltevo.pixeldungeon.actors.buffs.Slow;
import com.teltevo.pixeldungeon.actors.buffs.Vertigo;
import com.teltevo.pixeldungeon.levels.Level;
import com.teltevo.pixeldungeon.levels.Terrain;
import com.teltevo.pixeldungeon.levels.features.Door;
import com.teltevo.pixeldungeon.sprites.CharSprite;
import com.teltevo.pixeldungeon.utils.GLog;
import com.teltevo.pixeldungeon.utils.Utils;
import com.teltevo.utils.Bundlable;
import com.teltevo.utils.Bundle;
import com.teltevo.utils.Random;

/**
 * A character on the map: the hero or a mob. Holds health, position, buffs and the melee attack.
 */
public abstract class Char extends Actor {

	/**
	 * TXT_KILL takes the killer's name, TXT_DEFEAT the victim's, and TXT_MISSED the defender's
	 * name followed by its defence verb.
	 */
	protected static final String TXT_KILL		= "%s убивает тебя...";
	protected static final String TXT_DEFEAT	= "%s погибает";
	private static final String TXT_MISSED		= "%s %s";

	public int pos = 0;

	public CharSprite sprite;

	public String name = "существо";

	/**
	 * HT is the maximum health and HP the current health; the char counts as alive while HP is
	 * above 0.
	 */
	public int HT;
	public int HP;

	protected float baseSpeed	= 1;

	public boolean paralysed	= false;
	public boolean rooted		= false;
	public boolean flying		= false;
	public boolean pushable		= true;
	public boolean catchable	= true;
	/**
	 * A count, not a flag: any value above 0 puts the invisible state on the sprite.
	 */
	public int invisible		= 0;

	/**
	 * add and remove keep this set and the actor clock in step.
	 */
	private HashSet<Buff> buffs = new HashSet<Buff>();

	@Override
	protected boolean act() {
		// The base act only refreshes this char's field of view and returns false, which ends the
		// loop of Actor.process for this call.
		Dungeon.level.updateFieldOfView( this );
		return false;
	}

	private static final String POS		= "pos";
	private static final String TAG_HP		= "HP";
	private static final String TAG_HT		= "HT";
	private static final String BUFFS		= "buffs";

	@Override
	public void storeInBundle( Bundle bundle ) {

		super.storeInBundle( bundle );

		bundle.put( POS, pos );
		bundle.put( TAG_HP, HP );
		bundle.put( TAG_HT, HT );
		// Buffs are saved inside the char's own bundle and attached again on restore through
		// attachTo.
		bundle.put( BUFFS, buffs );
	}

	@Override
	public void restoreFromBundle( Bundle bundle ) {

		super.restoreFromBundle( bundle );

		pos = bundle.getInt( POS );
		HP = bundle.getInt( TAG_HP );
		HT = bundle.getInt( TAG_HT );

		for (Bundlable b : bundle.getCollection( BUFFS )) {
			if (b != null) {
				((Buff)b).attachTo( this );
			}
		}
	}

	public String name() {
		return name;
	}

	public boolean attack( Char enemy ) {

		// The fight is reported only if the hero sees the cell of either side; otherwise it
		// happens silently.
		boolean visibleFight = Dungeon.visible[pos] || Dungeon.visible[enemy.pos];

		if (hit( this, enemy, false )) {

			int dr = enemy.dr();
			int dmg = damageRoll();
			// Armour absorbs a random 0 to dr, and the result never goes below 0: with dmg 5 and
			// dr 3 the hit deals 2 to 5.
			int effectiveDamage = Math.max( dmg - (dr > 0 ? Random.IntRange( 0, dr ) : 0), 0 );

			// The attacker's hook runs first, and the defender's hook gets the amount the
			// attacker's hook returned.
			effectiveDamage = attackProc( enemy, effectiveDamage );
			effectiveDamage = enemy.defenseProc( this, effectiveDamage );
			enemy.damage( effectiveDamage, this );

			if (visibleFight && enemy.sprite != null) {
				enemy.sprite.flash();
			}

			// The death message and the recorded cause need a visible fight, so an unseen kill of
			// the hero records nothing here.
			if (!enemy.isAlive() && visibleFight) {
				if (enemy == Dungeon.hero) {
					Dungeon.fail( Utils.format( "Убит %s на уровне %d", name(), Dungeon.depth ) );
					GLog.n( TXT_KILL, Utils.capitalize( name() ) );
				} else {
					GLog.i( TXT_DEFEAT, Utils.capitalize( enemy.name() ) );
				}
			}

			return true;

		} else {

			if (visibleFight) {
				String defense = enemy.defenseVerb();
				if (enemy.sprite != null) {
					enemy.sprite.showStatus( CharSprite.NEUTRAL, defense );
				}
				GLog.i( TXT_MISSED, Utils.capitalize( enemy.name() ), defense );
			}

			return false;
		}
	}

	public static boolean hit( Char attacker, Char defender, boolean magic ) {
		// Each side rolls a random float bounded by its skill; magic doubles the attacker's roll,
		// and a tie counts as a hit.
		float acuRoll = Random.Float( attacker.attackSkill( defender ) );
		float defRoll = Random.Float( defender.defenseSkill( attacker ) );
		return (magic ? acuRoll * 2 : acuRoll) >= defRoll;
	}

	public int attackSkill( Char target ) {
		return 0;
	}

	public int defenseSkill( Char enemy ) {
		return 0;
	}

	public String defenseVerb() {
		return "уклоняется";
	}

	public int dr() {
		return 0;
	}

	public int damageRoll() {
		return 1;
	}

	public int attackProc( Char enemy, int damage ) {
		return damage;
	}

	public int defenseProc( Char enemy, int damage ) {
		return damage;
	}

	public float speed() {
		float speed = baseSpeed;
		if (buff( Cripple.class ) != null) {
			// Cripple and slow each halve the speed, and they stack: with both, a base speed of 1
			// becomes 0.25.
			speed /= 2;
		}
		if (buff( Slow.class ) != null) {
			speed /= 2;
		}
		return speed;
	}

	public void damage( int dmg, Object src ) {

		// Dead chars and negative damage are ignored, so a char dies through this method at most
		// once.
		if (HP <= 0 || dmg < 0) {
			return;
		}

		HP -= dmg;
		if (dmg > 0 && sprite != null) {
			// The number shows as a warning while HP is still above half of HT, and as negative
			// otherwise: with HT 20, HP 12 warns and HP 10 does not.
			sprite.showStatus( HP > HT / 2 ? CharSprite.WARNING : CharSprite.NEGATIVE, Integer.toString( dmg ) );
		}
		if (HP <= 0) {
			die( src );
		}
	}

	public void destroy() {
		// HP goes to 0 so that isAlive turns false, and then the char leaves the clock, which also
		// takes its buffs off through onRemove.
		HP = 0;
		Actor.remove( this );
	}

	public void die( Object src ) {
		destroy();
		if (sprite != null) {
			sprite.die();
		}
	}

	public boolean isAlive() {
		return HP > 0;
	}

	@Override
	public void spend( float time ) {
		super.spend( time );
	}

	public HashSet<Buff> buffs() {
		return buffs;
	}

	@SuppressWarnings("unchecked")
	public <T extends Buff> HashSet<T> buffs( Class<T> c ) {
		// Builds a new set, so the caller can remove buffs while iterating it; remove(Class)
		// relies on this.
		HashSet<T> filtered = new HashSet<T>();
		for (Buff b : buffs) {
			if (c.isInstance( b )) {
				filtered.add( (T)b );
			}
		}
		return filtered;
	}

	@SuppressWarnings("unchecked")
	public <T extends Buff> T buff( Class<T> c ) {
		// Returns the first match in the set's order, so with several buffs of the class, which
		// one comes back is not fixed.
		for (Buff b : buffs) {
			if (c.isInstance( b )) {
				return (T)b;
			}
		}
		return null;
	}

	public void add( Buff buff ) {
		// The buff goes on the clock at the current time; Actor.add ignores a buff that is already
		// there.
		buffs.add( buff );
		Actor.add( buff );
	}

	public void remove( Buff buff ) {
		buffs.remove( buff );
		Actor.remove( buff );
	}

	public void remove( Class<? extends Buff> buffClass ) {
		for (Buff buff : buffs( buffClass )) {
			remove( buff );
		}
	}

	/**
	 * What this char can't be affected by: the gases and whatever else GasesImmunity lists, while
	 * it is on.
	 */
	public HashSet<Class<?>> immunities() {
		HashSet<Class<?>> result = new HashSet<Class<?>>();
		if (buff( GasesImmunity.class ) != null) {
			result.addAll( GasesImmunity.IMMUNITIES );
		}
		return result;
	}

	@Override
	protected void onRemove() {
		// Iterates over a copy and takes the buffs off the clock but leaves them in the set, so
		// adding the char back to the clock puts them on again through Actor.add.
		for (Buff buff : buffs.toArray( new Buff[0] )) {
			Actor.remove( buff );
		}
	}

	/**
	 * Puts back the sprite states that the char's condition calls for.
	 */
	public void updateSpriteState() {
		if (sprite == null) {
			return;
		}
		if (paralysed) {
			sprite.add( CharSprite.State.PARALYSED );
		}
		if (invisible > 0) {
			sprite.add( CharSprite.State.INVISIBLE );
		}
	}

	/**
	 * Moves to the cell: a door left behind closes, and a walker presses the new cell.
	 */
	public void move( int step ) {

		// Door.leave is called with the old cell, so it has to come before pos changes.
		if (Dungeon.level.map[pos] == Terrain.OPEN_DOOR) {
			Door.leave( pos );
		}

		pos = step;

		// A flyer only enters closed doors; a walker presses the new cell, and the level reacts to
		// whatever is there.
		if (flying) {
			if (Dungeon.level.map[pos] == Terrain.DOOR) {
				Door.enter( pos );
			}
		} else {
			Dungeon.level.press( pos, this );
		}

		if (this != Dungeon.hero && sprite != null) {
			// The sprite of any char other than the hero is shown only on cells the hero sees now.
			sprite.visible = Dungeon.visible[pos];
		}
	}

	/**
	 * Where a step meant for the cell goes: a dizzy char staggers to a random free neighbour.
	 */
	protected int stagger( int step ) {
		if (buff( Vertigo.class ) != null) {
			ArrayList<Integer> cells = new ArrayList<Integer>();
			for (int n : Level.NEIGHBOURS8) {
				int c = pos + n;
				// Checks the bounds and adjacency, so that an offset cannot wrap across a row
				// edge; only passable cells with no char on them count.
				if (c >= 0 && c < Level.LENGTH && Level.adjacent( pos, c ) && Level.passable[c] && Actor.findChar( c ) == null) {
					cells.add( c );
				}
			}
			// With no free neighbour the intended step is kept.
			if (!cells.isEmpty()) {
				return Random.element( cells );
			}
		}
		return step;
	}

	public int distance( Char other ) {
		return Level.distance( pos, other.pos );
	}

	public void onMotionComplete() {
		// Sprite callbacks end the char's turn, so that the next call to Actor.process moves on to
		// the next actor.
		next();
	}

	public void onAttackComplete() {
		next();
	}

	public void onOperateComplete() {
		next();
	}
}
