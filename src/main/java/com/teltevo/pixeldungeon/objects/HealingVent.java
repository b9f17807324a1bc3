/*
 * Vent that releases healing gas on its cell each turn while nothing lies on it. A positive
 * lifetime counts down and removes the vent at zero. A non-positive lifetime gives a steadily
 * ramping emission instead. The lifetime round-trips through the bundle.
 */
package com.teltevo.pixeldungeon.objects;

import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.blobs.Blob;
import com.teltevo.pixeldungeon.actors.blobs.HealingGas;
import com.teltevo.pixeldungeon.effects.Splash;
import com.teltevo.pixeldungeon.scenes.GameScene;
import com.teltevo.utils.Bundle;

public class HealingVent extends Vent {

    private static final String LIFETIME = "lifetime";

    public HealingVent() {

        name = "Генератор лечебного газа";
        image = 4;

        interactionType = Interaction.NONE;

    }

    @Override
    public void storeInBundle(Bundle bundle) {
        super.storeInBundle(bundle);

        bundle.put(LIFETIME, lifetime);
    }

    @Override
    public void restoreFromBundle(Bundle bundle) {
        super.restoreFromBundle(bundle);

        lifetime = bundle.getInt(LIFETIME);
    }

    @Override
    public void everyTurn() {

        // Any heap on the cell suppresses the gas and zeroes `overclock`.
        if (Dungeon.level.heaps.get(pos) == null) {
            if (lifetime > 0) {
                // Lower lifetime means more gas: lifetime 10 seeds 80 - 25 = 55.
                GameScene.add(Blob.seed(pos, 80 - Math.round(lifetime * 2.5f), HealingGas.class));
            } else {
                // This branch runs only for a lifetime of 0 or below. It emits `overclock * 2`,
                // capped at 30.
                GameScene.add(Blob.seed(pos, overclock * 2, HealingGas.class));
                if (overclock < 15) {
                    ++overclock;
                }
            }
        } else {
            overclock = 0;
        }

        // The guard leaves negative lifetimes untouched, so such a vent never expires.
        if (lifetime > 0) {
            --lifetime;
        }

        // This check also catches a vent created with lifetime 0, removing it after a single
        // emission.
        if (lifetime == 0) {
            if (Dungeon.visible[pos]) {
                Splash.at(pos, 0x666666, 5);
            }
            destroy();
        }
    }

    @Override
    public String desc() {
        return "Медленно распространяет лечебный газ на протяжении 40 ходов. Можно заблокировать, кинув на него предмет.";
    }
}
