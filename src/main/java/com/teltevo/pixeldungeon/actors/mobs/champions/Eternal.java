/*
 * Champion variant pairing four gendered forms of one Russian adjective with a single fixed aura
 * colour.
 */
package com.teltevo.pixeldungeon.actors.mobs.champions;

import com.teltevo.pixeldungeon.actors.mobs.Mob;
import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.items.GenderManager;

public class Eternal extends Mob.Champion {
    @Override
    public String name(Gender gender) {
        return GenderManager.byGender(gender,
                "Вечный ",
                "Вечная ",
                "Вечное ",
                "Вечные ");
    }

    /**
     * The mob argument is unused; only auraColor changes, and auraBrightness is left as inherited.
     */
    @Override
    public void setChampionAura(Mob mob) {
        auraColor = 0xFFFFFF;
    }
}
