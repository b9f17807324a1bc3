package com.teltevo.pixeldungeon.items.misc.materials;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class RatHide extends Material {

    {
        name = "шкура крысы";
        image = ItemSpriteSheet.RAT_HIDE;

        gender = Gender.FEMININE;

        // Only шкура declines; крысы stays genitive in every form.
        nameGenetive = "шкуры крысы";
        nameDative = "шкуре крысы";
        nameAccusative = "шкуру крысы";
        nameAblative = "шкурой крысы";
        // Matches nameDative, as feminine -а nouns share these cases.
        nameAbout = "шкуре крысы";
    }

    @Override
    public String info() {
        return "Шкура, снятая с мёртвой сумчатой крысы. Материал.";
    }
}
