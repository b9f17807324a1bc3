package com.teltevo.pixeldungeon.items.misc.materials;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class Plank extends Material {

    {
        name = "доска";
        image = ItemSpriteSheet.PLANK;

        gender = Gender.FEMININE;

        nameGenetive = "доски";
        nameDative = "доске";
        // Accusative differs: feminine -а becomes -у.
        nameAccusative = "доску";
        nameAblative = "доской";
        // Feminine -а nouns share dative and prepositional, hence equal to nameDative.
        nameAbout = "доске";

    }

    @Override
    public String info() {
        return "Деревянная доска, вполне годится для какой-нибудь баррикады. Материал.";
    }
}
