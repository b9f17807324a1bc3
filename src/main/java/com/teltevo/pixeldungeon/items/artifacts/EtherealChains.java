/*
 * Lets the hero throw a chain at a chosen cell and either be pulled to where it stops or drag a
 * mob toward himself. useArtifact opens a cell selector, and its listener builds two
 * ShatterBallistica paths from hero to target and passes them to chain(), along with any character
 * at the chain's collision cell. chain() checks terrain, boss-level and charge rules and takes one
 * charge per cell travelled before the Chains effect plays. The actual move happens in the
 * effect's callback, which also ends the hero's turn and refreshes visibility. Charges start full
 * at 8, and upgrades raise the cap.
 */
package com.teltevo.pixeldungeon.items.artifacts;

import com.teltevo.pixeldungeon.Dungeon;
import com.teltevo.pixeldungeon.DungeonTilemap;
import com.teltevo.pixeldungeon.actors.Actor;
import com.teltevo.pixeldungeon.actors.Char;
import com.teltevo.pixeldungeon.actors.hero.Hero;
import com.teltevo.pixeldungeon.actors.mobs.Mob;
import com.teltevo.pixeldungeon.effects.Chains;
import com.teltevo.pixeldungeon.effects.Pushing;
import com.teltevo.pixeldungeon.items.Gender;
import com.teltevo.pixeldungeon.levels.Level;
import com.teltevo.pixeldungeon.levels.features.Door;
import com.teltevo.pixeldungeon.mechanics.ShatterBallistica;
import com.teltevo.pixeldungeon.scenes.CellSelector;
import com.teltevo.pixeldungeon.scenes.GameScene;
import com.teltevo.pixeldungeon.sprites.ItemSpriteSheet;
import com.teltevo.pixeldungeon.utils.GLog;
import com.teltevo.utils.Callback;

public class EtherealChains extends Artifact {
	
	private static final String TXT_INSIDE_WALL = "Цель не может быть стеной.";
	private static final String TXT_BOSS_LEVEL = "Магическая аура этого места не даёт тебе использовать Призрачные Цепи таким образом.";
	private static final String TXT_NOT_ENOUGH_CHARGES = "Недостаточно зарядов.";
	private static final String TXT_NOTHING_HAPPENED = "Слишком близко.";
	
	private static final String TXT_SELECT_TARGET = "Выберите цель";

	{
		name = "призрачные цепи";
		spriteUNCHARGED = ItemSpriteSheet.ETHEREAL_CHAINS1;
		spriteSOME = ItemSpriteSheet.ETHEREAL_CHAINS2;
		spriteALMOST = ItemSpriteSheet.ETHEREAL_CHAINS3;
        spriteFULL = ItemSpriteSheet.ETHEREAL_CHAINS4;
		
        charging = Charging.TIME;
        // Starts full, equal to chargeCap; each charge pays for one cell of movement in chain().
        charges = 8;
        chargeCap = 8;
        chargeReq = false;
        
        equipable = true;
        targetingArtifact = true;
        
        gender = Gender.PLURAL;
        nameGenetive = "призрачных цепей";
    	nameDative = "призрачным цепям";
    	nameAccusative = "призрачные цепи";
    	nameAblative = "призрачными цепями";
    	nameAbout = "призрачных цепях";
	}
	
	@Override
	protected void artifactAct() {

	}

	@Override
	protected void onBuffEnds() {
	}

	@Override
	protected boolean isAvailable() {
		return true;
	}

	@Override
	protected void unavailable() {
	}

	@Override
	protected void onUpgrade() {
		// Raises how many cells charges can pay for, e.g. 8 to 9 after one upgrade.
		chargeCap += 1;
	}
	
	@Override
	protected void useArtifact(Hero hero) {
        GameScene.selectCell(selector);
	}
	
    private CellSelector.Listener selector = new CellSelector.Listener() {
        @Override
        public void onSelect(Integer target) {
            // A null target, or a cell the hero has neither visited nor mapped, does nothing and
            // costs no charge.
            if (target != null &&
                (Dungeon.level.visited[target] || Dungeon.level.mapped[target])) {

                // Both paths run from hero to target and differ only in the last argument; chain's
                // collisionPos gives the destination and the character hit, while proj's is used
                // only for the boss-level check.
                ShatterBallistica chain = new ShatterBallistica(Dungeon.hero.pos, target, 1);
            	ShatterBallistica proj = new ShatterBallistica(Dungeon.hero.pos, target, 5);

                chain(chain, proj, Actor.findChar(chain.collisionPos));
            }
        }
		@Override
		public String prompt() {
			return TXT_SELECT_TARGET;
		}

    };
    
    /**
     * Chooses between two cases by ch: null means the hero is pulled, a Mob means the mob is
     * pulled; any other character matches neither branch and nothing happens.
     */
    private void chain(ShatterBallistica chain, ShatterBallistica proj, Char ch) {    	
        if (ch == null) {
        	// terrain 5 and 6 are the two door states
        	if (Dungeon.level.map[chain.collisionPos] != 5 && Dungeon.level.map[chain.collisionPos] != 6 &&
        			Level.solid[chain.collisionPos]) {
        		GLog.w(TXT_INSIDE_WALL);
        	} else {
        		int newHeroPos = chain.collisionPos;
        		int projStopPos = proj.collisionPos;
        		
        		// The cost is the distance from the hero to the stop cell; a stop cell 5 away
        		// needs 5 charges, so with 4 left the pull is refused.
        		int chargeUse = Level.distance(Dungeon.hero.pos, newHeroPos);
        		
        		// On boss levels the hero may only be pulled when both paths stop at the same
        		// cell.
        		if (newHeroPos != projStopPos && Dungeon.bossLevel()) {
        			GLog.w(TXT_BOSS_LEVEL);
        		} else if (chargeUse > charges) {
        			GLog.w(TXT_NOT_ENOUGH_CHARGES);
        		} else {
    				// Charges are taken before the animation, so the move is already paid for when
    				// the callback runs.
    				charges -= chargeUse;
    				
    				
					update(false);
					updateQuickslotSafe();
		
	        		Dungeon.hero.sprite.parent.add(new Chains(Dungeon.hero.sprite.center(), 
	        				DungeonTilemap.raisedTileCenterToWorld(newHeroPos), new Callback() {
	        			@Override
	        			public void call() {
	        				
	                        // A door in state 6 under the hero is left with Door.leave before he
	                        // moves off it.
	                        if (Dungeon.level.map[Dungeon.hero.pos] == 6)
	                        {
	                            Door.leave(Dungeon.hero.pos);
	                        }
	                        
	                        // The sprite move starts from the old position, so it must come before
	                        // hero.move changes it.
	                        Dungeon.hero.sprite.move(Dungeon.hero.pos, newHeroPos);
	                        Dungeon.hero.move(newHeroPos);

	                        

	        				Dungeon.hero.spendAndNext(Actor.TICK);
	        				
	                        // After the turn is spent, a door in state 5 at the destination is
	                        // entered, and observe() then updates the view for the new position.
	                        if (Dungeon.level.map[newHeroPos] == 5)
	                        {
	                            Door.enter(newHeroPos);
	                        }
	                        
	                        Dungeon.observe();
	        			}
	        		}, false));

        		}
        	}	
        } else if (ch instanceof Mob) {
			// Stays -1 when every path cell after the hero is solid or occupied, which leads to
			// the "too close" warning.
			int bestPos = -1;
			// The first path cell after the start that is not solid (or is a door) and holds no
			// character becomes the pull destination, so the mob lands as close to the hero as
			// possible.
			for (int i : chain.subPath(1, chain.dist)) {
				if ((!Level.solid[i] || Dungeon.level.map[i] == 5 || Dungeon.level.map[i] == 6)
						&& Actor.findChar( i ) == null) {
					bestPos = i;
					break;
				}
			}
			
			if (bestPos == -1 ) {
				GLog.w(TXT_NOTHING_HAPPENED);
				return;
			}
			
			// bestPos is reassigned in the loop, so the anonymous Callback below cannot capture
			// it; it reads this final copy instead.
			final int pulledPos = bestPos;
			
			// The cost is how far the mob travels: a mob 6 cells away, pulled to the cell next to
			// the hero, moves 5 and uses 5 charges.
			int chargeUse = Level.distance(ch.pos, pulledPos);
			if (chargeUse > charges) {
				GLog.w(TXT_NOT_ENOUGH_CHARGES);
			} else {
				charges -= chargeUse;
				
				
				update(false);
				updateQuickslotSafe();
				
                Dungeon.hero.sprite.parent.add(new Chains(Dungeon.hero.sprite.center(), ch.sprite.center(), new Callback() {
                    @Override
                    public void call() {
                
	                    // A mob that is not pushable still costs the charges and the hero's turn
	                    // but stays where it is.
	                    if (ch.pushable) {
	                    	// Pushing animates the slide from the old cell, and ch.pos is then set
	                    	// directly to the new one.
	                    	Actor.add(new Pushing(ch, ch.pos, pulledPos));
	                    	ch.pos = pulledPos;
	                    }
	                    Dungeon.hero.spendAndNext(Actor.TICK);
	                    Dungeon.observe();
                    }
                }, false));
                

			}
		}
    }

	@Override
	protected int formula() {
		// A fixed value, independent of hero level or inventory.
		return 60;
	}

	@Override
	public String desc() {
		return "Светящиеся в темноте цепи, обладающие призрачной "
				+ "сущностью. Каждый заряд - это звено в цепи, способное преодолеть ровно одну клетку.";
	}

}
