/*
 * Gives the upgrade scroll its sprite, masculine gender, its Russian name in the nominative and
 * five other cases, and a one-line description; the static upgrade method only plays the spark
 * effect on the hero's sprite and changes no item.
 */
package com.teltevo.pixeldungeon.items.scrolls;

import com.teltevo.pixeldungeon.actors.hero.Hero;
import com.teltevo.pixeldungeon.effects.Speck;
import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class ScrollOfUpgrade extends Scroll {

	{
		name = "свиток улучшения";
		image = ItemSpriteSheet.SCROLL_UPGRADE;

		gender = Gender.MASCULINE;
		nameGenetive = "свитка улучшения";
		nameDative = "свитку улучшения";
		nameAccusative = "свиток улучшения";
		nameAblative = "свитком улучшения";
		nameAbout = "свитке улучшения";
	}

	@Override
	public String desc() {
		return "Этот свиток делает предмет сильнее.";
	}

	/**
	 * The look of an upgrade: sparks rise from the hero. The upgrade itself is the caller's.
	 */
	public static void upgrade( Hero hero ) {
		hero.sprite.emitter().start( Speck.factory( Speck.UP ), 0.2f, 3 );
	}
}
