/*
 * Defines a boss mob that never walks but, on a countdown, leaps to a random free cell near the
 * hero and hurts the hero on landing, and that attacks with a straight ray. Its custom AI state
 * counts jumpTimer down each act, jumps when it reaches zero, then fires if canAttack finds the
 * hero on the ray, or otherwise idles. canAttack, canSee, doAttack and attack share the static
 * Ballistica trace and the hitCell field, so a ray must be cast before it is read. While shielded
 * it ignores damage from the hero and cannot fire. The first die call drops the shield and sets
 * its HP to 110; the second kills it and drops one of two rewards.
 */
package com.teltevo.pixeldungeon.actors.mobs.bosses;

import com.teltevo.noosa.Camera;
import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.Actor;
import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.actors.hero.Hero;
import com.teltevo.pixeldungeon.actors.mobs.Mob;
import com.teltevo.pixeldungeon.effects.CellEmitter;
import com.teltevo.pixeldungeon.effects.Speck;
import com.teltevo.pixeldungeon.effects.particles.PurpleParticle;
import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.items.artifacts.BunnyHook;
import com.teltevo.pixeldungeon.items.weapon.melee.BunnySword;
import com.teltevo.pixeldungeon.levels.Level;
import com.teltevo.pixeldungeon.mechanics.Ballistica;
import com.teltevo.pixeldungeon.sprites.CharSprite;
import com.teltevo.pixeldungeon.sprites.KillerBunnySprite;
import com.teltevo.pixeldungeon.utils.GLog;
import com.teltevo.pixeldungeon.utils.Utils;
import com.teltevo.utils.Bundle;
import com.teltevo.utils.Random;

public class KillerBunny extends Mob {
	
	public static final String TXT_DIE		= "Кролик-убийца повержен!";
	public static final String TXT_LASER_KILLED = "Кролик-убийца испепеляет тебя...";
	
	/**
	 * Set by shieldUp and cleared by the first die call; it is saved in the bundle so the fight's
	 * phase survives a reload.
	 */
	public boolean shielded = false;
	
	public KillerBunny() {
		name = "Кролик-убийца";
		nameGenitive = "Кролика";
		nameDative = "Кролику";
		nameAccusative = "Кролика";
		nameAblative = "Кроликом";
		nameAbout = "Кролике";
		gender = Gender.MASCULINE;
		
		spriteClass = KillerBunnySprite.class;
		// KILLER_BUNNY is an instance field, initialized before this constructor body runs, so
		// state is not null here.
		state = KILLER_BUNNY;
		HT = 60;
		HP = 60;
		defenseSkill = 20;
		EXP = 30;
		maxLvl = 15;
		catchable = false;
	}
	
	private static final String SHIELDED = "shielded";
	private static final String JUMP_TIMER = "jumpTimer";
	
	@Override
	public void storeInBundle(Bundle bundle) {
		super.storeInBundle(bundle);
		
		bundle.put(SHIELDED, shielded);
		bundle.put(JUMP_TIMER, jumpTimer);
	}
	
	@Override
	public void restoreFromBundle(Bundle bundle) {
		super.restoreFromBundle(bundle);
		
		shielded = bundle.getBoolean(SHIELDED);
		jumpTimer = bundle.getInt(JUMP_TIMER);
	}
	
	/**
	 * Counts acts until the next jump. From 0 the decrement in act goes negative and never reaches
	 * zero, so jumps start only once ready or a restored bundle gives it a positive value.
	 */
	private int jumpTimer = 0;
	
	private AiState KILLER_BUNNY = new AiState() {
		
		@Override
		public boolean act(boolean enemyInFOV, boolean justAlerted) {
			
			// Jump every 4th turn while shielded, every 3rd turn otherwise
			if (--jumpTimer == 0) {
				// Starting from 3, as ready sets it, the acts leave 2, 1 and then 0, so the third
				// act jumps before any attack that turn.
				jump();
				jumpTimer = shielded ? 4 : 3;
			}
			
			if (!Dungeon.hero.isAlive()) {
				state = WANDERING;
			}
			
			enemySeen = true;
			
			// The attack check comes after the jump, so canAttack casts its ray from the landing
			// cell.
			return canAttack(enemy) ? doAttack(enemy) : targetAndAttack(enemy);
		}
		
		private boolean targetAndAttack(Char enemy) {
			target = enemy.pos;
			int oldPos = pos;
			if (target != -1 && getCloser(target)) {
				
				spend(1 / speed());
				return moveSprite(oldPos, pos);
				
			} else {
				spend(TICK);
				target = Dungeon.level.randomDestination();
				return true;
			}
		}
		
		@Override
		public String status() {
			return Utils.format("%s охотится", Utils.capitalize(name));
		};
	};
	
	/**
	 * Refusing every step keeps the mob in place between jumps, so targetAndAttack spends one tick
	 * and picks a random destination instead.
	 */
	@Override
	protected boolean getCloser(int target) {
		return false;
	}
	
	int hitCell;
	
	@Override
	public boolean canAttack( Char enemy ) {
		// Fills the static Ballistica trace that doAttack and attack read next. The loop starts at
		// index 1, and while shielded it always returns false, so the ray fires only in the
		// unshielded phase.
		hitCell = Ballistica.cast( pos, enemy.pos, true, false );
		
		for (int i=1; i < Ballistica.distance; i++) {
			if (Ballistica.trace[i] == enemy.pos && !shielded) {
				return true;
			}
		}
		
		return false;
	};
	
	@Override
	public float attackDelay() {
		return 1.6f;
	};
	
	@Override
	protected boolean doAttack(Char enemy) {
		
		spend(attackDelay());
		
		// If any cell of the last cast ray is on screen, only the sprite animation starts and
		// false is returned; otherwise attack runs at once.
		boolean rayVisible = false;
		for (int i=0; i < Ballistica.distance; i++) {
			if (Dungeon.visible[Ballistica.trace[i]]) {
				rayVisible = true;
			}
		}
		
		if (rayVisible) {
			sprite.attack(hitCell);
			return false;
		} else {
			attack( enemy );
			return true;
		}
		
	};
	
	@Override
	public boolean attack( Char enemy ) {
		for (int i=1; i < Ballistica.distance; i++) {
			
			int pos = Ballistica.trace[i];
			
			Char ch = findChar( pos );
			
			if (ch != null) {
				((KillerBunnySprite) sprite).attackPos = enemy.pos;
			}
		}
		return true;
	}
	
	/**
	 * Resolves one ray hit on the char at atkPos: a hit roll, then 10 to 13 damage, or the
	 * target's defence verb on a miss. If the hero dies, the run fails with a message naming this
	 * mob.
	 */
	public void laser(int atkPos) {
		Char ch = findChar(atkPos);
		if (hit(this, ch, true)) {
			ch.damage(Random.NormalIntRange(10, 13), this);
			
			if (Dungeon.visible[pos]) {
				ch.sprite.flash();
				CellEmitter.center(pos).burst(PurpleParticle.BURST, Random.IntRange(1, 2));
			}
			
			if (!ch.isAlive() && ch == Dungeon.hero) {
				Dungeon.fail(Utils.format("Убит %s на уровне %d", nameAblative, Dungeon.depth));
				GLog.n(TXT_LASER_KILLED);
			}
		} else {
			ch.sprite.showStatus(CharSprite.NEUTRAL, ch.defenseVerb());
		}
	}
	
	/**
	 * Starts the fight by raising the shield, allowing three acts before the first jump and
	 * switching to the boss AI state.
	 */
	public void ready() {
		shieldUp();
		jumpTimer = 3;
		state = KILLER_BUNNY;
	}
	
	public void shieldUp() {
		shielded = true;
		sprite.play(((KillerBunnySprite) sprite).shielded);
	};
	
	@Override
	public void damage(int dmg, Object src) {
		// Only damage whose source is the hero is blocked, so other sources still lower HP while
		// shielded.
		if (src instanceof Hero && shielded) {
			sprite.showStatus(0xFF8800, "отразил");
		} else {
			super.damage(dmg, src);
		}
	};
	
	@Override
	public void die(Object cause) {
		// A shielded death becomes the second phase: both max and current HP become 110 and the
		// shield drops, so hero attacks and the ray work from then on.
		if (shielded) {
			HT = 110;
			HP = 110;
			shielded = false;
		} else {
			super.die(cause);
			
			GLog.p(TXT_DIE);
			if (Random.Boolean()) {
				Dungeon.level.drop(new BunnySword(), pos);
			} else {
				Dungeon.level.drop(new BunnyHook(), pos);
			}
		}
	};
	
	public void jump() {
		boolean found = false;
		
		int target = 0;
		// Retries until a cell passes every check. Each try walks 3 to 15 random steps from the
		// hero's cell using the eight neighbour offsets, then checks bounds and that no char
		// stands there.
		while (!found) {
			target = Dungeon.hero.pos;
			for (int moves = Random.IntRange(3, 15); moves != 0; moves--) {
				target += Level.NEIGHBOURS8[Random.IntRange(0, 7)];
			}
			if (target >= 0 && target < Level.LENGTH && Actor.findChar(target) == null) {
				// A landing cell is valid if it is within 6 cells of the hero, passable, not a pit
				// and in the hero's clear view
				if (Level.distance(target, Dungeon.hero.pos) < 6 && Dungeon.level.passable[target] && !Dungeon.level.pit[target] && Dungeon.visible[target] && canSee(target)) {
					found = true;
				}
			}
		}
		
		// The sprite moves from the old cell before move updates pos, and the landing always deals
		// 11 to 17 damage to the hero.
		sprite.move(pos, target);
		move(target);
		sprite.play(((KillerBunnySprite) sprite).jump);
		if (Dungeon.visible[target]) {
			CellEmitter.center(target).burst(Speck.factory(Speck.WOOL), 2);
		}
		Camera.main.shake( 2.5f, 0.7f );
		Dungeon.hero.damage(Random.IntRange(11, 17), this);
	};
	
	public boolean canSee(int cell) {
		// True if the ray from the hero reaches the cell
		hitCell = Ballistica.cast( Dungeon.hero.pos, cell, true, false );
		
		for (int i=1; i < Ballistica.distance; i++) {
			if (Ballistica.trace[i] == cell) {
				return true;
			}
		}
		
		return false;
	}
	
	@Override
	public String defenseVerb() {
		return "уклонился";
	}
	
	@Override
	public int attackSkill(Char target) {
		return 8;
	}
	
	@Override
	public int dr() {
		return 1;
	}
	
	@Override
	public String description() {
		return "Кролик-убийца появился на свет из пасхального яйца, найденного тобою в этом подземелье. " +
				"Ходят слухи, что его щит невозможно пробить в ближнем бою, а его взгляд испепеляет.";
	};
	
}
