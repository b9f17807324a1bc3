/*
 * Temporary level object with no interaction that removes itself after a fixed number of turns.
 * Its remaining lifetime is saved and restored with the level bundle, so the countdown continues
 * across loads.
 */
package com.teltevo.pixeldungeon.objects;

import com.teltevo.pixeldungeon.effects.Splash;
import com.teltevo.utils.Bundle;

public class Barricade extends LevelObject {

    private static final String LIFETIME = "lifetime";

    /**
     * Turns left; 18 matches the duration promised in `desc`.
     */
    public int lifetime = 18;

    public Barricade() {

        name = "Самодельная баррикада";
        image = 3;

        interactionType = Interaction.NONE;
        flags = 0;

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

        // Decrement happens before the check, so a fresh barricade is destroyed on its 18th
        // `everyTurn` call.
        --lifetime;
        if (lifetime == 0) {
            Splash.at(pos, 0x666666, 5);
            destroy();
        }
    }

    @Override
    public String desc() {
        return "Временная преграда для монстров. Ломается после 18 ходов.";
    }
}
