package com.teltevo.pixeldungeon.combat;

import static org.junit.Assert.*;

import org.junit.Test;

import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.TestGame;
import com.teltevo.pixeldungeon.actors.Actor;
import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.actors.blobs.ToxicGas;
import com.teltevo.pixeldungeon.actors.buffs.Buff;
import com.teltevo.pixeldungeon.actors.buffs.Burning;
import com.teltevo.pixeldungeon.actors.buffs.Paralysis;
import com.teltevo.pixeldungeon.actors.buffs.Vertigo;
import com.teltevo.pixeldungeon.actors.hero.Hero;
import com.teltevo.pixeldungeon.actors.mobs.Mob;
import com.teltevo.pixeldungeon.actors.mobs.WaterElemental;
import com.teltevo.pixeldungeon.actors.mobs.bosses.KillerBunny;
import com.teltevo.pixeldungeon.items.EquipableItem;
import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.pixeldungeon.items.weapon.Weapon;
import com.teltevo.pixeldungeon.items.weapon.enchantments.Instability;
import com.teltevo.pixeldungeon.items.weapon.enchantments.Leech;
import com.teltevo.pixeldungeon.items.weapon.enchantments.Luck;
import com.teltevo.pixeldungeon.items.weapon.enchantments.Poison;
import com.teltevo.pixeldungeon.items.weapon.enchantments.Shock;
import com.teltevo.pixeldungeon.items.weapon.enchantments.Slow;
import com.teltevo.pixeldungeon.items.weapon.enchantments.Tempering;
import com.teltevo.pixeldungeon.items.weapon.melee.MeleeWeapon;
import com.teltevo.pixeldungeon.items.weapon.melee.Spear;
import com.teltevo.pixeldungeon.items.weapon.melee.Sword;
import com.teltevo.pixeldungeon.items.weapon.melee.WarHammer;
import com.teltevo.pixeldungeon.items.weapon.missiles.Arrow;
import com.teltevo.pixeldungeon.items.weapon.missiles.CommonDart;
import com.teltevo.pixeldungeon.items.weapon.missiles.DisorientDart;
import com.teltevo.pixeldungeon.items.weapon.missiles.FireDart;
import com.teltevo.pixeldungeon.levels.Level;
import com.teltevo.pixeldungeon.levels.Terrain;
import com.teltevo.pixeldungeon.scenes.GameScene;

public class WeaponsTest {

	static Hero hero;
	static int dx;

	// a cleared room; the mobs can't see the hero, and he does not heal by himself
	static void begin() {
		TestGame.start();
		TestGame.clearAround( 5 );
		hero = Dungeon.hero;
		hero.invisible = 1;
		Buff.detach( hero, Hero.Upkeep.class );
		dx = hero.pos % Level.WIDTH < 16 ? 1 : -1;
	}

	// an elemental on dry floor (easy to hit), which stays where it is
	static WaterElemental dummy( int cell ) {
		WaterElemental e = new WaterElemental();
		e.onSpawn();
		e.HP = e.HT = 1000;
		e.rooted = true;
		return TestGame.spawn( e, cell );
	}

	static Weapon wield( Weapon w ) {
		w.collect();
		w.execute( hero, EquipableItem.AC_EQUIP );
		TestGame.idle();
		return w;
	}

	static void strike( Char enemy ) {
		TestGame.tap( enemy.pos );
		TestGame.idle();
	}

	// J44: an enchanted weapon's name is declined, and each hit runs its proc (here the vampiric
	// one heals the hero)
	@Test
	public void enchantments() {
		begin();
		Dungeon.level.drop( new Spear().enchant( new Leech() ), hero.pos );
		TestGame.tap( hero.pos );
		TestGame.idle();
		assertTrue( TestGame.log().contains( "Теперь у тебя есть вампирическое копьё" ) );
		Weapon spear = wield( (Weapon)hero.belongings.getItem( Spear.class ) );
		assertEquals( "вампирическим копьём", spear.nameAblative() );

		WaterElemental e = dummy( hero.pos + dx );
		hero.HP = 5;
		for (int i = 0; i < 30 && hero.HP == 5; i++) {
			strike( e );
		}
		assertTrue( hero.HP > 5 );
		assertTrue( e.HP < 1000 );
	}

	// the other enchantments: each one's effect turns up within a bounded number of hits
	@Test
	public void enchantmentEffects() {
		begin();
		WaterElemental e = dummy( hero.pos + dx );
		WaterElemental next = dummy( hero.pos + 2 * dx );

		// at +2 the shock strikes more often and harder, so it reaches the next one within the
		// blows, and an effect outlasts the turn after the hit, when it is looked for
		Weapon w = wield( (Weapon)new Sword().enchant( new Shock() ).upgrade( 2 ) );
		for (int i = 0; i < 40 && next.HP == 1000; i++) {
			strike( e );
		}
		assertTrue( next.HP < 1000 );

		Class<?>[] buffs = { com.teltevo.pixeldungeon.actors.buffs.Poison.class,
			com.teltevo.pixeldungeon.actors.buffs.Slow.class, Paralysis.class };
		Weapon.Enchantment[] enchs = { new Poison(), new Slow(),
			new com.teltevo.pixeldungeon.items.weapon.enchantments.Paralysis() };
		for (int k = 0; k < 3; k++) {
			w.enchant( enchs[k] );
			boolean found = false;
			for (int i = 0; i < 60 && !found; i++) {
				strike( e );
				found = !e.buffs( buffs[k].asSubclass( Buff.class ) ).isEmpty();
			}
			assertTrue( enchs[k].getClass().getSimpleName(), found );
		}

		w.enchant( new Tempering() );
		strike( e );
		strike( e );
		assertEquals( 2, w.polish );

		// instability picks one of the others, never tempering
		w.enchant( new Instability() );
		for (int i = 0; i < 30; i++) {
			strike( e );
		}
		assertEquals( 2, w.polish );
	}

	// a lucky weapon's extra damage is the enchantment's, so it even gets through the bunny's
	// shield, which turns away every hit of the hero's own
	@Test
	public void luckHurtsTheShieldedBunny() {
		begin();
		hero.HP = hero.HT = 1000;
		KillerBunny b = TestGame.spawn( new KillerBunny(), hero.pos + dx );
		b.ready();
		Buff.prolong( b, Paralysis.class, 1000 );

		wield( new Sword() );
		for (int i = 0; i < 10; i++) {
			strike( b );
		}
		assertEquals( 60, b.HP );

		wield( (Weapon)new Sword().enchant( new Luck() ) );
		for (int i = 0; i < 30 && b.HP == 60; i++) {
			strike( b );
		}
		assertTrue( b.HP < 60 );
	}

	// J45: spear, sword and war hammer hit for their tier's damage, with their accuracy, and a
	// blow takes their delay
	@Test
	public void meleeWeapons() {
		begin();
		hero.STR = 20;
		WaterElemental e = dummy( hero.pos + dx );
		MeleeWeapon[] weapons = { new Spear(), new Sword(), new WarHammer() };
		int[] tiers = { 2, 3, 5 };
		float[] delays = { 1.5f, 1f, 1f };
		int[] accuracy = { 10, 10, 12 };
		for (int k = 0; k < 3; k++) {
			wield( weapons[k] );
			assertEquals( accuracy[k], hero.attackSkill( e ) );
			for (int i = 0; i < 5; i++) {
				int hp = e.HP;
				float t = Actor.now();
				strike( e );
				assertEquals( delays[k], Actor.now() - t, 0.001f );
				int dmg = hp - e.HP;
				assertTrue( dmg >= tiers[k] - 1 && dmg <= tiers[k] * 4 + 2 );
			}
		}

		// a hero too weak for the hammer hits far less often: 1.5 times less a missing point
		hero.STR = 16;
		assertEquals( 5, hero.attackSkill( e ) );
	}

	static void toss( Item item, Mob at ) {
		item.execute( hero, Item.AC_THROW );
		GameScene.handleCell( at.pos );
		TestGame.idle();
	}

	// J46: a thrown dart hits the mob for its damage and lies there; the disorienting one makes it
	// dizzy (a dizzy char staggers) and the fire one sets it burning; an arrow hits harder the
	// higher the hero's level
	@Test
	public void darts() {
		begin();
		WaterElemental e = dummy( hero.pos + 3 * dx );
		CommonDart darts = new CommonDart( 5 );
		darts.collect();
		int hurt = 0;
		for (int i = 0; i < 5; i++) {
			int hp = e.HP;
			toss( darts, e );
			assertTrue( hp - e.HP <= 3 );
			hurt += hp - e.HP;
		}
		assertTrue( hurt > 0 );
		assertEquals( 5, Dungeon.level.heaps.get( e.pos ).peek().quantity() );

		new DisorientDart().collect();
		toss( hero.belongings.getItem( DisorientDart.class ), e );
		assertNotNull( e.buff( Vertigo.class ) );
		new FireDart().collect();
		toss( hero.belongings.getItem( FireDart.class ), e );
		assertNotNull( e.buff( Burning.class ) );

		Arrow arrow = new Arrow() {
			@Override
			public void arrowProc( Char attacker, Char defender, int damage ) {
			}
		};
		arrow.collect();
		hero.lvl = 3;
		int hp = e.HP;
		toss( arrow, e );
		assertTrue( hp - e.HP >= 10 );

		// a dizzy hero staggers: a step to the next cell takes him elsewhere first
		Buff.prolong( hero, Vertigo.class, 100 );
		boolean staggered = false;
		for (int i = 0; i < 6 && !staggered; i++) {
			int to = hero.pos + (i % 2 == 0 ? Level.WIDTH : -Level.WIDTH);
			float t = Actor.now();
			TestGame.tap( to );
			TestGame.idle();
			staggered = hero.pos != to || Actor.now() - t > 1;
		}
		assertTrue( staggered );
	}

	static void step( int cell, int trap ) {
		Level.set( cell, trap );
		TestGame.tap( cell );
		TestGame.frames( 3 );
		assertEquals( cell, hero.pos );
		assertEquals( Terrain.INACTIVE_TRAP, Dungeon.level.map[cell] );
	}

	// J47: stepping on a trap fires it once: the alarm calls every mob, the lightning strikes, the
	// toxic and the paralytic traps let out their gas
	@Test
	public void traps() {
		begin();
		int c = hero.pos;
		int cell;
		do {
			cell = Dungeon.level.randomDestination();
		} while (Level.distance( cell, c ) < 8);
		WaterElemental far = TestGame.spawn( new WaterElemental(), cell );
		far.onSpawn();
		assertEquals( far.SLEEPEING, far.state );

		step( c += dx, Terrain.ALARM_TRAP );
		assertTrue( TestGame.log().contains( "Ловушка издаёт пронзающий звук" ) );
		// the woken mobs come for the hero; they are sent away, so that none stands in his way
		for (Mob m : Dungeon.level.mobs.toArray( new Mob[0] )) {
			assertNotEquals( m.SLEEPEING, m.state );
			m.destroy( true );
		}

		TestGame.idle();
		int hp = hero.HP;
		step( c += dx, Terrain.SECRET_LIGHTNING_TRAP );
		assertTrue( TestGame.log().contains( "Под твоими ногами что-то щёлкнуло!" ) );
		assertTrue( hero.HP < hp );

		TestGame.idle();
		hp = hero.HP;
		step( c += dx, Terrain.TOXIC_TRAP );
		TestGame.idle();
		assertTrue( Dungeon.level.blobs.get( ToxicGas.class ).volume > 0 );
		assertTrue( hero.HP < hp );

		step( c += dx, Terrain.PARALYTIC_TRAP );
		assertTrue( hero.paralysed );
	}
}
