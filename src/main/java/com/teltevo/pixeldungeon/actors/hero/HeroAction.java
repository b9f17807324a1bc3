/*
 * Describes one pending hero action. Move, PickUp and UseObject carry a target cell in dst, while
 * Interact and Attack carry the NPC or char involved.
 */
package com.teltevo.pixeldungeon.actors.hero;

import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.actors.mobs.npcs.NPC;

/**
 * What the hero is about to do, as chosen by a tap on the map.
 */
public class HeroAction {

	/**
	 * Only Move, PickUp and UseObject set this target cell; Interact and Attack leave it at its
	 * zero default.
	 */
	public int dst;

	public static class Move extends HeroAction {
		public Move( int dst ) {
			this.dst = dst;
		}
	}

	public static class PickUp extends HeroAction {
		public PickUp( int dst ) {
			this.dst = dst;
		}
	}

	public static class UseObject extends HeroAction {
		public UseObject( int dst ) {
			this.dst = dst;
		}
	}

	public static class Interact extends HeroAction {
		public NPC npc;
		public Interact( NPC npc ) {
			this.npc = npc;
		}
	}

	public static class Attack extends HeroAction {
		public Char target;
		public Attack( Char target ) {
			this.target = target;
		}
	}
}
