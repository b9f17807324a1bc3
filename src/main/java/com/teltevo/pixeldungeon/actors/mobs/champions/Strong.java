/*
 * Champion variant that returns a gender-agreed adjective via GenderManager and sets a fixed aura
 * colour.
 */
package com.teltevo.pixeldungeon.actors.mobs.champions;

import com.teltevo.pixeldungeon.actors.mobs.Mob;
import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.items.GenderManager;

public class Strong extends Mob.Champion {

    @Override
    public String name(Gender gender) {
        // The argument order is masculine, feminine, neuter, plural, matching the Russian endings,
        // and each form ends in a space.
        return GenderManager.byGender(gender,
                "Сильный ",
                "Сильная ",
                "Сильное ",
                "Сильные ");
    }

    @Override
    public void setChampionAura(Mob mob) {
        auraColor = 0x5EFF00;
    }

}
