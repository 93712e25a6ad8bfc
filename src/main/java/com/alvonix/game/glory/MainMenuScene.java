/*
 * Main menu scene built on GameScene: createScene registers itself as the shared instance, refills
 * the static id lists, attaches the background on LAYER_0 and a PlayButton on LAYER_3, and creates
 * the LevelSelectMenu whose selectedIndex switchSubScene reads. Every onShow calls switchSubScene.
 * That method calls F() on LAYER_1 and calls unregisterButtons, detachSlots or removeSlots on any
 * tab object that already exists. It then attaches a new ItemSelectionLayer, BattleScene or
 * ShopMenu for index 0, 1 or 2. onHide sends messages to AlvonixTD's uiHandler that depend on the
 * pendingExit flag PlayButton sets.
 */
package com.alvonix.game.glory;

import com.alvonix.game.glory.common.GameState;

import java.util.ArrayList;

import org.anddev.andengine.d.d.e;
import org.anddev.andengine.d.f.a;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.opengl.c.e.c;
import org.obvorio.anddev.utils.GameManager;
import org.obvorio.anddev.utils.GameScene;

/**
 * instance is set in createScene, so getInstance returns null before the first load and the latest
 * loaded scene after
 */
public final class MainMenuScene extends GameScene
{
	/**
	 * Shared instance of MainMenuScene.
	 */
	public static MainMenuScene instance;
	
	/**
	 * Static and recreated on every createScene, so code holding an older list keeps the old
	 * contents; each list holds Integer ids boxed from the literals below.
	 */
	public static ArrayList levelIds;
	public static ArrayList towerIds;
	public static ArrayList heroIds;
	public static ArrayList itemIds;
	public static ArrayList rewardIds;	
	/**
	 * costIds gets no entries in createScene and stays empty here.
	 */
	public static ArrayList costIds;
	public static ArrayList upgradeIds;
	
	public static float[][] buttonPositionsA = {{604f,2f},{661f,10f},{718f,15f}};
	public static float[][] buttonPositionsB = {{190f,71f},{299f,130f},{299f,240f},{187f,315f},{73f,240f},{73f,130f}};
	public static float[][] buttonPositionsC = {{151f,78f},{46f,174f},{91f,306f},{230f,296f},{270f,150f}};
	
	public static float[][] buttonPositionsD = {{85f,124f},{261f,124f},{172f,278f}};
	
	/**
	 * E and F hold the same five points, 63.8 apart in x from 430 to 685.2; G holds three points
	 * 105 apart.
	 */
	public static float[][] buttonPositionsE = {{430f,110f},{493.8f,110f},{557.6f,110f},{621.4f,110f},{685.2f,110f}};
	
	public static float[][] buttonPositionsF = {{430f,110f},{493.8f,110f},{557.6f,110f},{621.4f,110f},{685.2f,110f}};
	
	public static float[][] buttonPositionsG = {{470f,110f},{575f,110f},{680f,110f}};
	
	public LevelSelectMenu tabs;
	public ItemSelectionLayer towersTab;
	public BattleScene enemiesTab;
	public ShopMenu skillsTab;
	public boolean pendingExit = false;
	
	public static MainMenuScene getInstance(){
		return ( MainMenuScene.instance );
	}
	
	@Override
	public final void createScene()
	{
		MainMenuScene.instance = this;
		
		levelIds = new ArrayList();
		towerIds = new ArrayList();
		heroIds = new ArrayList();
		itemIds = new ArrayList();
		rewardIds = new ArrayList();
		costIds = new ArrayList();
		upgradeIds = new ArrayList();
		
		levelIds.add(10);
		levelIds.add(8);
		levelIds.add(9);
		
		towerIds.add(20);
		towerIds.add(28);
		towerIds.add(30);
		towerIds.add(26);
		towerIds.add(23);
		towerIds.add(25);
		
		heroIds.add(5);
		heroIds.add(6);
		heroIds.add(4);
		heroIds.add(7);
		heroIds.add(3);
		
		itemIds.add(13);
		itemIds.add(11);
		itemIds.add(15);
		
		// rewardIds ends up with six entries, five 0 and a final 1, while levelIds, itemIds and
		// upgradeIds get three each.
		rewardIds.add(0);
		rewardIds.add(0);
		rewardIds.add(0);
		
		rewardIds.add(0);
		rewardIds.add(0);
		rewardIds.add(1);
		
		upgradeIds.add(14);
		upgradeIds.add(12);
		upgradeIds.add(16);
		
		final d back = new d( 0, 0, GameState.getInstance().menuBackground.p() );
    	d( LAYER_0 ).c( back );
		
		// textures index 1 must hold an h and index 0 a c_2, or these casts throw
		// ClassCastException.
		final org.anddev.andengine.e.b.a.a.a.a.i buttonTexture = ((org.anddev.andengine.e.b.a.a.a.a.h)GameState.getInstance().textures.get(1)).a( 41 );
		
		final org.anddev.andengine.opengl.c.c_2 baseTexture = (org.anddev.andengine.opengl.c.c_2) GameState.getInstance().textures.get(0);
    	
    	c playSprite;
        playSprite = new c(baseTexture, buttonTexture.f(), buttonTexture.g(), buttonTexture.d(), buttonTexture.e(), 2,1);
        
        a playButton;
        playButton = new PlayButton(this, playSprite.r() );
  
      	playButton.b( 0,435 );
  		
  		b( (e) playButton );
  		
  		d( LAYER_3 ).c( playButton );
  			
  		// switchSubScene reads tabs.selectedIndex, so it must not run before createScene has
  		// completed
  		tabs = new LevelSelectMenu();
	}
	
	public final void switchSubScene(){
		
		this.d( LAYER_1 ).F();
		
		// The null checks cover the first call, when no tab object exists yet; a field set by an
		// earlier call keeps its old object until that index is chosen again, so its method can be
		// called more than once.
		if(enemiesTab!= null){
			enemiesTab.unregisterButtons();
		}
		
		if(towersTab!=null){
			towersTab.detachSlots();
		}
		
		if(skillsTab!=null){
			skillsTab.removeSlots();
		}
		
		// Any index other than 0, 1 or 2 leaves LAYER_1 with no new tab.
		switch(tabs.selectedIndex){
			case 0:
				
				towersTab = new ItemSelectionLayer();
				
				d( LAYER_1 ).c( towersTab );
				
			break;
			case 1:
				
				enemiesTab = new BattleScene();
				
				d( LAYER_1 ).c( enemiesTab );
				
				break;
			case 2:
				
				skillsTab = new ShopMenu();
				
				d( LAYER_1 ).c( skillsTab );
				
				break;
			default:
				break;
		}
	}
	
	@Override
	public final void onShow()
	{
		// runs switchSubScene before the music call and the report of this scene's id, 9
		switchSubScene();
		
		AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().mainMusic);
		
		AlvonixTD.getInstance().showScene(9);
	}
	
	@Override
	public final void onHide()
	{
		final AlvonixTD game = (AlvonixTD) GameManager.getInstance().getContext();
		// Message 11 goes out on every hide, ahead of the pendingExit branch.
		game.uiHandler.sendEmptyMessage(11);
		
		// pendingExit is set by PlayButton: message 21 goes out with screenState 24 when exitPending
		// is set (it is then cleared), 23 otherwise
		if(this.pendingExit){
			if(game.exitPending){
				
				game.exitPending = false;
				
				GameManager.getInstance().getApp().screenState = 24;
				game.uiHandler.sendEmptyMessage(21);
				
			}else{
				GameManager.getInstance().getApp().screenState = 23;
				game.uiHandler.sendEmptyMessage(21);
			}
		}
	        
		GameState.getInstance().mainMusic.h();
	}
	
	@Override
	public final org.anddev.andengine.d.d.b.a_2 createMenuScene()
	{
		return null;
	}

	@Override
	public final void onActionMove(final e area, final org.anddev.andengine.f.a.a_2 event)
	{
	}

	@Override
	public final void onActionDown(final org.anddev.andengine.f.a.a_2 event)
	{
	}

	@Override
	public final void onActionUp(final org.anddev.andengine.f.a.a_2 event)
	{
	}
}
