package com.teltevo.pixeldungeon.items.rings;

import com.teltevo.pixeldungeon.items.KindOfMisc;

/**
 * A ring, worn in one of the two misc slots like an artifact.
 */
public class Ring extends KindOfMisc {
}
