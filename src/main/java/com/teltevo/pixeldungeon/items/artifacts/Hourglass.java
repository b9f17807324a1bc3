/*
 * Time-stopping artifact built on a timed buff lasting 15 turns. When used, it marks every mob on
 * the level with the paralysed sprite state. artifactAct then freezes the dungeon on the buff's
 * first tick, and onBuffEnds unfreezes it and strips that sprite state again. It needs charge, is
 * refused on boss levels, and each upgrade lowers chargeCap by one from 14.
 */
package com.teltevo.pixeldungeon.items.artifacts;

import com.teltevo.noosa.Camera;
import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.hero.Hero;
import com.teltevo.pixeldungeon.actors.mobs.Mob;
import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.scenes.GameScene;
import com.teltevo.pixeldungeon.sprites.CharSprite;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class Hourglass extends Artifact {
	
	{
		name = "песочные часы Хранителя Времени";
		
		spriteUNCHARGED=ItemSpriteSheet.HOURGLASS;
		spriteSOME = ItemSpriteSheet.HOURGLASS;
		spriteALMOST = ItemSpriteSheet.HOURGLASS;
		spriteFULL=ItemSpriteSheet.HOURGLASS_POSITIVE;
		spriteINUSE=ItemSpriteSheet.HOURGLASS_NEGATIVE;
		
		buffArtifact=true;
		buffDuration=15;
		
		message="Земля вздрогнула, и время остановилось.";
		positiveMessage=true;
		
		restrictedOnBossLevels=true;
		
		equipable=true;
		
		chargeReq=true;
		chargeCap=14;
		
		gender = Gender.PLURAL;
		nameGenetive = "песочных часов Хранителя Времени";
		nameDative = "песочным часам Хранителя Времени";
		nameAccusative = "песочные часы Хранителя Времени";
		nameAblative = "песочными часами Хранителя Времени";
		nameAbout = "песочных часах Хранителя Времени";
	}
	
	@Override
	protected void artifactAct() {
		// freeze time on the first tick of the buff
		if(buffTime==buffDuration){
			Dungeon.freeze();
			GameScene.flash(0x6100BD);
			Camera.main.shake( 3, 0.7f );
		}
	}
	
	@Override
	protected void onBuffEnds() {
		GameScene.flash(0xC9C9C9);
		Dungeon.unfreeze();
		// Each mob's sprite loses the paralysed marker that useArtifact added, then
		// updateSpriteState refreshes it so no mob keeps the frozen look after time resumes.
		for (Mob mob : Dungeon.level.mobs){
			mob.sprite.remove(CharSprite.State.PARALYSED);
			mob.updateSpriteState();
		}
	}
	
	@Override
	protected void onUpgrade(){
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
	protected void useArtifact(Hero hero) {
		for (Mob mob : Dungeon.level.mobs){
			mob.sprite.add(CharSprite.State.PARALYSED);
			mob.sprite.update();
		}
	}
	
	@Override
	protected int formula() {
		// (lvl*5+5)/5 equals lvl+1 under integer division; hero level 4 gives 25/5 = 5.
		return Math.round((Dungeon.hero.lvl*5+5)/5);
	}
	
	@Override
	public String desc() {
		return
			"Эти старинные песочные часы выглядят довольно скромно. Но ты чувствуешь огромную силу, скрытую в них. " +
			"Когда ты поворачиваешь рамку часов, ты ощущаешь её на себе, как будто всё вот-вот замрёт.";
	}
}
