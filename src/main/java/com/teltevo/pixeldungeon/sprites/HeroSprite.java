package com.teltevo.pixeldungeon.sprites;

/**
 * Sprite of the hero. Unlike a mob's, the hero's body stays where it fell.
 */
public class HeroSprite extends CharSprite {
}
