/*
 * Base for vent objects, holding a lifetime that starts at 40 and an overclock value.
 */
package com.teltevo.pixeldungeon.objects;

public class Vent extends LevelObject {

    public int lifetime = 40;
    public int overclock = 0;
}
