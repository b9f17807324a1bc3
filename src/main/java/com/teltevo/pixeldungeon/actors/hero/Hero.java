/*
 * The hero's turn loop: handle turns a tap into a HeroAction kept in curAction, and act, run on
 * each of the hero's turns, dispatches on its type. Each act method either takes one step toward
 * its goal through getCloser and returns true, keeping the action for the next turn, or finishes
 * it and calls ready, which clears the action and waits for input. Damage, paralysis and death
 * drop the current action. Skills, strength, level, experience and belongings go into the bundle,
 * and earnExp turns experience into levels.
 */
package com.teltevo.pixeldungeon.actors.hero;

import com.teltevo.noosa.Game;
import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.Actor;
import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.actors.buffs.Buff;
import com.teltevo.pixeldungeon.actors.buffs.Hunger;
import com.teltevo.pixeldungeon.actors.mobs.Mimic;
import com.teltevo.pixeldungeon.actors.mobs.Mob;
import com.teltevo.pixeldungeon.actors.mobs.npcs.NPC;
import com.teltevo.pixeldungeon.items.Gold;
import com.teltevo.pixeldungeon.items.Heap;
import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.pixeldungeon.items.artifacts.Artifact;
import com.teltevo.pixeldungeon.items.artifacts.ChaliceOfBlood;
import com.teltevo.pixeldungeon.items.keys.GoldenKey;
import com.teltevo.pixeldungeon.items.keys.IronKey;
import com.teltevo.pixeldungeon.items.misc.RecipeNote;
import com.teltevo.pixeldungeon.items.weapon.Weapon;
import com.teltevo.pixeldungeon.items.weapon.missiles.MissileWeapon;
import com.teltevo.pixeldungeon.levels.Level;
import com.teltevo.pixeldungeon.levels.Terrain;
import com.teltevo.pixeldungeon.mechanics.PathFinder;
import com.teltevo.pixeldungeon.objects.LevelObject;
import com.teltevo.pixeldungeon.scenes.GameScene;
import com.teltevo.pixeldungeon.scenes.InterlevelScene;
import com.teltevo.pixeldungeon.utils.GLog;
import com.teltevo.utils.Bundle;
import com.teltevo.utils.Random;

/**
 * The player's character. A tap on a map cell becomes an action (move, attack, pick up, talk,
 * use an object) that the hero carries out over his next turns; a tap on his own cell takes the
 * stairs he stands on, or rests a turn.
 */
public class Hero extends Char {

	private static final String TXT_LEVEL_UP	= "Новый уровень!";
	private static final String TXT_YOU_NOW_HAVE	= "Теперь у тебя есть %s";
	private static final String TXT_SOMETHING_ELSE	= "Здесь лежит что-то ещё";
	private static final String TXT_LOCKED_CHEST	= "Этот сундук заперт, а у тебя нет ключа";
	private static final String TXT_YOU_DIED	= "Ты погиб...";

	public static final int STARTING_STR = 10;

	private static final float TIME_TO_REST		= 1f;

	public int attackSkill = 10;
	public int defenseSkill = 5;

	/**
	 * True while the hero waits for input; ready sets it, and busy and the start of each action
	 * clear it.
	 */
	public boolean ready = false;

	/**
	 * Stays set across turns until the action is done or blocked, so one tap can drive a walk of
	 * many steps.
	 */
	public HeroAction curAction = null;

	public Belongings belongings;

	public int STR;

	public int lvl = 1;
	public int exp = 0;

	// the missile weapon of the throw under way, if any
	private MissileWeapon rangedWeapon = null;

	public Hero() {
		super();
		name = "ты";

		HP = HT = 20;
		STR = STARTING_STR;

		belongings = new Belongings( this );
	}

	/**
	 * The turn-by-turn buffs of a new hero: hunger and the per-turn upkeep.
	 */
	public void live() {
		// Buff.affect returns a buff the hero already has, so calling live again adds no second
		// Hunger or Upkeep.
		Buff.affect( this, Hunger.class );
		Buff.affect( this, Upkeep.class );
	}

	public int STR() {
		return STR;
	}

	private static final String ATTACK		= "attackSkill";
	private static final String DEFENSE		= "defenseSkill";
	private static final String STRENGTH	= "STR";
	private static final String LEVEL		= "lvl";
	private static final String EXPERIENCE	= "exp";

	@Override
	public void storeInBundle( Bundle bundle ) {
		super.storeInBundle( bundle );

		bundle.put( ATTACK, attackSkill );
		bundle.put( DEFENSE, defenseSkill );

		bundle.put( STRENGTH, STR );

		bundle.put( LEVEL, lvl );
		bundle.put( EXPERIENCE, exp );

		// The backpack and slots write into the same bundle as the hero's own keys, so no two keys
		// may share a name.
		belongings.storeInBundle( bundle );
	}

	@Override
	public void restoreFromBundle( Bundle bundle ) {
		super.restoreFromBundle( bundle );

		attackSkill = bundle.getInt( ATTACK );
		defenseSkill = bundle.getInt( DEFENSE );

		STR = bundle.getInt( STRENGTH );

		lvl = bundle.getInt( LEVEL );
		exp = bundle.getInt( EXPERIENCE );

		// Restored last; Belongings.restoreFromBundle activates the misc items on this hero.
		belongings.restoreFromBundle( bundle );
	}

	public boolean shoot( Char enemy, MissileWeapon wep ) {

		// While attack runs, weapon() returns the thrown weapon, so accuracy, damage and proc come
		// from it rather than from the wielded one; the field is reset right after.
		rangedWeapon = wep;
		boolean result = attack( enemy );
		rangedWeapon = null;

		return result;
	}

	private Weapon weapon() {
		return rangedWeapon != null ? rangedWeapon : belongings.weapon;
	}

	@Override
	public int attackSkill( Char target ) {
		Weapon wep = weapon();
		// Skill 10 with an accuracy factor of 1.5 gives 15; the cast drops any fraction.
		return wep != null ? (int)(attackSkill * wep.accuracyFactor( this )) : attackSkill;
	}

	@Override
	public int defenseSkill( Char enemy ) {
		// A paralysed or frozen hero can't dodge at all.
		return paralysed ? 0 : defenseSkill;
	}

	@Override
	public String defenseVerb() {
		return "уклоняешься";
	}

	@Override
	public int dr() {
		return belongings.armor != null ? Math.max( belongings.armor.DR(), 0 ) : 0;
	}

	@Override
	public int damageRoll() {
		Weapon wep = weapon();
		// Unarmed, a hit rolls 1 to STR - 8: 1 or 2 at strength 10, and always 1 at strength 9 or
		// less.
		return wep != null ? wep.damageRoll( this ) : Random.IntRange( 1, Math.max( STR() - 8, 1 ) );
	}

	@Override
	public int attackProc( Char enemy, int damage ) {
		Weapon wep = weapon();
		if (wep != null) {
			wep.proc( this, enemy, damage );
		}
		return damage;
	}

	public float attackDelay() {
		Weapon wep = weapon();
		return wep != null ? wep.speedFactor( this ) : 1f;
	}

	@Override
	public void spend( float time ) {
		super.spend( time );
	}

	public void spendAndNext( float time ) {
		busy();
		spend( time );
		next();
	}

	@Override
	public boolean act() {

		super.act();

		// The pending action is dropped, so when the hero can move again he starts from no action.
		if (paralysed) {
			curAction = null;
			spendAndNext( TICK );
			return false;
		}

		if (curAction == null) {

			ready();
			return false;

		} else {

			ready = false;

			if (curAction instanceof HeroAction.Move) {

				return actMove( (HeroAction.Move)curAction );

			} else if (curAction instanceof HeroAction.Interact) {

				return actInteract( (HeroAction.Interact)curAction );

			} else if (curAction instanceof HeroAction.UseObject) {

				return actUseObject( (HeroAction.UseObject)curAction );

			} else if (curAction instanceof HeroAction.PickUp) {

				return actPickUp( (HeroAction.PickUp)curAction );

			} else if (curAction instanceof HeroAction.Attack) {

				return actAttack( (HeroAction.Attack)curAction );

			}
		}

		// Reached only for an action type that none of the branches above handles.
		return false;
	}

	public void busy() {
		ready = false;
	}

	private void ready() {
		curAction = null;
		ready = true;
	}

	public void interrupt() {
		curAction = null;
	}

	private boolean actMove( HeroAction.Move action ) {

		// a locked door opens to the iron key of its depth, which is used up
		int door = action.dst;
		// Only a locked door next to the hero is opened; the first IronKey of the current depth
		// leaves the backpack and the cell becomes a plain DOOR.
		if (Dungeon.level.map[door] == Terrain.LOCKED_DOOR && Level.adjacent( pos, door )) {
			for (Item item : belongings) {
				if (item instanceof IronKey
						&& ((IronKey)item).depth == Dungeon.depth) {
					item.detach( belongings.backpack );
					Level.set( door, Terrain.DOOR );
					GameScene.updateMap( door );
					break;
				}
			}
		}

		// A step keeps the Move for the next turn; no step ends it.
		if (getCloser( action.dst )) {
			return true;
		} else {
			ready();
			return false;
		}
	}

	private boolean actInteract( HeroAction.Interact action ) {

		NPC npc = action.npc;

		if (Level.adjacent( pos, npc.pos )) {

			ready();
			sprite.turnTo( pos, npc.pos );
			npc.interact();
			return false;

		} else {

			// An NPC out of sight is not followed.
			if (Dungeon.visible[npc.pos] && getCloser( npc.pos )) {
				return true;
			} else {
				ready();
				return false;
			}
		}
	}

	private boolean actUseObject( HeroAction.UseObject action ) {

		int dst = action.dst;
		// An object is used from its own cell or a neighbouring one; when no object is left there,
		// the tap just ends.
		if (pos == dst || Level.adjacent( pos, dst )) {

			ready();
			LevelObject obj = Dungeon.level.getTopObject( dst );
			if (obj != null) {
				sprite.turnTo( pos, dst );
				obj.interact( this );
			}
			return false;

		} else if (getCloser( dst )) {

			return true;

		} else {
			ready();
			return false;
		}
	}

	private boolean actPickUp( HeroAction.PickUp action ) {

		int dst = action.dst;

		Heap mimic = Dungeon.level.heaps.get( dst );
		// This check needs only adjacency and comes before the own-cell case, so an approaching
		// hero triggers the mimic one cell short of it. When spawnAt returns null the heap stays
		// and the action still ends.
		if (mimic != null && mimic.type == Heap.Type.MIMIC && Level.adjacent( pos, dst )) {
			// the chest was a mimic all along
			if (Mimic.spawnAt( dst, mimic.items ) != null) {
				mimic.destroy();
			}
			ready();
			return false;
		}

		if (pos == dst) {

			Heap heap = Dungeon.level.heaps.get( pos );
			if (heap != null) {

				// A LOCKED_CHEST costs a GoldenKey; other chest types open freely. Either way the
				// heap turns into a plain HEAP and its sprite is redrawn.
				if (heap.type != Heap.Type.HEAP) {
					// a chest opens where the hero stands
					if (heap.type == Heap.Type.LOCKED_CHEST) {
						Item key = belongings.getItem( GoldenKey.class );
						if (key == null) {
							GLog.w( TXT_LOCKED_CHEST );
							ready();
							return false;
						}
						key.detach( belongings.backpack );
					}
					heap.type = Heap.Type.HEAP;
					if (heap.sprite != null) {
						heap.sprite.view( heap.image(), heap.glowing() );
					}
				}

				// One item is taken per action; if doPickUp refuses it, the item goes back down on
				// the hero's cell.
				Item item = heap.pickUp();
				if (item.doPickUp( this )) {

					if (!(item instanceof Gold || item instanceof RecipeNote)) {
						if (Item.important( item )) {
							GLog.p( TXT_YOU_NOW_HAVE, item.name() );
						} else {
							GLog.i( TXT_YOU_NOW_HAVE, item.name() );
						}
					}

					if (!heap.isEmpty()) {
						GLog.i( TXT_SOMETHING_ELSE );
					}
					// Clears the action without calling ready, so on the next act curAction is
					// null and ready runs then.
					curAction = null;
				} else {
					Dungeon.level.drop( item, pos );
					ready();
				}
			} else {
				ready();
			}

			return false;

		} else if (getCloser( dst )) {

			return true;

		} else {
			ready();
			return false;
		}
	}

	private boolean actAttack( HeroAction.Attack action ) {

		Char enemy = action.target;

		if (enemy.isAlive() && Level.adjacent( pos, enemy.pos ) && enemy != this) {

			// The attack costs the weapon's speed factor in time, or 1 with no weapon.
			spend( attackDelay() );
			sprite.attack( enemy.pos );
			attack( enemy );
			// One swing per tap: the action ends after each blow.
			curAction = null;

			return true;

		} else {

			// A dead or unseen enemy ends the chase.
			if (enemy.isAlive() && Dungeon.visible[enemy.pos] && getCloser( enemy.pos )) {
				return true;
			} else {
				ready();
				return false;
			}
		}
	}

	public void rest( boolean tillHealthy ) {
		spendAndNext( TIME_TO_REST );
	}

	@Override
	public void damage( int dmg, Object src ) {
		// Any hit cancels the current action, so a walk or chase stops when the hero is hurt.
		interrupt();
		super.damage( dmg, src );
	}

	@Override
	public void die( Object cause ) {
		// Cleared before super.die, so no action is left pending once the hero has died.
		curAction = null;
		super.die( cause );
		GLog.n( TXT_YOU_DIED );
		Dungeon.gameOver();
	}

	/**
	 * One step toward the target along a path over known, passable cells that hold no character.
	 */
	private boolean getCloser( final int target ) {

		if (rooted) {
			return false;
		}

		int step = -1;

		if (Level.adjacent( pos, target )) {

			// A neighbouring cell is stepped on directly when passable and empty, whether or not
			// it is known.
			if (Actor.findChar( target ) == null && Level.passable[target]) {
				step = target;
			}

		} else {

			int len = Level.LENGTH;
			boolean[] p = Level.passable;
			boolean[] v = Dungeon.level.visited;
			boolean[] m = Dungeon.level.mapped;
			boolean[] passable = new boolean[len];
			for (int i = 0; i < len; i++) {
				// For a farther target only known cells, visited or mapped, count, and they must
				// be empty of chars; the target alone may hold one, so a path can lead up to a
				// mob. getStep gives -1 when no path exists.
				passable[i] = p[i] && (v[i] || m[i]) && (i == target || Actor.findChar( i ) == null);
			}

			step = PathFinder.getStep( pos, target, passable );
		}

		if (step != -1) {

			int oldPos = pos;
			move( stagger( step ) );
			sprite.move( oldPos, pos );
			// A step costs 1 / speed: at speed 0.5 it takes 2 turns.
			spend( 1 / speed() );

			return true;

		} else {

			return false;

		}
	}

	/**
	 * Turns a tap on a map cell into the hero's next action.
	 */
	public boolean handle( int cell ) {

		// Taps outside the map return false; every other tap returns true.
		if (cell < 0 || cell >= Level.LENGTH) {
			return false;
		}

		Char ch;
		Heap heap;
		LevelObject obj = Dungeon.level.getTopObject( cell );

		// a mob he sees comes first, also on an object's cell; an unseen one is walked to
		if ((ch = Actor.findChar( cell )) instanceof Mob && ch != this && Dungeon.visible[cell]) {

			if (ch instanceof NPC) {
				curAction = new HeroAction.Interact( (NPC)ch );
			} else {
				curAction = new HeroAction.Attack( ch );
			}

		} else if (obj != null && obj.interactionType == LevelObject.Interaction.USE) {

			curAction = new HeroAction.UseObject( cell );

		} else if ((heap = Dungeon.level.heaps.get( cell )) != null) {

			curAction = new HeroAction.PickUp( cell );

		} else if (cell == pos) {

			// his own cell: the stairs he stands on take him down or up, else he rests a turn
			int terrain = Dungeon.level.map[cell];
			// The exit works above depth 32 and the entrance below depth 1; taking stairs switches
			// scene without setting an action.
			if (terrain == Terrain.EXIT && Dungeon.depth < 32 || terrain == Terrain.ENTRANCE && Dungeon.depth > 1) {
				InterlevelScene.mode = terrain == Terrain.EXIT ? InterlevelScene.Mode.DESCEND : InterlevelScene.Mode.ASCEND;
				Game.switchScene( InterlevelScene.class );
			} else {
				rest( false );
			}

		} else {

			// Any other cell becomes a walk; a locked door there is opened in actMove.
			curAction = new HeroAction.Move( cell );

		}

		return true;
	}

	public int maxExp() {
		// Level 1 needs 10 experience, level 2 needs 15, and each level after needs 5 more.
		return 5 + lvl * 5;
	}

	/**
	 * The working artifacts gather the experience too (those that charge by it).
	 */
	public void earnExp( int exp ) {

		this.exp += exp;

		for (Artifact artifact : belongings.activeArtifacts()) {
			if (artifact.charging == Artifact.Charging.EXPERIENCE) {
				artifact.accu( exp );
			}
		}

		boolean levelUp = false;
		// One gain can bring several levels: at level 1 with no experience, 30 more goes to 20 at
		// level 2, then 5 at level 3. Each level adds 5 HT and 5 HP and one point each to attack
		// and defense skill.
		while (this.exp >= maxExp()) {
			this.exp -= maxExp();
			lvl++;

			HT += 5;
			HP += 5;
			attackSkill++;
			defenseSkill++;

			levelUp = true;
		}

		if (levelUp) {
			GLog.p( TXT_LEVEL_UP );
			sprite.showStatus( 0x00FFFF, TXT_LEVEL_UP );
		}
	}

	@Override
	public void move( int step ) {
		super.move( step );
		// Visibility is worked out again after each step.
		Dungeon.observe();
	}

	@Override
	public void onMotionComplete() {
		Dungeon.observe();
		super.onMotionComplete();
	}

	/**
	 * The hero's upkeep each turn: the working artifacts act (and those charging by time gain),
	 * and health comes back, faster with an equipped chalice.
	 */
	public static class Upkeep extends Buff {

		/**
		 * Carries fractional healing from turn to turn; it is reset at full HP so none builds up
		 * for later.
		 */
		private float regen = 0;

		@Override
		public boolean act() {

			if (target.isAlive()) {
				Hero hero = (Hero)target;

				for (Artifact artifact : hero.belongings.activeArtifacts()) {
					artifact.act();
					if (artifact.charging == Artifact.Charging.TIME) {
						artifact.accu( 1 );
					}
				}

				if (hero.HP < hero.HT) {
					int chalice = 0;
					for (ChaliceOfBlood c : hero.belongings.equipped( ChaliceOfBlood.class )) {
						chalice = Math.max( chalice, c.level() );
					}
					// one point every 10 turns; each chalice level makes it one turn sooner
					regen += 1f / Math.max( 10 - chalice, 1 );
					// Chalice level 3 gives 1/7 a turn, one HP every 7 turns; level 9 or more
					// heals every turn. Only the highest equipped chalice counts.
					while (regen >= 1 && hero.HP < hero.HT) {
						regen -= 1;
						hero.HP++;
					}
				} else {
					regen = 0;
				}
			}

			// The upkeep runs again next turn even when the hero is dead.
			spend( TICK );
			return true;
		}
	}
}
