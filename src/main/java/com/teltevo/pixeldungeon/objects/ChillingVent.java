/*
 * Vent that emits chilling gas on its cell each turn while no item heap covers it. With positive
 * lifetime it counts down and destroys itself at zero. With non-positive lifetime it emits gas
 * that ramps up over time. The lifetime is persisted in the bundle.
 */
package com.teltevo.pixeldungeon.objects;

import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.blobs.Blob;
import com.teltevo.pixeldungeon.actors.blobs.ChillingGas;
import com.teltevo.pixeldungeon.effects.Splash;
import com.teltevo.pixeldungeon.scenes.GameScene;
import com.teltevo.utils.Bundle;

public class ChillingVent extends Vent {

    private static final String LIFETIME = "lifetime";

    public ChillingVent() {

        name = "Генератор замедляющего газа";
        image = 7;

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

        // A heap lying on the vent blocks all emission and resets the ramp.
        if (Dungeon.level.heaps.get(pos) == null) {
            if (lifetime > 0) {
                // Output rises as lifetime falls: lifetime 20 seeds 80 - 50 = 30, and lifetime 4
                // seeds 80 - 10 = 70.
                GameScene.add(Blob.seed(pos, 80 - Math.round(lifetime * 2.5f), ChillingGas.class));
            } else {
                // Ramp mode seeds 0 on the first turn, adds 2 per turn, and caps at 30 once
                // `overclock` reaches 15.
                GameScene.add(Blob.seed(pos, overclock * 2, ChillingGas.class));
                if (overclock < 15) {
                    ++overclock;
                }
            }
        } else {
            overclock = 0;
        }

        // Only positive lifetimes count down, so a negative lifetime keeps the vent forever.
        if (lifetime > 0) {
            --lifetime;
        }

        // A vent whose lifetime is already 0 emits once and is then destroyed on its first turn.
        if (lifetime == 0) {
            if (Dungeon.visible[pos]) {
                Splash.at(pos, 0x666666, 5);
            }
            destroy();
        }
    }

    @Override
    public String desc() {
        // A negative lifetime marks the endless vent, so the 40-turn claim is left out of the
        // text.
        return "Медленно распространяет замедляющий газ" + (lifetime < 0 ? "." : " на протяжении 40 ходов.") +
                " Можно заблокировать, кинув на него предмет.";
    }
}
