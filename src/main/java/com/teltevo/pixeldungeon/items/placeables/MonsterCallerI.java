/*
 * A placeable item that carries a MonsterCaller as its tile and shows that object's description.
 */
package com.teltevo.pixeldungeon.items.placeables;

import com.teltevo.pixeldungeon.objects.MonsterCaller;

public class MonsterCallerI extends TileboundItem {

    {
        name = "кристалл зова";
        image = 10;

        tile = new MonsterCaller();

        nameGenetive = "кристалла зова";
        nameDative = "кристаллу зова";
        nameAccusative = "кристалл зова";
        nameAblative = "кристаллом зова";
        nameAbout = "кристалле зова";
    }

    @Override
    public String desc() {
        // The description is delegated to a fresh MonsterCaller instance.
        return new MonsterCaller().desc();
    }

}
