/*
 * Defines an equippable artifact that charges over time and, when used, gives the hero the
 * Awareness buff and plays an identification effect above them. The initializer sets its sprites,
 * charge settings and Russian case forms of its name. onUpgrade lowers the charge cap and
 * useArtifact does the work, while artifactAct, onBuffEnds and unavailable are empty.
 */
package com.teltevo.pixeldungeon.items.artifacts;

import com.teltevo.noosa.particles.Emitter;
import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.DungeonTilemap;
import com.teltevo.pixeldungeon.actors.buffs.Awareness;
import com.teltevo.pixeldungeon.actors.buffs.Buff;
import com.teltevo.pixeldungeon.actors.hero.Hero;
import com.teltevo.pixeldungeon.effects.Identification;
import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.levels.Level;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class TalismanOfForesight extends Artifact {

	
	{
    name = "талисман предвидения";
    // Only the full-charge state has its own image; the uncharged, some and almost-charged states
    // all show the first talisman sprite.
    spriteUNCHARGED=ItemSpriteSheet.TALISMAN_OF_FORESIGHT1;
    spriteSOME=      ItemSpriteSheet.TALISMAN_OF_FORESIGHT1;
    spriteALMOST=    ItemSpriteSheet.TALISMAN_OF_FORESIGHT1;
    spriteFULL=      ItemSpriteSheet.TALISMAN_OF_FORESIGHT2;
		
		chargeReq = true;
		charging = Charging.TIME;
    chargeCap = 14;
		
		equipable = true;
    gender= Gender.MASCULINE;

    nameGenetive="талисмана предвидения";
    nameDative="талисману предвидения";
    nameAccusative="талисман предвидения";
    nameAblative="талисманом предвидения";
    nameAbout="талисмане предвидения";
	}
	
	@Override
	protected void artifactAct() {
		
	}
	

	
	@Override
	protected void onBuffEnds() {
		
	}
	
	@Override
	protected void onUpgrade() {
		// Each upgrade lowers chargeCap by one, so from 14, two upgrades leave 12.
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
	protected void useArtifact(Hero hero) {
		// Awareness is attached to Dungeon.hero with the argument 12, and observe runs only after
		// that, so it sees the buff already in place.
		Buff.affect(Dungeon.hero, Awareness.class,12);
		Dungeon.observe();
		
		Emitter emitter = hero.sprite.emitter();
		// effect is placed one row (32 cells) above the hero
		emitter.add( new Identification( DungeonTilemap.tileCenterToWorld( hero.pos - Level.WIDTH)));		
	}
	
	@Override
	protected int formula() {
		// A constant 200, the same at every hero level and upgrade.
		return 200;
	}

	@Override
	public String desc() {
		return
			"Гладкий камень, покрытый странными рунами. Держа его в руках, ты чувствуешь, " +
			"как он следит за твоими движениями, в поисках чего-то необычного.";
	}
}
