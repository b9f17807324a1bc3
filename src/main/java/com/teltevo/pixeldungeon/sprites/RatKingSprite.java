package com.teltevo.pixeldungeon.sprites;

/**
 * Sprite of the rat king; the placeholder animations of MobSprite.
 */
public class RatKingSprite extends MobSprite {
}
