/*
 * A dewdrop that only drop and throw can act on. It can't be upgraded, counts as identified and
 * has feminine name forms.
 */
package com.teltevo.pixeldungeon.items.misc;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class Dewdrop extends Item {

    {
        name = "капля росы";
        image = ItemSpriteSheet.DEWDROP;

        // Collected dewdrops of the same class merge into one stack, and toString then adds the
        // count, as in a name followed by (4).
        stackable = true;

        gender = Gender.FEMININE;

        nameGenetive = "капли росы";
        nameDative = "капле росы";
        nameAccusative = "каплю росы";
        nameAblative = "каплей росы";
        nameAbout = "капле росы";
    }

    @Override
    public String info() {
        return "Чистая капля росы.";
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
