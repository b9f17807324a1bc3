package com.teltevo.pixeldungeon.items.misc.materials;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class GoldIngot extends Material {

    {
        name = "золотой слиток";
        image = ItemSpriteSheet.GOLD_INGOT;

        // Crafting counts one stack, so a recipe that needs several asks for a stack of them.
        stackable = true;

        gender = Gender.MASCULINE;

        nameGenetive = "золотого слитка";
        nameDative = "золотому слитку";
        nameAccusative = "золотой слиток";
        nameAblative = "золотым слитком";
        nameAbout = "золотом слитке";
    }

    @Override
    public String info() {
        return "Слиток, выплавленный из тёмного золота. Материал.";
    }
}
