/*
 * A sleeping, non-hostile rat NPC that gives a small fetch quest. interact picks its reply from
 * the mob's state, the deepest floor reached, whether the hero carries a Spork, and whether the
 * chest heaps it guards are intact. Quest progress is kept in static fields of the nested Quest
 * class and saved under its own sub-bundle. The chest positions and noticed flag are per-instance
 * and saved with the mob. stolen iterates chests, so chests must be set before any interaction
 * past the first.
 */
package com.teltevo.pixeldungeon.actors.mobs.npcs;

import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.Statistics;
import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.actors.buffs.Buff;
import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.items.Heap;
import com.teltevo.pixeldungeon.items.misc.Adamantite;
import com.teltevo.pixeldungeon.items.quest.Spork;
import com.teltevo.pixeldungeon.sprites.RatKingSprite;
import com.teltevo.pixeldungeon.utils.GLog;
import com.teltevo.utils.Bundle;

public class RatKing extends NPC {
	/**
	 * Quest state is static and shared by every RatKing, so it must be stored and restored with
	 * the game rather than with the mob.
	 */
	public static class Quest {
		private static boolean given;
		private static boolean completed;

		private static boolean sporkSpawned;

		private static final String NODE = "ratking";

		private static final String GIVEN = "given";
		private static final String COMPLETED = "completed";

		private static final String SPORK_SPAWNED = "sporkSpawned";

		public static void storeInBundle(Bundle bundle) {
			Bundle node = new Bundle();
			node.put(GIVEN, given);
			node.put(COMPLETED, completed);
			node.put(SPORK_SPAWNED, sporkSpawned);
			bundle.put(NODE, node);
		}

		public static void restoreFromBundle(Bundle bundle) {
			Bundle node = bundle.getBundle(NODE);
			// When the bundle has no ratking node, the current static values are left unchanged
			// rather than reset to false.
			if (!node.isNull()) {
				given = node.getBoolean(GIVEN);
				completed = node.getBoolean(COMPLETED);
				sporkSpawned = node.getBoolean(SPORK_SPAWNED);
			}
		}
		
		public static void complete() {
			completed = true;
		}

		public static boolean isCompleted() {
			return completed;
		}

		public static boolean isGiven() {
			return given;
		}

		public static boolean isSporkSpawned() {
			return sporkSpawned;
		}
		
		public static void sporkSpawned() {
			sporkSpawned = true;
		}
	}

	private static final String CHESTS = "chests";
	private static final String NOTICED = "noticed";

	public int[] chests;
	public boolean noticed = false;

	public RatKing() {
		super();

		name = "крысиный король";
		nameGenitive = "короля";
		nameDative = "королю";
		nameAccusative = "короля";
		nameAblative = "королём";
		nameAbout = "короле";
		gender = Gender.MASCULINE;

		spriteClass = RatKingSprite.class;

		pushable = true;

		state = SLEEPEING;
	}

	public void storeInBundle(Bundle bundle) {
		super.storeInBundle(bundle);
		// chests is written only when set, and restore assigns it only when the key is present, so
		// an unset array stays null across a save.
		if (chests != null) {
			bundle.put(CHESTS, chests);
		}
		bundle.put(NOTICED, noticed);
	}

	public void restoreFromBundle(Bundle bundle) {
		super.restoreFromBundle(bundle);
		if (bundle.getIntArray(CHESTS) != null) {
			chests = bundle.getIntArray(CHESTS);
		}
		noticed = bundle.getBoolean(NOTICED);
	}

	@Override
	public int defenseSkill(Char enemy) {
		return 1000;
	}
	
	@Override
	public float speed() {
		return 2f;
	}
	
	@Override
	protected Char chooseEnemy() {
		return null;
	}

	/**
	 * Empty overrides make the king ignore all damage and all buffs.
	 */
	@Override
	public void damage(int dmg, Object src) {
	}
	
	@Override
	public void add(Buff buff) {
	}
	
	@Override
	public boolean reset() {
		return true;
	}

	@Override
	public void interact() {
		Spork spork = Dungeon.hero.belongings.getItem(Spork.class);

		sprite.turnTo(pos, Dungeon.hero.pos);

		// The first interaction only wakes him. noticed is set only if the deepest floor is
		// exactly 5. The quest offer below also needs the deepest floor to be 7, 8 or 9 (above 6
		// and below 10), so it is reached only by waking him on floor 5 and returning from those
		// depths.
		if (state == SLEEPEING) {
			notice();
			if (Statistics.deepestFloor == 5) {
				yell("Я не сплю! Пожалуйста, не бери мои сокровища!");
				noticed = true;
			} else {
				yell("Я не сплю!");
			}
			state = WANDERING;
		} else if (!stolen() && !Quest.given && !Quest.completed
				&& Statistics.deepestFloor > 6 && Statistics.deepestFloor < 10
				&& noticed) {
			yell("Оу, это снова ты? Ты случайно не видел мою вилко-ложку? Если "
					+ "найдёшь - дай мне знать! В награду я дам тебе серый слиток, который я нашёл.");
			Quest.given = true;
			Quest.completed = false;
		} else if (!stolen() && Quest.given && !Quest.completed
				&& spork == null) {
			yell("Как там идут дела с вилко-ложкой?");
		} else if (!stolen() && Quest.given && !Quest.completed
				&& spork != null) {
			yell("Спасибо! Где ты её нашёл? Можешь забрать этот слиток.");
			Quest.complete();
			Adamantite ingot = new Adamantite();
			// If the hero cannot pick up the ingot, it is dropped on the hero's cell instead.
			if (ingot.doPickUp(Dungeon.hero)) {
				GLog.i("Ты получил %s", ingot.nameAccusative());
			} else {
				Dungeon.level.drop(ingot, Dungeon.hero.pos).sprite.drop();
			}
		} else if (stolen()) {
			yell("Зачем ты украл мои сокровища?");
		} else {
			yell("Что это? У меня нет на это времени. Моё королевство не будет"
					+ " править само собой!");
		}
	}

	public boolean stolen() {
		// Returns true as soon as any chest cell has no heap, or has a heap that is neither a
		// CHEST nor a MIMIC. An empty array yields false.
		for (Integer pos : chests) {
			if (Dungeon.level.heaps.get(pos) == null
					|| (Dungeon.level.heaps.get(pos).type != Heap.Type.CHEST && Dungeon.level.heaps
							.get(pos).type != Heap.Type.MIMIC)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public String description() {
		return "Эта крыса слегка крупнее обычной. На её голове виднеется "
				+ "маленькая корона.";
	}
}
