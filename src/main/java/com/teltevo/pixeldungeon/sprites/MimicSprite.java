package com.teltevo.pixeldungeon.sprites;

/**
 * Sprite of the mimic; the placeholder animations of MobSprite.
 */
public class MimicSprite extends MobSprite {
}
