package com.teltevo.pixeldungeon.flow;

import static org.junit.Assert.*;

import org.junit.Test;

import com.teltevo.noosa.Game;
import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.TestGame;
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
}
