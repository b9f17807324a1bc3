/*
 * Slowing enchantment. On each hit, proc rolls a chance that rises with the weapon's level. On
 * success it prolongs a slow buff on the defender for a random time whose upper bound grows with
 * the level. glowing gives the item's tint, and the name methods build case-declined display names
 * with a gender-matched adjective before the weapon's name.
 */
package com.teltevo.pixeldungeon.items.weapon.enchantments;

import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.actors.buffs.Buff;
import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.items.GenderManager;
import com.teltevo.pixeldungeon.items.weapon.Weapon;
import com.teltevo.pixeldungeon.sprites.ItemSprite;
import com.teltevo.utils.Random;

public class Slow extends Weapon.Enchantment {

    private static final String TXT_CHILLING = "%s %s";

    private static ItemSprite.Glowing BLUE = new ItemSprite.Glowing( 0x0044FF );

    @Override
    public boolean proc( Weapon weapon, Char attacker, Char defender, int damage ) {
        boolean procced = false;

        // Negative levels count as 0, which keeps the roll range at 4 and the duration bound at
        // 1.5.
        int level = Math.max( 0, weapon.effectiveLevel() );

        // The roll must reach 3: level 0 rolls Random.Int(4) and level 4 rolls Random.Int(8), so
        // the chance rises with level.
        if (Random.Int( level + 4 ) >= 3) {
            // The duration bound widens by one per level: level 0 draws Random.Float(1, 1.5) and
            // level 2 draws Random.Float(1, 3.5).
            Buff.prolong( defender, com.teltevo.pixeldungeon.actors.buffs.Slow.class, Random.Float( 1f, 1.5f + level ) );
            procced = true;
        }

        return procced;
    }

    @Override
    public ItemSprite.Glowing glowing() {
        return BLUE;
    }

    @Override
    public String name(String weaponName, Gender gender) {
        // The four adjective forms for this case go to GenderManager.byGender, which returns the
        // one for the given gender.
        return String.format(TXT_CHILLING,
                GenderManager.byGender(gender,
                        "замедляющий", "замедляющая", "замедляющее", "замедляющие"),
                weaponName);
    }

    @Override
    public String nameObjective(String weaponName, Gender gender) {
        return String.format(TXT_CHILLING,
                GenderManager.byGender(gender,
                        "замедляющего", "замедляющей", "замедляющего", "замедляющих"),
                weaponName);
    }

    @Override
    public String nameDative(String weaponName, Gender gender) {
        return String.format(TXT_CHILLING,
                GenderManager.byGender(gender,
                        "замедляющему", "замедляющей", "замедляющему", "замедляющим"),
                weaponName);
    }

    @Override
    public String nameAccusative(String weaponName, Gender gender) {
        return String.format(TXT_CHILLING,
                GenderManager.byGender(gender,
                        "замедляющий", "замедляющую", "замедляющее", "замедляющие"),
                weaponName);
    }

    @Override
    public String nameAblative(String weaponName, Gender gender) {
        return String.format(TXT_CHILLING,
                GenderManager.byGender(gender,
                        "замедляющим", "замедляющей", "замедляющим", "замедляющими"),
                weaponName);
    }

    @Override
    public String nameAbout(String weaponName, Gender gender) {
        return String.format(TXT_CHILLING,
                GenderManager.byGender(gender,
                        "замедляющем", "замедляющей", "замедляющем", "замедляющих"),
                weaponName);
    }
}
