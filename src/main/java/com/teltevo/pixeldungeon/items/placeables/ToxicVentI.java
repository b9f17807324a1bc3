package com.teltevo.pixeldungeon.items.placeables;

import com.teltevo.pixeldungeon.objects.ToxicVent;

public class ToxicVentI extends TileboundItem {

    {
        name = "генератор токсичного газа";
        image = 5;

        tile = new ToxicVent();

        nameGenetive = "генератора токсичного газа";
        nameDative = "генератору токсичного газа";
        nameAccusative = "генератор токсичного газа";
        nameAblative = "генератором токсичного газа";
        nameAbout = "генераторе токсичного газа";
    }

    @Override
    public String desc() {
        // Description is taken from a new ToxicVent, keeping item and placed vent text in step.
        return new ToxicVent().desc();
    }

}
