package com.teltevo.pixeldungeon.items.misc.materials;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class TornFabric extends Material {

    {
        name = "порванная ткань";
        image = ItemSpriteSheet.TORN_FABRIC;

        gender = Gender.FEMININE;

        nameGenetive = "порванной ткани";
        // Soft-sign feminine ткань: genitive, dative and prepositional all share ткани.
        nameDative = "порванной ткани";
        // Noun keeps its form; only the adjective changes to -ую.
        nameAccusative = "порванную ткань";
        nameAblative = "порванной тканью";
        nameAbout = "порванной ткани";
    }

    @Override
    public String info() {
        return "Клочок плаща дворфийского чернокнижника. Материал.";
    }

}
