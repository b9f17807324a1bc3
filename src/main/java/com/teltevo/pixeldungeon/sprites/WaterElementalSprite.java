package com.teltevo.pixeldungeon.sprites;

/**
 * Sprite of the water elemental; the placeholder animations of MobSprite.
 */
public class WaterElementalSprite extends MobSprite {
}
