/*
 * Artifact that returns the hero to the current level's entrance. It works without being equipped,
 * starts with charges, level and curse status known, needs charge and is blocked on boss levels.
 * The move itself lives in the public static teleport, which reads no wand state.
 */
package com.teltevo.pixeldungeon.items.artifacts;

import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.hero.Hero;
import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.items.wands.WandOfBlink;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class LloydsWand extends Artifact {
	{
		name = "жезл Ллойда";
		spriteUNCHARGED = ItemSpriteSheet.LLOYDS_WAND1;
		spriteSOME = ItemSpriteSheet.LLOYDS_WAND2;
		spriteALMOST = ItemSpriteSheet.LLOYDS_WAND3;
		spriteFULL = ItemSpriteSheet.LLOYDS_WAND4;
		
		restrictedOnBossLevels=true;
		
		equipable = false;
		mustBeEquipped=false;
		
		chargeReq=true;
		chargeCap = 14;
		
		chargesKnown=true;
		levelKnown=true;
		cursedKnown=true;
		
		gender = Gender.MASCULINE;
		nameGenetive = "жезла Ллойда";
		nameDative = "жезлу Ллойда";
		nameAccusative = "жезл Ллойда";
		nameAblative = "жезлом Ллойда";
		nameAbout = "жезле Ллойда";
	}
	@Override
	protected void artifactAct() {
	}
	@Override
	protected void onBuffEnds() {
	}
	@Override
	protected void onUpgrade(){
		// Each upgrade lowers chargeCap by one, starting from 14.
		chargeCap --;
	}
	@Override
	protected boolean isAvailable(){
		return true;
	}
	@Override
	protected void unavailable(){
		return;
	}
	@Override
	protected void useArtifact(Hero hero){
		LloydsWand.teleport(hero);
	}
	
	@Override
	protected int formula() {
		// Integer division reduces this to lvl+1; hero level 2 gives 15/5 = 3.
		return Math.round((Dungeon.hero.lvl*5+5)/5);
	}
	
	@Override
	public String desc() {
		return
			"Жезл Ллойда - интерактивное магическое устройство, дарующее своему владельцу возможность телепортироваться в самое начало этажа подземелья.";
	}
	
	// moves the hero to the level entrance
	public static void teleport(Hero hero){
		WandOfBlink.appear( hero, Dungeon.level.entrance );
		// After appear places the hero, the entrance cell is pressed for the hero, and
		// Dungeon.observe runs last, once the position has changed.
		Dungeon.level.press( Dungeon.level.entrance, hero );
		Dungeon.observe();
	}
}
