/*
 * Checks that dungeon depths are built, entered, left, saved and restored as expected, by driving
 * the game through the TestGame harness. Each test starts a new game, then either moves the hero
 * with debugger actions and taps, or builds depths directly through build(), which rewrites the
 * shared static Dungeon.depth. The helper state() turns a level into one string of terrain, heaps,
 * mobs, objects and gas volumes, so two levels can be compared with a single assertEquals. The
 * helper reach() floods outward from the entrance, and contains() searches the item piles, so the
 * builder tests can check where things were placed.
 */
package com.teltevo.pixeldungeon.levels;

import static org.junit.Assert.*;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.TreeMap;

import org.junit.Test;

import com.teltevo.noosa.Game;
import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.Library;
import com.teltevo.pixeldungeon.PixelDungeon;
import com.teltevo.pixeldungeon.Statistics;
import com.teltevo.pixeldungeon.TestGame;
import com.teltevo.pixeldungeon.actors.blobs.Blob;
import com.teltevo.pixeldungeon.actors.blobs.SacrificialFire;
import com.teltevo.pixeldungeon.actors.blobs.WellWater;
import com.teltevo.pixeldungeon.actors.mobs.Mob;
import com.teltevo.pixeldungeon.actors.mobs.champions.Strong;
import com.teltevo.pixeldungeon.actors.mobs.npcs.RatKing;
import com.teltevo.pixeldungeon.items.Heap;
import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.pixeldungeon.items.artifacts.Artifact;
import com.teltevo.pixeldungeon.items.artifacts.HornOfPlenty;
import com.teltevo.pixeldungeon.items.artifacts.Towel;
import com.teltevo.pixeldungeon.items.bags.Keyring;
import com.teltevo.pixeldungeon.items.bags.PotionBelt;
import com.teltevo.pixeldungeon.items.bags.ScrollHolder;
import com.teltevo.pixeldungeon.items.bags.SeedPouch;
import com.teltevo.pixeldungeon.items.bags.WandHolster;
import com.teltevo.pixeldungeon.items.keys.GoldenKey;
import com.teltevo.pixeldungeon.items.keys.IronKey;
import com.teltevo.pixeldungeon.items.misc.MysteryGift;
import com.teltevo.pixeldungeon.items.misc.OmegaDebugger;
import com.teltevo.pixeldungeon.items.misc.RecipeNote;
import com.teltevo.pixeldungeon.items.misc.SoulShard;
import com.teltevo.pixeldungeon.items.misc.UpgradeGoo;
import com.teltevo.pixeldungeon.items.misc.materials.AlbinoRatHide;
import com.teltevo.pixeldungeon.items.misc.materials.BatWing;
import com.teltevo.pixeldungeon.items.misc.materials.Bone;
import com.teltevo.pixeldungeon.items.misc.materials.CrabClaw;
import com.teltevo.pixeldungeon.items.misc.materials.IronNugget;
import com.teltevo.pixeldungeon.items.misc.materials.PhilosophicReagent;
import com.teltevo.pixeldungeon.items.misc.materials.Plank;
import com.teltevo.pixeldungeon.items.misc.summon.EasterEgg;
import com.teltevo.pixeldungeon.items.potions.PotionOfLevitation;
import com.teltevo.pixeldungeon.items.quest.DarkGold;
import com.teltevo.pixeldungeon.items.quest.Spork;
import com.teltevo.pixeldungeon.items.wands.WandOfAmok;
import com.teltevo.pixeldungeon.items.wands.WandOfBlink;
import com.teltevo.pixeldungeon.objects.LevelObject;
import com.teltevo.pixeldungeon.objects.Rail;
import com.teltevo.pixeldungeon.objects.Vent;
import com.teltevo.pixeldungeon.objects.worktables.Recipe;
import com.teltevo.pixeldungeon.objects.worktables.Smeltery;
import com.teltevo.pixeldungeon.objects.worktables.Workbench;
import com.teltevo.pixeldungeon.plants.Plant;
import com.teltevo.pixeldungeon.scenes.GameScene;
import com.teltevo.utils.Bundle;

public class LevelsTest {

	// J2: the debugger's ВНИЗ builds depth 2; ВВЕРХ brings depth 1 back as it was left
	@Test
	public void descendAndAscend() {
		TestGame.start();
		PixelDungeon.DevBuild = true;
		OmegaDebugger omega = new OmegaDebugger();
		omega.collect();

		// Going up from depth 1 is refused with the minimum message, so the lower bound is checked
		// before any real move.
		omega.execute( Dungeon.hero, OmegaDebugger.AC_ASCEND );
		TestGame.idle();
		assertTrue( TestGame.log().contains( OmegaDebugger.TXT_REACHED_MINIMUM ) );
		assertEquals( 1, Dungeon.depth );

		// The first mob becomes a champion and loses one HP, and a spork is left on the exit, so
		// the depth being left differs from anything a fresh build would make. The assertions
		// after the return trip rely on these marks.
		Mob mob = Dungeon.level.mobs.iterator().next();
		mob.champion = new Strong();
		mob.HP = mob.HT - 1;
		Dungeon.level.drop( new Spork(), Dungeon.level.exit );
		// The map is copied here so it can later be compared with depth 2's map, which shows that
		// a new depth was built rather than the old one reused.
		int[] map = Dungeon.level.map.clone();

		omega.execute( Dungeon.hero, OmegaDebugger.AC_DESCEND );
		// The descent only begins here and completes as idle runs frames, so Dungeon.level is
		// still depth 1 and left captures the level being left.
		String left = state( Dungeon.level );
		TestGame.idle();
		assertEquals( 2, Dungeon.depth );
		assertEquals( 2, Statistics.deepestFloor );
		assertEquals( Dungeon.level.entrance, Dungeon.hero.pos );
		assertFalse( Arrays.equals( map, Dungeon.level.map ) );
		assertTrue( TestGame.log().contains( "Добро пожаловать на 2 уровень подземелья!" ) );

		omega.execute( Dungeon.hero, OmegaDebugger.AC_ASCEND );
		// After a single frame the restored depth 1 is already current, so its state can be
		// compared before idle finishes the arrival.
		TestGame.frames( 1 );
		assertEquals( left, state( Dungeon.level ) );
		assertTrue( left.contains( "Сильный водный элементаль" ) );
		assertTrue( left.contains( "вилко-ложка" ) );
		TestGame.idle();
		assertEquals( 1, Dungeon.depth );
		// Going back up leaves the deepest floor at 2.
		assertEquals( 2, Statistics.deepestFloor );
		assertEquals( Dungeon.level.exit, Dungeon.hero.pos );

		// The depth is set directly to the top value, and the log is cleared so the earlier
		// welcome line cannot satisfy the last assertion.
		Dungeon.depth = 32;
		TestGame.clearLog();
		omega.execute( Dungeon.hero, OmegaDebugger.AC_DESCEND );
		TestGame.idle();
		assertTrue( TestGame.log().contains( OmegaDebugger.TXT_REACHED_MAXIMUM ) );
		assertEquals( 32, Dungeon.depth );
		assertFalse( TestGame.log().contains( "Добро пожаловать" ) );
	}

	// J2 by taps: on depth 1's entrance a tap where the hero stands only rests; he walks onto the
	// exit, and a tap there takes him down; on the entrance below, up again to the exit
	@Test
	public void stairsTakeTheHeroDownAndUp() {
		TestGame.start();
		// On depth 1's entrance a tap on the hero's own cell cannot take him up, so the depth
		// stays 1.
		TestGame.input( () -> TestGame.at( Dungeon.hero.pos ) );
		assertEquals( 1, Dungeon.depth );

		int exit = Dungeon.level.exit;
		WandOfBlink.appear( Dungeon.hero, TestGame.freeNear( exit ) );
		Dungeon.observe();
		// The first tap walks the hero onto the exit from the free cell beside it, and the second
		// tap on the exit takes him down.
		TestGame.input( () -> TestGame.at( exit ), () -> TestGame.at( exit ) );
		TestGame.idle();
		assertEquals( 2, Dungeon.depth );
		assertEquals( Dungeon.level.entrance, Dungeon.hero.pos );

		// The arrival cell is depth 2's entrance, so a tap in place goes up and lands the hero on
		// the exit saved above.
		TestGame.input( () -> TestGame.at( Dungeon.hero.pos ) );
		TestGame.idle();
		assertEquals( 1, Dungeon.depth );
		assertEquals( exit, Dungeon.hero.pos );
	}

	// J3: the paused game is saved; play on the title continues it with all it held
	@Test
	public void saveAndContinue() {
		TestGame.start();
		PixelDungeon.DevBuild = true;
		// One descent makes the saved depth 2, so a continued game cannot pass by landing on the
		// starting depth.
		new OmegaDebugger().execute( Dungeon.hero, OmegaDebugger.AC_DESCEND );
		TestGame.idle();

		// The values below cover an equipped artifact, backpack items, hero, gold, library,
		// recipes, boss and quest state, so each kind of saved data is checked on continue.
		HornOfPlenty horn = new HornOfPlenty();
		horn.charges = 7;
		horn.doEquip( Dungeon.hero );
		Towel towel = new Towel();
		towel.charges = 4;
		towel.collect();
		UpgradeGoo goo = new UpgradeGoo();
		goo.contains = 3;
		goo.collect();
		TestGame.idle();
		Dungeon.hero.HP = 5;
		Dungeon.gold = 77;
		Dungeon.library.encounter( new WandOfAmok() );
		Dungeon.knownRecipes.add( "recipe" );
		Dungeon.Boss3Fallen = true;
		// The quest is marked as given by restoring it from a bundle that holds ratking.given =
		// true.
		Bundle quest = new Bundle();
		Bundle given = new Bundle();
		given.put( "given", true );
		quest.put( "ratking", given );
		RatKing.Quest.restoreFromBundle( quest );
		int pos = Dungeon.hero.pos;
		String level = state( Dungeon.level );

		// Dungeon.init and the changed wand entry overwrite the values held in memory, so each
		// assertion below can only pass if the value is read back from what the pause saved.
		Game.scene().pause();
		Dungeon.init();
		Library.wandsGl.put( WandOfAmok.class, "unknown" );
		TestGame.boot( TestGame.PLAY );

		assertTrue( Game.scene() instanceof GameScene );
		assertTrue( TestGame.log().contains( "Добро пожаловать на 2 уровень подземелья!" ) );
		assertEquals( 2, Dungeon.depth );
		assertEquals( 2, Statistics.deepestFloor );
		assertEquals( pos, Dungeon.hero.pos );
		assertEquals( 5, Dungeon.hero.HP );
		assertEquals( 77, Dungeon.gold );
		assertEquals( level, state( Dungeon.level ) );
		assertEquals( 7, ((Artifact)Dungeon.hero.belongings.misc1).charges );
		assertTrue( Dungeon.hero.belongings.misc1 instanceof HornOfPlenty );
		assertEquals( 4, Dungeon.hero.belongings.getItem( Towel.class ).charges );
		assertEquals( 3, Dungeon.hero.belongings.getItem( UpgradeGoo.class ).contains );
		assertEquals( "known", Library.wandsGl.get( WandOfAmok.class ) );
		assertEquals( Arrays.asList( "recipe" ), Dungeon.knownRecipes );
		assertTrue( Dungeon.Boss3Fallen );
		assertTrue( RatKing.Quest.isGiven() );
	}

	// J48: the six special rooms turn up, each painted as its painter says
	@Test
	public void specialRooms() {
		TestGame.start();
		HashSet<String> seen = new HashSet<String>();
		// Depths 1 to 3 are built in turn, up to 200 times, until all six room kinds have been
		// seen. Each kind is checked every time it appears.
		for (int t = 0; t < 200 && seen.size() < 6; t++) {
			Level level = build( 1 + t % 3 );
			int[] map = level.map;
			for (int c = 0; c < Level.LENGTH; c++) {
				if (map[c] == Terrain.PEDESTAL) {
					// An altar is a pedestal with embers on all eight neighbours and sacrificial
					// fire on the pedestal itself.
					for (int n : Level.NEIGHBOURS8) {
						assertEquals( Terrain.EMBERS, map[c + n] );
					}
					assertTrue( level.blobs.get( SacrificialFire.class ).cur[c] > 0 );
					seen.add( "altar" );
				}
				if (map[c] == Terrain.WELL) {
					boolean water = false;
					// Any WellWater blob counts, so a well passes whichever kind of water it
					// holds.
					for (Blob blob : level.blobs.values()) {
						water |= blob instanceof WellWater && blob.cur[c] > 0;
					}
					assertTrue( water );
					seen.add( "well" );
				}
			}
			for (Heap heap : level.heaps.values()) {
				// A vault is a locked chest on EMPTY_SP ringed by chasm. The same depth must also
				// hold both key kinds, a potion of levitation and a locked door.
				if (heap.type == Heap.Type.LOCKED_CHEST) {
					assertEquals( Terrain.EMPTY_SP, map[heap.pos] );
					for (int n : Level.NEIGHBOURS8) {
						assertEquals( Terrain.CHASM, map[heap.pos + n] );
					}
					assertTrue( contains( level, IronKey.class ) && contains( level, GoldenKey.class ) );
					assertTrue( contains( level, PotionOfLevitation.class ) );
					assertTrue( Arrays.stream( map ).anyMatch( v -> v == Terrain.LOCKED_DOOR ) );
					seen.add( "vault" );
				}
			}
			if (!level.plants.isEmpty()) {
				// Plants only come from the greenhouse, so any plant means one is present, with at
				// least four plants, all growing on grass.
				assertTrue( level.plants.size() >= 4 );
				for (Plant plant : level.plants.values()) {
					assertEquals( Terrain.GRASS, map[plant.pos] );
				}
				seen.add( "greenhouse" );
			}
			int rails = 0;
			for (LevelObject obj : level.objects) {
				if (obj instanceof Rail) {
					// A rail starts on its own start cell, and its move target is a pit.
					assertEquals( obj.pos, ((Rail)obj).startPos );
					assertTrue( Level.pit[((Rail)obj).getMoveTarget()] );
					rails++;
				}
				if (obj instanceof Vent) {
					// A painted vent has lifetime -1, and this alone marks it apart from a placed
					// one.
					assertEquals( -1, ((Vent)obj).lifetime );
					assertEquals( Terrain.EMPTY_SP, map[obj.pos] );
					seen.add( "vent" );
				}
			}
			if (rails > 0) {
				// Rails are counted and the count must be even, so they come in pairs. A RAIL_END
				// cell must also be present.
				assertEquals( 0, rails % 2 );
				assertTrue( Arrays.stream( map ).anyMatch( v -> v == Terrain.RAIL_END ) );
				seen.add( "rails" );
			}
		}
		assertEquals( 6, seen.size() );
	}

	// the builder's hook-ups: rooms reachable, worktables on depth 1, the rat king on 5, the
	// spork once his quest is given, champions now and then, visible and secret traps (one trap in
	// twelve is of a given secret kind, so more depths are built until each kind has turned up); a
	// saved depth loads as it was
	@Test
	public void builtLevelsHoldTheirHookUps() throws Exception {
		TestGame.start();
		int champions = 0;
		HashSet<Integer> traps = new HashSet<Integer>();
		List<Integer> kinds = Arrays.asList( Terrain.TOXIC_TRAP, Terrain.PARALYTIC_TRAP, Terrain.ALARM_TRAP,
			Terrain.LIGHTNING_TRAP, Terrain.SECRET_TOXIC_TRAP, Terrain.SECRET_PARALYTIC_TRAP, Terrain.SECRET_ALARM_TRAP,
			Terrain.SECRET_LIGHTNING_TRAP );
		// Because && binds tighter than ||, at least 60 depths are built, and building then goes
		// on up to 600 only while some trap kind is still missing. For example, if all eight kinds
		// are seen by t = 60, the loop stops there.
		for (int t = 0; t < 60 || t < 600 && !traps.containsAll( kinds ); t++) {
			// Depths 1, 5 and 3 take turns, so the worktable depth and the rat king's depth each
			// come up every third build.
			int depth = new int[]{ 1, 5, 3 }[t % 3];
			Level level = build( depth );
			boolean[] reach = reach( level );
			assertTrue( reach[level.exit] );
			for (int c = 0; c < Level.LENGTH; c++) {
				// Every plain floor cell must be reachable from the entrance. Every terrain value
				// is also collected, and the trap kinds are checked at the end.
				assertFalse( level.map[c] == Terrain.EMPTY && !reach[c] );
				traps.add( level.map[c] );
			}
			for (Heap heap : level.heaps.values()) {
				boolean byChasm = false;
				// A pile may lie off the walk only if a chasm is within its 3×3 square, as with
				// the vault's chest on its chasm island.
				for (int n : Level.NEIGHBOURS9) {
					byChasm |= level.map[heap.pos + n] == Terrain.CHASM;
				}
				assertTrue( reach[heap.pos] || byChasm );
			}
			for (Mob mob : level.mobs) {
				assertTrue( reach[mob.pos] );
				if (mob.champion != null) {
					champions++;
					// A champion's name is its name for the mob's gender followed by the base mob
					// name.
					assertEquals( mob.champion.name( mob.gender ) + "водный элементаль", mob.name() );
				}
			}
			int tables = 0;
			for (LevelObject obj : level.objects) {
				// Rails are exempt from reachability because they stand over pits.
				assertTrue( reach[obj.pos] || obj instanceof Rail );
				tables += obj instanceof Workbench || obj instanceof Smeltery ? 1 : 0;
			}
			// Workbenches and smelteries are counted together: exactly two on depth 1 and none
			// elsewhere.
			assertEquals( depth == 1 ? 2 : 0, tables );

			// saved and loaded, the depth comes back as it was built
			Dungeon.level = level;
			String built = state( level );
			Dungeon.saveLevel();
			assertEquals( built, state( Dungeon.loadLevel() ) );

			RatKing king = null;
			for (Mob mob : level.mobs) {
				// The last rat king in the mob list is kept. On depth 5 there must be one,
				// sleeping, with at least two chests that are real chests or mimics.
				king = mob instanceof RatKing ? (RatKing)mob : king;
			}
			assertEquals( depth == 5, king != null );
			if (king != null) {
				assertTrue( king.state == king.SLEEPEING );
				assertTrue( king.chests.length >= 2 );
				for (int c : king.chests) {
					Heap.Type type = level.heaps.get( c ).type;
					assertTrue( type == Heap.Type.CHEST || type == Heap.Type.MIMIC );
				}
			}
		}
		assertTrue( champions > 0 );
		assertTrue( traps.containsAll( kinds ) );

		// Before the quest is given, depth 6 holds no spork. Once it is given, only depth 6 gets
		// one, the spawned flag is set, and depth 7 built after that gets none.
		assertFalse( contains( build( 6 ), Spork.class ) );
		Bundle quest = new Bundle();
		Bundle given = new Bundle();
		given.put( "given", true );
		quest.put( "ratking", given );
		RatKing.Quest.restoreFromBundle( quest );
		assertFalse( contains( build( 5 ), Spork.class ) );
		assertTrue( contains( build( 6 ), Spork.class ) );
		assertTrue( RatKing.Quest.isSporkSpawned() );
		assertFalse( contains( build( 7 ), Spork.class ) );
	}

	// the builder's random items hold the bags, the gift, the note, the shard, the egg and every
	// material the workbench and the smeltery craft from; a found note names a workbench recipe
	@Test
	public void builtLevelsHoldTheCraftingItems() {
		TestGame.start();
		List<Class<?>> wanted = Arrays.asList( Keyring.class, PotionBelt.class, ScrollHolder.class, SeedPouch.class,
			WandHolster.class, MysteryGift.class, RecipeNote.class, SoulShard.class, EasterEgg.class, Plank.class,
			IronNugget.class, DarkGold.class, Bone.class, CrabClaw.class, BatWing.class, PhilosophicReagent.class,
			AlbinoRatHide.class );
		HashSet<Class<?>> seen = new HashSet<Class<?>>();
		// Up to 2000 depths are built until every wanted class is seen. Classes are matched
		// exactly through getClass, so a subclass does not count.
		for (int t = 0; t < 2000 && !seen.containsAll( wanted ); t++) {
			for (Heap heap : build( 1 + t % 3 ).heaps.values()) {
				for (Item item : heap.items) {
					seen.add( item.getClass() );
					if (item instanceof RecipeNote) {
						// Every note found must name a recipe from the workbench list.
						assertTrue( Arrays.asList( Recipe.workbenchRecipes ).contains( ((RecipeNote)item).recipeID ) );
					}
				}
			}
		}
		assertTrue( seen.containsAll( wanted ) );
	}

	// the chasm vault's locked door opens to the iron key of its depth, which is used up
	@Test
	public void lockedDoorOpensToTheIronKey() {
		TestGame.start();
		TestGame.clearAround( 3 );
		int hero = Dungeon.hero.pos;
		// The door goes two cells toward the map's middle column: a hero in the left half gets it
		// two cells to the right, otherwise two cells to the left, so it stays inside the cleared
		// square.
		int door = hero + (hero % Level.WIDTH < Level.WIDTH / 2 ? 2 : -2);
		Level.set( door, Terrain.LOCKED_DOOR );
		IronKey other = new IronKey();
		other.depth = 2;
		other.collect();

		// A key for depth 2 does not open depth 1's door: the hero only walks up beside it and the
		// door stays locked.
		TestGame.tap( door );
		TestGame.idle();
		assertEquals( Terrain.LOCKED_DOOR, Dungeon.level.map[door] );
		assertTrue( Level.adjacent( Dungeon.hero.pos, door ) );

		// A key made without setting a depth opens the door and is used up. The depth-2 key
		// remains as the only iron key.
		new IronKey().collect();
		TestGame.tap( door );
		TestGame.idle();
		assertEquals( door, Dungeon.hero.pos );
		assertEquals( Terrain.OPEN_DOOR, Dungeon.level.map[door] );
		assertEquals( 2, Dungeon.hero.belongings.getItem( IronKey.class ).depth );
		assertEquals( 1, Dungeon.hero.belongings.backpack.items.stream().filter( i -> i instanceof IronKey ).count() );
	}

	/**
	 * Dungeon.newLevel takes no depth, so the shared depth is set first and left set for the
	 * caller. buildFlagMaps fills the static flag arrays such as passable and pit, which reach()
	 * and the rail checks read.
	 */
	private static Level build( int depth ) {
		Dungeon.depth = depth;
		Level level = Dungeon.newLevel();
		level.buildFlagMaps();
		return level;
	}

	/**
	 * isInstance also matches subclasses, unlike the exact class match in the crafting-items test.
	 */
	private static boolean contains( Level level, Class<? extends Item> c ) {
		for (Heap heap : level.heaps.values()) {
			for (Item item : heap.items) {
				if (c.isInstance( item )) {
					return true;
				}
			}
		}
		return false;
	}

	// the cells a walk from the entrance reaches through doors, the locked one too
	private static boolean[] reach( Level level ) {
		boolean[] reach = new boolean[Level.LENGTH];
		ArrayDeque<Integer> queue = new ArrayDeque<Integer>();
		queue.add( level.entrance );
		reach[level.entrance] = true;
		while (!queue.isEmpty()) {
			int c = queue.poll();
			for (int n : Level.NEIGHBOURS4) {
				int d = c + n;
				if (d >= 0 && d < Level.LENGTH && !reach[d]
						&& (Level.passable[d] || level.map[d] == Terrain.DOOR || level.map[d] == Terrain.LOCKED_DOOR)) {
					reach[d] = true;
					queue.add( d );
				}
			}
		}
		return reach;
	}

	/**
	 * The TreeMap keeps cells in order, so equal levels always give equal strings. merge joins the
	 * entries of a heap, a mob and objects that share a cell, for example a chest pile followed by
	 * a mob's name and HP. Key -1 holds the sorted gas names with their volumes, and the whole
	 * terrain array leads the string.
	 */
	private static String state( Level level ) {
		TreeMap<Integer, String> cells = new TreeMap<Integer, String>();
		for (Heap heap : level.heaps.values()) {
			cells.put( heap.pos, heap.type + " " + heap.items );
		}
		for (Mob mob : level.mobs) {
			cells.merge( mob.pos, mob.name() + " " + mob.HP + "/" + mob.HT + " " + mob.defenseSkill
				+ (mob instanceof RatKing ? Arrays.toString( ((RatKing)mob).chests ) : ""), String::concat );
		}
		for (LevelObject obj : level.objects) {
			cells.merge( obj.pos, obj.getClass().getSimpleName(), String::concat );
		}
		cells.put( -1, level.blobs.values().stream().map( b -> b.getClass().getSimpleName() + b.volume ).sorted().toList().toString() );
		return Arrays.toString( level.map ) + cells;
	}
}
