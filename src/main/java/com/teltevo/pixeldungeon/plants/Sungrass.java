/*
 * A plant that withers when trodden on and heals a living char who trod on it by a quarter of its
 * maximum health, with a burst of healing specks on its sprite and a message for the hero.
 */
package com.teltevo.pixeldungeon.plants;

import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.effects.Speck;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;
import com.teltevo.pixeldungeon.utils.GLog;

public class Sungrass extends Plant {

	{
		image = ItemSpriteSheet.SUNGRASS;
		plantName = "солнечная трава";
	}

	@Override
	public void activate( Char ch ) {
		super.activate( ch );

		// Example: HT 20, HP 18 gives min(20, 18 + 5) = 20; HT 3 gives HT / 4 = 0, raised to 1, so
		// any heal is at least one point.
		if (ch != null && ch.isAlive()) {
			// a quarter of the char's health back, never above it
			ch.HP = Math.min( ch.HT, ch.HP + Math.max( 1, ch.HT / 4 ) );
			// A char without a sprite is still healed but shows no effect.
			if (ch.sprite != null) {
				ch.sprite.emitter().burst( Speck.factory( Speck.HEALING ), 4 );
			}
			if (ch == Dungeon.hero) {
				GLog.p( "Тепло солнечной травы залечивает твои раны." );
			}
		}
	}

	@Override
	public String desc() {
		return "Эта трава хранит тепло солнца. Наступивший на неё немного исцелится.";
	}

	public static class Seed extends Plant.Seed {
		{
			name = "семя солнечной травы";
			image = ItemSpriteSheet.SEED_SUNGRASS;

			plantClass = Sungrass.class;

			nameGenetive = "семени солнечной травы";
			nameDative = "семени солнечной травы";
			nameAccusative = "семя солнечной травы";
			nameAblative = "семенем солнечной травы";
			nameAbout = "семени солнечной травы";
		}

		@Override
		public String desc() {
			return "Из этого семени вырастет солнечная трава.";
		}
	}
}
