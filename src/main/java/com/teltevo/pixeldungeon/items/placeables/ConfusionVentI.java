/*
 * A placeable item whose tile is a ConfusionVent; its name and case forms are set here, and its
 * description is taken from the vent.
 */
package com.teltevo.pixeldungeon.items.placeables;

import com.teltevo.pixeldungeon.objects.ConfusionVent;

public class ConfusionVentI extends TileboundItem {

    {
        name = "генератор дурманящего газа";
        image = 6;

        tile = new ConfusionVent();

        nameGenetive = "генератора дурманящего газа";
        nameDative = "генератору дурманящего газа";
        nameAccusative = "генератор дурманящего газа";
        nameAblative = "генератором дурманящего газа";
        nameAbout = "генераторе дурманящего газа";
    }

    @Override
    public String desc() {
        // The description is taken from a fresh ConfusionVent, so editing the object's text also
        // changes the item's.
        return new ConfusionVent().desc();
    }

}
