/*
 * Defines the bat wing material: the initializer sets its Russian name, sprite, neuter gender and
 * case forms, and info() returns a fixed description of a cold, leathery wing.
 */
package com.teltevo.pixeldungeon.items.misc.materials;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class BatWing extends Material {

    {
        name = "крыло летучей мыши";
        image = ItemSpriteSheet.BAT_WING;

        gender = Gender.NEUTER;

        nameGenetive = "крыла летучей мыши";
        nameDative = "крылу летучей мыши";
        // The accusative form is the same as the nominative name, as it is for neuter nouns.
        nameAccusative = "крыло летучей мыши";
        nameAblative = "крылом летучей мыши";
        nameAbout = "крыле летучей мыши";
    }

    @Override
    public String info() {
        return "Кожистое крыло летучей мыши, холодное на ощупь. Материал.";
    }
}
