/*
 * Implements a stackable item that stores a count of upgrade levels and passes them, through its
 * merge action, to another item the player picks. Merging opens an item picker. On a pick, the
 * levels are loaded onto a temporary dagger, and the static upgrade routine raises the target once
 * per level of that dagger and spends the hero's time. One goo is then taken from the backpack.
 * The count lives in contains, which is saved and restored with the item and copied onto any goo
 * split off a stack.
 */
package com.teltevo.pixeldungeon.items.misc;

import com.teltevo.noosa.audio.Sample;
import com.teltevo.pixeldungeon.Badges;
import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.Journal;
import com.teltevo.pixeldungeon.actors.hero.Hero;
import com.teltevo.pixeldungeon.items.EquipableItem;
import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.items.GenderManager;
import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.pixeldungeon.items.bags.Bag;
import com.teltevo.pixeldungeon.items.scrolls.ScrollOfUpgrade;
import com.teltevo.pixeldungeon.items.weapon.melee.Dagger;
import com.teltevo.pixeldungeon.scenes.GameScene;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;
import com.teltevo.pixeldungeon.utils.GLog;
import com.teltevo.pixeldungeon.utils.Utils;
import com.teltevo.pixeldungeon.windows.WndBag;
import com.teltevo.utils.Bundle;

import java.util.ArrayList;

public class UpgradeGoo extends Item {
    private static final String TXT_SELECT_SOMETHING = "Выберите предмет";
    private static final String TXT_MERGED = "Ты улучшил %s с помощью слизи улучшения.";

    private static final String AC_MERGE = "СЛИТЬ";
    private static final float TIME_TO_MERGE = 2;

    {
        name = "слизь улучшения";
        image = ItemSpriteSheet.UPGRADE_GOO;

        // The contains field has no initializer of its own, so this 1 stands until a restore or a
        // caller changes it.
        contains = 1;

        stackable = true;

        this.gender = Gender.FEMININE;
        this.nameGenetive = "слизи улучшения";
        this.nameDative = "слизи улучшения";
        this.nameAccusative = "слизь улучшения";
        this.nameAblative = "слизью улучшения";
        this.nameAbout = "слизи улучшения";
    }

    public int contains;
    private static final String CONTAINS = "contains";

    // goo stacks only with goo holding the same levels
    @Override
    public boolean isSimilar(Item item) {
        // The cast runs only after super.isSimilar returns true, because of the short-circuit.
        // Requiring equal counts keeps one contains value correct for every goo in a stack.
        return super.isSimilar(item) && ((UpgradeGoo) item).contains == contains;
    }

    // a goo split off a stack holds the stack's levels
    @Override
    public Item detach(Bag container) {
        // Whatever goo comes back is given this stack's count instead of keeping the 1 set at
        // construction.
        Item detached = super.detach(container);
        if (detached instanceof UpgradeGoo) {
            ((UpgradeGoo) detached).contains = contains;
        }
        return detached;
    }

    @Override
    public void storeInBundle(Bundle bundle) {
        super.storeInBundle(bundle);
        bundle.put(CONTAINS, contains);
    }

    @Override
    public void restoreFromBundle(Bundle bundle) {
        super.restoreFromBundle(bundle);
        // Reads back the count that storeInBundle wrote under the same key.
        contains = bundle.getInt(CONTAINS);
    }

    @Override
    public ArrayList<String> actions(Hero hero) {
        ArrayList<String> actions = super.actions(hero);
        actions.add(AC_MERGE);
        return actions;
    }

    @Override
    public void execute(Hero hero, String action) {
        if (action == AC_MERGE) {
            // The selector listener uses this hero's backpack later, so the hero is stored before
            // the picker opens.
            curUser = hero;
            GameScene.selectItem(itemSelector, WndBag.Mode.UPGRADEABLE, TXT_SELECT_SOMETHING);
        } else {
            super.execute(hero, action);
        }
    }

    /**
     * Raises the target once per level of the material, so the material must already carry the
     * levels. A level 0 material leaves the target unchanged but still plays the effects and
     * spends 2 turns.
     */
    public static void upgrade(Item target, Item material) {
        Sample.INSTANCE.play("snd_evoke.mp3");
        ScrollOfUpgrade.upgrade(Dungeon.hero);
        Item.evoke(Dungeon.hero);

        for (int i = 0; i < material.level(); i++) {
            target.upgrade();
        }
        Dungeon.hero.spendAndNext(TIME_TO_MERGE);
        Badges.validateItemLevelAquired(target);

        // A worn material is unequipped before it is detached, so it is not left equipped after
        // leaving the backpack.
        if (material.isEquipped(Dungeon.hero)) {
            ((EquipableItem) material).doUnequip(Dungeon.hero, false);
        }
        material.detach(Dungeon.hero.belongings.backpack);

        Journal.remove(Journal.Feature.TROLL);
    }

    // Temporary item carrying the levels stored in this goo
    private Item buildLevelledItem() {
        Dagger item = new Dagger();
        for (int i = 0; i < contains; i++) {
            item.safeUpgrade();
        }
        return item;
    }

    @Override
    public boolean isUpgradable() {
        return false;
    }

    @Override
    public boolean isIdentified() {
        return true;
    }

    @Override
    public String info() {
        // byValue picks one of the three word forms to match the number in contains.
        return "Предмет, переработанный Поедателем. " +
                "Используйте её для улучшения другого предмета. " +
                "Содержит " + contains +
                GenderManager.byValue(contains, " уровень", " уровня", " уровней") +
                ".";
    }

    private final WndBag.Listener itemSelector = new WndBag.Listener() {
        @Override
        public void onSelect(Item item) {
            if (item != null) {
                GLog.p(Utils.format(TXT_MERGED, item.nameAccusative()));

                // The goo's stored levels are carried by a temporary dagger. With contains at 3,
                // the dagger reaches level 3, and upgrade() then raises the target three times.
                // upgrade() also shows the effects and spends the merge time.
                UpgradeGoo.upgrade(item, UpgradeGoo.this.buildLevelledItem());

                // Runs after the upgrade, so the goo is removed only when a target was picked. For
                // a stack, only one goo is taken.
                UpgradeGoo.this.detach(curUser.belongings.backpack);
            } else {
                // A cancelled pick upgrades nothing and puts the goo back into the backpack.
                UpgradeGoo.this.collect(curUser.belongings.backpack);
            }
        }
    };
}
