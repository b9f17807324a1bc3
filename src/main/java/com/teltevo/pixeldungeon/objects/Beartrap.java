/*
 * Single-use trap object triggered by pressing. It makes the victim bleed and cripples it, shows a
 * wound effect, then destroys itself.
 */
package com.teltevo.pixeldungeon.objects;

import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.actors.buffs.Bleeding;
import com.teltevo.pixeldungeon.actors.buffs.Buff;
import com.teltevo.pixeldungeon.actors.buffs.Cripple;
import com.teltevo.pixeldungeon.effects.Wound;
import com.teltevo.pixeldungeon.items.placeables.BeartrapI;

public class Beartrap extends LevelObject {

    public Beartrap() {

        name = "Капкан";
        image = 2;

        interactionType = Interaction.PRESS;
        breakItem = BeartrapI.class;

    }

    @Override
    public void interact(Char ch) {

        // Bleeding strength scales with depth: at depth 5 it is `Math.round(20 * 2.3f)` = 46.
        Buff.affect(ch, Bleeding.class).set(Math.round((Dungeon.depth * 4) * 2.3f));
        // Cripple is prolonged by 10 turns.
        Buff.prolong(ch, Cripple.class, 10);

        Wound.hit(pos);

        // Destroyed after one trigger, so each trap catches only one victim.
        destroy();

    }

    @Override
    public String desc() {
        return "Ловушка для монстров. При наступании ранит жертву и наносит урон кровотечением.";
    }
}
