/*
 * Champion variant naming itself with a gendered Russian adjective; unlike the sibling champions,
 * its aura hook also sets brightness.
 */
package com.teltevo.pixeldungeon.actors.mobs.champions;

import com.teltevo.pixeldungeon.actors.mobs.Mob;
import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.items.GenderManager;

public class Vampiric extends Mob.Champion {

    @Override
    public String name(Gender gender) {
        return GenderManager.byGender(gender,
                "Вампирический ",
                "Вампирическая ",
                "Вампирическое ",
                "Вампирические ");
    }

    @Override
    public void setChampionAura(Mob mob) {
        auraColor = 0x680094;
        // Only this champion writes auraBrightness, setting 0.4f alongside the colour.
        auraBrightness = 0.4f;
    }
}
