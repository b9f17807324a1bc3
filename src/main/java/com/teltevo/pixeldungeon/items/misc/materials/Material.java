package com.teltevo.pixeldungeon.items.misc.materials;

import com.teltevo.pixeldungeon.items.Item;
import com.teltevo.utils.Random;

/**
 * Subclasses only set names and sprites; these overrides cover all of them.
 */
public class Material extends Item { //материалы - нельзя повысить, всегда опознаны

    // Recipes count one stack, so materials picked up one by one must stack to be crafted with.
    {
        stackable = true;
    }

    // Found as many as a recipe asks for at a time: one to three.
    @Override
    public Item random() {
        quantity = Random.IntRange( 1, 3 );
        return this;
    }

    @Override
    public boolean isIdentified() {
        return true;
    }

    @Override
    public boolean isUpgradable() {
        return false;
    }
}
