/*
 * Equippable artifact that, on each artifact tick while worn, pulls items from plain heaps on or
 * next to the hero's cell into the backpack, spending one use per item picked up. Remaining and
 * maximum uses are saved with the item, and charges are recomputed from their ratio so the charge
 * display follows the uses left. Once charges reach zero, time charging takes over, and the next
 * full charge reported with a message restores the uses.
 */
package com.teltevo.pixeldungeon.items.artifacts;

import com.teltevo.noosa.audio.Sample;
import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.hero.Hero;
import com.teltevo.pixeldungeon.effects.CellEmitter;
import com.teltevo.pixeldungeon.effects.ItemSplash;
import com.teltevo.pixeldungeon.effects.Speck;
import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.items.Gold;
import com.teltevo.pixeldungeon.items.Heap;
import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.pixeldungeon.items.misc.Dewdrop;
import com.teltevo.pixeldungeon.levels.Level;
import com.teltevo.pixeldungeon.sprites.ItemSprite;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;
import com.teltevo.pixeldungeon.utils.ErrorLog;
import com.teltevo.pixeldungeon.utils.GLog;
import com.teltevo.utils.Bundle;
import com.teltevo.utils.GameMath;

import java.util.ConcurrentModificationException;

public class MagicMagnet extends Artifact {

    private static final String TXT_READY_TO_USE = "Один из твоих артефактов полностью готов к использованию!";

    private static final String USES_LEFT = "uses_left";
    private static final String USES_MAX = "uses_max";

    /**
     * Remaining pickups and the cap they refill to; both start at 40, are stored in the bundle,
     * and each upgrade adds 8 to the cap.
     */
    public int usesLeft = 40;
    public int maxUses = 40;

    /**
     * Lets the first updateImage call force the full sprite once; it is not saved, so it starts
     * false again after loading.
     */
    boolean initialised = false;

    public MagicMagnet() {
        super();

        name = "магнит";

        spriteUNCHARGED = ItemSpriteSheet.MAGIC_MAGNET1;
        spriteFULL = ItemSpriteSheet.MAGIC_MAGNET2;

        image = spriteFULL;

        usable = false;
        preventCharging = true;

        // Ten charges stand for a full set of uses, the same value updateCharges gives for 40 of
        // 40.
        charges = 10;
        charging = Charging.TIME;
        buffArtifact = true;
        equipable = true;

        gender = Gender.MASCULINE;

        nameGenetive   = "магнита";
        nameDative     = "магниту";
        nameAccusative = "магнит";
        nameAblative   = "магнитом";
        nameAbout      = "магните";
    }

    @Override
    public void storeInBundle(Bundle bundle) {
        super.storeInBundle(bundle);
        bundle.put(USES_LEFT, usesLeft);
        bundle.put(USES_MAX, maxUses);
    }

    @Override
    public void restoreFromBundle(Bundle bundle) {
        super.restoreFromBundle(bundle);
        usesLeft = bundle.getInt(USES_LEFT);
        maxUses = bundle.getInt(USES_MAX);
        // Charges are rebuilt from the restored uses only while charges track uses; during time
        // charging the saved charge count is kept as it is.
        if (preventCharging) updateCharges();
    }

    @Override
    protected void onUpgrade() {
        // The use cap grows, so charges are recomputed against the larger maximum; for example, 40
        // uses left now count against 48 instead of 40.
        chargeCap += 2;
        maxUses += 8;
        if (preventCharging) updateCharges();
    }

    @Override
    protected void onBuffEnds() {
    }

    @Override
    protected boolean isAvailable() {
        return true;
    }

    @Override
    protected void useArtifact(Hero hero) {
    }

    @Override
    protected void unavailable() {
    }

    @Override
    protected void artifactAct() {
        // Does nothing unless the hero wears it; the remaining-uses check below is made once,
        // before the scan starts.
        if (!isEquipped(Dungeon.hero)) return;
        if (usesLeft > 0 && Dungeon.hero.isAlive()) {
            // Visits every cell index, treating the heaps map as keyed by cell, and handles heaps
            // on the hero's own cell or on a neighbouring cell.
            for (int i = 0; i < Level.LENGTH; i++) {
                if (Dungeon.level.heaps.get(i) != null) {
                    if (Level.adjacent(Dungeon.level.heaps.get(i).pos, Dungeon.hero.pos) || i == Dungeon.hero.pos) {
                        Heap heap = Dungeon.level.heaps.get(i);
                        process(heap, false);
                    }
                }
            }
        }
    }

    /**
     * Tries to collect each item of one heap; splash adds an item animation on the hero and is off
     * for the automatic pulls. Only ordinary heaps are touched, and heaps the player dropped are
     * skipped so discarded items are not pulled back.
     */
    public void process(Heap heap, boolean splash) {
        if (heap.type == Heap.Type.HEAP && !heap.droppedByPlayer) {
            try {
                // Chooses the pickup sound: dew and gold have their own, and any other item uses
                // the generic item sound.
                String sound = "";
                for (Item item : heap.items) {
                    if (item instanceof Dewdrop) {
                        sound = "dew";
                    } else if (item instanceof Gold) {
                        sound = "gold";
                    }

                    // Each item that fits in the backpack costs one use, and charges and the
                    // sprite are refreshed at once so the display follows every pickup. Items that
                    // don't fit stay in the heap and cost nothing.
                    if (item.collect(Dungeon.hero.belongings.backpack, false)) {
                        item.doPickUp(Dungeon.hero, false);
                        heap.pickUp();
                        usesLeft--;
                        updateCharges();
                        update(false);
                        if (splash) {
                            ItemSplash.show(Dungeon.hero, item);
                        }

                        // Dewdrops are picked up silently; items that Item.important accepts are
                        // logged as positive messages, and the rest as plain info.
                        if (!(item instanceof Dewdrop)) {
                            if (Item.important(item)) {
                                GLog.p("Ты подобрал %s", item.nameAccusative());
                            } else {
                                GLog.i("Ты подобрал %s", item.nameAccusative());
                            }
                        }

                        CellEmitter.center(heap.pos).burst(Speck.factory(Speck.LIGHT), 2);
                        switch (sound) {
                            case "dew":
                                Sample.INSTANCE.play("snd_dewdrop.mp3");
                                break;
                            case "gold":
                                Sample.INSTANCE.play("snd_gold.mp3");
                                break;
                            default:
                                Sample.INSTANCE.play("snd_item.mp3");
                                break;
                        }
                    }
                    // Visibility is refreshed after every item, whether or not it was collected.
                    Dungeon.observe();
                }
            } catch (ConcurrentModificationException e) {
                ErrorLog.log(e);
            }
        }
    }

    @Override
    public void updateImage(boolean txt) {
        if (!initialised) {
            image = spriteFULL;
            initialised = true;
        }
        // At full charge with a message, uses reset to maxUses and preventCharging switches back
        // on, so charges again follow usesLeft.
        if (charges >= chargeCap) {
            image = spriteFULL;
            if (!fullyCharged) {
                if (txt) {
                    GLog.p(TXT_READY_TO_USE);
                    usesLeft = maxUses;
                    preventCharging = true;
                }
                fullyCharged = true;
            }
        } else {
            // With no charges left, time charging is allowed to refill the magnet, and its next
            // full charge resets the uses.
            if (charges == 0) {
                image = spriteUNCHARGED;
                preventCharging = false;
                fullyCharged = false;
            }
        }
    }

    public void updateCharges() {
        // Charges are the fraction of uses left, rounded by GameMath.round to one place and scaled
        // by ten, so 40 of 40 gives 10 and 0 gives 0. When a few uses remain but the result rounds
        // to zero, as 1 of 40 does, charges stay at 1. Only the last use empties the magnet, and
        // that empty state is what lets updateImage turn on time charging.
        if (GameMath.round((float)usesLeft / maxUses, 1) * 10 == 0 && usesLeft > 0) {
            charges = 1;
        } else {
            charges = Math.round(GameMath.round((float)usesLeft / maxUses, 1) * 10);
        }
    }

    @Override
    protected int formula() {
        return 80;
    }

    @Override
    public String desc() {
        return "Этот магнит преобразует свои заряды в магические волны, притягивающие любые предметы.";
    }


    @Override
    public ItemSprite.Glowing glowing() {
        // The white glow shows that the magnet still has uses left.
        return usesLeft > 0 ? WHITE : null;
    }
}
