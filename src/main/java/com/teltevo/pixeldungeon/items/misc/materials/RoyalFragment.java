package com.teltevo.pixeldungeon.items.misc.materials;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class RoyalFragment extends Material {

    {
        name = "королевский фрагмент";
        image = ItemSpriteSheet.ROYAL_FRAGMENT;

        // Masculine from фрагмент; adjective and noun inflect together in each case.
        gender = Gender.MASCULINE;

        nameGenetive = "королевского фрагмента";
        nameDative = "королевскому фрагменту";
        // Inanimate masculine: accusative repeats the name exactly; rename both together.
        nameAccusative = "королевский фрагмент";
        nameAblative = "королевским фрагментом";
        nameAbout = "королевском фрагменте";

    }

    @Override
    public String info() {
        return "Это осколок от брони одного из монстров этого подземного города. Если собрать их в достаточном количестве," +
        " то получится выплавить слиток. Материал.";
    }

}
