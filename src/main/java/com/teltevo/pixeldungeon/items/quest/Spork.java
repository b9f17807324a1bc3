/*
 * Defines the spork quest item: it is marked unique, is never upgradable and always reports itself
 * identified, with a Russian name, sprite, feminine gender and case forms and a fixed info() text.
 */
package com.teltevo.pixeldungeon.items.quest;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class Spork extends Item {

    {
        name = "вилко-ложка";
        image = ItemSpriteSheet.SPORK;

        unique = true;

        gender = Gender.FEMININE;

        nameGenetive = "вилко-ложки";
        nameDative = "вилко-ложке";
        nameAccusative = "вилко-ложку";
        nameAblative = "вилко-ложкой";
        nameAbout = "вилко-ложке";
    }

    @Override
    public String info() {
        // The description hints that someone is searching hard for it.
        return "Вилка и ложка в одном предмете. Кажется, кто-то её очень ищет.";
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
