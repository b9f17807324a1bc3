/*
 * Equippable charge-based artifact whose use puts the MindVision buff on the hero, shows a magenta
 * flare and refreshes visibility at once. It holds up to 14 charges, and each upgrade lowers that
 * cap by one. When the artifact's buff ends, it also removes MindVision from the hero.
 */
package com.teltevo.pixeldungeon.items.artifacts;

import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.buffs.Buff;
import com.teltevo.pixeldungeon.actors.buffs.MindVision;
import com.teltevo.pixeldungeon.actors.hero.Hero;
import com.teltevo.pixeldungeon.effects.Flare;
import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class MindvisionCandle extends Artifact {

    public MindvisionCandle() {
        super();

        name = "свеча видений";
        spriteUNCHARGED = ItemSpriteSheet.MINDVISION_CANDLE1;
        spriteSOME = ItemSpriteSheet.MINDVISION_CANDLE1;
        spriteALMOST = ItemSpriteSheet.MINDVISION_CANDLE1;
        spriteFULL = ItemSpriteSheet.MINDVISION_CANDLE2;
        spriteINUSE = ItemSpriteSheet.MINDVISION_CANDLE3;

        buffArtifact = true;
        buffDuration = 17;
        positiveMessage = false;
        restrictedOnBossLevels = false;

        equipable = true;
        chargeReq = true;
        // Cap of 14 charges; onUpgrade lowers it by one per upgrade.
        chargeCap = 14;

        gender = Gender.FEMININE;

        nameGenetive = "свечи видений";
        nameDative = "свече видений";
        nameAccusative = "свечу видений";
        nameAblative = "свечой видений";
        nameAbout = "свече видений";
    }

    @Override
    protected void artifactAct() {}

    @Override
    protected void onBuffEnds() {
        // The artifact's buff ending also removes MindVision, even if MindVision's own duration
        // has not run out.
        Buff.detach(Dungeon.hero, MindVision.class);
    }

    @Override
    protected void onUpgrade() {
        chargeCap--;
    }

    @Override
    protected boolean isAvailable() {
        return true;
    }

    @Override
    protected void unavailable() {}

    @Override
    protected void useArtifact(Hero hero) {
        Buff.affect(hero, MindVision.class, MindVision.DURATION);
        new Flare(5, 32).color(0xFF00D5, true).show(hero.sprite, 2f);
        // Observing right away updates what the hero sees, so the new vision shows this turn.
        Dungeon.observe();
    }

    @Override
    protected int formula() {
        // The sum is an int, so both divisions truncate before Math.round sees the value, which
        // gives (lvl+1)/2 rounded down: level 3 gives 20/5/2 = 2, level 4 gives 25/5/2 = 2, and
        // level 5 gives 30/5/2 = 3.
        return Math.round((Dungeon.hero.lvl * 5 + 5) / 5 / 2);
    }

    @Override
    public String desc() {
        return "Когда ты смотришь сквозь яркий лиловый свет, исходящий от этой свечи, ты видишь ближайших монстров даже сквозь стены.";
    }
}
