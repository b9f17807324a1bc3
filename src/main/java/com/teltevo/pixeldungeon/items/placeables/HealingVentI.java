/*
 * A placeable item that carries a HealingVent as its tile and shows that vent's own description.
 */
package com.teltevo.pixeldungeon.items.placeables;

import com.teltevo.pixeldungeon.objects.HealingVent;

public class HealingVentI extends TileboundItem {

    {
        name = "генератор лечебного газа";
        image = 4;

        tile = new HealingVent();

        nameGenetive = "генератора лечебного газа";
        nameDative = "генератору лечебного газа";
        nameAccusative = "генератор лечебного газа";
        nameAblative = "генератором лечебного газа";
        nameAbout = "генераторе лечебного газа";
    }

    @Override
    public String desc() {
        // Builds a throwaway HealingVent only to read its description text.
        return new HealingVent().desc();
    }

}
