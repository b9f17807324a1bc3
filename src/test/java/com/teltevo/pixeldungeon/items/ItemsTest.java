package com.teltevo.pixeldungeon.items;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;

import com.teltevo.input.Touchscreen;
import com.teltevo.noosa.Camera;
import com.teltevo.noosa.Game;
import com.teltevo.noosa.Gizmo;
import com.teltevo.noosa.ui.Button;
import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.PixelDungeon;
import com.teltevo.pixeldungeon.TestGame;
import com.teltevo.pixeldungeon.actors.Actor;
import com.teltevo.pixeldungeon.actors.hero.Hero;
import com.teltevo.pixeldungeon.actors.mobs.Mob;
import com.teltevo.pixeldungeon.actors.mobs.WaterElemental;
import com.teltevo.pixeldungeon.actors.mobs.bosses.KillerBunny;
import com.teltevo.pixeldungeon.actors.mobs.champions.Strong;
import com.teltevo.pixeldungeon.items.bags.*;
import com.teltevo.pixeldungeon.items.food.Food;
import com.teltevo.pixeldungeon.items.keys.IronKey;
import com.teltevo.pixeldungeon.items.misc.*;
import com.teltevo.pixeldungeon.items.misc.summon.EasterEgg;
import com.teltevo.pixeldungeon.items.placeables.*;
import com.teltevo.pixeldungeon.items.potions.PotionOfHealing;
import com.teltevo.pixeldungeon.items.scrolls.ScrollOfIdentify;
import com.teltevo.pixeldungeon.items.wands.Wand;
import com.teltevo.pixeldungeon.items.wands.WandOfFlock;
import com.teltevo.pixeldungeon.items.weapon.melee.Dagger;
import com.teltevo.pixeldungeon.levels.Level;
import com.teltevo.pixeldungeon.levels.Terrain;
import com.teltevo.pixeldungeon.objects.Barricade;
import com.teltevo.pixeldungeon.objects.Beartrap;
import com.teltevo.pixeldungeon.objects.worktables.Workbench;
import com.teltevo.pixeldungeon.plants.Sungrass;
import com.teltevo.pixeldungeon.scenes.GameScene;
import com.teltevo.pixeldungeon.windows.WndBag;
import com.teltevo.pixeldungeon.ui.ItemSlot;
import com.teltevo.utils.Point;

public class ItemsTest {

	private Hero hero;
	private Bag pack;

	// A new game on a map of plain floor with no mobs, the hero in its middle
	@Before
	public void start() {
		TestGame.start();
		TestGame.clearAround( 31 );
		hero = Dungeon.hero;
		pack = hero.belongings.backpack;
		hero.pos = Level.toLength( 16, 16 );
		hero.sprite.place( hero.pos );
		Camera.main.focusOn( hero.sprite );
		Dungeon.level.buildFlagMaps();
		Dungeon.observe();
	}

	// БРОСИТЬ, then the cell picked on the map
	private static void throwAt( Item item, int cell ) {
		item.execute( Dungeon.hero, Item.AC_THROW );
		GameScene.handleCell( cell );
		TestGame.idle();
	}

	// The bag window the action opened
	private static WndBag wnd() {
		WndBag wnd = null;
		for (Gizmo g : Game.scene().members) {
			if (g instanceof WndBag) {
				wnd = (WndBag)g;
			}
		}
		return wnd;
	}

	// A tap on the item's slot in that window (its first row is the equipment)
	private void choose( Item item ) {
		ArrayList<Button> slots = new ArrayList<>();
		for (Gizmo g : wnd().members) {
			if (g instanceof ItemSlot) {
				slots.add( (Button)g );
			}
		}
		Button b = slots.get( 4 + pack.items.indexOf( item ) );
		Point p = b.hotArea.camera().cameraToScreen( b.hotArea.x + 1, b.hotArea.y + 1 );
		Touchscreen.down( p.x, p.y );
		Game.instance.step();
		Touchscreen.up();
		TestGame.idle();
	}

	private void rest( int turns ) {
		for (int i = 0; i < turns; i++) {
			hero.rest( false );
			TestGame.idle();
		}
	}

	private static void assertTime( float turns, float since ) {
		assertEquals( turns, Actor.now() - since, 0.001f );
	}

	// J22: each bag takes its own kind out of the backpack; the holster charges its wands till it leaves
	@Test
	public void bagsTakeTheirKind() {
		Item[] kinds = { new IronKey(), new PotionOfHealing(), new ScrollOfIdentify(), new Sungrass.Seed(), new WandOfFlock() };
		Food food = new Food();
		food.collect();
		for (Item item : kinds) {
			item.collect();
		}
		Bag[] bags = { new Keyring(), new PotionBelt(), new ScrollHolder(), new SeedPouch(), new WandHolster() };
		for (int i = 0; i < bags.length; i++) {
			bags[i].collect();
			assertEquals( Arrays.asList( kinds[i] ), bags[i].items );
		}
		assertEquals( 6, pack.items.size() );
		assertTrue( pack.items.contains( food ) );

		Wand wand = (Wand)kinds[4];
		wand.curCharges = 0;
		rest( 41 );
		assertEquals( 1, wand.curCharges );

		bags[4].execute( hero, Item.AC_DROP );
		TestGame.idle();
		assertNull( hero.buff( Wand.Charger.class ) );
		rest( 41 );
		assertEquals( 1, wand.curCharges );
	}

	// J22 rule: a wand picked up into the holster later charges too; one thrown out of it stops
	@Test
	public void holsterChargesAWandPickedUpLater() {
		new WandHolster().collect();
		Wand wand = new WandOfFlock();
		wand.curCharges = 0;
		int cell = TestGame.freeNear( hero.pos );
		Dungeon.level.drop( wand, cell );
		TestGame.tap( cell );
		TestGame.idle();
		assertTrue( pack.contains( wand ) );
		rest( 41 );
		assertEquals( 1, wand.curCharges );

		throwAt( wand, hero.pos + 3 );
		assertNull( hero.buff( Wand.Charger.class ) );
	}

	// J23: СЛИТЬ with a chosen item: reinforced +1, durability up, one ingot used, 5 turns
	@Test
	public void adamantiteReinforcesTheChosenItem() {
		Hammer hammer = new Hammer();
		hammer.collect();
		Adamantite ingot = new Adamantite();
		ingot.quantity( 2 ).collect();

		float t = Actor.now();
		ingot.execute( hero, "СЛИТЬ" );
		choose( hammer );

		assertEquals( 1, hammer.reinforced );
		assertEquals( 25 + 10, hammer.durability() );
		assertEquals( 1, ingot.quantity() );
		assertTime( 5, t );
		assertTrue( TestGame.log().contains( "Ты укрепил молоток!" ) );
	}

	// J23, J29 rule: closing the bag window merges nothing, keeps the ingot and goo, costs no time
	@Test
	public void closingTheMergeWindowKeepsTheMaterial() {
		Dagger dagger = new Dagger();
		dagger.collect();
		Adamantite ingot = new Adamantite();
		UpgradeGoo goo = new UpgradeGoo();
		for (Item material : new Item[]{ ingot, goo }) {
			material.collect();
			float t = Actor.now();
			material.execute( hero, "СЛИТЬ" );
			wnd().onBackPressed();
			TestGame.idle();
			assertTime( 0, t );
			assertNull( wnd() );
		}
		assertEquals( Arrays.asList( dagger, ingot, goo ), pack.items );
		assertEquals( 0, dagger.reinforced + dagger.level() );
	}

	// J24: ОТКРЫТЬ rolls a reward, puts it in the backpack (on the hero's cell when it is full) and
	// names it with its count, in 3 turns
	@Test
	public void mysteryGiftGivesAReward() {
		Pattern opened = Pattern.compile( "Ты открыл таинственный подарок и получил (.+) x(\\d+)" );
		for (int i = 0; i < 8; i++) {
			pack.items.clear();
			TestGame.clearLog();
			MysteryGift gift = new MysteryGift();
			gift.collect();

			float t = Actor.now();
			gift.execute( hero, "ОТКРЫТЬ" );
			TestGame.idle();

			assertTime( 3, t );
			assertEquals( 1, pack.items.size() );
			Item reward = pack.items.get( 0 );
			Matcher m = opened.matcher( TestGame.log() );
			assertTrue( m.find() );
			assertEquals( reward.nameAccusative(), m.group( 1 ) );
			assertEquals( reward.quantity(), Integer.parseInt( m.group( 2 ) ) );
		}
		pack.items.clear();
		MysteryGift gifts = new MysteryGift();
		gifts.quantity( 2 ).collect();
		while (pack.items.size() < pack.size) {
			pack.items.add( new Dagger() );
		}
		gifts.execute( hero, "ОТКРЫТЬ" );
		TestGame.idle();
		assertEquals( 1, gifts.quantity() );
		assertNotNull( Dungeon.level.heaps.get( hero.pos ) );
	}

	// J25: a developer build offers the debugger's actions; КАРТА maps the level, finds secrets, gives a key
	@Test
	public void omegaDebuggerMapsTheLevel() {
		OmegaDebugger dbg = new OmegaDebugger();
		dbg.collect();
		assertEquals( Arrays.asList( Item.AC_DROP, Item.AC_THROW ), dbg.actions( hero ) );

		PixelDungeon.DevBuild = true;
		assertTrue( dbg.actions( hero ).containsAll( Arrays.asList( OmegaDebugger.AC_DESCEND,
			OmegaDebugger.AC_ASCEND, OmegaDebugger.AC_VIEWMAP, OmegaDebugger.AC_MENU ) ) );

		int door = hero.pos + 1;
		int trap = hero.pos + 12;
		Level.set( door, Terrain.SECRET_DOOR );
		// out of sight: found without a sound
		Level.set( trap, Terrain.SECRET_ALARM_TRAP );
		dbg.execute( hero, OmegaDebugger.AC_VIEWMAP );
		TestGame.idle();

		assertEquals( Terrain.DOOR, Dungeon.level.map[door] );
		assertEquals( Terrain.ALARM_TRAP, Dungeon.level.map[trap] );
		for (int i = 0; i < Level.LENGTH; i++) {
			assertTrue( !Level.discoverable[i] || Dungeon.level.mapped[i] );
		}
		assertEquals( 1, hero.belongings.getItem( IronKey.class ).depth );
	}

	// J26: picking a note up teaches its recipe; a second one says it is known
	@Test
	public void recipeNoteTeachesItsRecipeOnce() {
		for (int i = 0; i < 2; i++) {
			RecipeNote note = new RecipeNote();
			note.recipeID = "barricade";
			int cell = TestGame.freeNear( hero.pos );
			Dungeon.level.drop( note, cell );
			TestGame.tap( cell );
			TestGame.idle();
			assertNull( Dungeon.level.heaps.get( cell ) );
		}
		assertEquals( Arrays.asList( "barricade" ), Dungeon.knownRecipes );
		assertTrue( TestGame.log().contains( "Ты изучил чертёж самодельной баррикады." ) );
		assertTrue( TestGame.log().contains( "У тебя уже есть этот чертёж." ) );
		assertFalse( TestGame.log().contains( "Теперь у тебя есть" ) );

		// two notes left lying on the floor are still two after a save and continue
		RecipeNote two = new RecipeNote();
		two.recipeID = "hammer";
		int cell = TestGame.freeNear( hero.pos );
		Dungeon.level.drop( two.quantity( 2 ), cell );
		Dungeon.saveAll();
		TestGame.boot( TestGame.PLAY );
		assertEquals( 2, Dungeon.level.heaps.get( cell ).peek().quantity() );
	}

	// J27: thrown at a mob the shard takes it; thrown again it lets it out as it was; over a pit it falls
	@Test
	public void soulShardCapturesAndReleases() {
		SoulShard shard = new SoulShard();
		shard.collect();
		WaterElemental mob = TestGame.spawn( new WaterElemental(), hero.pos + 2 );
		mob.HP = 3;
		mob.champion = new Strong();

		throwAt( shard, mob.pos );
		assertTrue( Dungeon.level.mobs.isEmpty() );
		assertNull( Actor.findChar( mob.pos ) );
		assertTrue( shard.captured );

		TestGame.tap( mob.pos );
		TestGame.idle();
		assertTrue( pack.contains( shard ) );

		int cell = hero.pos + 3;
		throwAt( shard, cell );
		assertFalse( pack.contains( shard ) );
		assertNull( Dungeon.level.heaps.get( cell ) );
		Mob back = Dungeon.level.mobs.iterator().next();
		assertTrue( back instanceof WaterElemental );
		assertEquals( 3, back.HP );
		assertEquals( 14, back.HT );
		assertTrue( back.champion instanceof Strong );

		SoulShard other = new SoulShard();
		other.collect();
		int pit = hero.pos - 32;
		Level.set( pit, Terrain.CHASM );
		throwAt( other, pit );
		assertNull( Dungeon.level.heaps.get( pit ) );
		assertEquals( Arrays.asList( other ), Dungeon.droppedItems( 2 ) );
		assertFalse( other.captured );
	}

	// J27 rule: a mob that can't be caught stays; a full shard lands on an occupied cell still full
	@Test
	public void soulShardTakesOnlyCatchableMobsAndFreeCells() {
		SoulShard shard = new SoulShard();
		shard.collect();
		WaterElemental mob = TestGame.spawn( new WaterElemental(), hero.pos + 2 );
		mob.catchable = false;
		int cell = mob.pos;
		throwAt( shard, cell );
		assertFalse( shard.captured );
		assertTrue( Dungeon.level.mobs.contains( mob ) );

		Dungeon.level.heaps.get( cell ).pickUp();
		shard.collect();
		shard.captured = true;
		shard.mobClass = WaterElemental.class;
		cell = mob.pos;
		throwAt( shard, cell );
		assertTrue( shard.captured );
		assertSame( shard, Dungeon.level.heaps.get( cell ).peek() );
		assertEquals( 1, Dungeon.level.mobs.size() );
	}

	// J28: СЪЕСТЬ: exp to the next level, HP and HT +5, strength +1, 3 turns
	@Test
	public void totalBiscuitStrengthens() {
		TotalBiscuit biscuit = new TotalBiscuit();
		biscuit.collect();
		hero.exp = 3;
		int ht = hero.HT;
		int str = hero.STR;

		float t = Actor.now();
		biscuit.execute( hero, "СЪЕСТЬ" );
		TestGame.idle();

		assertEquals( 2, hero.lvl );
		assertEquals( 0, hero.exp );
		// +5 of the new level, +5 of the biscuit
		assertEquals( ht + 10, hero.HT );
		assertEquals( hero.HT, hero.HP );
		assertEquals( str + 1, hero.STR );
		assertTime( 3, t );
		assertTrue( pack.items.isEmpty() );
		assertTrue( TestGame.log().contains( "Новоприобретённая сила пульсирует в твоём теле." ) );
	}

	// J29: СЛИТЬ with a chosen item upgrades it by the goo's levels; goo of other levels stays apart,
	// and one thrown off a stack keeps the stack's levels
	@Test
	public void upgradeGooUpgradesTheChosenItem() {
		Dagger dagger = new Dagger();
		dagger.collect();
		UpgradeGoo goo = new UpgradeGoo();
		goo.contains = 3;
		goo.quantity( 2 ).collect();
		UpgradeGoo one = new UpgradeGoo();
		one.collect();

		throwAt( goo, hero.pos + 1 );
		UpgradeGoo thrown = (UpgradeGoo)Dungeon.level.heaps.get( hero.pos + 1 ).pickUp();
		assertEquals( 3, thrown.contains );
		thrown.collect();
		assertEquals( 2, goo.quantity() );

		float t = Actor.now();
		goo.execute( hero, "СЛИТЬ" );
		choose( dagger );

		assertEquals( 3, dagger.level() );
		assertTime( 2, t );
		assertEquals( Arrays.asList( dagger, goo, one ), pack.items );
		assertTrue( TestGame.log().contains( "Ты улучшил кинжал с помощью слизи улучшения." ) );
	}

	// J30: a thrown egg breaks and a killer bunny wakes there, or next to it when the cell is taken
	@Test
	public void easterEggWakesAKillerBunny() {
		int cell = hero.pos + 2;
		EasterEgg egg = new EasterEgg();
		egg.collect();
		throwAt( egg, cell );
		Mob first = (Mob)Actor.findChar( cell );
		assertTrue( first instanceof KillerBunny );
		assertNotSame( first.SLEEPEING, first.state );
		assertNull( Dungeon.level.heaps.get( cell ) );
		assertTrue( TestGame.log().contains( "Кролик-убийца пробудился!" ) );

		EasterEgg another = new EasterEgg();
		another.collect();
		throwAt( another, cell );
		assertEquals( 2, Dungeon.level.mobs.size() );
		for (Mob mob : Dungeon.level.mobs) {
			assertTrue( mob == first || Arrays.asList( 1, -1, 32, -32 ).contains( mob.pos - cell ) );
		}
		assertTrue( pack.items.isEmpty() );
	}

	// J31: each placeable puts its object on the chosen cell next to the hero and leaves the backpack
	@Test
	public void placeablesPutTheirObjects() {
		TileboundItem[] items = { new BarricadeI(), new BeartrapI(), new ChillingVentI(), new ConfusionVentI(),
			new HealingVentI(), new ToxicVentI(), new MonsterCallerI() };
		for (TileboundItem item : items) {
			item.collect();
			int cell = TestGame.freeNear( hero.pos );
			float t = Actor.now();
			item.execute( hero, TileboundItem.AC_PLACE );
			GameScene.handleCell( cell );
			TestGame.idle();
			assertSame( item.tile, Dungeon.level.getTopObject( cell ) );
			assertNotNull( item.tile.sprite );
			assertFalse( pack.contains( item ) );
			assertTime( 1, t );
		}
		// the barricade stands in the way
		assertFalse( Level.passable[items[0].tile.pos] );
	}

	// J31 rule: a cell not next to the hero, or taken, is refused and the item stays
	@Test
	public void placeableRefusesABadCell() {
		BarricadeI item = new BarricadeI();
		item.collect();
		int taken = TestGame.freeNear( hero.pos );
		Dungeon.level.drop( new Food(), taken );
		for (int cell : new int[]{ hero.pos + 2, taken, hero.pos }) {
			item.execute( hero, TileboundItem.AC_PLACE );
			GameScene.handleCell( cell );
			TestGame.idle();
		}
		assertTrue( Dungeon.level.objects.isEmpty() );
		assertTrue( pack.contains( item ) );
		assertTrue( TestGame.log().contains( "Сюда это поставить нельзя." ) );
	}

	// J32: the hammer breaks a seen breakable object (a bear trap comes back), wears out and is gone at 0
	@Test
	public void hammerBreaksObjects() {
		Hammer hammer = new Hammer();
		hammer.collect();
		int cell = hero.pos + 1;
		String[] refused = { "Здесь ничего нет.", "Слишком далеко.", "Этот объект нельзя разрушить." };
		Dungeon.level.placeObject( new Workbench(), hero.pos - 1, true );
		int[] cells = { cell, hero.pos + 10, hero.pos - 1 };
		for (int i = 0; i < 3; i++) {
			hammer.execute( hero, Hammer.AC_USE );
			GameScene.handleCell( cells[i] );
			assertTrue( TestGame.log().contains( refused[i] ) );
		}
		assertEquals( 25, hammer.durability() );

		Dungeon.level.placeObject( new Beartrap(), cell, true );
		float t = Actor.now();
		hammer.execute( hero, Hammer.AC_USE );
		GameScene.handleCell( cell );
		TestGame.idle();
		assertNull( Dungeon.level.getTopObject( cell ) );
		assertNotNull( hero.belongings.getItem( BeartrapI.class ) );
		assertEquals( 24, hammer.durability() );
		assertEquals( "24/25", hammer.status() );
		assertTime( 1, t );

		hammer.durability = 1;
		Dungeon.level.placeObject( new Barricade(), cell, true );
		hammer.execute( hero, Hammer.AC_USE );
		GameScene.handleCell( cell );
		TestGame.idle();
		assertTrue( Level.passable[cell] );
		assertFalse( pack.contains( hammer ) );
	}
}
