/*
 * Champion variant that names itself with a gender-agreed Russian adjective and gives its aura one
 * fixed colour.
 */
package com.teltevo.pixeldungeon.actors.mobs.champions;

import com.teltevo.pixeldungeon.actors.mobs.Mob;
import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.items.GenderManager;

public class Cursed extends Mob.Champion {

    @Override
    public String name(Gender gender) {
        // Forms run masculine, feminine, neuter, plural, and each keeps a trailing space.
        return GenderManager.byGender(gender,
                "Проклятый ",
                "Проклятая ",
                "Проклятое ",
                "Проклятые ");
    }

    @Override
    public void setChampionAura(Mob mob) {
        auraColor = 0xFBFF00;
    }
}
