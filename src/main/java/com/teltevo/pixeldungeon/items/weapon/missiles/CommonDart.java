/*
 * Plain dart with no on-hit effect, fixed damage bounds of 1 to 3, a random stack size when
 * generated, and a price of one per dart.
 */
package com.teltevo.pixeldungeon.items.weapon.missiles;

import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;
import com.teltevo.utils.Random;

public class CommonDart extends Arrow {

	{
		name = "дротик";
		image = ItemSpriteSheet.ARROW;
		
		MIN = 1;
		MAX = 4;
		
		gender = Gender.MASCULINE;
		nameGenetive = "дротика";
		nameDative = "дротику";
		nameAccusative = "дротик";
		nameAblative = "дротиком";
		nameAbout = "дротике";
	}
	
	public CommonDart( int number ) {
		// The implicit Arrow() call has already set the quantity to 1 through this(1), and this
		// assignment replaces it.
		quantity = number;
	}

	public CommonDart() {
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
	public void arrowProc( Char attacker, Char defender, int damage ) {}

	@Override
	public String desc() {
		return "Обычный дротик с острым железным наконечником. Почему бы не метнуть его во врага?";
	}

	@Override
	public Item random() {
		// Reuses this instance and gives it a stack of 2 to 20.
		quantity = Random.IntRange( 2, 20 );
		return this;
	}
	
	@Override
	public int price() {
		return 1 * quantity;
	}
}
