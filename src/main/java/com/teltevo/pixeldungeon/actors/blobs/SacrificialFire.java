package com.teltevo.pixeldungeon.actors.blobs;

/**
 * The fire on an altar. It stays on the altar's cell, never spreads and never dies down.
 */
public class SacrificialFire extends Blob {

	@Override
	protected void evolve() {
		stay();
	}

	@Override
	public String tileDesc() {
		return "На алтаре пылает жертвенный огонь. Он не греет и не гаснет.";
	}
}
