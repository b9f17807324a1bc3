/*
 * A placeable item that carries a Beartrap as its tile and shows that object's description.
 */
package com.teltevo.pixeldungeon.items.placeables;

import com.teltevo.pixeldungeon.objects.Beartrap;

public class BeartrapI extends TileboundItem {

    {
        name = "капкан";
        image = 2;

        tile = new Beartrap();

        nameGenetive = "капкана";
        nameDative = "капкану";
        nameAccusative = "капкан";
        nameAblative = "капканом";
        nameAbout = "капкане";
    }

    @Override
    public String desc() {
        // The description is read from a newly built Beartrap rather than stored on the item.
        return new Beartrap().desc();
    }

}
