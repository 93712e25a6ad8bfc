/*
 * End-of-level score screen: createMenu reads lives, gold and kills from the app, turns them into
 * point fields, adds those to the score through GameStateHelper once the tutorial is done, and
 * lays out a header and rows of digit sprites attached with addSprite. Each row loop walks the
 * list from buildDigits from its end, so the most significant digit gets the smallest x step. The
 * refresh methods later rewrite killRow, goldRow, lifeRow and totalRow from the point fields
 * through GameState.toDigitStack. The last b created in createMenu leads through
 * ScoreSceneCallback to startExitTimer, and onMenuItemClicked sets the battle scene's nextScene.
 */
package com.alvonix.game.glory;

import com.alvonix.game.glory.common.GameState;
import com.alvonix.game.glory.runtime.PathLayout;

import java.util.ArrayList;
import java.util.Stack;

import org.anddev.andengine.c.b.c.b;
import org.anddev.andengine.d.d.b.b.c;
import org.anddev.andengine.d.f.a;
import org.obvorio.anddev.utils.BaseScene;
import org.obvorio.anddev.utils.GameManager;

public final class ScoreScene extends BaseScene
{
	/**
	 * onMenuItemClicked reads it, so createMenu must run first.
	 */
	public AlvonixTDApp app;
	
	/**
	 * Point fields computed in createMenu; the refresh methods redraw from whatever values these
	 * hold when called.
	 */
	public int killPoints;
	public int lifePoints;
	public int goldPoints;
	public int totalPoints;
	
	public c killRow,goldRow,lifeRow,totalRow;
	
  @Override
  public final void createMenu()
  {
  	app = GameManager.getInstance().getApp();
  	
  	// totalPoints is always 0 at load; e.g. lives 3 gives lifePoints 15, gold 4
  	// gives goldPoints 8
  	totalPoints = 0;
  	lifePoints = app.lives * 5;
  	goldPoints = app.gold * 2;
  	// Kills score one point each, e.g. 12 kills gives killPoints 12.
  	killPoints = app.kills;
  	
  	// the four values go to addScore only when tutorialDone is set
  	if(app.tutorialDone){
  		app.gameStateHelper.addScore(totalPoints);
  		app.gameStateHelper.addScore(goldPoints);
  		app.gameStateHelper.addScore(lifePoints);
  		app.gameStateHelper.addScore(killPoints);
  	}
  	  	
  	// digitSpacing is passed to each digit sprite's constructor beside 27 and is also the x step
  	// between neighbouring digits.
  	float digitSpacing = 18f;
  	
  	org.anddev.andengine.e.b.a.a.a.a.h atlas = (org.anddev.andengine.e.b.a.a.a.a.h) GameState.getInstance().atlases.get(1);
  	org.anddev.andengine.e.b.a.a.a.a.i region = atlas.a(48);
  	
  	c header = new c(1, region.p());
  	
  	region = atlas.a(69);
  	org.anddev.andengine.d.f.d title = new org.anddev.andengine.d.f.d(0, 0, region.p());
  	// Example with f_ values 300 for header and 100 for title: x = 150 - 50 = 100, at y 68.
  	title.b(header.f_() * 0.5f - title.f_() * 0.5f, 68);

  	header.c(title);
  	
  	header.b(20, 0);
  	
  	addSprite(header);
  	
  	region = atlas.a(20);
  	c row = new c(3, region.p());
  	
  	org.anddev.andengine.opengl.c.e.c digitTexture = GameState.getInstance().digitRegion;
  	
  	int stageValue = app.kills;
  	
  	if(app.gameState !=null){
  		int stage = app.gameState.stage;
  	}
  	
  	ArrayList digits = buildDigits(stageValue);
  	int digit;
  	a digitSprite;

  	// The one-digit case adds a flat 50 to row.u()+row.g_(); the two-digit and longer branches
  	// compute identical offsets.
  	if(digits.size() == 1 ){
  		digit = (Integer) digits.get(0);
  		
  		digitSprite = new a(0,0,digitSpacing,27,digitTexture.r());
  		digitSprite.e(digit);
  		digitSprite.b(row.u()+row.g_() + 50,0);
  		row.c(digitSprite);
  		
  	}else if (digits.size() ==2){
  		
  		// Trace for 42 kills: digits are [2, 4]; i3 = 1 puts 4 at offset 0 and i3 = 0 puts 2 at
  		// offset 18.
  		for ( int i3 = digits.size() - 1; i3 >= 0; --i3 )
  		{
  			digit = (Integer) digits.get( i3 );
  			
  			digitSprite = new a(0,0,digitSpacing,27,digitTexture.r());
  			digitSprite.e(digit);
  			digitSprite.b(row.u()+row.g_() + ((digits.size()-i3-1)*digitSpacing),0);
  			row.c(digitSprite);
  		}
  		
  	}else{
  		
  		for ( int i3 = digits.size() - 1; i3 >= 0; --i3 )
  		{
  			digit = (Integer) digits.get( i3 );
  			
  			digitSprite = new a(0,0,digitSpacing,27,digitTexture.r());
  			digitSprite.e(digit);
  			digitSprite.b(row.u()+row.g_() + ((digits.size()-i3-1)*digitSpacing)  ,0);
  			row.c(digitSprite);
  		}
  		
  	}
  	
  	row.b(150, 150);
  	addSprite(row);
  	
  	region = atlas.a(70);
  	row = new c(4, region.p());
  	
  	digitTexture = GameState.getInstance().digitRegion;
  	
  	// Gold digits start one digitSpacing after row.u()+row.g_(), e.g. gold 7 sits at offset 18.
  	digits = buildDigits(app.gold);
  	
  	for ( int i3 = digits.size() - 1; i3 >= 0; --i3 )
  	{
  		digit = (Integer) digits.get( i3 );
  		
  		digitSprite = new a(0,0,digitSpacing,27,digitTexture.r());
  		digitSprite.e(digit);
  		digitSprite.b(row.u()+row.g_() + digitSpacing + ((digits.size()-i3-1)*digitSpacing)  ,0);
  		row.c(digitSprite);
  	}
  	
  	// The gold row and the lives row below are both given 176, 192.
  	row.b(176, 192);
  	addSprite(row);
  	
  	region = atlas.a(15);
  	row = new c(4, region.p());
  	
  	digitTexture = GameState.getInstance().digitRegion;
  	
  	int typeValue = app.lives;
  	int maxLives = app.maxLives;
  	
  	digits = buildDigits(typeValue);
  	
  	// All three branches give x = row.u()+row.g_() + 18*(size-i3); e.g. lives 12 puts 1 at 18 and
  	// 2 at 36 in each of them.
  	if(digits.size() == 1 ){
  		digit = (Integer) digits.get(0);
  		
  		digitSprite = new a(0,0,digitSpacing,27,digitTexture.r());
  		digitSprite.e(digit);
  		digitSprite.b(row.u()+row.g_() + digitSpacing  ,0);
  		row.c(digitSprite);
  		
  	}else if (digits.size() ==2){
  		
  		for ( int i3 = digits.size() - 1; i3 >= 0; --i3 )
  		{
  			digit = (Integer) digits.get( i3 );
  			
  			digitSprite = new a(0,0,digitSpacing,27,digitTexture.r());
  			digitSprite.e(digit);
  			digitSprite.b(row.u()+row.g_() + digitSpacing + (digits.size()-i3-1)*digitSpacing,0);
  			row.c(digitSprite);
  		}
  		
  	}else{
  		
  		for ( int i3 = digits.size() - 1; i3 >= 0; --i3 )
  		{
  			digit = (Integer) digits.get( i3 );
  			
  			digitSprite = new a(0,0,digitSpacing,27,digitTexture.r());
  			digitSprite.e(digit);
  			digitSprite.b(row.u()+row.g_() + (digits.size()-i3)*digitSpacing,0);
  			row.c(digitSprite);
  		}
  		
  	}
  	
  	row.b(176, 192);
  	addSprite(row);
  	
  	region = atlas.a(19);
  	// region is not changed again until atlas.a(72), so goldRow and lifeRow are built from the
  	// same region 19 as killRow.
  	killRow = new c(4, region.p());
  	
  	row = killRow;
  	
  	digitTexture = GameState.getInstance().digitRegion;
  	
  	// pairing kept by the refresh methods: killRow shows killPoints (refreshKills), goldRow
  	// shows goldPoints (refreshGold), lifeRow shows lifePoints (refreshLives)
  	digits = buildDigits(killPoints);
  	
  	for ( int i3 = digits.size() - 1; i3 >= 0; --i3 )
  	{
  		digit = (Integer) digits.get( i3 );
  		
  		digitSprite = new a(0,0,digitSpacing,27,digitTexture.r());
  		digitSprite.e(digit);
  		digitSprite.b(row.u()+row.g_() + digitSpacing + ((digits.size()-i3-1)*digitSpacing)  ,0);
  		row.c(digitSprite);
  	}
  	
  	addSprite(killRow);
  	
  	goldRow = new c(4, region.p());
  	
  	row = goldRow;
  	
  	digitTexture = GameState.getInstance().digitRegion;
  	
  	digits = buildDigits(goldPoints);
  	
  	for ( int i3 = digits.size() - 1; i3 >= 0; --i3 )
  	{
  		digit = (Integer) digits.get( i3 );
  		
  		digitSprite = new a(0,0,digitSpacing,27,digitTexture.r());
  		digitSprite.e(digit);
  		digitSprite.b(row.u()+row.g_() + digitSpacing + ((digits.size()-i3-1)*digitSpacing)  ,0);
  		row.c(digitSprite);
  	}
  	
  	addSprite(goldRow);
  	
  	lifeRow = new c(4, region.p());
  	
  	row = lifeRow;
  	
  	digitTexture = GameState.getInstance().digitRegion;
  	
  	digits = buildDigits(lifePoints);
  	
  	for ( int i3 = digits.size() - 1; i3 >= 0; --i3 )
  	{
  		digit = (Integer) digits.get( i3 );
  		
  		digitSprite = new a(0,0,digitSpacing,27,digitTexture.r());
  		digitSprite.e(digit);
  		digitSprite.b(row.u()+row.g_() + digitSpacing + ((digits.size()-i3-1)*digitSpacing)  ,0);
  		row.c(digitSprite);
  	}
  	
  	addSprite(lifeRow);
  	
  	region = atlas.a(72);
  	
  	// score row uses 23 x 34 digits, 5 px lead and y 10; refreshTotal builds added sprites at the
  	// same 23 x 34 and 23 px step
  	float digitSpacing2 = 23f;
  	
  	totalRow = new c(4, region.p());
  	
  	row = totalRow;
  	
  	digitTexture = GameState.getInstance().digitRegion;
  	
  	// totalRow shows totalPoints, which refreshTotal redraws
  	digits = buildDigits(totalPoints);
  	
  	for ( int i3 = digits.size() - 1; i3 >= 0; --i3 )
  	{
  		digit = (Integer) digits.get( i3 );
  		
  		digitSprite = new a(0,0,digitSpacing2,34,digitTexture.r());
  		digitSprite.e(digit);
  		digitSprite.b(row.u()+row.g_() + 5  + ((digits.size()-i3-1)*digitSpacing2)  ,10);
  		row.c(digitSprite);
  	}
  	
  	addSprite(totalRow);
  	
  	region = atlas.a(55);
  	
  	org.anddev.andengine.d.f.d badge = new org.anddev.andengine.d.f.d(0, 0, region.p());

  	// pulsing scale animation, looped
  	badge.a(new org.anddev.andengine.d.a.f(new org.anddev.andengine.d.a.n(new org.anddev.andengine.d.a.a(1.2f, 0.2f, 1f),
  			new org.anddev.andengine.d.a.a(1.2f, 1f, 0.2f)), (byte)0));
  	
  	badge.b(175,0);
  	
  	header.c(badge);
  	
  	a( new PathLayout(org.anddev.andengine.h.a.a.g.a()));
  	
  	// The b made here with 3.0 and false carries a ScoreSceneCallback whose a() calls
  	// startExitTimer, which registers a second b with 0.01 and true around ScoreSceneExitCallback.
  	a( new b(3.0F, false, new ScoreSceneCallback(this)) );
  }
  
  /**
   * Package-level so ScoreSceneCallback can reach it; each call registers one more b on the scene.
   */
  static void startExitTimer(ScoreScene scene){
  	scene.a( new b(0.01F, true, new ScoreSceneExitCallback(scene)) );
  }
  
  // digits of the number, least significant first
  private static ArrayList buildDigits(int number){
  	
  	ArrayList digits = new ArrayList();
  	
  	int remaining;
  	int radix;
  	
  	// Zero is special-cased because the loop would add nothing for it; 305 gives [5, 0, 3], and a
  	// negative value such as -12 gives [-2, -1] since Java division truncates.
  	if(number !=0){
  		remaining = number;
  		radix = 10;
  		
  		while(remaining!=0)
  		{
  			digits.add(remaining%radix);
  			remaining = remaining/radix;
  		}
  	}else{
  		digits.add(0);
  	}
  	
  	return digits;
  	
  }
  
  /**
   * Grows totalRow when the new value has more digits than totalRow.D(), appending 23 by 34 digit
   * sprites 23 to the right of the last child at its v(); it never removes children, so a shorter
   * value leaves the extra children untouched.
   */
  public final void refreshTotal(){
  	
  	org.anddev.andengine.opengl.c.e.c digitTexture;
  	
  	Stack digits;
  	int size;
  	int count;
  	int missing;
      
      digitTexture = GameState.getInstance().digitRegion;

      digits = GameState.toDigitStack( totalPoints );
      size = digits.size();
      count = totalRow.D();

      // Example: with one child and totalPoints 150, missing is 2 and two sprites are appended,
      // each placed from the child added just before it.
      if ( size > count )
      {
          missing = size - count;
         
          a added;
          a last;

          for ( ; missing > 0; --missing )
          {
              last = (a) totalRow.d(totalRow.D() - 1);
              added = new a( last.u() + 23, last.v(), 23, 34, digitTexture.r() );

              totalRow.c( added );
          }
      }

      // one popped value per index from 0, so totalRow needs at least size children
      for ( int i = 0; i < size; ++i )
      {
          ((a) totalRow.d(i)).e( ((Integer) digits.pop()).intValue() );
      }
  }
  
  /**
   * Unlike refreshTotal, nothing is appended, so goldRow must already hold at least as many
   * children as goldPoints has digits; when it holds more, only the child at index size gets
   * b(false).
   */
  public final void refreshGold(){
	  	Stack digits;
      	int size;
      
      	digits = GameState.toDigitStack(goldPoints);
      	size = digits.size();
      	
      	// Example: three children and goldPoints 8 give size 1, so child 1 gets b(false) and child
      	// 2 is left as is.
      	if(size<goldRow.D()){
  			((a) goldRow.d(size)).b(false);
          }  
  		
          for ( int i = 0; i < size; ++i )
          {
              ((a) goldRow.d(i)).e( ((Integer) digits.pop()).intValue() );
          }
  }
  
  /**
   * Same steps as refreshGold, applied to lifeRow and lifePoints.
   */
  public final void refreshLives(){
	  	Stack digits;
      	int size;
      	
      	digits = GameState.toDigitStack(lifePoints);
      	size = digits.size();
      	
      	if(size<lifeRow.D()){
      		lifeRow.d(size).b(false);
          }  
      	
          for ( int i = 0; i < size; ++i )
          {
              ((a) lifeRow.d(i)).e( ((Integer) digits.pop()).intValue() );
          }
  }
  
  /**
   * Same steps as refreshGold, applied to killRow and killPoints.
   */
  public final void refreshKills(){
  	
  	Stack digits;
  	int size;

      digits = GameState.toDigitStack( killPoints );
      size = digits.size();
      
      if(size<killRow.D()){
      		killRow.d(size).b(false);
          }  
      
          for ( int i = 0; i < size; ++i )
          {
              ((a) killRow.d(i)).e( ((Integer) digits.pop()).intValue() );
          }
  }
  
  @Override
  public final boolean onMenuItemClicked(final int keyAction_)
  {
  	// cast throws ClassCastException if the current scene is not the battle scene
  	final com.alvonix.game.glory.GameManager gameScene = (com.alvonix.game.glory.GameManager) GameManager.getInstance().getCurrentScene();

      boolean handled;

      // Only action 1 is handled; it always returns true after refreshHud, and any other value
      // returns false without touching the scene.
      switch ( keyAction_ )
      {
          case 1:
          {
        	  // level 36 sets state 1; otherwise state 5 when tutorialDone, else the tutorialend
        	  // flag is stored and state 2 set
        	  if(app.levelCompleted != 36){
        		  if(!app.tutorialDone){
        			  
        			  // Writes study plus tutorialend, the same key that isStudied and
        			  // isStudyFlagged read in the app.
        			  app.markStudyFlagged("tutorialend");
        			  
              		  gameScene.nextScene = 2;
              	  }else{
              		  gameScene.nextScene = 5;
              	  }
        		  
        		  GameManager.getInstance().refreshHud();
        	  }else{
		  	  
        	  gameScene.nextScene = 1;
		  	  
        		GameManager.getInstance().refreshHud();
        	  }
        	  
        	  handled = true;
          	break;
          }
          
          default:
          {
        	  handled = false;
        	  break;
          }
      }

      return handled;
  }
  
}
