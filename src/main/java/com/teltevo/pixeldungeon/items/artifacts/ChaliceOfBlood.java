/*
 * Equippable artifact levelled by self-harm: the PRICK action damages the hero by three times the
 * level squared, then upgrades the chalice, up to level 10. Each upgrade lowers chargeCap by one,
 * and useArtifact sets the hero's HP from the ratio of charges to chargeCap. updateImage picks the
 * sprite from the level alone and logs a one-time message when charges reach the cap. The chalice
 * is not directly usable, hides its charge count and cannot be upgraded by scroll.
 */
package com.teltevo.pixeldungeon.items.artifacts;

import com.teltevo.pixeldungeon.Badges;
import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.hero.Hero;
import com.teltevo.pixeldungeon.effects.Speck;
import com.teltevo.pixeldungeon.effects.Wound;
import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.plants.Earthroot;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;
import com.teltevo.pixeldungeon.utils.GLog;
import com.teltevo.pixeldungeon.utils.Utils;
import com.teltevo.utils.Random;

import java.util.ArrayList;

public class ChaliceOfBlood extends Artifact
{
    private static final String AC_PRICK = "ПОРЕЗ";

    private static final String TXT_READY_TO_USE =
            "Один из твоих артефактов полностью готов к использованию!";

    /**
     * Hero time spent per prick, applied in execute after the damage and the upgrade.
     */
    private static float TIME_TO_PRICK = 3f;

    public ChaliceOfBlood()
    {
        name = "чаша с кровью";

        spriteUNCHARGED = ItemSpriteSheet.CHALICE_OF_BLOOD1;
        spriteSOME = ItemSpriteSheet.CHALICE_OF_BLOOD2;
        spriteALMOST = ItemSpriteSheet.CHALICE_OF_BLOOD3;
        spriteFULL = ItemSpriteSheet.CHALICE_OF_BLOOD4;

        positiveMessage = true;

        chargeReq = false;
        // Starts at 14 and drops by one per upgrade, so after ten upgrades the cap is 4.
        chargeCap = 14;
        chargesKnown = false;

        charging = Charging.TIME;

        equipable = true;

        usable = false;

        showCharges = false;

        upgradableByScroll = false;

        gender = Gender.FEMININE;
        nameGenetive = "чаши с кровью";
        nameDative = "чаше с кровью";
        nameAccusative = "чашу с кровью";
        nameAblative = "чашей с кровью";
        nameAbout = "чаше с кровью";
    }

    @Override
    public ArrayList<String> actions(Hero hero)
    {
        ArrayList<String> actions = super.actions(hero);

        // PRICK is offered only below level 10, which limits upgrades through this action.
        if (level < 10)
        {
            actions.add(AC_PRICK);
        }

        return actions;
    }

    @Override
    public void execute(Hero hero, String action)
    {
        if (action == AC_PRICK)
        {
            // Damage uses the level before this prick's upgrade: level 0 costs 0 HP, level 3 costs
            // 27, level 9 costs 243.
            int damage = level * level * 3;

            // Earthroot armor, when present, absorbs part of the damage, and only the returned
            // remainder is dealt.
            Earthroot.Armor armor = hero.buff(Earthroot.Armor.class);
            if (armor != null)
            {
                damage = armor.absorb(damage);
            }

            hero.damage(damage, this);

            // The upgrade is applied even when the prick kills the hero, because the death check
            // comes after it.
            upgrade();

            if (isIdentified())
            {
                Badges.validateItemLevelAquired(this);
            }

            // Death is recorded with the current depth in the fail message after the damage has
            // been dealt.
            if (!hero.isAlive())
            {
                Dungeon.fail(Utils.format("Умер от пореза на уровне %d", Dungeon.depth));
                GLog.n("Ты умер от пореза...");
            }

            update(true);

            // The hero is marked busy, spends three turns, then yields to the next actor.
            hero.busy();
            hero.spend(TIME_TO_PRICK);
            hero.next();

            updateQuickslot();

            Wound.hit(hero);
        }
        else
        {
            super.execute(hero, action);
        }
    }

    @Override
    protected void artifactAct()
    {

    }

    @Override
    protected void onBuffEnds()
    {

    }

    @Override
    protected void onUpgrade()
    {
        // Every upgrade shrinks the cap by one, so the same charge count becomes a larger share of
        // it.
        chargeCap--;
    }

    @Override
    protected boolean isAvailable()
    {
        return true;
    }

    @Override
    protected void unavailable()
    {

    }

    @Override
    protected void useArtifact(Hero hero)
    {
        // HP becomes HT divided by chargeCap, times charges, capped at HT; e.g. HT 100, cap 14 and
        // 7 charges give 100/14 = 7 in integer division, times 7 = 49.
        hero.HP = Math.min(hero.HT, hero.HT / chargeCap * charges);
        hero.sprite.emitter().start(Speck.factory( Speck.HEALING ), 0, Random.IntRange( 2, 3 ) );
    }

    @Override
    public void updateImage(boolean txt)
    {
        // The sprite follows level: 10 is full, 7 and up (the rounded 6.67) is almost, 3 and up is
        // some, and anything lower is uncharged.
        if (level == 10)
        {
            image = spriteFULL;
        }
        else if (level >= Math.round(6.6666665f))
        {
            image = spriteALMOST;
        }
        else if (level >= Math.round(3f))
        {
            image = spriteSOME;
        }
        else if (level < Math.round(3f))
        {
            image = spriteUNCHARGED;
        }

        // fullyCharged latches true the first time charges reach the cap, so the ready message
        // appears at most once, and only if txt is true at that moment.
        if (charges == chargeCap && !fullyCharged)
        {
            if (txt)
            {
                GLog.p(TXT_READY_TO_USE);
            }

            fullyCharged = true;
        }
    }

    @Override
    protected int formula()
    {
        return 60;
    }

    @Override
    public String desc()
    {
        StringBuilder desc = new StringBuilder();

        desc.append("Серебряная чаша, странно украшенная кристаллами на ободке.\n\n");

        // Below level 10 the text invites pricking and adds a draining line once the level is
        // above 0; level 10 shows the filled description.
        if (level < 10)
        {
            desc.append("Смотря на острые кристаллы, тебе так и хочется налить свою кровь в чашу.");

            if (level > 0)
            {
                desc.append("\nЧаша медленно впитывает в тебя жизненную энергию.");
            }
        }
        else
        {
            desc.append("Чаша наполнена кровью и быстро впитывает в тебя жизненную энергию.");
        }

        return desc.toString();
    }
}
