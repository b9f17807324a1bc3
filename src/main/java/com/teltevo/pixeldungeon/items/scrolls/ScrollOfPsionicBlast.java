/*
 * Defines the scroll of psionic blast, a stackable Scroll whose initializer sets its Russian name,
 * sprite, masculine gender and case forms, with a fixed desc().
 */
package com.teltevo.pixeldungeon.items.scrolls;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class ScrollOfPsionicBlast extends Scroll {

	{
		name = "свиток псионного взрыва";
		image = ItemSpriteSheet.SCROLL_PSIONIC_BLAST;

		gender = Gender.MASCULINE;
		nameGenetive = "свитка псионного взрыва";
		nameDative = "свитку псионного взрыва";
		nameAccusative = "свиток псионного взрыва";
		nameAblative = "свитком псионного взрыва";
		nameAbout = "свитке псионного взрыва";
	}

	@Override
	public String desc() {
		// The description speaks of a wave of destructive mental force.
		return "Этот свиток высвобождает волну разрушительной силы разума.";
	}
}
