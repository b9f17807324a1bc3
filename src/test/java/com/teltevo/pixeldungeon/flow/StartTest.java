package com.teltevo.pixeldungeon.flow;

import static org.junit.Assert.*;

import org.junit.Test;

import com.teltevo.noosa.Game;
import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.TestGame;
import com.teltevo.pixeldungeon.actors.mobs.WaterElemental;
import com.teltevo.pixeldungeon.levels.Level;
import com.teltevo.pixeldungeon.levels.Terrain;
import com.teltevo.pixeldungeon.scenes.GameScene;

public class StartTest {

	// J1: the play tap on the title builds depth 1 and puts the hero at its entrance, waiting
	@Test
	public void playBuildsTheFirstDepth() {
		TestGame.start();

		assertTrue( Game.scene() instanceof GameScene );
		assertEquals( 1, Dungeon.depth );
		assertTrue( TestGame.log().contains( "Добро пожаловать на 1 уровень подземелья!" ) );

		assertEquals( Dungeon.level.entrance, Dungeon.hero.pos );
		assertEquals( Terrain.ENTRANCE, Dungeon.level.map[Dungeon.level.entrance] );
		assertEquals( Terrain.EXIT, Dungeon.level.map[Dungeon.level.exit] );
		assertTrue( Dungeon.hero.ready );

		int doors = 0;
		for (int t : Dungeon.level.map) {
			if (t == Terrain.DOOR) {
				doors++;
			}
		}
		assertTrue( doors > 0 );
		assertFalse( Dungeon.level.heaps.isEmpty() );
		assertFalse( Dungeon.level.mobs.isEmpty() );
	}

	// a tap beyond a mob that holds the only way: the hero's route does not pass through it
	@Test
	public void theHeroDoesNotWalkThroughMobs() {
		TestGame.start();
		TestGame.clearAround( 5 );
		int h = Dungeon.hero.pos, dx = h % Level.WIDTH < 16 ? 1 : -1;
		Level.set( h - dx, Terrain.WALL );
		for (int x = -1; x <= 2; x++) {
			Level.set( h + x * dx - Level.WIDTH, Terrain.WALL );
			Level.set( h + x * dx + Level.WIDTH, Terrain.WALL );
		}
		Dungeon.observe();
		TestGame.spawn( new WaterElemental(), h + 2 * dx ).paralysed = true;
		TestGame.tap( h + 4 * dx );
		TestGame.idle();
		assertEquals( h, Dungeon.hero.pos );
	}
}
