/*
 * Defines a non-equippable artifact that is always reported as identified and, when used, removes
 * every negative buff from the hero. Its charge cap of 12 drops by one per upgrade, and formula
 * builds a value from the hero's level with integer arithmetic.
 */
package com.teltevo.pixeldungeon.items.artifacts;

import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.buffs.Buff;
import com.teltevo.pixeldungeon.actors.hero.Hero;
import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;
import com.teltevo.pixeldungeon.ui.BuffIndicator;

import java.util.ArrayList;

public class Towel extends Artifact {
	{
    name = "полотенце";
    spriteUNCHARGED=ItemSpriteSheet.TOWEL;
    spriteSOME=ItemSpriteSheet.TOWEL;
    spriteALMOST=ItemSpriteSheet.TOWEL;
    spriteFULL=ItemSpriteSheet.TOWEL;
    message = "Ты излечен от всех болезней.";
    positiveMessage = true;
		
		chargeReq = true;
    chargeCap = 12;
    chargesKnown = true;
		
		mustBeEquipped=false;
		equipable = false;
    gender= Gender.NEUTER;

    nameGenetive="полотенца";
    nameDative="полотенцу";
    nameAccusative="полотенце";
    nameAblative="полотенцем";
    nameAbout="полотенце";
	}
	
	@Override
	protected void artifactAct() {
		
	}
	

	
	@Override
	protected void onBuffEnds() {
		
	}
	
	@Override
	protected void onUpgrade() {
		// Each upgrade lowers chargeCap by one, so 12 becomes 11 after the first.
		chargeCap -= 1;
	}

	@Override
	protected boolean isAvailable() {
		return true;
	}

	@Override
	protected void unavailable() {
		
	}
	
	@Override
	public boolean isIdentified(){
		// Returns true in every state, which matches chargesKnown being set in the initializer.
		return true;
	}
	
	@Override
	protected void useArtifact(Hero hero) {
		// Negative buffs are gathered first and detached in a second loop, so the buff collection
		// is never changed while being iterated; detaching also ends their effects.
		ArrayList<Buff> toRemove = new ArrayList<Buff>();
		for (Buff buff : hero.buffs()) {
			if (buff.type == Buff.BuffType.NEGATIVE) {
				toRemove.add( buff );
			}
		}
		for (Buff buff : toRemove) {
			buff.detach();
		}
		// The buff indicator and Dungeon.observe are refreshed only after every detach is done, so
		// the removed buffs no longer show.
		BuffIndicator.refreshHero();
		Dungeon.observe();
	}
	
	@Override
	protected int formula() {
		// Integer division truncates before Math.round sees the value. At level 3, (15+5)/5 is 4
		// and 4/2 is 2. At level 4, 25/5 is 5 and 5/2 is also 2.
		return Math.round((Dungeon.hero.lvl*5+5)/(5)/2);
	}

	@Override
	public String desc() {
		return
			"Это волшебное полотенце снимет с тебя все плохие эффекты, оставив только хорошие.";
	}
}
