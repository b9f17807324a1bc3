/*
 * Dart that applies Vertigo to the target on each hit through Buff.prolong for DURATION. Its
 * damage bounds are fixed at 1 to 3, so the MIN and MAX from the initializer are not used by them.
 * Generated stacks hold 2 to 15 darts, priced one each.
 */
package com.teltevo.pixeldungeon.items.weapon.missiles;

import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.actors.buffs.Buff;
import com.teltevo.pixeldungeon.actors.buffs.Vertigo;
import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;
import com.teltevo.utils.Random;

public class DisorientDart extends Arrow {

	{
		name = "дезориентирующий дротик";
		image = ItemSpriteSheet.DISORIENT_ARROW;
		
		MIN = 2;
		MAX = 5;
		
		gender = Gender.MASCULINE;
		nameGenetive = "дезориентирующего дротика";
		nameDative = "дезориентирующему дротику";
		nameAccusative = "дезориентирующий дротик";
		nameAblative = "дезориентирующим дротиком";
		nameAbout = "дезориентирующем дротике";
	}
	
	/**
	 * How long the Vertigo lasts, passed on every hit.
	 */
	public static final float DURATION = 7f;
	
	public DisorientDart(int number) {
		quantity = number;
	}
	
	public DisorientDart() {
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
		return "На наконечнике этого дротика блестит капля дезориентирующего яда.";
	}

	@Override
	public void arrowProc( Char attacker, Char defender, int damage ) {
		Buff.prolong( defender, Vertigo.class, DURATION );
	}

	@Override
	public Item random() {
		// A smaller range than the plain dart's 2 to 20; this same instance is returned.
		quantity = Random.IntRange( 2, 15 );
		return this;
	}
	
	@Override
	public int price() {
		// The price equals the stack size, so 15 darts cost 15.
		return 1 * quantity;
	}
}
