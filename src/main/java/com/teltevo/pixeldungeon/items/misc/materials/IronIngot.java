/*
 * Defines the iron ingot material, set up like the gold ingot with its own name, sprite, masculine
 * gender and case forms, and a fixed info() text.
 */
package com.teltevo.pixeldungeon.items.misc.materials;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class IronIngot extends Material {

    {
        name = "железный слиток";
        image = ItemSpriteSheet.IRON_INGOT;

        gender = Gender.MASCULINE;

        nameGenetive = "железного слитка";
        nameDative = "железному слитку";
        nameAccusative = "железный слиток";
        nameAblative = "железным слитком";
        nameAbout = "железном слитке";
    }

    @Override
    public String info() {
        // The description says the ingot is smelted from iron shards.
        return "Слиток, выплавленный из железных осколков. Материал.";
    }
}
