package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.GameManager;
import com.alvonix.game.glory.AlvonixTD;
import com.alvonix.game.glory.AlvonixTDApp;
import com.alvonix.game.glory.common.GameState;

import java.util.ArrayList;

/** 
* Shows the score banner with its digits.
*/
public final class ScorePanel {

	boolean ready = false;
	
	public GameManager game;
	public AlvonixTD activity;
	public AlvonixTDApp app;
	org.anddev.andengine.d.a.e listener = new TouchHandler(this);
	public ScoreBanner banner;
	
	public ScorePanel() {
		this.game = GameManager.getInstance();
		this.activity = (AlvonixTD)org.obvorio.anddev.utils.GameManager.getInstance().getContext();
		this.app = org.obvorio.anddev.utils.GameManager.getInstance().getApp();
		
		//First load in the score
		app.loadScore();

        //Load the score banner
        org.anddev.andengine.e.b.a.a.a.a.i texinfo;
        
        org.anddev.andengine.e.b.a.a.a.a.h atlas = (org.anddev.andengine.e.b.a.a.a.a.h)GameState.getInstance().interfaceSheet.get(1);

 		// The banner comes from interface atlas entry 71 and starts at x = -300.
 		texinfo = atlas.a(71);
 		
 		banner = new ScoreBanner(texinfo.p());
 		banner.b(-300, 50);
 	
 		showDigits(banner);
 		banner.b(true);
 		
 		//Attach to scene
 	    game.battleScene.d(2).c(banner);
	}
	
	private void showDigits(org.anddev.andengine.d.f.d parent) {
		// The last entry of digits is drawn leftmost.
		ArrayList<Integer> digits = GameState.splitDigits(app.gameScore);
		
		//Cache numerals
        org.anddev.andengine.opengl.c.e.c digitRegion = GameState.getInstance().digitRegion;
        
        int len = digits.size();
        
        //Each digit is 18 wide and 27 high
        int digitWidth = 18;
        //Centre align
        float posX = banner.f_()*0.5f - len*digitWidth*0.5f;
        
        // 13.5 is half the 27-pixel digit height, so the digits are centred vertically.
        float posY = banner.h()*0.5f - 13.5f;
        
        for (int i = digits.size() - 1; i >= 0; i--) {
        	int digit = digits.get(i);
  		
        	org.anddev.andengine.d.f.a icon = new org.anddev.andengine.d.f.a(0,0,18,27,digitRegion.r());

  		    //The tile index is the digit, placed in reverse order
  		    icon.e(digit);
  		    icon.b((digits.size()-i-1)*digitWidth+posX, posY);
  		    parent.c(icon);
        }
	}
}
