/*
 * A placeable item whose tile is a ChillingVent; its name and case forms are set here, and its
 * description is taken from the vent.
 */
package com.teltevo.pixeldungeon.items.placeables;

import com.teltevo.pixeldungeon.objects.ChillingVent;

public class ChillingVentI extends TileboundItem {

    {
        name = "генератор замедляющего газа";
        image = 7;

        tile = new ChillingVent();

        nameGenetive = "генератора замедляющего газа";
        nameDative = "генератору замедляющего газа";
        nameAccusative = "генератор замедляющего газа";
        nameAblative = "генератором замедляющего газа";
        nameAbout = "генераторе замедляющего газа";
    }

    @Override
    public String desc() {
        // The description is taken from a fresh ChillingVent, so editing the object's text also
        // changes the item's.
        return new ChillingVent().desc();
    }

}
