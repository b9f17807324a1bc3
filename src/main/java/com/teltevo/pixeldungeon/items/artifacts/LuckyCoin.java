/*
 * Passive gold-boosting artifact with no charges and no use action, whose artifact hooks do
 * nothing. Its only effect is the gold method, which multiplies an amount by a factor that grows
 * with level. The price scales with quantity even though the coin does not stack.
 */
package com.teltevo.pixeldungeon.items.artifacts;

import com.teltevo.pixeldungeon.actors.hero.Hero;
import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class LuckyCoin extends Artifact {

	{
		stackable = false;
		name = "счастливая монета";
		unique=true;
		chargeCap = 0;
		charging = Artifact.Charging.SPECIAL;
		showCharges = false;
		usable=false;
		equipable = true;
		
		spriteUNCHARGED=ItemSpriteSheet.LUCKY_COIN;
		spriteSOME=ItemSpriteSheet.LUCKY_COIN;
		spriteALMOST=ItemSpriteSheet.LUCKY_COIN;
		spriteFULL=ItemSpriteSheet.LUCKY_COIN;
		
		gender = Gender.FEMININE;
		nameGenetive = "счастливой монеты";
		nameDative = "счастливой монете";
		nameAccusative = "счастливую монету";
		nameAblative = "счастливой монетой";
		nameAbout = "счастливой монете";
	}
	
	@Override
	public void artifactAct() {
		
	}

	@Override
	public boolean isAvailable() {
		return true;
	}

	@Override
	public void useArtifact(Hero hero) {
		
	}

	@Override
	public void unavailable() {
		
	}

	@Override
	public void onBuffEnds() {
		
	}
	
	// scales picked-up gold by 10% per level, starting at 10%
	public int gold(int gold){
		// At level 0, 50 gold becomes round(50*1.1) = 55; at level 2 the factor is 1.3 and 50
		// becomes 65.
		return Math.round(gold*(1+0.10f * (level()+1)));
	}
	
	@Override
	protected int formula() {
		// Zero here matches chargeCap 0, since the coin never charges.
		return 0;
	}

	@Override
	public String info() {
		return  "Эта старинная платиновая монета - символ богатства, который использовался среди воров для показа статуса. " +
				"Считается, что владелец этой монеты будет получать больше золота, чем обычно.";
	}
	
	@Override
	public int price() {
		return 70 * quantity;
	}
}
