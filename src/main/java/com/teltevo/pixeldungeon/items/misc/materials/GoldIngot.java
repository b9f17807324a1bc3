/*
 * Defines the gold ingot material: the instance initializer sets its display name, sprite,
 * masculine gender and Russian case forms, and info() returns a fixed text.
 */
package com.teltevo.pixeldungeon.items.misc.materials;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class GoldIngot extends Material {

    {
        name = "золотой слиток";
        image = ItemSpriteSheet.GOLD_INGOT;

        gender = Gender.MASCULINE;

        nameGenetive = "золотого слитка";
        nameDative = "золотому слитку";
        nameAccusative = "золотой слиток";
        nameAblative = "золотым слитком";
        nameAbout = "золотом слитке";
    }

    @Override
    public String info() {
        // The description says the ingot is smelted from dark gold.
        return "Слиток, выплавленный из тёмного золота. Материал.";
    }
}
