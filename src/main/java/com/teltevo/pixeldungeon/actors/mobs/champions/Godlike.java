/*
 * Champion variant whose name picks the gendered adjective form through GenderManager and whose
 * aura hook sets one constant colour.
 */
package com.teltevo.pixeldungeon.actors.mobs.champions;

import com.teltevo.pixeldungeon.actors.mobs.Mob;
import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.items.GenderManager;

public class Godlike extends Mob.Champion {

    @Override
    public String name(Gender gender) {
        return GenderManager.byGender(gender,
                "Божественный ",
                "Божественная ",
                "Божественное ",
                "Божественные ");
    }

    @Override
    public void setChampionAura(Mob mob) {
        // Every mob gets the same colour, since the mob argument is never read.
        auraColor = 0xFF0000;
    }
}
