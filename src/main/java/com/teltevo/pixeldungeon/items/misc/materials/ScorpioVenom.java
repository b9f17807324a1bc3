package com.teltevo.pixeldungeon.items.misc.materials;

import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;

public class ScorpioVenom extends Material {
        {
            name = "яд скорпиона";
            image = ItemSpriteSheet.SCORPIO_VENOM;
            gender = Gender.MASCULINE;

            // Only яд declines; скорпиона stays genitive throughout.
            nameGenetive = "яда скорпиона";
            // Dative is яду; яде belongs to nameAbout.
            nameDative = "яду скорпиона";
            // Inanimate masculine: accusative repeats the name.
            nameAccusative = "яд скорпиона";
            nameAblative = "ядом скорпиона";
            nameAbout = "яде скорпиона";
        }

        @Override
        public String info() {
            return "Не смотря на свои смертельные свойства, яд скорпиона часто используется в алхимии. Материал.";
        }
}
