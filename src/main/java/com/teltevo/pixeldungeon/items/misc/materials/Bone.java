/*
 * Defines the bone material: Russian name, sprite, feminine gender and case forms are set at
 * construction, and info() returns a fixed text.
 */
package com.teltevo.pixeldungeon.items.misc.materials;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class Bone extends Material {

    {
        name = "кость";
        image = ItemSpriteSheet.BONE;

        gender = Gender.FEMININE;

        // The genitive, dative and prepositional forms are the same word, "кости".
        nameGenetive = "кости";
        nameDative = "кости";
        nameAccusative = "кость";
        nameAblative = "костью";
        nameAbout = "кости";
    }

    @Override
    public String info() {
        return "Крепкая старая кость. Материал.";
    }
}
