/*
 * Frost darts come in stacks: the count is set by the constructor or random(), min() and max()
 * report 1 and 3, and arrowProc prolongs Frost on whatever is hit.
 */
package com.teltevo.pixeldungeon.items.weapon.missiles;

import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.actors.buffs.Buff;
import com.teltevo.pixeldungeon.actors.buffs.Frost;
import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;
import com.teltevo.utils.Random;

public class FrostDart extends Arrow {

	{
		name = "ледяной дротик";
		image = ItemSpriteSheet.FROST_ARROW;
		
		MIN = 2;
		MAX = 5;
		
		gender = Gender.MASCULINE;
		nameGenetive = "ледяного дротика";
		nameDative = "ледяному дротику";
		nameAccusative = "ледяной дротик";
		nameAblative = "ледяным дротиком";
		nameAbout = "ледяном дротике";
	}
	
	public static final float DURATION = 5f;
	
	/**
	 * number becomes the stack size; the no-argument constructor makes a single dart.
	 */
	public FrostDart(int number) {
		quantity = number;
	}
	
	public FrostDart() {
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
		return "Наконечник этого дротика покрыт инеем. Раненый им враг замерзает на месте.";
	}

	@Override
	public void arrowProc( Char attacker, Char defender, int damage ) {
		// Every hit freezes the defender for DURATION (5) turns.
		Buff.prolong( defender, Frost.class, DURATION );
	}

	@Override
	public Item random() {
		// A random stack holds between 2 and 15 darts; random() changes only the count, with no
		// upgrade or enchantment roll from Weapon.random.
		quantity = Random.IntRange( 2, 15 );
		return this;
	}
	
	@Override
	public int price() {
		// Priced at one per dart: a stack of 15 is worth 15.
		return 1 * quantity;
	}
}
