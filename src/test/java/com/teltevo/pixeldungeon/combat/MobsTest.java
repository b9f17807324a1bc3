package com.teltevo.pixeldungeon.combat;

import static org.junit.Assert.*;

import org.junit.Test;

import com.teltevo.noosa.Game;
import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.Statistics;
import com.teltevo.pixeldungeon.TestGame;
import com.teltevo.pixeldungeon.actors.Actor;
import com.teltevo.pixeldungeon.actors.buffs.Buff;
import com.teltevo.pixeldungeon.actors.buffs.Burning;
import com.teltevo.pixeldungeon.actors.buffs.Paralysis;
import com.teltevo.pixeldungeon.actors.hero.Hero;
import com.teltevo.pixeldungeon.actors.mobs.Mob;
import com.teltevo.pixeldungeon.actors.mobs.WaterElemental;
import com.teltevo.pixeldungeon.actors.mobs.bosses.KillerBunny;
import com.teltevo.pixeldungeon.actors.mobs.champions.Cursed;
import com.teltevo.pixeldungeon.actors.mobs.champions.Vampiric;
import com.teltevo.pixeldungeon.actors.mobs.npcs.RatKing;
import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.pixeldungeon.items.artifacts.BunnyHook;
import com.teltevo.pixeldungeon.items.misc.Adamantite;
import com.teltevo.pixeldungeon.items.misc.summon.EasterEgg;
import com.teltevo.pixeldungeon.items.quest.Spork;
import com.teltevo.pixeldungeon.items.weapon.melee.BunnySword;
import com.teltevo.pixeldungeon.levels.Level;
import com.teltevo.pixeldungeon.levels.Terrain;
import com.teltevo.pixeldungeon.scenes.GameScene;
import com.teltevo.pixeldungeon.scenes.InterlevelScene;

public class MobsTest {

	static void stairs( InterlevelScene.Mode mode ) {
		InterlevelScene.mode = mode;
		Game.switchScene( InterlevelScene.class );
		TestGame.frames( 3 );
		TestGame.idle();
	}

	static void rest( int turns ) {
		for (int i = 0; i < turns; i++) {
			Dungeon.hero.rest( false );
			TestGame.idle();
		}
	}

	// a depth 6 elemental, asleep on a water cell it can't leave, with the hero hidden from it
	static WaterElemental elementalInWater() {
		TestGame.start();
		Dungeon.depth = 5;
		stairs( InterlevelScene.Mode.DESCEND );
		TestGame.clearAround( 3 );
		Dungeon.hero.invisible = 1;
		int cell = Dungeon.hero.pos + 2 * (Dungeon.hero.pos % Level.WIDTH < 16 ? 1 : -1);
		Level.set( cell, Terrain.WATER );
		WaterElemental e = new WaterElemental();
		e.onSpawn();
		e.rooted = true;
		return TestGame.spawn( e, cell );
	}

	// J40: an elemental has its depth's stats (and none is placed where it has none); in water it
	// heals up to HT, moves faster and is harder to hit
	@Test
	public void waterElemental() {
		TestGame.start();
		assertFalse( Dungeon.level.mobs.isEmpty() );
		for (Mob m : Dungeon.level.mobs) {
			assertEquals( 14, m.HT );
		}

		WaterElemental e = elementalInWater();
		assertEquals( 6, Dungeon.depth );
		for (Mob m : Dungeon.level.mobs) {
			assertEquals( 33, m.HT );
		}

		e.HP = 20;
		rest( 1 );
		assertTrue( e.HP > 20 );
		rest( 4 );
		assertEquals( 33, e.HP );

		Hero hero = Dungeon.hero;
		assertEquals( 1.5f, e.speed(), 0 );
		assertEquals( 6, e.defenseSkill( hero ) );
		Level.set( e.pos, Terrain.EMPTY );
		assertEquals( 1f, e.speed(), 0 );
		assertEquals( 1, e.defenseSkill( hero ) );

		e.HP = 20;
		rest( 2 );
		assertEquals( 20, e.HP );

		Dungeon.depth = 30;
		stairs( InterlevelScene.Mode.DESCEND );
		for (Mob m : Dungeon.level.mobs) {
			assertTrue( m.HT > 0 );
		}
	}

	// a burning elemental does not heal in water (flying, so the water does not put it out)
	@Test
	public void burningElementalDoesNotHeal() {
		WaterElemental e = elementalInWater();
		e.flying = true;
		e.HP = 20;
		Buff.affect( e, Burning.class ).reignite( e );
		rest( 4 );
		assertNotNull( e.buff( Burning.class ) );
		assertTrue( e.HP < 20 );
	}

	// J41: the shielded bunny turns the hero's hits away and jumps near him, hurting him, even
	// from afar; killed once it comes back unshielded with 110 HP and fires its laser; killed
	// again it leaves its loot. The whole level is cleared, so that the hero, who walks after the
	// bunny, and the bunny, which lands near him, stay on plain floor.
	@Test(timeout = 30000)
	public void killerBunny() {
		TestGame.start();
		TestGame.clearAround( Level.WIDTH );
		Hero hero = Dungeon.hero;
		hero.HP = hero.HT = 1000;
		EasterEgg egg = new EasterEgg();
		egg.collect();
		egg.execute( hero, Item.AC_THROW );
		GameScene.handleCell( hero.pos + (hero.pos % Level.WIDTH < 16 ? 7 : -7) );
		TestGame.idle();
		assertTrue( TestGame.log().contains( "Кролик-убийца пробудился!" ) );
		KillerBunny b = null;
		for (Mob m : Dungeon.level.mobs) {
			if (m instanceof KillerBunny) {
				b = (KillerBunny)m;
			}
		}
		assertTrue( b.shielded );
		assertTrue( Level.distance( b.pos, hero.pos ) >= 6 );
		int start = b.pos;
		for (int i = 0; i < 10 && b.pos == start; i++) {
			rest( 1 );
		}
		assertTrue( Level.distance( b.pos, hero.pos ) < 6 );

		int jumps = 0;
		for (int i = 0; i < 16; i++) {
			int pos = b.pos, hp = hero.HP;
			TestGame.tap( b.pos );
			TestGame.idle();
			if (b.pos != pos) {
				jumps++;
				assertTrue( hero.HP < hp - 5 );
				assertTrue( Level.distance( b.pos, hero.pos ) < 6 );
			}
		}
		assertTrue( jumps >= 2 );
		assertEquals( 60, b.HP );
		assertTrue( TestGame.log().contains( "Кролик-убийца уклонился" ) );

		// burning is no hero's hit: it gets through the shield
		b.HP = 2;
		Buff.affect( b, Burning.class ).reignite( b );
		rest( 3 );
		assertTrue( b.isAlive() );
		assertFalse( b.shielded );
		assertEquals( 110, b.HT );
		assertTrue( b.HP > 100 );
		Buff.detach( b, Burning.class );

		boolean laser = false;
		for (int i = 0; i < 30 && !laser; i++) {
			int pos = b.pos, hp = hero.HP;
			rest( 1 );
			TestGame.frames( 5 );
			laser = b.pos == pos && hero.HP < hp;
		}
		assertTrue( laser );

		// held still, it can't dodge: the hero's first blow kills it
		Buff.prolong( b, Paralysis.class, 1000 );
		b.HP = 1;
		for (int i = 0; i < 40 && b.isAlive(); i++) {
			TestGame.tap( b.pos );
			TestGame.idle();
		}
		assertFalse( b.isAlive() );
		assertTrue( TestGame.log().contains( "Кролик-убийца повержен!" ) );
		Item loot = Dungeon.level.heaps.get( b.pos ).peek();
		assertTrue( loot instanceof BunnySword || loot instanceof BunnyHook );
	}

	static RatKing king;

	static void talk() {
		for (Mob m : Dungeon.level.mobs.toArray( new Mob[0] )) {
			if (m instanceof RatKing) {
				king = (RatKing)m;
			} else {
				m.destroy( true );
			}
		}
		Hero hero = Dungeon.hero;
		for (int n : Level.NEIGHBOURS8) {
			int c = king.pos + n;
			if (!Level.adjacent( hero.pos, king.pos ) && Level.passable[c] && Actor.findChar( c ) == null) {
				standOn( c );
			}
		}
		TestGame.clearLog();
		TestGame.tap( king.pos );
		TestGame.idle();
	}

	static void standOn( int cell ) {
		Dungeon.hero.pos = cell;
		Dungeon.hero.sprite.place( cell );
		Dungeon.observe();
		TestGame.frames( 1 );
	}

	static void sees( String line ) {
		assertTrue( TestGame.log(), TestGame.log().contains( line ) );
	}

	// J42: the rat king on depth 5 wakes with his line, later asks for the spork, gives the ingot
	// for it once, and knows when his chests are taken
	@Test
	public void ratKing() {
		TestGame.start();
		Dungeon.depth = 4;
		stairs( InterlevelScene.Mode.DESCEND );
		talk();
		sees( "Я не сплю! Пожалуйста, не бери мои сокровища!" );
		assertTrue( king.noticed );

		talk();
		sees( "Моё королевство не будет править само собой!" );

		stairs( InterlevelScene.Mode.DESCEND );
		stairs( InterlevelScene.Mode.DESCEND );
		stairs( InterlevelScene.Mode.ASCEND );
		stairs( InterlevelScene.Mode.ASCEND );
		assertEquals( 5, Dungeon.depth );
		talk();
		sees( "Ты случайно не видел мою вилко-ложку?" );
		assertTrue( RatKing.Quest.isGiven() );
		talk();
		sees( "Как там идут дела с вилко-ложкой?" );

		new Spork().collect();
		talk();
		sees( "Можешь забрать этот слиток." );
		Adamantite ingot = Dungeon.hero.belongings.getItem( Adamantite.class );
		assertEquals( 1, ingot.quantity() );
		talk();
		sees( "Моё королевство не будет править само собой!" );
		assertEquals( 1, ingot.quantity() );

		int chest = king.chests[king.pos == king.chests[0] ? 1 : 0];
		standOn( chest );
		TestGame.tap( chest );
		TestGame.idle();
		talk();
		sees( "Зачем ты украл мои сокровища?" );
	}

	// woken before the hero has seen depth 5 through, he does not notice him and offers no quest
	@Test
	public void ratKingWokenLater() {
		TestGame.start();
		Dungeon.depth = 4;
		stairs( InterlevelScene.Mode.DESCEND );
		Statistics.deepestFloor = 7;
		talk();
		sees( "Я не сплю!\"" );
		talk();
		sees( "Моё королевство не будет править само собой!" );
		assertFalse( RatKing.Quest.isGiven() );
	}

	// J43: a champion's prefix agrees with the mob's gender, and its sprite wears the aura
	@Test
	public void champions() {
		TestGame.start();
		TestGame.clearAround( 3 );
		Hero hero = Dungeon.hero;
		WaterElemental e = new WaterElemental();
		e.onSpawn();
		e.champion = new Cursed();
		TestGame.spawn( e, TestGame.freeNear( hero.pos ) );
		assertEquals( "Проклятый водный элементаль", e.name() );
		assertNotNull( e.sprite.aura );
		assertEquals( 0f, e.sprite.aura.bm, 0 );

		Buff.prolong( e, Paralysis.class, 100 );
		e.HP = 1;
		for (int i = 0; i < 10 && e.isAlive(); i++) {
			TestGame.tap( e.pos );
			TestGame.idle();
		}
		sees( "Проклятый водный элементаль" );

		WaterElemental v = new WaterElemental();
		v.onSpawn();
		v.gender = Gender.FEMININE;
		v.champion = new Vampiric();
		TestGame.spawn( v, TestGame.freeNear( hero.pos ) );
		assertTrue( v.name().startsWith( "Вампирическая " ) );
		assertEquals( 0.4f, v.sprite.aura.alpha(), 0.001f );
	}
}
