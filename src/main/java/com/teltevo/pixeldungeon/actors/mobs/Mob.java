/*
 * Runs a monster's turn. act stops early when the mob is paralysed; otherwise it picks an enemy,
 * checks that it is alive, in the field of view and not invisible, and passes that to the current
 * AiState. The state may then switch, retarget, move or attack, and it spends time. Sleeping,
 * Wandering and Hunting are per-mob objects compared by identity, so they are saved as string tags
 * and mapped back on restore. act returns false when a move or attack animation was started, and
 * true otherwise.
 */
package com.teltevo.pixeldungeon.actors.mobs;


import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.Actor;
import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.actors.buffs.Rage;
import com.teltevo.pixeldungeon.actors.mobs.champions.Cursed;
import com.teltevo.pixeldungeon.actors.mobs.champions.Eternal;
import com.teltevo.pixeldungeon.actors.mobs.champions.Godlike;
import com.teltevo.pixeldungeon.actors.mobs.champions.Immortal;
import com.teltevo.pixeldungeon.actors.mobs.champions.Reflective;
import com.teltevo.pixeldungeon.actors.mobs.champions.Speedy;
import com.teltevo.pixeldungeon.actors.mobs.champions.Strong;
import com.teltevo.pixeldungeon.actors.mobs.champions.Vampiric;
import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.levels.Level;
import com.teltevo.pixeldungeon.mechanics.PathFinder;
import com.teltevo.pixeldungeon.sprites.CharSprite;
import com.teltevo.pixeldungeon.utils.GLog;
import com.teltevo.pixeldungeon.utils.Utils;
import com.teltevo.utils.Bundlable;
import com.teltevo.utils.Bundle;
import com.teltevo.utils.Random;

/**
 * A monster. Its behaviour is one of the AI states: asleep, wandering toward a target, or
 * hunting the enemy it has seen.
 */
public abstract class Mob extends Char {

	private static final String TXT_DIED	= "Ты слышишь что-то вдалеке";

	/**
	 * Each mob owns its own state objects, so the inner classes act on this mob's fields, and
	 * storeInBundle compares state against these exact instances.
	 */
	public AiState SLEEPEING	= new Sleeping();
	public AiState HUNTING		= new Hunting();
	public AiState WANDERING	= new Wandering();

	public AiState state = SLEEPEING;

	public Class<? extends CharSprite> spriteClass;

	public String nameGenitive;
	public String nameDative;
	public String nameAccusative;
	public String nameAblative;
	public String nameAbout;
	public Gender gender = Gender.MASCULINE;

	public Champion champion = null;

	/**
	 * Cell the mob walks toward; -1 means none, which makes the wandering and hunting states skip
	 * getCloser.
	 */
	public int target = -1;

	public int defenseSkill = 0;

	public int EXP = 1;
	public int maxLvl = 30;

	public Char enemy;
	public boolean enemySeen;
	/**
	 * Set by damage and consumed by the next act as justAlerted, which lets a wandering mob start
	 * hunting without a random roll.
	 */
	protected boolean alerted = false;

	private static final String STATE		= "state";
	private static final String TARGET		= "target";
	private static final String CHAMPION	= "champion";

	private static final String TAG_SLEEPING	= "SLEEPING";
	private static final String TAG_WANDERING	= "WANDERING";
	private static final String TAG_HUNTING		= "HUNTING";

	@Override
	public void storeInBundle( Bundle bundle ) {

		super.storeInBundle( bundle );

		if (state == SLEEPEING) {
			bundle.put( STATE, TAG_SLEEPING );
		} else if (state == WANDERING) {
			bundle.put( STATE, TAG_WANDERING );
		} else if (state == HUNTING) {
			bundle.put( STATE, TAG_HUNTING );
		}
		bundle.put( TARGET, target );
		bundle.put( CHAMPION, champion );
	}

	@Override
	public void restoreFromBundle( Bundle bundle ) {

		super.restoreFromBundle( bundle );

		String state = bundle.getString( STATE );
		if (state.equals( TAG_SLEEPING )) {
			this.state = SLEEPEING;
		} else if (state.equals( TAG_WANDERING )) {
			this.state = WANDERING;
		} else if (state.equals( TAG_HUNTING )) {
			this.state = HUNTING;
		}

		target = bundle.getInt( TARGET );
		champion = (Champion)bundle.get( CHAMPION );
	}

	/**
	 * The name with the champion's prefix, declined for the mob's gender.
	 */
	@Override
	public String name() {
		return champion != null ? champion.name( gender ) + name : name;
	}

	public CharSprite sprite() {
		CharSprite sprite = null;
		try {
			// Any reflection failure, including a null spriteClass, leaves the result null.
			sprite = spriteClass.newInstance();
		} catch (Exception e) {
		}
		return sprite;
	}

	@Override
	protected boolean act() {

		super.act();

		// The flag is copied before clearing so that an alert affects exactly one act.
		boolean justAlerted = alerted;
		alerted = false;

		// A paralysed mob loses sight of its enemy, which also drops its defenseSkill to 0.
		if (paralysed) {
			enemySeen = false;
			spend( TICK );
			return true;
		}

		enemy = chooseEnemy();

		boolean enemyInFOV = enemy != null && enemy.isAlive() && Level.fieldOfView[enemy.pos] && enemy.invisible <= 0;

		return state.act( enemyInFOV, justAlerted );
	}

	/**
	 * The hero, or while enraged the nearest char of any kind.
	 */
	protected Char chooseEnemy() {

		// An enraged mob takes the nearest other mob in view, but the hero wins ties: with a mob
		// and the hero both 3 cells away, the hero is chosen.
		if (buff( Rage.class ) != null) {
			Char closest = null;
			for (Mob mob : Dungeon.level.mobs) {
				if (mob != this && Level.fieldOfView[mob.pos] && (closest == null || distance( mob ) < distance( closest ))) {
					closest = mob;
				}
			}
			if (closest == null || distance( Dungeon.hero ) <= distance( closest )) {
				closest = Dungeon.hero;
			}
			return closest;
		}

		return Dungeon.hero;
	}

	protected boolean moveSprite( int from, int to ) {

		// The sprite animates only when it is visible and either cell is in view, and then the
		// method returns false so the turn waits; otherwise the sprite jumps to the cell and true
		// is returned.
		if (sprite != null && sprite.isVisible() && (Dungeon.visible[from] || Dungeon.visible[to])) {
			sprite.move( from, to );
			return false;
		} else {
			if (sprite != null) {
				sprite.place( to );
			}
			return true;
		}
	}

	@Override
	public void move( int step ) {
		super.move( step );

		if (!flying && sprite != null) {
			sprite.turnTo( pos, step );
		}
	}

	protected boolean canAttack( Char enemy ) {
		return Level.adjacent( pos, enemy.pos ) && !paralysed;
	}

	protected boolean getCloser( int target ) {

		if (rooted) {
			return false;
		}

		boolean[] passable = new boolean[Level.LENGTH];
		for (int i = 0; i < Level.LENGTH; i++) {
			// Other chars block the path, but the target cell stays open so that a path can end on
			// an occupied cell such as the enemy's.
			passable[i] = Level.passable[i] && (i == target || Actor.findChar( i ) == null);
		}

		int step = PathFinder.getStep( pos, target, passable );
		// The first step itself must be free, so a mob next to an occupied target does not move.
		if (step != -1 && Actor.findChar( step ) == null) {
			move( stagger( step ) );
			return true;
		} else {
			return false;
		}
	}

	public float attackDelay() {
		return 1f;
	}

	protected boolean doAttack( Char enemy ) {

		// With a visible sprite the blow waits for the attack animation and lands in
		// onAttackComplete; otherwise it is resolved at once.
		boolean visible = Dungeon.visible[pos];

		if (visible && sprite != null) {
			sprite.attack( enemy.pos );
		} else {
			attack( enemy );
		}

		spend( attackDelay() );

		return !visible || sprite == null;
	}

	@Override
	public void onAttackComplete() {
		// The enemy may have died or been replaced while the animation played.
		if (enemy != null && enemy.isAlive()) {
			attack( enemy );
		}
		super.onAttackComplete();
	}

	@Override
	public int defenseSkill( Char enemy ) {
		return enemySeen && !paralysed ? defenseSkill : 0;
	}

	@Override
	public void damage( int dmg, Object src ) {

		// A hit wakes a sleeper into wandering and sets alerted, so its next act can switch
		// straight to hunting if the enemy is in view.
		if (state == SLEEPEING) {
			state = WANDERING;
		}
		alerted = true;

		super.damage( dmg, src );
	}

	@Override
	public void destroy() {

		super.destroy();

		// The level keeps its own mob list, which chooseEnemy iterates, so the mob is taken off it
		// here.
		Dungeon.level.mobs.remove( this );
	}

	/**
	 * Takes the mob off the level and the clock; with killSprite its sprite goes too.
	 */
	public void destroy( boolean killSprite ) {
		destroy();
		if (killSprite && sprite != null) {
			sprite.killAndErase();
		}
	}

	@Override
	public void die( Object cause ) {

		super.die( cause );

		// No experience is given to a dead hero, to a hero above maxLvl, or for a mob with EXP 0
		// or less.
		if (Dungeon.hero.isAlive() && Dungeon.hero.lvl <= maxLvl && EXP > 0) {
			Dungeon.hero.earnExp( EXP );
		}

		if (Dungeon.hero.isAlive() && !Dungeon.visible[pos]) {
			GLog.i( TXT_DIED );
		}
	}

	public void onSpawn() {
	}

	public boolean reset() {
		return false;
	}

	public void beckon( int cell ) {

		notice();

		// A hunting mob keeps hunting but still heads for the new cell.
		if (state != HUNTING) {
			state = WANDERING;
		}
		target = cell;
	}

	public String description() {
		return "";
	}

	public void notice() {
		if (sprite != null) {
			sprite.showStatus( CharSprite.NEGATIVE, "!" );
		}
	}

	public void yell( String str ) {
		GLog.n( "%s: \"%s\" ", Utils.capitalize( name() ), str );
	}

	public interface AiState {
		public boolean act( boolean enemyInFOV, boolean justAlerted );
		public String status();
	}

	private class Sleeping implements AiState {

		@Override
		public boolean act( boolean enemyInFOV, boolean justAlerted ) {
			// The wake-up chance falls with distance: at distance 1 the roll is Random.Int( 4 ) ==
			// 0, and at distance 5 it is Random.Int( 8 ) == 0.
			if (enemyInFOV && Random.Int( distance( enemy ) + 3 ) == 0) {

				enemySeen = true;

				notice();
				state = HUNTING;
				target = enemy.pos;

				spend( TICK );

			} else {

				enemySeen = false;

				spend( TICK );

			}
			return true;
		}

		@Override
		public String status() {
			return Utils.format( "%s спит", Utils.capitalize( name() ) );
		}
	}

	private class Wandering implements AiState {

		@Override
		public boolean act( boolean enemyInFOV, boolean justAlerted ) {
			// Being alerted this turn makes the mob notice for certain; otherwise, at distance 6
			// the roll is Random.Int( 4 ) == 0.
			if (enemyInFOV && (justAlerted || Random.Int( distance( enemy ) / 2 + 1 ) == 0)) {

				enemySeen = true;

				notice();
				state = HUNTING;
				target = enemy.pos;

			} else {

				enemySeen = false;

				int oldPos = pos;
				if (target != -1 && getCloser( target )) {
					// A step costs 1 / speed ticks, so a mob of speed 2 moves twice per tick.
					spend( 1 / speed() );
					return moveSprite( oldPos, pos );
				} else {
					// With no target or no path, the mob picks a fresh random destination and
					// waits one tick.
					target = Dungeon.level.randomDestination();
					spend( TICK );
				}

			}
			return true;
		}

		@Override
		public String status() {
			return Utils.format( "%s бродит", Utils.capitalize( name() ) );
		}
	}

	private class Hunting implements AiState {

		@Override
		public boolean act( boolean enemyInFOV, boolean justAlerted ) {
			enemySeen = enemyInFOV;
			if (enemyInFOV && canAttack( enemy )) {

				return doAttack( enemy );

			} else {

				if (enemyInFOV) {
					// Out of view, the mob keeps heading for the enemy's last seen cell.
					target = enemy.pos;
				}

				int oldPos = pos;
				if (target != -1 && getCloser( target )) {

					spend( 1 / speed() );
					return moveSprite( oldPos, pos );

				} else {

					// A mob that cannot get closer gives up the hunt and wanders off.
					spend( TICK );
					state = WANDERING;
					target = Dungeon.level.randomDestination();
					return true;
				}
			}
		}

		@Override
		public String status() {
			return Utils.format( "%s охотится", Utils.capitalize( name() ) );
		}
	}

	/**
	 * A champion: a stronger kind of a mob, with a prefix to its name and an aura on its sprite.
	 */
	public static class Champion implements Bundlable {

		public int auraColor = 0xFFFFFF;
		public float auraBrightness = 1f;

		/**
		 * random picks one of these by reflection and returns null if it cannot be instantiated.
		 */
		private static final Class<?>[] CHAMPIONS = {
			Cursed.class, Eternal.class, Godlike.class, Immortal.class,
			Reflective.class, Speedy.class, Strong.class, Vampiric.class
		};

		public static Champion random() {
			try {
				return (Champion)Random.element( CHAMPIONS ).newInstance();
			} catch (Exception e) {
				return null;
			}
		}

		public String name( Gender gender ) {
			return "";
		}

		public void setChampionAura( Mob mob ) {
		}

		@Override
		public void storeInBundle( Bundle bundle ) {
		}

		@Override
		public void restoreFromBundle( Bundle bundle ) {
		}
	}
}
