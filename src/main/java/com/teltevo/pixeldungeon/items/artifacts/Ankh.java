package com.teltevo.pixeldungeon.items.artifacts;

import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.hero.Hero;
import com.teltevo.pixeldungeon.effects.Speck;
import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

/**
 * Carried, not worn. Fully charged, it heals the hero completely. A mystery gift's ankh comes
 * charged (charge(15)).
 */
public class Ankh extends Artifact {

	{
		name = "анх";
		spriteUNCHARGED = ItemSpriteSheet.ANKH;
		spriteSOME = ItemSpriteSheet.ANKH;
		spriteALMOST = ItemSpriteSheet.ANKH;
		spriteFULL = ItemSpriteSheet.ANKH;
		image = ItemSpriteSheet.ANKH;

		equipable = false;
		mustBeEquipped = false;

		chargeReq = true;
		chargeCap = 15;

		positiveMessage = true;
		message = "Анх вспыхнул, и твои раны затянулись.";

		gender = Gender.MASCULINE;
		nameGenetive = "анха";
		nameDative = "анху";
		nameAccusative = "анх";
		nameAblative = "анхом";
		nameAbout = "анхе";
	}

	@Override
	protected void useArtifact( Hero hero ) {
		hero.HP = hero.HT;
		hero.sprite.emitter().burst( Speck.factory( Speck.HEALING ), 4 );
	}

	@Override
	protected int formula() {
		// Like the other carried artifacts: lvl + 1 experience a charge.
		return Dungeon.hero.lvl + 1;
	}

	@Override
	public String desc() {
		return "Древний символ жизни. Когда анх полностью заряжен, он может исцелить все раны своего владельца.";
	}
}
