/*
 * Defines the albino rat hide material: an instance initializer sets its Russian display name,
 * sprite, grammatical gender and case forms, and info() returns one fixed description.
 */
package com.teltevo.pixeldungeon.items.misc.materials;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class AlbinoRatHide extends Material {

    {
        name = "шкура крысы-альбиноса";
        image = ItemSpriteSheet.ALBINO_RAT_HIDE;

        // Feminine, matching the noun "шкура" that heads the name and every case form below.
        gender = Gender.FEMININE;

        nameGenetive = "шкуры крысы-альбиноса";
        nameDative = "шкуре крысы-альбиноса";
        nameAccusative = "шкуру крысы-альбиноса";
        nameAblative = "шкурой крысы-альбиноса";
        nameAbout = "шкуре крысы-альбиноса";
    }

    @Override
    public String info() {
        return "Белоснежная шкура, снятая с крысы-альбиноса. Материал.";
    }
}
