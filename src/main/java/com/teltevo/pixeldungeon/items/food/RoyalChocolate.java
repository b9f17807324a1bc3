/*
 * A richer kind of food that reuses Food's eating and only changes the name, the energy, the
 * message, the text and the price.
 */
package com.teltevo.pixeldungeon.items.food;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class RoyalChocolate extends Food {

	{
		name = "королевский шоколад";
		image = ItemSpriteSheet.ROYAL_CHOCOLATE;

		// This is half as much again as a ration's 300.
		energy = 450;
		message = "Какой изысканный вкус!";

		gender = Gender.MASCULINE;
		nameGenetive = "королевского шоколада";
		nameDative = "королевскому шоколаду";
		nameAccusative = "королевский шоколад";
		nameAblative = "королевским шоколадом";
		nameAbout = "королевском шоколаде";
	}

	@Override
	public String info() {
		return "Плитка шоколада, достойная королевского стола. Утоляет голод надолго.";
	}

	@Override
	public int price() {
		// At 50 each, a stack of 2 is worth 100. It stacks apart from rations because the classes
		// differ.
		return 50 * quantity;
	}
}
