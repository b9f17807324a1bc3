/*
 * Tempering enchantment. Every hit calls polish on the wielded weapon and reports the enchantment
 * as triggered, with no roll and no effect on the defender. glowing gives the item's tint, and the
 * name methods build case-declined display names with a gender-matched adjective before the
 * weapon's name.
 */
package com.teltevo.pixeldungeon.items.weapon.enchantments;

import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.items.GenderManager;
import com.teltevo.pixeldungeon.items.weapon.Weapon;
import com.teltevo.pixeldungeon.sprites.ItemSprite;

public class Tempering extends Weapon.Enchantment {

    /**
     * The adjective comes first and then the weapon name, the same pattern the other enchantments
     * use.
     */
    private static final String TXT_TEMPERED = "%s %s";

    private static ItemSprite.Glowing GRAY = new ItemSprite.Glowing( 0xCC8888 );

    @Override
    public boolean proc( Weapon weapon, Char attacker, Char defender, int damage ) {

        // Runs on every hit with no chance roll and no use of the level, attacker, defender or
        // damage, so proc always reports true.
        weapon.polish();
        return true;

    }

    @Override
    public ItemSprite.Glowing glowing() {
        return GRAY;
    }

    @Override
    public String name(String weaponName, Gender gender) {
        // Each name method hands GenderManager.byGender the four forms of the adjective for one
        // case and formats the chosen one ahead of weaponName.
        return String.format(TXT_TEMPERED,
                GenderManager.byGender(gender,
                        "закалённый", "закалённая", "закалённое", "закалённые"),
                weaponName);
    }

    @Override
    public String nameObjective(String weaponName, Gender gender) {
        return String.format(TXT_TEMPERED,
                GenderManager.byGender(gender,
                        "закалённого", "закалённой", "закалённого", "закалённых"),
                weaponName);
    }

    @Override
    public String nameDative(String weaponName, Gender gender) {
        return String.format(TXT_TEMPERED,
                GenderManager.byGender(gender,
                        "закалённому", "закалённой", "закалённому", "закалённым"),
                weaponName);
    }

    @Override
    public String nameAccusative(String weaponName, Gender gender) {
        return String.format(TXT_TEMPERED,
                GenderManager.byGender(gender,
                        "закалённый", "закалённую", "закалённое", "закалённые"),
                weaponName);
    }

    @Override
    public String nameAblative(String weaponName, Gender gender) {
        return String.format(TXT_TEMPERED,
                GenderManager.byGender(gender,
                        "закалённым", "закалённой", "закалённым", "закалёнными"),
                weaponName);
    }

    @Override
    public String nameAbout(String weaponName, Gender gender) {
        return String.format(TXT_TEMPERED,
                GenderManager.byGender(gender,
                        "закалённом", "закалённой", "закалённом", "закалённых"),
                weaponName);
    }
}
