package com.alvonix.game.glory.runtime;

import com.alvonix.game.glory.AlvonixTDApp;
import com.alvonix.game.glory.common.GameState;
import com.alvonix.game.glory.common.LevelInfo;

public final class GameStateHelper {
    AlvonixTDApp game;

    public GameStateHelper(AlvonixTDApp context) {
        this.game = context;
    }
    
    /**
     * Takes one from lives, ending at 0 when it was 1 or less. 3 becomes 2 with a
     * vibrate(300L). 1 becomes 0, and vibration is cancelled instead.
     */
    public final void loseLife() {
        int next = this.game.lives - 1;
        if (next <= 0) {
            this.game.vibrator.cancel();
            this.game.lives = 0;
        } else {
            this.game.lives = next;
            this.game.vibrator.vibrate(300L);
        }
    }

    public final void incrementKills() {
        this.game.kills = this.game.kills + 1;
    }

    public final void addScore(int points) {
        this.game.gameScore = game.gameScore + points;
        this.game.saveScore();
    }

    /**
     * The balance is held in gold and floors at 0, e.g. 50 - 80 gives 0.
     */
    public final void spendMoney(int amount) {
        int newMoney = this.game.gold - amount;
        if (newMoney <= 0) {
            newMoney = 0;
        }
        this.game.gold = newMoney;
    }

    public final void addMoney(int amount) {
        this.game.gold = this.game.gold + amount;
    }

    /**
     * Counters go to 0, gameState to null and the static speedFactor to 0.5. gameScore, levelCompleted,
     * level and chapter are left as they are.
     */
    public final void resetState() {
        this.game.kills = 0;
        this.game.gold = 0;
        this.game.lives = 0;
        this.game.mana = 0;
        this.game.maxLives = 0;
        this.game.towerCountC = 0;
        this.game.gameState = null;
        this.game.pendingState = 0;
        this.game.arrowsTowerMaxLevel = 0;
        this.game.freezeTowerMaxLevel = 0;
        this.game.magicTowerMaxLevel = 0;

        this.game.rangeTowerMaxLevel = 0;
        this.game.powerTowerMaxLevel = 0;
        this.game.poisonTowerMaxLevel = 0;
        this.game.maxMana = 0;

        AlvonixTDApp.speedFactor = 0.5f;
    }

    public final void addGold(int amount) {
        this.game.gameScore += amount;
        game.saveScore();
    }

    // Returns true when the upgrade was paid for or the level is already at its maximum
    public final boolean tryUpgrade(int levelType) {
        boolean done = false;
        LevelInfo levelInfo = GameState.getLevelInfo(levelType);
        int value = levelInfo.value;
        int nextValue = levelInfo.nextValue;
        int step = levelInfo.step;
        int level = levelInfo.level;
        int maxLevel = levelInfo.maxLevel;
        int cost = levelInfo.cost;

        // Below cost nothing changes and the result is false. At max level the result is true, and
        // nothing is charged.
        if (this.game.gameScore >= cost) {
            if (level == maxLevel) {
                done = true;
            } else {
                // The saved record gets the new level and both values plus step, then the id. For
                // level 2, stats 10 and 15 and step 5 it gets "3", "15", "20". levelInfo itself is
                // not written here.
                level++;
                String[] args = new String[4];
                args[0] = new StringBuilder(String.valueOf(level)).toString();
                args[1] = new StringBuilder(String.valueOf(value + step)).toString();
                args[2] = new StringBuilder(String.valueOf(nextValue + step)).toString();
                args[3] = new StringBuilder(String.valueOf(levelType)).toString();

                GameState.saveItem(args);

                // The cost is deducted and saved only after the record has been saved.
                this.game.gameScore -= cost;
                this.game.saveScore();

                done = true;
            }
        }
        return done;
    }

    public final void spendMana(int amount) {
        int newMana = this.game.mana - amount;
        if (newMana <= 0) {
            newMana = 0;
        }
        this.game.mana = newMana;
    }

    public final void completeLevel() {
        // lives over maxLives, scaled by 6 and floored: 3 of 5 gives floor(3.6) = 3.
        // With maxLives 0 the division is Infinity or NaN, and the int cast gives
        // Integer.MAX_VALUE or 0.
        int stars = (int) Math.floor((this.game.lives / (double) this.game.maxLives) * 6.0d);
        int played = this.game.level;
        this.game.setLevelType(played, stars);

        int reached = this.game.levelCompleted;
        // levelCompleted rises only when it equals the current level, and never past 36. An
        // earlier index leaves it alone.
        if (reached == this.game.level && reached != 36) {
            this.game.levelCompleted = reached + 1;
            this.game.saveLevel();
        }
        // Incremented after setLevelType has used the old value.
        this.game.level++;
        this.game.chapter = this.game.getLevelChapter();
    }

    public final void unlockNextLevel() {
        this.game.levelCompleted = this.game.levelCompleted + 1;
        this.game.saveLevel();
        int level = this.game.levelCompleted;

        // These checks use the count after the increment. Levels 4 and 5 mark the same three names.
        if (level == 2) {
            this.game.markStudied("tornado");
            this.game.markStudyFlagged("range");
        }
        if (level == 3) {
            this.game.markStudied("lighting");
            this.game.markStudyFlagged("magic");
        }
        if (level == 4) {
            this.game.markStudied("lighting");
            this.game.markStudyFlagged("freeze");
            this.game.markStudyFlagged("poisen");
        }
        if (level == 5) {
            this.game.markStudied("lighting");
            this.game.markStudyFlagged("freeze");
            this.game.markStudyFlagged("poisen");
        }
        if (level == 6) {
            this.game.markStudied("tornado");
            this.game.markStudyFlagged("power");
        }
    }
}
