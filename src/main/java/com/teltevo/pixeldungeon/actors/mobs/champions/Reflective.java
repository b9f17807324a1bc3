/*
 * Champion variant giving a gender-agreed Russian adjective as its name and fixing the aura colour
 * when the hook runs.
 */
package com.teltevo.pixeldungeon.actors.mobs.champions;

import com.teltevo.pixeldungeon.actors.mobs.Mob;
import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.items.GenderManager;

public class Reflective extends Mob.Champion {

    @Override
    public String name(Gender gender) {
        return GenderManager.byGender(gender,
                "Отражающий ",
                "Отражающая ",
                "Отражающее ",
                "Отражающие ");
    }

    @Override
    public void setChampionAura(Mob mob) {
        // Written with four hex digits, so the top byte is zero: 0xAEFF equals 0x00AEFF.
        auraColor = 0xAEFF;
    }
}
