/*
 * Champion variant whose name is a gendered Russian adjective and whose aura hook assigns one
 * constant colour.
 */
package com.teltevo.pixeldungeon.actors.mobs.champions;

import com.teltevo.pixeldungeon.actors.mobs.Mob;
import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.items.GenderManager;

public class Speedy extends Mob.Champion {

    @Override
    public String name(Gender gender) {
        return GenderManager.byGender(gender,
                "Быстрый ",
                "Быстрая ",
                "Быстрое ",
                "Быстрые ");
    }

    /**
     * Only auraColor is written here; auraBrightness stays at its inherited value.
     */
    @Override
    public void setChampionAura(Mob mob) {
        auraColor = 0xB3F2FF;
    }
}
