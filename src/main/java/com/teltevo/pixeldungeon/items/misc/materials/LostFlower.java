package com.teltevo.pixeldungeon.items.misc.materials;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class LostFlower extends  Material{

    {
        name = "утерянный цветок";
        image = ItemSpriteSheet.LOST_FLOWER;
        gender = Gender.MASCULINE;

        // цветок loses its о in all oblique forms.
        nameGenetive = "утерянного цветка";
        nameDative = "утерянному цветку";
        // Inanimate noun: accusative equals nominative, so a rename needs both changed.
        nameAccusative = "утерянный цветок";
        nameAblative = "утерянным цветком";
        nameAbout = "утерянном цветке";
    }

    @Override
    public String info() {

        return "Этот цветок не похож на те, что ты видел на поверхности."
                +" Возможно, он пригодится тебе в алхимии."
                +" Материал.";
    }

}
