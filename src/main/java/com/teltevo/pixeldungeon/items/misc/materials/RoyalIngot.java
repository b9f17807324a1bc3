package com.teltevo.pixeldungeon.items.misc.materials;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class RoyalIngot extends Material {

    {
        name = "королевский слиток";
        image = ItemSpriteSheet.ROYAL_INGOT;

        gender = Gender.MASCULINE;

        // слиток drops its о in every oblique form.
        nameGenetive = "королевского слитка";
        nameDative = "королевскому слитку";
        // Accusative equals the name because слиток is inanimate masculine.
        nameAccusative = "королевский слиток";
        nameAblative = "королевским слитком";
        nameAbout = "королевском слитке";
    }

    @Override
    public String info() {
        return "С.В.Е.Р.Х.П.Р.О.Ч.Н.О. Материал.";
    }
}
