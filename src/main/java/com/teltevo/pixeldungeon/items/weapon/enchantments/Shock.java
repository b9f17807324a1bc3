/*
 * Lightning enchantment. On a successful roll, proc starts a chain that damages the defender, then
 * jumps from each struck character to a random adjacent one not yet hit, and the damage can shrink
 * at each jump. The fields nPoints, points and affected are instance state shared by proc and the
 * recursive hit. proc resets them, hit appends to them, and proc then draws one Lightning effect
 * through every recorded position.
 */
package com.teltevo.pixeldungeon.items.weapon.enchantments;

import com.teltevo.pixeldungeon.actors.Actor;
import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.effects.Lightning;
import com.teltevo.pixeldungeon.effects.particles.SparkParticle;
import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.items.GenderManager;
import com.teltevo.pixeldungeon.items.weapon.Weapon;
import com.teltevo.pixeldungeon.levels.Level;
import com.teltevo.pixeldungeon.levels.traps.LightningTrap;
import com.teltevo.pixeldungeon.sprites.ItemSprite;
import com.teltevo.utils.Random;

import java.util.ArrayList;
import java.util.HashSet;

public class Shock extends Weapon.Enchantment {

    private static final String TXT_SHOCKING = "%s %s";

    private static ItemSprite.Glowing LIGHT_BLUE = new ItemSprite.Glowing(0x00D5FF);

    /**
     * Count of positions written to points so far, which is also the next free slot.
     */
    private int nPoints;
    private int[] points = new int[20];
    /**
     * Characters already struck in the current chain, plus the attacker, so hit never jumps back
     * to them.
     */
    private ArrayList<Char> affected = new ArrayList<>();

    @Override
    public boolean proc(Weapon weapon, Char attacker, Char defender, int damage) {
        boolean procced = true;

        int level = Math.max(0, weapon.effectiveLevel());

        // The roll must reach 3 against Random.Int(level + 4): level 0 rolls Random.Int(4) and
        // level 3 rolls Random.Int(7), so higher levels pass more often.
        if (Random.Int(level + 4) >= 3) {
            // Seeding with the attacker's position makes the bolt start at the attacker. These
            // resets must run before hit, because the fields still hold the previous chain.
            points[0] = attacker.pos;
            nPoints = 1;
            affected.clear();
            affected.add(attacker);

            // The first strike gets a share of at most half the hit's damage, e.g. a 10-damage hit
            // draws Random.Int(1, 5).
            hit(defender, Random.Int(1, damage / 2));

            // Built only after hit returns, so points holds the whole chain.
            attacker.sprite.parent.add(
                    new Lightning(points, nPoints, null));
        } else {
            procced = false;
        }

        return procced;
    }

    @Override
    public String name(String weaponName, Gender gender) {
        return String.format(TXT_SHOCKING,
                GenderManager.byGender(gender,
                        "заряженный", "заряженная", "заряженное", "заряженные"),
                weaponName);
    }

    @Override
    public String nameObjective(String weaponName, Gender gender) {
        return String.format(TXT_SHOCKING,
                GenderManager.byGender(gender,
                        "заряженного", "заряженной", "заряженного", "заряженных"),
                weaponName);
    }

    @Override
    public String nameDative(String weaponName, Gender gender) {
        return String.format(TXT_SHOCKING,
                GenderManager.byGender(gender,
                        "заряженному", "заряженной", "заряженному", "заряженным"),
                weaponName);
    }

    @Override
    public String nameAccusative(String weaponName, Gender gender) {
        return String.format(TXT_SHOCKING,
                GenderManager.byGender(gender,
                        "заряженный", "заряженную", "заряженное", "заряженные"),
                weaponName);
    }

    @Override
    public String nameAblative(String weaponName, Gender gender) {
        return String.format(TXT_SHOCKING,
                GenderManager.byGender(gender,
                        "заряженным", "заряженной", "заряженным", "заряженными"),
                weaponName);
    }

    @Override
    public String nameAbout(String weaponName, Gender gender) {
        return String.format(TXT_SHOCKING,
                GenderManager.byGender(gender,
                        "заряженном", "заряженной", "заряженном", "заряженных"),
                weaponName);
    }

    // Damages the char, then jumps to a random untouched neighbour with reduced damage
    private void hit(Char ch, int damage) {
        // A damage below 1 ends the chain here, so a jump that draws 0 strikes nobody.
        if(damage >= 1) {
            affected.add(ch);
            // Damage doubles for a target standing in water unless it is flying, so 4 becomes 8.
            ch.damage(Level.water[ch.pos] && !ch.flying ? damage * 2 : damage, LightningTrap.LIGHTNING);
            ch.sprite.centerEmitter().burst(SparkParticle.FACTORY, 3);
            ch.sprite.flash();
            points[nPoints++] = ch.pos;

            HashSet<Char> ns = new HashSet<>();
            for (int i = 0; i < Level.NEIGHBOURS8.length; i++) {
                Char n = Actor.findChar(ch.pos + Level.NEIGHBOURS8[i]);
                if (n != null && !affected.contains(n)) {
                    ns.add(n);
                }
            }

            if (ns.size() > 0) {
                // The next jump draws between half and all of the current damage, so 6 gives
                // Random.Int(3, 6). The doubled water damage is not passed on.
                hit(Random.element(ns), Random.Int(damage / 2, damage));
            }
        }
    }

    @Override
    public ItemSprite.Glowing glowing() {
        return LIGHT_BLUE;
    }
}
