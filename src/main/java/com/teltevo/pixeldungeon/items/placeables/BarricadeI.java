/*
 * A placeable item that carries a Barricade as its tile and shows that object's description.
 */
package com.teltevo.pixeldungeon.items.placeables;

import com.teltevo.pixeldungeon.objects.Barricade;

public class BarricadeI extends TileboundItem {

    {
        name = "самодельная баррикада";
        image = 3;

        tile = new Barricade();

        nameGenetive = "самодельной баррикады";
        nameDative = "самодельной баррикаде";
        nameAccusative = "самодельную баррикаду";
        nameAblative = "самодельной баррикадой";
        nameAbout = "самодельной баррикаде";
    }

    @Override
    public String desc() {
        // The text comes from a fresh Barricade instance, so the item and the placed object share
        // one description source.
        return new Barricade().desc();
    }

}
