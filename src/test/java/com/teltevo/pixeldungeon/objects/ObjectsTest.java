package com.teltevo.pixeldungeon.objects;

import static org.junit.Assert.*;

import org.junit.Test;

import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.TestGame;
import com.teltevo.pixeldungeon.actors.Actor;
import com.teltevo.pixeldungeon.actors.blobs.Blob;
import com.teltevo.pixeldungeon.actors.blobs.HealingGas;
import com.teltevo.pixeldungeon.actors.buffs.Bleeding;
import com.teltevo.pixeldungeon.actors.buffs.Cripple;
import com.teltevo.pixeldungeon.actors.buffs.Rage;
import com.teltevo.pixeldungeon.actors.mobs.Mimic;
import com.teltevo.pixeldungeon.actors.mobs.Mob;
import com.teltevo.pixeldungeon.actors.mobs.WaterElemental;
import com.teltevo.pixeldungeon.items.Heap;
import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.pixeldungeon.items.misc.materials.Plank;
import com.teltevo.pixeldungeon.items.placeables.BarricadeI;
import com.teltevo.pixeldungeon.items.placeables.BeartrapI;
import com.teltevo.pixeldungeon.items.placeables.HealingVentI;
import com.teltevo.pixeldungeon.items.placeables.MonsterCallerI;
import com.teltevo.pixeldungeon.items.placeables.TileboundItem;
import com.teltevo.pixeldungeon.levels.Level;
import com.teltevo.pixeldungeon.levels.Terrain;
import com.teltevo.pixeldungeon.scenes.GameScene;

public class ObjectsTest {

	// Steps along the row and the column that stay inside the cleared square round the hero
	private static int dx, dy;

	// A new game, the hero's surroundings cleared and no mob left to disturb him
	private static int start() {
		TestGame.start();
		TestGame.clearAround( 4 );
		for (Mob m : Dungeon.level.mobs.toArray( new Mob[0] )) {
			m.destroy( true );
		}
		int h = Dungeon.hero.pos;
		dx = h % Level.WIDTH < Level.WIDTH / 2 ? 1 : -1;
		dy = h / Level.WIDTH < Level.HEIGHT / 2 ? Level.WIDTH : -Level.WIDTH;
		return h;
	}

	private static void rest( int turns ) {
		for (int i = 0; i < turns; i++) {
			Dungeon.hero.rest( false );
			TestGame.idle();
		}
	}

	// The hero places the item on the cell next to him, as its window's button and a tap do
	private static LevelObject place( Item item, int cell ) {
		item.collect();
		item.execute( Dungeon.hero, TileboundItem.AC_PLACE );
		GameScene.handleCell( cell );
		TestGame.idle();
		return Dungeon.level.getTopObject( cell );
	}

	// J33: a placed barricade blocks its cell for 18 turns (the placing one counted), then breaks
	@Test
	public void barricadeStands18Turns() {
		int h = start();
		int c = h + dx;
		assertTrue( place( new BarricadeI(), c ) instanceof Barricade );

		rest( 15 );
		TestGame.tap( c );
		TestGame.idle();
		assertEquals( h, Dungeon.hero.pos );
		assertFalse( Level.passable[c] );

		rest( 2 );
		assertEquals( 0, Dungeon.level.getObjects( c ).length );
		TestGame.tap( c );
		TestGame.idle();
		assertEquals( c, Dungeon.hero.pos );
	}

	// J34: stepping on the trap makes the hero bleed and limp; the trap is used up
	@Test
	public void beartrapWoundsWhoStepsOnIt() {
		int c = start() + dx;
		assertTrue( place( new BeartrapI(), c ) instanceof Beartrap );

		TestGame.tap( c );
		TestGame.idle();

		assertEquals( c, Dungeon.hero.pos );
		assertNotNull( Dungeon.hero.buff( Bleeding.class ) );
		assertNotNull( Dungeon.hero.buff( Cripple.class ) );
		assertEquals( 0, Dungeon.level.getObjects( c ).length );
	}

	// J35: a vent breathes its gas each turn until its 40 turns are over; an item thrown on it
	// stops the gas; a painted vent never ends
	@Test
	public void ventsEmitUntilTheirTimeIsOver() {
		int h = start();
		int a = h + dx;
		int b = h + 3 * dx;
		Vent vent = (Vent)place( new HealingVentI(), a );
		Vent painted = new ChillingVent();
		painted.lifetime = -1;
		Dungeon.level.placeObject( painted, b, true );

		rest( 12 );
		Blob gas = Dungeon.level.blobs.get( HealingGas.class );
		assertTrue( gas.cur[a] > 0 );

		new Plank().execute( Dungeon.hero, Item.AC_THROW );
		GameScene.handleCell( a );
		TestGame.idle();
		assertNotNull( Dungeon.level.heaps.get( a ) );
		for (int i = 0; i < 20 && gas.volume > 0; i++) {
			rest( 1 );
		}
		assertEquals( 0, gas.volume );
		assertTrue( Dungeon.level.objects.contains( vent ) );

		rest( 30 );
		assertFalse( Dungeon.level.objects.contains( vent ) );
		assertTrue( Dungeon.level.objects.contains( painted ) );
		assertTrue( Dungeon.level.blobs.get( com.teltevo.pixeldungeon.actors.blobs.ChillingGas.class ).cur[b] > 0 );
	}

	// J36: on one of its turns the crystal calls every mob to itself, enrages the near ones and
	// wakes the mimics
	@Test
	public void monsterCallerCallsEveryMob() {
		int h = start();
		int c = h + dx;
		Dungeon.level.drop( new Plank(), h + dy ).type = Heap.Type.MIMIC;
		Mob near = TestGame.spawn( new WaterElemental(), c + 3 * dx );
		near.rooted = true;
		int f = 0;
		while (!Level.passable[f] || Level.distance( f, h ) < 12 || Actor.findChar( f ) != null) {
			f++;
		}
		final int[] called = {-1};
		Mob far = TestGame.spawn( new WaterElemental() {
			@Override
			public void beckon( int cell ) {
				super.beckon( cell );
				called[0] = cell;
			}
		}, f );

		MonsterCaller caller = (MonsterCaller)place( new MonsterCallerI(), c );
		for (int i = 0; i < 60 && caller.lifetime == 40; i++) {
			rest( 1 );
		}

		assertTrue( caller.lifetime < 40 );
		assertNotNull( near.buff( Rage.class ) );
		assertEquals( far.WANDERING, far.state );
		assertEquals( c, called[0] );
		assertNull( far.buff( Rage.class ) );
		assertNull( Dungeon.level.heaps.get( h + dy ) );
		boolean mimic = false;
		for (Mob m : Dungeon.level.mobs) {
			mimic |= m instanceof Mimic;
		}
		assertTrue( mimic );
	}

	// J37: the platform carries its waiting rider over the pits a cell every second turn, puts him
	// on the far side and goes back to its start
	@Test
	public void railCarriesItsRiderOverThePit() {
		int h = start();
		for (int i = 1; i <= 3; i++) {
			Level.set( h + i * dx, Terrain.CHASM );
		}
		Rail rail = new Rail();
		rail.direction = dx > 0 ? "right" : "left";
		rail.startPos = h + dx;
		Dungeon.level.placeObject( rail, h + dx, true );

		TestGame.tap( h + dx );
		TestGame.idle();
		assertEquals( rail.pos, Dungeon.hero.pos );

		boolean moved = false;
		for (int i = 0; i < 8 && Dungeon.hero.pos != h + 4 * dx; i++) {
			int was = Dungeon.hero.pos;
			assertEquals( Terrain.CHASM, Dungeon.level.map[was] );
			assertEquals( rail.pos, was );
			// he waits: a tap on his own cell
			TestGame.input( () -> TestGame.at( Dungeon.hero.pos ) );
			TestGame.idle();
			boolean step = Dungeon.hero.pos != was;
			assertTrue( Dungeon.hero.pos == was || Dungeon.hero.pos == was + dx );
			assertFalse( moved && step );
			moved = step;
		}
		assertEquals( h + 4 * dx, Dungeon.hero.pos );
		assertEquals( h + dx, rail.pos );
		assertFalse( Level.pit[h + dx] );
		assertTrue( Level.pit[h + 2 * dx] );
	}

	// Saved and loaded, objects keep their state and still change their cells
	@Test
	public void objectsKeepTheirStateThroughSaveAndLoad() {
		int c = start() + dx;
		Barricade barricade = (Barricade)place( new BarricadeI(), c );
		Level.set( c + dy, Terrain.CHASM );
		Rail rail = new Rail();
		rail.direction = "left";
		rail.startPos = c + 2 * dy;
		Dungeon.level.placeObject( rail, c + dy, true );
		rest( 3 );

		Dungeon.saveAll();
		TestGame.boot( TestGame.PLAY );

		Barricade b = (Barricade)Dungeon.level.getTopObject( c );
		assertEquals( barricade.lifetime, b.lifetime );
		assertFalse( Level.passable[c] );
		Rail r = (Rail)Dungeon.level.getTopObject( rail.pos );
		assertEquals( "left", r.direction );
		assertEquals( rail.startPos, r.startPos );
		assertEquals( rail.timer, r.timer );
		assertNotNull( r.sprite );
	}
}
