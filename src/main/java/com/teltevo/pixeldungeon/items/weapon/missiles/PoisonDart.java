/*
 * Poison darts come in stacks: quantity comes from the constructor or random(), min() and max()
 * give 1 and 3, and on a hit arrowProc sets the defender's Poison to a scaled duration.
 */
package com.teltevo.pixeldungeon.items.weapon.missiles;

import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.actors.buffs.Buff;
import com.teltevo.pixeldungeon.actors.buffs.Poison;
import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;
import com.teltevo.utils.Random;

public class PoisonDart extends Arrow {

	{
		name = "отравленный дротик";
		image = ItemSpriteSheet.POISON_ARROW;
		
		MIN = 2;
		MAX = 5;
		
		gender = Gender.MASCULINE;
		nameGenetive = "отравленного дротика";
		nameDative = "отравленному дротику";
		nameAccusative = "отравленный дротик";
		nameAblative = "отравленным дротиком";
		nameAbout = "отравленном дротике";
	}
	
	public static final float DURATION = 5f;
	
	/**
	 * Stores number as the stack size; PoisonDart() makes one dart.
	 */
	public PoisonDart(int number) {
		quantity = number;
	}
	
	public PoisonDart() {
		this( 1 );
	}
	
	@Override
	public int min() {
		return 1;
	}
	
	@Override
	public int max() {
		return 3;
	}

	@Override
	public String desc() {
		return "С наконечника этого дротика капает яд.";
	}

	@Override
	public void arrowProc( Char attacker, Char defender, int damage ) {
		// Every hit poisons the defender for DURATION (5) turns, scaled by how much poison it bears.
		Buff.affect( defender, Poison.class ).set( Poison.durationFactor( defender ) * DURATION );
	}

	@Override
	public Item random() {
		// Between 2 and 15 darts per random stack; the count is all random() changes, with no
		// upgrade or enchantment roll.
		quantity = Random.IntRange( 2, 15 );
		return this;
	}
	
	@Override
	public int price() {
		// One per dart: 5 darts are priced at 5.
		return 1 * quantity;
	}
}
