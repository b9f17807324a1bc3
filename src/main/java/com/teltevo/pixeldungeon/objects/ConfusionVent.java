/*
 * Vent that emits confusion gas on its cell each turn unless an item heap covers it. A positive
 * lifetime counts down to self-destruction at zero. A non-positive lifetime switches to a ramping
 * output. The lifetime is stored in and read from the bundle.
 */
package com.teltevo.pixeldungeon.objects;

import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.blobs.Blob;
import com.teltevo.pixeldungeon.actors.blobs.ConfusionGas;
import com.teltevo.pixeldungeon.effects.Splash;
import com.teltevo.pixeldungeon.scenes.GameScene;
import com.teltevo.utils.Bundle;

public class ConfusionVent extends Vent {

    private static final String LIFETIME = "lifetime";

    public ConfusionVent() {

        name = "Генератор дурманящего газа";
        image = 6;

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

        // Throwing an item onto the vent stops output and restarts the ramp from zero.
        if (Dungeon.level.heaps.get(pos) == null) {
            if (lifetime > 0) {
                // The seed amount is 80 minus lifetime times 2.5, rounded: lifetime 20 gives 30,
                // and lifetime 1 gives 80 - 3 = 77.
                GameScene.add(Blob.seed(pos, 80 - Math.round(lifetime * 2.5f), ConfusionGas.class));
            } else {
                // `overclock` climbs by one per unblocked turn up to 15, so the amount runs 0, 2,
                // 4, … up to 30.
                GameScene.add(Blob.seed(pos, overclock * 2, ConfusionGas.class));
                if (overclock < 15) {
                    ++overclock;
                }
            }
        } else {
            overclock = 0;
        }

        // A negative lifetime is never decremented, so it never reaches zero.
        if (lifetime > 0) {
            --lifetime;
        }

        // The splash is shown only if the hero sees the cell, but destruction happens either way.
        if (lifetime == 0) {
            if (Dungeon.visible[pos]) {
                Splash.at(pos, 0x666666, 5);
            }
            destroy();
        }
    }

    @Override
    public String desc() {
        return "Медленно распространяет дурманящий газ на протяжении 40 ходов. Можно заблокировать, кинув на него предмет.";
    }
}
