/*
 * Runs UI requests posted by what-code on the handler's thread. Most codes either build a scene
 * into activity.spareScene or delegate to an activity load method, an ad call on
 * activity.dataStore, a payment, the Tapjoy calls or the exit dialog. After the switch, a non-null
 * spareScene is handed to activity.mainScene.a with three true flags and then cleared, so each
 * scene-building code ends with that scene passed on. Code 12 and any unlisted code do nothing
 * beyond that check.
 */
package com.alvonix.game.glory;

import android.os.Handler;
import android.os.Message;

import com.flurry.android.FlurryAgent;
import com.tapjoy.e;
import com.alvonix.game.glory.common.GameState;
import com.alvonix.game.glory.feepayutil.PaymentHelper;

import org.obvorio.anddev.utils.GameManager;

final class MessageHandler extends Handler
{

	final AlvonixTD activity;
	
	MessageHandler(AlvonixTD activity)
	{
		this.activity = activity;
	}
	
    @Override
    public final void handleMessage(Message msg)
    {
            // Codes 1, 2, 4, 6, 7 and 21 call System.gc() before building the next scene or the
            // exit dialog; the other codes do not.
            switch (msg.what) {
                    case 1:
                    	System.gc();
                    	activity.spareScene = new com.alvonix.game.glory.GameManager();
                    	break;
                    case 2:
                    	System.gc();
                    	activity.spareScene = new GameScene2();
                    	break;
                    case 3:
                    	activity.spareScene = new NoticeScene();
                        break;
                    case 4:
                    	// Case 4 clears pendingReturn whenever it is set, before the menu scene is
                    	// built.
                    	if (activity.pendingReturn)
                    	{
                    		activity.pendingReturn = false;
                    	}
                    	System.gc();
                    	activity.spareScene = new MenuScene();
                        break;
                    case 5:
                	    org.anddev.andengine.d.d.b_2 curScene = GameManager.getInstance().getCurrentScene();
                	    
                	    if (curScene != null)
                	    {
                	        org.anddev.andengine.c.a.a.a pCamera = GameManager.getInstance().getHud();
                	        
                	        org.anddev.andengine.d.d.b_2 pScene = null;
                	        // pScene is read from the camera only when the current scene is the
                	        // battle scene. Otherwise it stays null and the transition always
                	        // runs.
                	        if(curScene instanceof com.alvonix.game.glory.GameManager)
	                	        pScene = pCamera.N();
	                	        
                	        // From the battle scene the transition runs only if N() gives null or
                	        // a MenuScene2; any other result leaves the scene as it is.
                	        if (pScene == null || pScene instanceof MenuScene2)
                	            AlvonixTD.sceneSwitcher.transitionTo(curScene, pCamera);
                	    }
                    	break;
                    case 6:
                    	System.gc();
                    	activity.spareScene = new BattleScreen();
                        break;
                    case 7:
                    	System.gc();
                		// Music stops before the exit dialog is shown. ExitCallback ends the
                		// process when its onExitConfirmed() runs.
                		AlvonixTD.stopMusic(GameState.getInstance().musicTrack);
                		// The callback keeps this handler so it can reach activity for finish().
                		com.solbelor.bannerad.AdManager.showAd(activity, new ExitCallback(this));
            			break;
                    case 8:
                    	activity.spareScene = new ShopScene();
                        break;
                    case 9:
                    	activity.spareScene = new MainMenuScene();
                        break;
                    case 10:
                    	// The Bundle key scene is read with getInt, which yields 0 when the key is
                    	// absent; case 14 reads index the same way for PaymentHelper.pay.
                    	activity.dataStore.setAdPosition(msg.getData().getInt("scene"));
                    	break;
                    case 11:
                    	activity.dataStore.hideAd();
                    	break;
                    case 13:
                    	activity.dataStore.toggleAd();
						break;
                    case 14:
                    	PaymentHelper.pay(msg.getData().getInt("index"), activity);
                    	break;
                    case 15:
                    	// Both branches make the same two Tapjoy calls, so debugMode does not
                    	// change the outcome; the Flurry event is logged either way.
                    	if(AlvonixTDApp.debugMode)
                    	{
                    		e.a();
                    		e.b();
                    	}
                    	else
                    	{
                    		e.a();
                    		e.b();
                    	}
                    	FlurryAgent.logEvent("showTapjoy");
                    	break;
            		case 16:
            			activity.loadBattle();
            			break;
            		case 17:
            			activity.loadMainMenu();
            			break;
            		case 18:
            			activity.loadWorldMap();
            			break;
            		case 19:
            			activity.loadSkillScreen();
            			break;
                    case 20:
                    	activity.loadSplash();
                    	break;
                    case 21:
                    	System.gc();
                    	activity.spareScene = new MapScene();
                    	break;
                    case 22:
                    	activity.loadInfoScreen();
                    	break;
                    case 23:
                    	// Codes 23 and 24 both call loadFromInfoScreen.
                    	activity.loadFromInfoScreen();
                    	break;
                    case 24:
                    	activity.loadFromInfoScreen();
                    	break;
                    default:
                    	break;
            }

            // Only the codes that set spareScene reach this step; afterwards spareScene is null
            // again, ready for the next message.
            if (activity.spareScene != null)
            {
            	activity.mainScene.a(activity.spareScene, true, true, true);
            	activity.spareScene = null;
            }
    }
}
