/*
 * A vent that puts toxic gas on its cell every turn while no item heap lies on it. The dose grows
 * as the lifetime runs out, and the vent destroys itself at zero with a splash when its cell is
 * visible. The lifetime is saved to the bundle and restored from it.
 */
package com.teltevo.pixeldungeon.objects;

import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.blobs.Blob;
import com.teltevo.pixeldungeon.actors.blobs.ToxicGas;
import com.teltevo.pixeldungeon.effects.Splash;
import com.teltevo.pixeldungeon.scenes.GameScene;
import com.teltevo.utils.Bundle;

public class ToxicVent extends Vent {

    {
        name = "Генератор токсичного газа";
        image = 5;

        interactionType = Interaction.NONE;
    }

    private static final String LIFETIME = "lifetime";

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
        // an item lying on the vent blocks the gas
        if (Dungeon.level.heaps.get(pos) == null) {
            // The amount is 80 - 2·lifetime: 0 at lifetime 40, 20 at 30 and 78 at 1, so the gas
            // gets stronger toward the end.
            GameScene.add(Blob.seed(pos, 80 - lifetime * 2, ToxicGas.class));
        }

        // The guard stops a restored lifetime of 0 from going negative; such a vent is destroyed
        // on its next turn.
        if (lifetime > 0) lifetime--;
        if (lifetime == 0) {
            if (Dungeon.visible[pos]) Splash.at(pos, 0x666666, 5);
            destroy();
        }
    }

    @Override
    public String desc() {
        return "Медленно распространяет токсичный газ на протяжении 40 ходов. Можно заблокировать, кинув на него предмет.";
    }
}
