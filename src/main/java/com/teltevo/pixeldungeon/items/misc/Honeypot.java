/*
 * A honeypot that only drop and throw can act on. It can't be upgraded, counts as identified and
 * has masculine name forms.
 */
package com.teltevo.pixeldungeon.items.misc;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class Honeypot extends Item {

    {
        name = "горшочек мёда";
        image = ItemSpriteSheet.HONEYPOT;

        // Collected honeypots merge into one stack. Item.status then shows the count, and
        // Item.detach takes them off one at a time.
        stackable = true;

        gender = Gender.MASCULINE;

        nameGenetive = "горшочка мёда";
        nameDative = "горшочку мёда";
        nameAccusative = "горшочек мёда";
        nameAblative = "горшочком мёда";
        nameAbout = "горшочке мёда";
    }

    @Override
    public String info() {
        return "Глиняный горшочек, полный густого мёда.";
    }

    @Override
    public boolean isUpgradable() {
        return false;
    }

    @Override
    public boolean isIdentified() {
        return true;
    }
}
