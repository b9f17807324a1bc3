/*
 * Defines the crab claw material with its Russian name, sprite, feminine gender and case forms,
 * and a fixed description returned by info().
 */
package com.teltevo.pixeldungeon.items.misc.materials;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class CrabClaw extends Material {

    {
        name = "клешня краба";
        image = ItemSpriteSheet.CRAB_CLAW;

        gender = Gender.FEMININE;

        nameGenetive = "клешни краба";
        nameDative = "клешне краба";
        nameAccusative = "клешню краба";
        // The ablative form is spelled with ё, as is the description text below.
        nameAblative = "клешнёй краба";
        nameAbout = "клешне краба";
    }

    @Override
    public String info() {
        return "Тяжёлая клешня, оторванная у краба. Материал.";
    }
}
