package com.teltevo.pixeldungeon.artifacts;

import static org.junit.Assert.*;

import java.lang.reflect.Method;

import org.junit.Test;

import com.teltevo.noosa.Gizmo;
import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.TestGame;
import com.teltevo.pixeldungeon.actors.Actor;
import com.teltevo.pixeldungeon.actors.buffs.Awareness;
import com.teltevo.pixeldungeon.actors.buffs.Buff;
import com.teltevo.pixeldungeon.actors.buffs.Hunger;
import com.teltevo.pixeldungeon.actors.buffs.MindVision;
import com.teltevo.pixeldungeon.actors.buffs.Paralysis;
import com.teltevo.pixeldungeon.actors.buffs.Poison;
import com.teltevo.pixeldungeon.actors.hero.Hero;
import com.teltevo.pixeldungeon.actors.mobs.WaterElemental;
import com.teltevo.pixeldungeon.items.EquipableItem;
import com.teltevo.pixeldungeon.items.Gold;
import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.pixeldungeon.items.artifacts.*;
import com.teltevo.pixeldungeon.items.food.Food;
import com.teltevo.pixeldungeon.items.keys.IronKey;
import com.teltevo.pixeldungeon.items.scrolls.ScrollOfLullaby;
import com.teltevo.pixeldungeon.levels.Level;
import com.teltevo.pixeldungeon.levels.Terrain;
import com.teltevo.pixeldungeon.plants.Earthroot;
import com.teltevo.pixeldungeon.scenes.GameScene;
import com.teltevo.pixeldungeon.windows.WndBag;

public class ArtifactsTest {

	private Hero hero;
	// one cell along the row, toward the map's middle
	private int dx;

	// J8: experience charges the worn artifacts only; worn turns identify one and charge a TIME
	// one; random() upgrades some
	@Test
	public void chargingAndIdentification() {
		start();
		Hourglass glass = give( new Hourglass(), true );
		MindvisionCandle candle = give( new MindvisionCandle(), false );
		glass.charges = candle.charges = 0;
		mob( hero.pos + 2 * dx ).damage( 99, hero );
		assertEquals( 1, glass.charges );
		assertEquals( 0, candle.charges );

		TalismanOfForesight talisman = give( new TalismanOfForesight(), true );
		talisman.charges = 0;
		hero.HP = hero.HT = 999;
		rest( 240 );
		assertEquals( "", talisman.status() );
		rest( 20 );
		assertEquals( "?/14", talisman.status() );
		assertLog( "Ты достаточно знаком с талисманом предвидения, чтобы его опознать." );
		rest( 250 );
		assertEquals( "2/14", talisman.status() );

		int upgraded = 0;
		for (int i = 0; i < 100; i++) {
			Item item = new Hourglass().random();
			assertTrue( item.level() <= 3 && ((Artifact)item).chargeCap == 14 - item.level() );
			upgraded += item.level() > 0 ? 1 : 0;
		}
		assertTrue( upgraded > 0 && upgraded < 100 );
	}

	// the hero heals a point every 10 turns; a worn chalice makes it a turn sooner per level
	@Test
	public void regenerationFollowsTheChalice() {
		start();
		hero.HT = 100;
		hero.HP = 50;
		rest( 20 );
		assertEquals( 52, hero.HP );

		ChaliceOfBlood chalice = give( new ChaliceOfBlood(), true );
		chalice.level = 9;
		hero.HP = 50;
		rest( 20 );
		assertEquals( 70, hero.HP );
	}

	// use is refused below the cap for a chargeReq artifact (costing the use time), on a boss
	// level for a restricted one, while its buff runs, and when discharged
	@Test
	public void useRefusals() {
		start();
		Hourglass glass = give( new Hourglass(), true );
		glass.charges = 12;
		assertFalse( glass.actions( hero ).contains( Artifact.AC_USE ) );
		float now = Actor.now();
		use( glass );
		assertLog( "Этот артефакт нельзя использовать, пока он не будет полностью заряжен." );
		assertEquals( now + 2, Actor.now(), 0.01 );
		assertFalse( Dungeon.frozen );

		glass.charges = 14;
		Dungeon.depth = 5;
		use( glass );
		assertLog( "Магическая аура этого места не даёт тебе использовать этот артефакт." );
		assertFalse( Dungeon.frozen );
		Dungeon.depth = 1;
		use( glass );
		use( glass );
		assertLog( "Этот артефакт уже действует!" );

		Towel towel = give( new Towel(), false );
		towel.charges = 0;
		use( towel );
		assertLog( "Ты не можешь использовать полностью разряженный артефакт!" );
	}

	// J9: the hook swaps the hero with the mob at the chain's end, for the distance in charges
	@Test
	public void bunnyHook() {
		start();
		BunnyHook hook = give( new BunnyHook(), true );
		int from = hero.pos, to = from + 4 * dx;
		WaterElemental mob = mob( to );
		mob.paralysed = true;
		target( hook, to );
		assertEquals( to, hero.pos );
		assertEquals( from, mob.pos );
		assertEquals( 2, hook.charges );
		target( hook, from );
		assertLog( "Недостаточно зарядов." );
		target( hook, from + dx );
		assertLog( "Враг не выбран." );
	}

	// J10: a prick hurts by level²·3 (the bark takes its share), raises the level, lowers the cap
	// and takes 3 turns; dying of it ends the game
	@Test
	public void chaliceOfBlood() {
		start();
		ChaliceOfBlood chalice = give( new ChaliceOfBlood(), true );
		hero.HP = hero.HT = 100;
		for (int level = 0; level < 3; level++) {
			int hp = hero.HP;
			float now = Actor.now();
			chalice.execute( hero, "ПОРЕЗ" );
			assertEquals( hp - level * level * 3, hero.HP );
			TestGame.idle();
			assertEquals( now + 3, Actor.now(), 0.01 );
		}
		assertEquals( 3, chalice.level() );
		assertEquals( 11, chalice.chargeCap );

		Buff.affect( hero, Earthroot.Armor.class ).level( 20 );
		int hp = hero.HP;
		chalice.execute( hero, "ПОРЕЗ" );
		assertEquals( hp - 7, hero.HP );

		assertTrue( Dungeon.gameExists() );
		hero.HP = 10;
		chalice.execute( hero, "ПОРЕЗ" );
		assertFalse( hero.isAlive() );
		assertLog( "Ты умер от пореза..." );
		assertEquals( "Умер от пореза на уровне 1", Dungeon.resultDescription );
		assertFalse( Dungeon.gameExists() );

		// the game is over: a tap goes back to the title
		TestGame.tap( hero.pos );
		TestGame.frames( 2 );
		assertTrue( com.teltevo.noosa.Game.scene() instanceof com.teltevo.pixeldungeon.scenes.TitleScene );
	}

	// J11: the dice rebuild the depth, heal, destroy this depth's keys and leave the backpack;
	// refused on a depth whose boss has fallen
	@Test
	public void diceOfReloading() {
		start();
		IronKey here = new IronKey(), there = new IronKey();
		there.depth = 2;
		here.collect();
		there.collect();
		Level old = Dungeon.level;
		hero.HP = 1;
		DiceOfReloading dice = give( new DiceOfReloading(), false );
		use( dice );
		assertNotSame( old, Dungeon.level );
		assertLog( "Добро пожаловать на 1 уровень подземелья!" );
		assertEquals( hero.HT, hero.HP );
		assertFalse( hero.belongings.backpack.contains( dice ) );
		assertFalse( hero.belongings.backpack.contains( here ) );
		assertTrue( hero.belongings.backpack.contains( there ) );

		Dungeon.depth = 5;
		Dungeon.Boss1Fallen = true;
		old = Dungeon.level;
		use( give( new DiceOfReloading(), false ) );
		assertLog( "Изменения в магической ткани этого уровня необратимы." );
		assertSame( old, Dungeon.level );
	}

	// J12: a scroll picked in the bag is copied and the feather discharged, in the use time;
	// closing the bag copies nothing and leaves it charged
	@Test
	public void enchantedFeather() throws Exception {
		start();
		EnchantedFeather feather = give( new EnchantedFeather(), true );
		ScrollOfLullaby scroll = new ScrollOfLullaby();
		scroll.collect();
		float now = Actor.now();
		feather.execute( hero, Artifact.AC_USE );
		pick( scroll );
		assertEquals( 2, scroll.quantity() );
		assertEquals( 0, feather.charges );
		assertEquals( now + 2, Actor.now(), 0.01 );
		assertLog( "Ты успешно копировал " + scroll.name() );

		feather.charges = 14;
		feather.execute( hero, Artifact.AC_USE );
		bag().onBackPressed();
		assertEquals( 2, scroll.quantity() );
		assertEquals( 14, feather.charges );
	}

	// J13: the chains pull the hero to an empty cell, a mob to the nearest cell it can stand on,
	// for the distance
	@Test
	public void etherealChains() {
		start();
		EtherealChains chains = give( new EtherealChains(), true );
		int cell = hero.pos + 3 * dx;
		target( chains, cell );
		assertEquals( cell, hero.pos );
		assertEquals( 5, chains.charges );
		WaterElemental mob = mob( cell + 4 * dx );
		mob.paralysed = true;
		Level.set( cell + dx, Terrain.WALL );
		target( chains, mob.pos );
		assertEquals( cell + 2 * dx, mob.pos );
		assertEquals( 3, chains.charges );
	}

	// the chains' warnings: a wall, a pull through a wall on a boss level, too few charges, a mob
	// too close
	@Test
	public void chainWarnings() {
		start();
		EtherealChains chains = give( new EtherealChains(), true );
		int wall = hero.pos + 2 * dx;
		Level.set( wall, Terrain.WALL );
		Dungeon.observe();
		target( chains, wall );
		assertLog( "Цель не может быть стеной." );
		Dungeon.depth = 5;
		target( chains, wall + dx );
		assertLog( "Магическая аура этого места не даёт тебе использовать Призрачные Цепи таким образом." );
		Dungeon.depth = 1;
		chains.charges = 1;
		target( chains, wall + dx );
		assertLog( "Недостаточно зарядов." );
		target( chains, mob( hero.pos + dx ).pos );
		assertLog( "Слишком близко." );
		assertEquals( 1, chains.charges );
	}

	// J14: food put in the horn stores its energy, a level at 360; using it satisfies hunger
	@Test
	public void hornOfPlenty() throws Exception {
		start();
		HornOfPlenty horn = give( new HornOfPlenty(), true );
		Food food = new Food();
		food.quantity( 2 ).collect();
		for (int i = 0; i < 2; i++) {
			horn.execute( hero, HornOfPlenty.AC_UPGRADE );
			pick( food );
		}
		assertLog( "Ты положил паёк в рог." );
		assertFalse( hero.belongings.backpack.contains( food ) );
		assertEquals( 1, horn.level() );
		assertEquals( 240, horn.partialLevel, 0.01 );

		rest( 270 );
		Hunger hunger = hero.buff( Hunger.class );
		assertTrue( hunger.isHungry() );
		use( horn );
		assertFalse( hunger.isHungry() );
		assertEquals( 0, horn.charges );
	}

	// J15: time stands still for the hourglass's buff, counted down turn by turn, then runs again
	@Test
	public void hourglass() {
		start();
		Hourglass glass = give( new Hourglass(), true );
		WaterElemental mob = mob( hero.pos + 5 * dx );
		mob.state = mob.HUNTING;
		int at = mob.pos;
		use( glass );
		assertTrue( Dungeon.frozen );
		assertLog( "Земля вздрогнула, и время остановилось." );
		int left = glass.buffTime;
		rest( 1 );
		assertEquals( left - 1, glass.buffTime );
		rest( left - 2 );
		assertTrue( Dungeon.frozen );
		assertEquals( at, mob.pos );
		rest( 2 );
		assertFalse( Dungeon.frozen );
		assertLog( "Действие одного из твоих артефактов закончилось." );
		assertNotEquals( at, mob.pos );

		// taken off while time stands still, it lets time run again
		glass.charges = glass.chargeCap;
		use( glass );
		assertTrue( Dungeon.frozen );
		at = mob.pos;
		glass.execute( hero, EquipableItem.AC_UNEQUIP );
		TestGame.idle();
		assertFalse( Dungeon.frozen );
		assertEquals( 0, glass.buffTime );
		rest( 1 );
		assertNotEquals( at, mob.pos );
	}

	// J16: the wand takes the hero to the entrance and presses it (its plant takes effect)
	@Test
	public void lloydsWand() {
		start();
		int entrance = Dungeon.level.entrance;
		TestGame.tap( entrance + 3 * dx );
		TestGame.idle();
		Dungeon.level.plant( new Earthroot.Seed(), entrance );
		LloydsWand wand = give( new LloydsWand(), false );
		use( wand );
		assertEquals( entrance, hero.pos );
		assertNotNull( hero.buff( Earthroot.Armor.class ) );
		assertEquals( 0, wand.charges );
	}

	// J17: gold picked up with the coin worn is raised by 10% a level plus 10%
	@Test
	public void luckyCoin() {
		start();
		LuckyCoin coin = give( new LuckyCoin(), false );
		pickUpGold();
		assertEquals( 100, Dungeon.gold );
		coin.execute( hero, EquipableItem.AC_EQUIP );
		coin.upgrade();
		pickUpGold();
		assertEquals( 220, Dungeon.gold );
		assertLog( "Ты подобрал 120 золота" );
	}

	// J18: the worn magnet pulls the heaps on and next to the hero, a use an item (a stack grows
	// by what it pulls); its charges follow the uses left
	@Test
	public void magicMagnet() {
		start();
		MagicMagnet magnet = give( new MagicMagnet(), true );
		ScrollOfLullaby scroll = new ScrollOfLullaby();
		scroll.collect();
		Dungeon.level.drop( new Gold( 10 ), hero.pos + dx );
		Dungeon.level.drop( new ScrollOfLullaby(), hero.pos + dx );
		Dungeon.level.drop( new Food(), hero.pos + 3 * dx );
		rest( 2 );
		assertEquals( 10, Dungeon.gold );
		assertEquals( 2, scroll.quantity() );
		assertNotNull( Dungeon.level.heaps.get( hero.pos + 3 * dx ) );
		assertEquals( 38, magnet.usesLeft );
		assertEquals( 10, magnet.charges );

		magnet.usesLeft = 21;
		Dungeon.level.drop( new Food(), hero.pos );
		rest( 1 );
		assertEquals( 20, magnet.usesLeft );
		assertEquals( 5, magnet.charges );

		// an upgraded magnet, its last use spent, charges with the turns and refills all its uses
		magnet.upgrade();
		magnet.usesLeft = 1;
		Dungeon.level.drop( new Food(), hero.pos );
		rest( 1 );
		assertEquals( 0, magnet.charges );
		magnet.charges = magnet.chargeCap - 1;
		rest( 80 );
		assertEquals( 48, magnet.usesLeft );
	}

	// J19: the candle shows the mobs through walls for its buff's turns, and no longer after
	@Test
	public void mindvisionCandle() {
		start();
		WaterElemental mob = mob( hero.pos + 10 * dx );
		MindvisionCandle candle = give( new MindvisionCandle(), true );
		assertFalse( Dungeon.visible[mob.pos] );
		use( candle );
		assertNotNull( hero.buff( MindVision.class ) );
		rest( candle.buffTime - 1 );
		assertTrue( Dungeon.visible[mob.pos] );
		rest( 1 );
		assertNull( hero.buff( MindVision.class ) );
		assertFalse( Dungeon.visible[mob.pos] );
	}

	// J20: the talisman gives awareness and maps the level at once, in the use time
	@Test
	public void talismanOfForesight() {
		start();
		TalismanOfForesight talisman = give( new TalismanOfForesight(), true );
		assertFalse( Dungeon.level.mapped[0] );
		float now = Actor.now();
		use( talisman );
		assertNotNull( hero.buff( Awareness.class ) );
		for (boolean mapped : Dungeon.level.mapped) {
			assertTrue( mapped );
		}
		assertEquals( now + 2, Actor.now(), 0.01 );
		assertEquals( 0, talisman.charges );
		assertLog( "Ты использовал артефакт, теперь он разряжен." );
	}

	// J21: the towel takes every bad buff off the hero, and their effects end
	@Test
	public void towel() {
		start();
		Towel towel = give( new Towel(), false );
		Buff.affect( hero, Poison.class ).set( 10 );
		Buff.affect( hero, Paralysis.class, 5 );
		use( towel );
		assertLog( "Ты излечен от всех болезней." );
		assertFalse( hero.paralysed );
		assertNull( hero.buff( Poison.class ) );
		int hp = hero.HP;
		rest( 3 );
		assertTrue( hero.HP >= hp );
	}

	// A new game on open floor without mobs
	private void start() {
		TestGame.start();
		TestGame.clearAround( 32 );
		TestGame.clearLog();
		hero = Dungeon.hero;
		dx = hero.pos % Level.WIDTH < 16 ? 1 : -1;
	}

	// The artifact in the backpack, worn if asked, fully charged
	private <T extends Artifact> T give( T artifact, boolean equip ) {
		artifact.collect();
		if (equip) {
			artifact.execute( hero, EquipableItem.AC_EQUIP );
			TestGame.idle();
		}
		artifact.charges = artifact.chargeCap;
		return artifact;
	}

	private void use( Artifact artifact ) {
		artifact.execute( hero, Artifact.AC_USE );
		TestGame.idle();
	}

	// Uses a targeting artifact on the cell; its chain flies for some frames
	private void target( Artifact artifact, int cell ) {
		use( artifact );
		GameScene.handleCell( cell );
		TestGame.frames( 30 );
		TestGame.idle();
	}

	private void rest( int turns ) {
		for (int i = 0; i < turns; i++) {
			hero.rest( false );
			TestGame.idle();
		}
	}

	private WaterElemental mob( int cell ) {
		WaterElemental mob = new WaterElemental();
		mob.onSpawn();
		return TestGame.spawn( mob, cell );
	}

	private void pickUpGold() {
		Dungeon.level.drop( new Gold( 100 ), hero.pos + dx );
		TestGame.tap( hero.pos + dx );
		TestGame.idle();
	}

	private WndBag bag() {
		for (Gizmo g : GameScene.scene().members) {
			if (g instanceof WndBag) {
				return (WndBag)g;
			}
		}
		return null;
	}

	// What a tap on the item's slot in the open bag window does
	private void pick( Item item ) throws Exception {
		Method click = WndBag.class.getDeclaredMethod( "onItemClick", Item.class );
		click.setAccessible( true );
		click.invoke( bag(), item );
		TestGame.idle();
	}

	private static void assertLog( String line ) {
		assertTrue( line, TestGame.log().contains( line ) );
	}
}
