package com.teltevo.pixeldungeon.flow;

import static org.junit.Assert.*;

import java.util.List;

import org.junit.Test;

import com.teltevo.noosa.BitmapText;
import com.teltevo.noosa.Game;
import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.TestGame;
import com.teltevo.pixeldungeon.actors.buffs.Buff;
import com.teltevo.pixeldungeon.actors.buffs.Paralysis;
import com.teltevo.pixeldungeon.actors.mobs.WaterElemental;
import com.teltevo.pixeldungeon.items.misc.OmegaDebugger;
import com.teltevo.pixeldungeon.items.placeables.BarricadeI;
import com.teltevo.pixeldungeon.items.placeables.TileboundItem;
import com.teltevo.pixeldungeon.levels.Level;
import com.teltevo.pixeldungeon.levels.Terrain;
import com.teltevo.pixeldungeon.objects.worktables.Workbench;
import com.teltevo.pixeldungeon.scenes.GameScene;
import com.teltevo.pixeldungeon.ui.ItemSlot;
import com.teltevo.pixeldungeon.ui.RedButton;
import com.teltevo.pixeldungeon.windows.WndBag;
import com.teltevo.pixeldungeon.windows.WndItem;
import com.teltevo.pixeldungeon.windows.WndTitledMessage;
import com.teltevo.pixeldungeon.windows.objects.WndWorkbench;

public class StartTest {

	// The game screen's backpack button, in its bottom right corner (screen pixels)
	private static final String BACKPACK = "456 776";
	// and its examine button, in the bottom left corner
	private static final String EXAMINE = "24 776";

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

	// J1, J25: the backpack button opens the bag; an item's slot opens its window, which back
	// closes; its button runs the action. A developer build's new hero carries the debugger, and
	// its ВНИЗ takes him a depth down
	@Test
	public void backpackOpensAnItemWhoseButtonActs() {
		TestGame.start( true );
		OmegaDebugger omega = Dungeon.hero.belongings.getItem( OmegaDebugger.class );
		int slot = 4 + Dungeon.hero.belongings.backpack.items.indexOf( omega );
		int button = omega.actions( Dungeon.hero ).indexOf( OmegaDebugger.AC_DESCEND );

		TestGame.input( () -> BACKPACK, () -> TestGame.at( TestGame.find( ItemSlot.class ).get( slot ) ) );
		assertEquals( 1, TestGame.find( WndItem.class ).size() );
		TestGame.input( () -> "back" );
		assertTrue( TestGame.find( WndItem.class ).isEmpty() );
		assertEquals( 1, TestGame.find( WndBag.class ).size() );

		TestGame.input( () -> TestGame.at( TestGame.find( ItemSlot.class ).get( slot ) ),
			() -> TestGame.at( TestGame.find( TestGame.find( WndItem.class ).get( 0 ), RedButton.class ).get( button ) ) );
		TestGame.idle();
		assertEquals( 2, Dungeon.depth );
		assertTrue( TestGame.find( WndBag.class ).isEmpty() );
	}

	// back cancels a cell selection: the placeable stays in the backpack, and the next map tap is
	// the hero's again
	@Test
	public void backCancelsACellSelection() {
		TestGame.start();
		TestGame.clearAround( 2 );
		BarricadeI barricade = new BarricadeI();
		barricade.collect();
		barricade.execute( Dungeon.hero, TileboundItem.AC_PLACE );
		int cell = TestGame.freeNear( Dungeon.hero.pos );

		TestGame.input( () -> "back", () -> TestGame.at( cell ) );
		TestGame.idle();
		assertTrue( Dungeon.hero.belongings.backpack.items.contains( barricade ) );
		assertEquals( 0, Dungeon.level.getObjects( cell ).length );
		assertEquals( cell, Dungeon.hero.pos );
	}

	// A tap on a mob the hero sees attacks it, also on the workbench's cell; on a mob he can't
	// see, he walks there as on a cell with no one
	@Test
	public void aTapAttacksASeenMobAndWalksToAnUnseenOne() {
		TestGame.start();
		TestGame.clearAround( 3 );
		int h = Dungeon.hero.pos;
		int dx = h % Level.WIDTH < Level.WIDTH / 2 ? 1 : -1;
		int dy = h / Level.WIDTH < Level.HEIGHT / 2 ? Level.WIDTH : -Level.WIDTH;
		Dungeon.level.placeObject( new Workbench(), h + dx, true );
		WaterElemental seen = elemental( h + dx );
		WaterElemental unseen = elemental( h + 2 * dy );

		// a hit may do no harm: the hero strikes until one does
		for (int i = 0; i < 10 && seen.HP == seen.HT; i++) {
			TestGame.input( () -> TestGame.at( h + dx ) );
		}
		assertTrue( TestGame.find( WndWorkbench.class ).isEmpty() );
		assertTrue( seen.HP < seen.HT );

		Dungeon.visible[unseen.pos] = false;
		TestGame.input( () -> TestGame.at( unseen.pos ) );
		TestGame.idle();
		assertEquals( h + dy, Dungeon.hero.pos );
		assertEquals( unseen.HT, unseen.HP );
	}

	// the examine button, then a seen mob's cell, shows its name and description; then an empty
	// cell shows nothing and does not move the hero
	@Test
	public void examineShowsASeenMob() {
		TestGame.start();
		TestGame.clearAround( 2 );
		int h = Dungeon.hero.pos;
		WaterElemental mob = elemental( TestGame.freeNear( h ) );

		TestGame.input( () -> EXAMINE, () -> TestGame.at( mob.pos ) );
		List<WndTitledMessage> wnd = TestGame.find( WndTitledMessage.class );
		assertEquals( 1, wnd.size() );
		List<BitmapText> t = TestGame.find( wnd.get( 0 ), BitmapText.class );
		assertEquals( mob.name, TestGame.text( t.get( 0 ) ) );
		assertEquals( mob.description(), TestGame.text( t.get( 1 ) ) );

		TestGame.input( () -> "back", () -> EXAMINE, () -> TestGame.at( TestGame.freeNear( h ) ) );
		TestGame.idle();
		assertTrue( TestGame.find( WndTitledMessage.class ).isEmpty() );
		assertEquals( h, Dungeon.hero.pos );
	}

	private static WaterElemental elemental( int cell ) {
		WaterElemental e = new WaterElemental();
		e.onSpawn();
		TestGame.spawn( e, cell );
		Buff.prolong( e, Paralysis.class, 100 );
		return e;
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
