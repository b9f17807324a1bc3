package com.teltevo.pixeldungeon.items.quest;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class DarkGold extends Item {

    {
        name = "тёмное золото";
        image = ItemSpriteSheet.DARK_GOLD;

        // Crafting counts one stack, so a recipe that needs several asks for a stack of them.
        stackable = true;

        gender = Gender.NEUTER;

        nameGenetive = "тёмного золота";
        nameDative = "тёмному золоту";
        nameAccusative = "тёмное золото";
        nameAblative = "тёмным золотом";
        nameAbout = "тёмном золоте";
    }

    // Found four at a time, as many as the smeltery asks for a gold ingot.
    @Override
    public Item random() {
        quantity = 4;
        return this;
    }

    @Override
    public String info() {
        return "Самородок тёмного золота. Из нескольких таких можно выплавить золотой слиток.";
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
