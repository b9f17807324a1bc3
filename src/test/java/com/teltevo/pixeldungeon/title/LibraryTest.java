package com.teltevo.pixeldungeon.title;

import static org.junit.Assert.*;

import org.junit.Test;

import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.Library;
import com.teltevo.pixeldungeon.TestGame;
import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.pixeldungeon.items.potions.PotionOfFrost;
import com.teltevo.pixeldungeon.items.potions.PotionOfHealing;
import com.teltevo.pixeldungeon.items.weapon.melee.Dagger;

public class LibraryTest {

	// J7: picking items up meets them in the Library (a potion: "seen" shared, "known" in this
	// game; a weapon: "known" shared); a save and continue keeps both tiers
	@Test
	public void libraryKeepsBothTiersThroughASave() {
		TestGame.start();
		Dungeon.library.resetAll();
		TestGame.clearAround( 2 );
		pickUp( new PotionOfHealing() );
		pickUp( new Dagger() );

		Dungeon.saveAll();
		// the shared tier is static: wipe it, so that only the save can bring it back
		Dungeon.library.resetAll();
		TestGame.boot( TestGame.PLAY );

		assertEquals( "seen", Library.potionsGl.get( PotionOfHealing.class ) );
		assertEquals( "known", Dungeon.library.potions.get( PotionOfHealing.class ) );
		assertEquals( "known", Library.weaponsGl.get( Dagger.class ) );
		assertEquals( "unknown", Library.potionsGl.get( PotionOfFrost.class ) );
		assertEquals( "unknown", Dungeon.library.potions.get( PotionOfFrost.class ) );
	}

	// resetLocal forgets only this game's tier; resetAll forgets both
	@Test
	public void resetsForgetTheirTiers() {
		TestGame.start();
		Library library = Dungeon.library;
		library.encounter( new PotionOfHealing() );
		library.encounter( new Dagger() );

		library.resetLocal();
		assertEquals( "unknown", library.potions.get( PotionOfHealing.class ) );
		assertEquals( "seen", Library.potionsGl.get( PotionOfHealing.class ) );
		assertEquals( "known", Library.weaponsGl.get( Dagger.class ) );

		library.resetAll();
		assertEquals( "unknown", Library.potionsGl.get( PotionOfHealing.class ) );
		assertEquals( "unknown", Library.weaponsGl.get( Dagger.class ) );
	}

	// The hero steps onto the item and takes it, as a tap on its cell makes him do
	private static void pickUp( Item item ) {
		int cell = TestGame.freeNear( Dungeon.hero.pos );
		Dungeon.level.drop( item, cell );
		TestGame.tap( cell );
		TestGame.idle();
		assertTrue( Dungeon.hero.belongings.backpack.items.contains( item ) );
	}
}
