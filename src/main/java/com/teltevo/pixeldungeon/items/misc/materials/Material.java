package com.teltevo.pixeldungeon.items.misc.materials;

import com.teltevo.pixeldungeon.items.Item;

/**
 * Subclasses only set names and sprites; these overrides cover all of them.
 */
public class Material extends Item { //материалы - нельзя повысить, всегда опознаны

    // Recipes count one stack, so materials picked up one by one must stack to be crafted with.
    {
        stackable = true;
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
