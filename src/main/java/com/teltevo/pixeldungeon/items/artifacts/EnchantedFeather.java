/*
 * Turns charge into copies of scrolls: useArtifact opens a bag window in scroll mode, and
 * itemSelector, once a scroll is picked, creates a new scroll of the matching class, adds it to
 * the hero through collect(), discharges the feather and spends the hero's time. formula() grows
 * with hero level and with multiplier(), which rises with every scroll item carried. Each upgrade
 * lowers chargeCap by one from its starting 14.
 */
package com.teltevo.pixeldungeon.items.artifacts;

import com.teltevo.noosa.audio.Sample;
import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.hero.Hero;
import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.pixeldungeon.items.scrolls.Scroll;
import com.teltevo.pixeldungeon.items.scrolls.ScrollOfChallenge;
import com.teltevo.pixeldungeon.items.scrolls.ScrollOfEnchantment;
import com.teltevo.pixeldungeon.items.scrolls.ScrollOfIdentify;
import com.teltevo.pixeldungeon.items.scrolls.ScrollOfLullaby;
import com.teltevo.pixeldungeon.items.scrolls.ScrollOfMagicMapping;
import com.teltevo.pixeldungeon.items.scrolls.ScrollOfMirrorImage;
import com.teltevo.pixeldungeon.items.scrolls.ScrollOfPsionicBlast;
import com.teltevo.pixeldungeon.items.scrolls.ScrollOfRecharging;
import com.teltevo.pixeldungeon.items.scrolls.ScrollOfTeleportation;
import com.teltevo.pixeldungeon.items.scrolls.ScrollOfTerror;
import com.teltevo.pixeldungeon.items.scrolls.ScrollOfUpgrade;
import com.teltevo.pixeldungeon.scenes.GameScene;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;
import com.teltevo.pixeldungeon.utils.GLog;
import com.teltevo.pixeldungeon.windows.WndBag;

public class EnchantedFeather extends Artifact {

    private static final String TXT_SELECT_SCROLL = "Выберите свиток для копирования";

    private static final String TXT_SUCCESS = "Ты успешно копировал %s.";

    {
    	name = "волшебное перо";
        spriteUNCHARGED = ItemSpriteSheet.MAGIC_FEATHER1;
        spriteSOME = ItemSpriteSheet.MAGIC_FEATHER1;
        spriteALMOST = ItemSpriteSheet.MAGIC_FEATHER1;
        spriteFULL = ItemSpriteSheet.MAGIC_FEATHER2;
        targetingArtifact = true;
        chargeReq = true;
        chargeCap = 14;
        
        equipable = true;
        
        gender = Gender.NEUTER;
        nameGenetive = "волшебного пера";
    	nameDative = "волшебному перу";
    	nameAccusative = "волшебное перо";
    	nameAblative = "волшебным пером";
    	nameAbout = "волшебном пере";
    }

    @Override
    protected int formula() {
        // (lvl * 5 + 5) / 5 is integer division and always equals lvl + 1; e.g. level 3 gives 20 /
        // 5 = 4, and with two scrolls carried the multiplier is 1.28, so 4 * 1.28 = 5.12 rounds to
        // 5.
        return Math.round(Math.round((Dungeon.hero.lvl * 5 + 5) / 5 ) * multiplier());
    }

    @Override
    protected void artifactAct() {
    	
    }

    @Override
    protected void onBuffEnds() {

    }

    @Override
    protected boolean isAvailable() {
        return true;
    }

    @Override
    protected void unavailable() {

    }

    @Override
    protected void onUpgrade() {
    	// The cap moves opposite to the chains' cap, e.g. 14 becomes 11 after three upgrades.
    	chargeCap--;
    }
    
    @Override
    protected void useArtifact(Hero hero) {
        // No copy is made here; it happens later in itemSelector when the window reports a
        // selection.
        GameScene.selectItem(itemSelector, WndBag.Mode.SCROLL, TXT_SELECT_SCROLL);
        update(false);
		updateQuickslot();
    }

    /**
     * Picks the scroll to create by exact class comparison, not instanceof, so a subclass of a
     * listed scroll, or any unlisted scroll class, falls through to the last branch and yields a
     * ScrollOfTerror.
     */
    private final WndBag.Listener itemSelector = new WndBag.Listener() {
		@Override
		public void onSelect(Item item) {
			// A null selection skips copying entirely and instead calls safeCharge(10) on the
			// artifact held in curItem.
			if (item != null) {
				Item clone;
				if (item.getClass() == ScrollOfUpgrade.class) {
					clone = new ScrollOfUpgrade();
				} else if (item.getClass() == ScrollOfLullaby.class) {
					clone = new ScrollOfLullaby();
				} else if (item.getClass() == ScrollOfRecharging.class) {
					clone = new ScrollOfRecharging();
				} else if (item.getClass() == ScrollOfTeleportation.class) {
					clone = new ScrollOfTeleportation();
				} else if (item.getClass() == ScrollOfPsionicBlast.class) {
					clone = new ScrollOfPsionicBlast();
				} else if (item.getClass() == ScrollOfMagicMapping.class) {
					clone = new ScrollOfMagicMapping();
				} else if (item.getClass() == ScrollOfMirrorImage.class) {
					clone = new ScrollOfMirrorImage();
				} else if (item.getClass() == ScrollOfChallenge.class) {
					clone = new ScrollOfChallenge();
				} else if (item.getClass() == ScrollOfEnchantment.class) {
					clone = new ScrollOfEnchantment();
				} else if (item.getClass() == ScrollOfIdentify.class) {
					clone = new ScrollOfIdentify();
					} else {
					clone = new ScrollOfTerror();
					}

				// Only the new scroll is collected; the selected scroll itself is not touched in
				// this method.
				clone.collect();
				
				Sample.INSTANCE.play("snd_read.mp3");
				
				// Goes through artef, the field holding this feather, rather than through curItem.
				artef.discharge();
				GLog.p(TXT_SUCCESS, item.name());
				
				((Artifact) curItem).update(false);

				// spend, busy and the operate animation make a copy cost TIME_TO_USE of the hero's
				// time, the same as using an item.
				Dungeon.hero.spend(TIME_TO_USE);
				Dungeon.hero.busy();
				Dungeon.hero.sprite.operate(Dungeon.hero.pos);
			} else {
				((Artifact) curItem).safeCharge(10);
			}
		}
	};

    protected float multiplier() {
        float mult = 1f;

        // Adds 0.14 for each Scroll among the Item objects that belongings yields; three scroll
        // items give 1.42.
        for (Item item : Dungeon.hero.belongings) {
            if (item instanceof Scroll) {
                mult += 0.14f;
            }
        }

        return mult;
    }
    


    @Override
    public String desc() {
        return "Кажется, в этом пере таится какая-то магическая сила. Возможно, оно может "
        		+ "копировать свитки с рунами.";
    }

    /**
     * Declared after itemSelector, so it is still null while that listener is being built, but it
     * is only read inside onSelect, which runs after construction has assigned it.
     */
    private EnchantedFeather artef = this;
}
