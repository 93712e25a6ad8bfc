/*
 * Application-wide game state: one instance holds public fields that scenes read and change
 * directly, such as level progress, battle results, tower limits and screen flags, and it keeps a
 * few of them in the private preferences file zendroidtd.scr. onCreate restores progress, music,
 * sound and vote flags from that file, then builds the GameStateHelper, ResourceManager and
 * vibrator, so those three are null before it runs. Each save or mark method writes a single key
 * with commit, so a change to a field reaches storage only when its matching method is called.
 * gameScore is read back only by loadScore.
 */
package com.alvonix.game.glory;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Vibrator;

import com.alvonix.game.glory.common.GameState2;
import com.alvonix.game.glory.common.ResourceManager;
import com.alvonix.game.glory.runtime.GameStateHelper;

public class AlvonixTDApp extends Application
{
	public GameState2 gameState;
	/**
	 * Built in onCreate from this app; ScoreScene adds end-of-level points through it.
	 */
	public GameStateHelper gameStateHelper;
	public ResourceManager resourceManager;
	
	public static boolean debugMode;
	
	public static float speedFactor = 0.50f;
	
	/**
	 * 2000 matches the default loadScore returns when no gamescore entry exists yet.
	 */
	public int gameScore = 2000;
	
	public int coinCount = 000;
	/**
	 * Stored under levelcompled and restored in onCreate with default 1; ScoreScene compares it
	 * with 36, and getOpenChapterCount derives the open pages from it.
	 */
	public int levelCompleted;
	
	public int level = 1;
	public int chapter = 1;
	public int towerCountC = 1;
	/**
	 * ScoreScene reads gold, lives and kills at the end of a level and scores 2 points per gold, 5
	 * per life and 1 per kill.
	 */
	public int gold = 0;
	public int mana = 0;
	
	public int lives = 0;
	
	public float soundVolume = 0f;
	
	public int kills = 0;
	
	public int maxLives = 0;
	
	public float manaPace = 0.0f,touchY = 0.0f;
	
	public boolean musicOn;
	public boolean soundOn;
	public boolean hasVoted;
	public boolean adShown;
	
	public int arrowsTowerMaxLevel = 0;
	
	public int freezeTowerMaxLevel = 0;
	
	public int magicTowerMaxLevel = 0;
	
	public int rangeTowerMaxLevel = 0;
	
	public int powerTowerMaxLevel = 0;
	
	public int poisonTowerMaxLevel = 0;
	
	public int maxMana = 0;
	
	public int ironCount = 0;
	
	public int totalWaves = 0;
	
	/** The wave of the battle last started; totalWaves is its wave count. */
	public int reachedWave = 0;
	
	/** Gold added to every kill's reward. */
	public int rewardBonus = 0;
	
	/** Share of a tower's build time saved, 0 to 1. */
	public float buildTimeReduction = 0;
	
	/**
	 * MainMenuScene.onHide sets this to 24 or 23 right before it sends message 21 to the UI
	 * handler.
	 */
	public int screenState = 0;
	public int pendingState = 0;
	
	public Vibrator vibrator = null;
	
	/**
	 * While false, ScoreScene skips adding points, and its action 1 stores the tutorialend flag
	 * and sets next scene 2.
	 */
	public boolean tutorialDone = false;
	
    @Override
    public void onCreate() {
        super.onCreate();
        
        // All four reads use zendroidtd.scr in private mode; the key strings must match the save
        // methods exactly, including levelcompled, or the values fall back to these defaults.
        levelCompleted = getApplicationContext().getSharedPreferences("zendroidtd.scr", 
 			   Context.MODE_PRIVATE).getInt("levelcompled", 1);
        
        musicOn = getApplicationContext().getSharedPreferences("zendroidtd.scr", 
  			   Context.MODE_PRIVATE).getBoolean("music", true);
        
        soundOn = getApplicationContext().getSharedPreferences("zendroidtd.scr", 
  			   Context.MODE_PRIVATE).getBoolean("sound", true);
        
        hasVoted = getApplicationContext().getSharedPreferences("zendroidtd.scr", 
    			   Context.MODE_PRIVATE).getBoolean("hasvote", false);
        
        gameStateHelper = new GameStateHelper(this);
        resourceManager = new ResourceManager(this);
        
        vibrator = (Vibrator) getSystemService(
        	    VIBRATOR_SERVICE);
	}
    
    public final void saveLevel(){
		SharedPreferences.Editor prefEdit = getApplicationContext().getSharedPreferences("zendroidtd.scr", 
				   Context.MODE_PRIVATE).edit();
		prefEdit.putInt("levelcompled", levelCompleted);
		// commit writes to storage before returning, so the value survives even if the process
		// ends right after.
		prefEdit.commit();
	}
    
    public final void loadScore(){
    	gameScore = getApplicationContext().getSharedPreferences("zendroidtd.scr", 
 			   Context.MODE_PRIVATE).getInt("gamescore", 2000);
    }
    
    public final void saveScore(){
    	SharedPreferences.Editor prefEdit = getApplicationContext().getSharedPreferences("zendroidtd.scr", 
 			   Context.MODE_PRIVATE).edit();
 		prefEdit.putInt("gamescore", gameScore);
 		prefEdit.commit();
    }
    
    public final void saveMusic(){
    	SharedPreferences.Editor prefEdit = getApplicationContext().getSharedPreferences("zendroidtd.scr", 
 			   Context.MODE_PRIVATE).edit();
 		prefEdit.putBoolean("music", musicOn);
 		prefEdit.commit();
    }
    
    public final void saveSound(){
    	SharedPreferences.Editor prefEdit = getApplicationContext().getSharedPreferences("zendroidtd.scr", 
 			   Context.MODE_PRIVATE).edit();
 		prefEdit.putBoolean("sound", soundOn);
 		prefEdit.commit();
    }
    
    // pages of four levels each; -1 once every level is done
    public final int getOpenChapterCount(){
    	// Worked example: levelCompleted 1 gives 1 page, 5 gives ceil(1.25) = 2, 36 gives 9, and
    	// 37 or more gives -1.
    	if(levelCompleted>36)return -1;
    	return (int) Math.ceil(levelCompleted/4.0);
    }
    
    public final int getLevelChapter(){
    	// same rounding by four: level 1 -> 1 page, 5 -> 2
    	return (int) Math.ceil(level/4.0);
    }
    
    /**
     * Reads the same study+key entry as isStudyFlagged, so markStudied and markStudyFlagged set
     * flags that both readers see; an unset key reads false.
     */
    public final boolean isStudied(String key){
    	return getApplicationContext().getSharedPreferences("zendroidtd.scr", 
    			   Context.MODE_PRIVATE).getBoolean("study" + key,false);
    }
    
    public final void markStudied(String key){
    	SharedPreferences.Editor prefEdit = getApplicationContext().getSharedPreferences("zendroidtd.scr", 
 			   Context.MODE_PRIVATE).edit();
 		prefEdit.putBoolean("study" + key, true);
 		prefEdit.commit();
    }
    
    public final boolean isStudyFlagged(String key){
    	return getApplicationContext().getSharedPreferences("zendroidtd.scr", 
    			   Context.MODE_PRIVATE).getBoolean("study"+key,false);
    }
    
    public final void markStudyFlagged(String key){
    	SharedPreferences.Editor prefEdit = getApplicationContext().getSharedPreferences("zendroidtd.scr", 
 			   Context.MODE_PRIVATE).edit();
 		prefEdit.putBoolean("study"+key, true);
 		prefEdit.commit();
    }
    
    /**
     * Levels never passed to setLevelType read as 0; for level 12 the key is leveltype12.
     */
    public final int getLevelType(int level){
    	String key = "leveltype" + level;
    	return getApplicationContext().getSharedPreferences("zendroidtd.scr", 
    			   Context.MODE_PRIVATE).getInt(key,0);
    }
    
    public final void setLevelType(int level,int type){
    	String key = "leveltype" + level;
    	SharedPreferences.Editor prefEdit = getApplicationContext().getSharedPreferences("zendroidtd.scr", 
  			   Context.MODE_PRIVATE).edit();
  		prefEdit.putInt(key, type);
  		prefEdit.commit();
    	
    }
    
    public final void saveVote(){
    	SharedPreferences.Editor prefEdit = getApplicationContext().getSharedPreferences("zendroidtd.scr", 
  			   Context.MODE_PRIVATE).edit();
  		prefEdit.putBoolean("hasvote", hasVoted);
  		prefEdit.commit();
    }
    
}
