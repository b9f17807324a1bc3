package com.teltevo.pixeldungeon.items.misc.materials;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class IronNugget extends Material{

    {
        name = "железный осколок";
        image = ItemSpriteSheet.IRON_NUGGET;
        // Masculine to match осколок; every case form below is built on that noun.
        gender = Gender.MASCULINE;

        nameGenetive = "железного осколка";
        nameDative = "железному осколку";
        // Inanimate masculine noun, so the accusative repeats the nominative name exactly.
        nameAccusative = "железный осколок";
        nameAblative = "железным осколком";
        nameAbout = "железном осколке";

    }

    @Override
    public String info() {
        return "Этот осколок обронил один из гноллов перед смертью. Может, " +
                "из нескольких таких осколков получится выплавить слиток? Материал.";

    }
}
