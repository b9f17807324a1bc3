/*
 * Champion variant that supplies a gendered Russian adjective as its name and a constant aura
 * colour, with no other behaviour.
 */
package com.teltevo.pixeldungeon.actors.mobs.champions;

import com.teltevo.pixeldungeon.actors.mobs.Mob;
import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.items.GenderManager;

public class Immortal extends Mob.Champion {

    @Override
    public String name(Gender gender) {
        // The trailing space in each form is part of the returned string.
        return GenderManager.byGender(gender,
                "Бессмертный ",
                "Бессмертная ",
                "Бессмертное ",
                "Бессмертные ");
    }

    @Override
    public void setChampionAura(Mob mob) {
        auraColor = 0xFF6600;
    }

}
