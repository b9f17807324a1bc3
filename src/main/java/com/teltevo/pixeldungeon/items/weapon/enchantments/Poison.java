/*
 * Poison enchantment for weapons. On each hit, proc rolls a chance that grows with the weapon's
 * level. On success it puts a poison buff on the defender, and the buff's length scales with that
 * level and with the defender's own duration factor. glowing gives the item's tint, and the name
 * methods build display names in several grammatical cases by putting a gender-matched adjective
 * before the weapon's name.
 */
package com.teltevo.pixeldungeon.items.weapon.enchantments;

import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.actors.buffs.Buff;
import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.items.GenderManager;
import com.teltevo.pixeldungeon.items.weapon.Weapon;
import com.teltevo.pixeldungeon.sprites.ItemSprite;
import com.teltevo.utils.Random;

public class Poison extends Weapon.Enchantment {

    /**
     * The adjective comes first and the weapon name second, and every name method formats with
     * this pattern.
     */
    private static final String TXT_VENOMOUS = "%s %s";

    private static ItemSprite.Glowing PURPLE = new ItemSprite.Glowing(0x4400AA);

    @Override
    public boolean proc(Weapon weapon, Char attacker, Char defender, int damage) {
        boolean procced = false;

        // Negative levels are clamped to 0, so a level of -2 still rolls Random.Int(3) and poisons
        // for one duration factor instead of shrinking the range or the duration.
        int level = Math.max(0, weapon.effectiveLevel());

        // A higher level widens the roll's range while the threshold stays at 2: level 0 rolls
        // Random.Int(3), level 2 rolls Random.Int(5).
        if (Random.Int(level + 3) >= 2) {
            // Duration is the defender's factor times level + 1, so level 0 gives one factor and
            // level 3 gives four.
            Buff.affect(defender, com.teltevo.pixeldungeon.actors.buffs.Poison.class).set(
                com.teltevo.pixeldungeon.actors.buffs.Poison.durationFactor(defender) * (level + 1));
            procced = true;
        }

        return procced;
    }

    @Override
    public ItemSprite.Glowing glowing() {
        return PURPLE;
    }

    @Override
    public String name(String weaponName, Gender gender) {
        // Each name method passes the four adjective forms for one case to GenderManager.byGender,
        // which picks the one matching the weapon's gender.
        return String.format(TXT_VENOMOUS,
                GenderManager.byGender(gender,
                        "отравленный", "отравленная", "отравленное", "отравленные"),
                weaponName);
    }

    @Override
    public String nameObjective(String weaponName, Gender gender) {
        return String.format(TXT_VENOMOUS,
                GenderManager.byGender(gender,
                        "отравленного", "отравленной", "отравленного", "отравленных"),
                weaponName);
    }

    @Override
    public String nameDative(String weaponName, Gender gender) {
        return String.format(TXT_VENOMOUS,
                GenderManager.byGender(gender,
                        "отравленному", "отравленной", "отравленному", "отравленным"),
                weaponName);
    }

    @Override
    public String nameAccusative(String weaponName, Gender gender) {
        return String.format(TXT_VENOMOUS,
                GenderManager.byGender(gender,
                        "отравленный", "отравленную", "отравленное", "отравленные"),
                weaponName);
    }

    @Override
    public String nameAblative(String weaponName, Gender gender) {
        return String.format(TXT_VENOMOUS,
                GenderManager.byGender(gender,
                        "отравленным", "отравленной", "отравленным", "отравленными"),
                weaponName);
    }

    @Override
    public String nameAbout(String weaponName, Gender gender) {
        return String.format(TXT_VENOMOUS,
                GenderManager.byGender(gender,
                        "отравленном", "отравленной", "отравленном", "отравленных"),
                weaponName);
    }
}
