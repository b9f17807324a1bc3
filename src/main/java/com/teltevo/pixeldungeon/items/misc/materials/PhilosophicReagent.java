package com.teltevo.pixeldungeon.items.misc.materials;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class PhilosophicReagent extends Material {


    {
        name = "философский реагент";
        image = ItemSpriteSheet.PHILOSOPHIC_REAGENT;

        // Masculine from реагент; adjective and noun both inflect below.
        gender = Gender.MASCULINE;

        nameGenetive = "философского реагента";
        nameDative = "философскому реагенту";
        // Inanimate masculine: accusative repeats the name, so a rename must update both lines.
        nameAccusative = "философский реагент";
        nameAblative = "философским реагентом";
        nameAbout = "философском реагенте";
    }

    @Override
    public String info() {
        return "Редкий ингридиент, добываемый из пещерных пауков. Чаще всего, используется для увеличения объёма чего-либо. Материал.";
        }

}
