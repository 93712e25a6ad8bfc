/*
 * Builds a screen around a 4x5 grid of slot buttons, a row of score digits taken from
 * app.gameScore and three digit rows filled from a LevelInfo, then turns button flags into handler
 * messages when the scene is hidden. createScene must run first, because it creates gridCells,
 * cursor, infoBar, leftPanel, rightPanel, app and activity, which updateCursor, refreshSkill,
 * upgradeSelectedSkill and onHide read. selectedSkillId is the shared selection: updateCursor and
 * upgradeSelectedSkill match it against the grid cells, and refreshSkill rebuilds the icon and
 * digit rows from GameState.getLevelInfo for it. SkillButton and UnitButton set the public flags,
 * and onHide reads and clears them.
 */
package com.alvonix.game.glory;

import com.flurry.android.FlurryAgent;
import com.alvonix.game.glory.common.GameState;
import com.alvonix.game.glory.common.LevelInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import org.anddev.andengine.d.c.c;
import org.anddev.andengine.d.d.e;
import org.anddev.andengine.d.f.a;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.d.g.b;
import org.obvorio.anddev.utils.GameManager;
import org.obvorio.anddev.utils.GameScene;
import org.obvorio.anddev.utils.HudLayer;

/**
 * Scene with a 4x5 grid of skill slots, a score readout in topPanel and number panels for the
 * selected skill. The button handlers only set the pending flags, and onHide turns those flags
 * into handler messages.
 */
public final class BattleScreen extends GameScene {

	public int gold = 0;

	/**
	 * Set true by SkillButton and by a failed upgradeSelectedSkill; only onHide clears it.
	 */
	public boolean restartRequested = false;
	/**
	 * Set true by UnitButton before its sequence starts; onHide reads and clears it.
	 */
	public boolean pendingLevelUp = false;
	public boolean pendingLevelDown = false;
	boolean exitRequested = false;
	/**
	 * Assigned in createScene from GameManager's context; both the pausePending check and onHide
	 * dereference it, so onHide before createScene would throw NullPointerException.
	 */
	private AlvonixTD activity;
	public AlvonixTDApp app;

	/**
	 * Pairs passed to b(...) in createScene. Entry 0 is for topPanel, 1 for firstButton, 3 for
	 * thirdButton, 4 for fifthButton and 6 for baseCard. Entry 2 serves both secondButton and
	 * sixthButton, and only one of them is attached. Only the second value of entries 5 and 7 is
	 * read.
	 */
	public static final float[][] spawnPositions = {
		{  84, 424}, 
		{ 450, 423}, 
		{ 631, 424},
		{ 580, 340}, 
		{ 290, 424}, 
		{ 541, 308},
		{ 541, 241}, 
		{ 541, 272}
	};

	a sellButton;
	d waveCounterSprite;
	d baseCard;
	d cardRight;
    a thirdButton;
    a secondButton;
    a firstButton;
    d cursor;
    public c leftPanel;
    public c rightPanel;
    /**
     * Starts at 0, matching the getLevelInfo(0) and showSkillIcon(0) calls in createScene.
     * updateCursor and upgradeSelectedSkill compare it with each grid cell's t(), and
     * showSkillIcon uses it as an index into rightSkillIds, so it must stay within 0 to 19.
     */
    public int selectedSkillId = 0;
    public d selectedIcon;
    a sixthButton;
    a seventhButton;
    a fifthButton;
    a fourthButton;
    /**
     * Both lists hold 20 values. The grid loop passes leftSkillIds.get(i*5+j) to iPack.a for each
     * cell, and showSkillIcon passes rightSkillIds.get(selectedSkillId) to the icon pack, so a
     * list shorter than 20 makes those gets throw IndexOutOfBoundsException.
     */
    public List leftSkillIds;
    public ArrayList rightSkillIds;
    d topPanel;
    static int unusedThreshold = 159;
    /**
     * The cell at row i, column j receives gridOriginX + gridStepX*j and gridOriginY +
     * gridStepY*i; row 1, column 2 gives 48+188 = 236 and 68+86 = 154, and the last cell, row 3,
     * column 4, gives 424 and 326.
     */
    public static int gridOriginX = 48;
    public static int gridOriginY = 68;
    public static int gridStepX = 94;
    public static int gridStepY = 86;
    /**
     * Filled in row-major order, so the list index equals i*5+j; updateCursor and
     * upgradeSelectedSkill read indexes 0 to 19 directly and need all 20 cells present.
     */
    ArrayList gridCells;
    c infoBar;
    
    @Override
    public final void createScene() {
    	leftSkillIds = new ArrayList();
        leftSkillIds.add( Integer.valueOf(40) );
      	leftSkillIds.add( Integer.valueOf(56) );
    	leftSkillIds.add( Integer.valueOf(51) );
    	leftSkillIds.add( Integer.valueOf(54) );
    	leftSkillIds.add( Integer.valueOf(55) );
    	leftSkillIds.add( Integer.valueOf(52) );
    	leftSkillIds.add( Integer.valueOf(49) );
    	leftSkillIds.add( Integer.valueOf(48) );
    	leftSkillIds.add( Integer.valueOf(50) );
    	leftSkillIds.add( Integer.valueOf(37) );
    	leftSkillIds.add( Integer.valueOf(42) );
    	leftSkillIds.add( Integer.valueOf(36) );
    	leftSkillIds.add( Integer.valueOf(39) );
    	leftSkillIds.add( Integer.valueOf(33) );
    	leftSkillIds.add( Integer.valueOf(38) );
    	leftSkillIds.add( Integer.valueOf(44) );
    	leftSkillIds.add( Integer.valueOf(35) );
    	leftSkillIds.add( Integer.valueOf(34) );
    	leftSkillIds.add( Integer.valueOf(43) );
    	leftSkillIds.add( Integer.valueOf(47) );
    	rightSkillIds = new ArrayList();
    	rightSkillIds.add( Integer.valueOf(13) );
    	rightSkillIds.add( Integer.valueOf(17) );
    	rightSkillIds.add( Integer.valueOf(15) );
    	rightSkillIds.add( Integer.valueOf(16) );
    	rightSkillIds.add( Integer.valueOf(18) );
    	rightSkillIds.add( Integer.valueOf(14) );
    	rightSkillIds.add( Integer.valueOf(3) );
    	rightSkillIds.add( Integer.valueOf(4) );
    	rightSkillIds.add( Integer.valueOf(5) );
    	rightSkillIds.add( Integer.valueOf(19) );
    	rightSkillIds.add( Integer.valueOf(1) );
    	rightSkillIds.add( Integer.valueOf(9) );
    	rightSkillIds.add( Integer.valueOf(8) );
    	rightSkillIds.add( Integer.valueOf(12) );
    	rightSkillIds.add( Integer.valueOf(7) );
    	rightSkillIds.add( Integer.valueOf(6) );
    	rightSkillIds.add( Integer.valueOf(11) );
    	rightSkillIds.add( Integer.valueOf(2) );
    	rightSkillIds.add( Integer.valueOf(10) );
    	rightSkillIds.add( Integer.valueOf(0) );

        app = GameManager.getInstance().getApp();
		// loadScore runs before populateTopPanel and populateTopStack read app.gameScore, so both
		// build their digits from the value it leaves.
		app.loadScore();
        gridCells = new ArrayList();
		// The cast throws ClassCastException if the context is not an AlvonixTD; activity must be
		// set here, before the pausePending check further down.
		activity = (AlvonixTD) GameManager.getInstance().getContext();
        GameState gameState = GameState.getInstance();
        d bg = new d(0.0F, 0.0F, GameState.getInstance().backgroundRegion);
        // bg is the only sprite put on LAYER_0; the rest of createScene uses LAYER_1, and the grid
        // cells go only on LAYER_2.
        d(LAYER_0).c(bg);
        org.anddev.andengine.e.b.a.a.a.a.h pack = (org.anddev.andengine.e.b.a.a.a.a.h) GameState.getInstance().sceneTextures.get(1);

        // top panel
        org.anddev.andengine.e.b.a.a.a.a.i sprite = pack.a(63);
        topPanel = new d(0, 0, 180, 45, sprite.p());
        topPanel.b(spawnPositions[0][0], spawnPositions[0][1]);
        populateTopPanel();
        // Both calls build digits from app.gameScore into topPanel; populateTopStack calls
        // topPanel.F() before adding its own digits.
        populateTopStack();

        sprite = pack.a(62);
        d reelBg = new d(0, 0, sprite.p());
   		// reelBg gets topPanel.u() minus its own f_(), and topPanel.v() minus 5, which is why it
   		// follows the call that places topPanel.
   		reelBg.b(topPanel.u()-reelBg.f_(), topPanel.v()-5);
        sprite = pack.a(60);
        // Each button region is cut from sceneTextures.get(0) with the four values of a pack entry
        // and the pair 2, 1; fourthButton and sellButton use 1, 1 instead.
        org.anddev.andengine.opengl.c.e.c pr52 = new org.anddev.andengine.opengl.c.e.c((org.anddev.andengine.opengl.c.c_2) 
        		GameState.getInstance().sceneTextures.get(0), sprite.f(), sprite.g(), sprite.d(), sprite.e(), 2, 1);
        firstButton = new SkillButton(this, pr52.r());
        firstButton.b(spawnPositions[1][0], spawnPositions[1][1]);
        sprite = pack.a(45);
        org.anddev.andengine.opengl.c.e.c pr38 = new org.anddev.andengine.opengl.c.e.c((org.anddev.andengine.opengl.c.c_2) 
        		GameState.getInstance().sceneTextures.get(0), sprite.f(), sprite.g(), sprite.d(), sprite.e(), 2, 1);
        secondButton = new UnitButton(this, pr38.r());
        secondButton.e(0);
        secondButton.b(spawnPositions[2][0], spawnPositions[2][1]);

        sprite = pack.a(57);
        org.anddev.andengine.opengl.c.e.c pr48 = new org.anddev.andengine.opengl.c.e.c((org.anddev.andengine.opengl.c.c_2) 
        		GameState.getInstance().sceneTextures.get(0), sprite.f(), sprite.g(), sprite.d(), sprite.e(), 2, 1);
        thirdButton = new StartButton(this, pr48.r());
        thirdButton.b(spawnPositions[3][0], spawnPositions[3][1]);
        thirdButton.e(0);
        sprite = pack.a(58);
        org.anddev.andengine.opengl.c.e.c pr81 = new org.anddev.andengine.opengl.c.e.c((org.anddev.andengine.opengl.c.c_2) 
        		GameState.getInstance().sceneTextures.get(0), sprite.f(), sprite.g(), sprite.d(), sprite.e(), 1, 1);
        fourthButton = new a(0, 0, pr81.r());
        // Derived from thirdButton's u() plus 5 and v() minus 8, so thirdButton must be placed
        // before this line.
        fourthButton.b(thirdButton.u()+5, thirdButton.v()-8);
        fourthButton.a(new org.anddev.andengine.d.a.f(new org.anddev.andengine.d.a.n(
        		new org.anddev.andengine.d.a.a(1.2f, 0, 1), 
        		new org.anddev.andengine.d.a.a(1.2f, 1, 0)), (byte)0) );
        sprite = pack.a(59);
        org.anddev.andengine.opengl.c.e.c pr82 = new org.anddev.andengine.opengl.c.e.c((org.anddev.andengine.opengl.c.c_2) 
        		GameState.getInstance().sceneTextures.get(0), sprite.f(), sprite.g(), sprite.d(), sprite.e(), 2, 1);
        fifthButton = new MenuButton(this, pr82.r());
        fifthButton.b(spawnPositions[4][0], spawnPositions[4][1]);

        sprite = pack.a(46);
        baseCard = new d(0, 0, sprite.p());
        baseCard.b(spawnPositions[6][0], spawnPositions[6][1]);

        sprite = pack.a(65);
        cardRight = new d(0, 0, sprite.p());
        // The first value is baseCard.u() + baseCard.f_() - cardRight.f_(), the same formula
        // waveCounterSprite uses below; the second is spawnPositions[7][1], which is 272.
        cardRight.b(baseCard.u()+baseCard.f_()-cardRight.f_(), spawnPositions[7][1]);
        
        sprite = pack.a(53);
        waveCounterSprite = new d(0, 0, sprite.p());
        waveCounterSprite.b(baseCard.u()+baseCard.f_()-waveCounterSprite.f_(), spawnPositions[5][1]);
        infoBar = new c(0, 0, 2, 2);
        infoBar.g(0);
        // infoBar gets waveCounterSprite.u() + f_() + 10 and waveCounterSprite.v() + h()/2 -
        // infoBar.h()/2; leftPanel and rightPanel repeat this formula against baseCard and
        // cardRight.
        infoBar.b(waveCounterSprite.u()+waveCounterSprite.f_()+10.0f, 
        		waveCounterSprite.v()+waveCounterSprite.h()*0.5f-infoBar.h()*0.5f);
		d(LAYER_1).c(infoBar);

        org.anddev.andengine.e.b.a.a.a.a.i retrySprite = pack.a(41);
        org.anddev.andengine.opengl.c.e.c retryArrowButton = new org.anddev.andengine.opengl.c.e.c(
        		(org.anddev.andengine.opengl.c.c_2) GameState.getInstance().sceneTextures.get(0), retrySprite.f(), retrySprite.g(), retrySprite.d(), retrySprite.e(), 2, 1);
        sixthButton = new RetryButton(this, retryArrowButton.r());
        sixthButton.b(spawnPositions[2][0], spawnPositions[2][1]);
        org.anddev.andengine.e.b.a.a.a.a.i pauseSprite = pack.a(61);
        org.anddev.andengine.opengl.c.e.c pauseButtonTexture = new org.anddev.andengine.opengl.c.e.c(
        		(org.anddev.andengine.opengl.c.c_2) GameState.getInstance().sceneTextures.get(0), pauseSprite.f(), pauseSprite.g(), pauseSprite.d(), pauseSprite.e(), 2, 1);
        seventhButton = new PauseButton(this, pauseButtonTexture.r());
        seventhButton.a(new org.anddev.andengine.d.a.f(new org.anddev.andengine.d.a.n(
        		new org.anddev.andengine.d.a.m(0.8f, 1.1f, 0.9f), 
        		new org.anddev.andengine.d.a.m(0.8f, 0.9f, 1.1f)), (byte)0) );
        seventhButton.h(45);
        seventhButton.i(40);
        // seventhButton and sellButton take literal values instead of spawnPositions entries.
        seventhButton.b(217, 427);
        seventhButton.e(0);
        org.anddev.andengine.e.b.a.a.a.a.i sellSprite = pack.a(64);
        org.anddev.andengine.opengl.c.e.c sellButtonTexture = new org.anddev.andengine.opengl.c.e.c(
        		(org.anddev.andengine.opengl.c.c_2) GameState.getInstance().sceneTextures.get(0), sellSprite.f(), sellSprite.g(), sellSprite.d(), sellSprite.e(), 1, 1);
        sellButton = new OffersButton(this, sellButtonTexture.r());
        sellButton.a(new org.anddev.andengine.d.a.f(
        		new org.anddev.andengine.d.a.n(new org.anddev.andengine.d.a.m(0.8f, 1.1f, 0.8f), new org.anddev.andengine.d.a.m(0.8f, 0.8f, 1.1f)),
				(byte) 0));
        sellButton.h(100);
        sellButton.i(40);
        sellButton.b(30, 10);
        sellButton.e(0);
        
    	d(LAYER_1).c(reelBg);
    	d(LAYER_1).c(topPanel);
        d(LAYER_1).c(firstButton);
        d(LAYER_1).c(thirdButton);
        d(LAYER_1).c(fourthButton);
        d(LAYER_1).c(fifthButton);
        d(LAYER_1).c(waveCounterSprite);
        d(LAYER_1).c(baseCard);
        d(LAYER_1).c(cardRight);
        d(LAYER_1).c(seventhButton);
        d(LAYER_1).c(sellButton);
        // pausePending decides which of the two buttons sharing spawnPositions[2] is attached and
        // passed to b; the other is created but neither attached nor registered.
        if( activity.pausePending )
        {
            d(LAYER_1).c(sixthButton);
        	b((e) sixthButton);
        } else
        {
            d(LAYER_1).c(secondButton);
        	b((e) secondButton);
        }
        // disableButtons later calls c on both of these, firstButton, thirdButton and fifthButton.
        // seventhButton, sellButton and the grid cells are never passed to c.
        b((e) firstButton);
        b((e) thirdButton);
        b((e) fifthButton);
        b((e) seventhButton);
        b((e) sellButton);
        
        // iPack is the same sceneTextures.get(1) pack as pack, and t is the same
        // sceneTextures.get(0) used for the button regions.
        org.anddev.andengine.e.b.a.a.a.a.h iPack = (org.anddev.andengine.e.b.a.a.a.a.h)gameState.sceneTextures.get(1);
        org.anddev.andengine.opengl.c.c_2 t = (org.anddev.andengine.opengl.c.c_2)gameState.sceneTextures.get(0);
        
        // 4 x 5 grid of skill slots
        List skillIds = leftSkillIds;
        
        for( int i = 0; i < 4; ++i)
        {
        	for( int j = 0; j < 5; ++j)
        	{
        		// Row-major index: row 2, column 3 gives 2*5+3 = 13, so cells run from 0 to 19.
        		int index = i*5+j;
        		int skillId = 
        				(Integer)skillIds.get(index);
                org.anddev.andengine.e.b.a.a.a.a.i fr = iPack.a(skillId);
                org.anddev.andengine.opengl.c.e.c skillTexture = new org.anddev.andengine.opengl.c.e.c(t, fr.f(), fr.g(), fr.d(), fr.e(), 2, 1);
                a skillButton = new SlotButton(this, gridOriginX+gridStepX*j, gridOriginY+gridStepY*i, skillTexture.r());
                // styleCell receives the cell index, not the leftSkillIds value, so
                // getSkillProgress is looked up by 0 to 19; upgradeSelectedSkill later passes
                // selectedSkillId in the same place.
                styleCell(skillButton, index);
    	        skillButton.c(index);
                b((e) skillButton );
                gridCells.add(skillButton);
                d(LAYER_2).c(skillButton);
        	}
        }
        // marker over the selected slot
        org.anddev.andengine.e.b.a.a.a.a.i spr = ((org.anddev.andengine.e.b.a.a.a.a.h) GameState.getInstance().sceneTextures.get(1)).a(32);
        cursor = new d(0, 0, spr.p());
        d(LAYER_1).a(cursor, 4);
        // Needs the filled gridCells and the cursor, so it must follow both; with selectedSkillId
        // at 0 it looks for the cell whose t() is 0.
        updateCursor();
   
        // Index 0 matches the initial selectedSkillId, so the panels start as refreshSkill would
        // build them for that selection.
        LevelInfo levelInfo = 
        		GameState.getLevelInfo(0);
		
        // number panels beside baseCard and cardRight
        leftPanel = new c(0, 0, 2, 2);
        leftPanel.g(0.0f);
		float left = baseCard.u()+baseCard.f_()+10.0f;
		float top = baseCard.v()+baseCard.h()*0.5f-leftPanel.h()*0.5f;
        leftPanel.b(left, top );
		d(LAYER_1).c(leftPanel);
        rightPanel = new c(0, 0, 2, 2);
        rightPanel.g(0.0f);
		left = cardRight.u()+cardRight.f_()+10.0f;
		top = cardRight.v()+cardRight.h()*0.5f-rightPanel.h()*0.5f;
        rightPanel.b(left, top );
		d(LAYER_1).c(rightPanel);
        // Both calls need leftPanel, rightPanel and infoBar to exist, because each starts by
        // calling F() on them.
        buildSkillPanels(0, levelInfo);
        buildInfoStack(levelInfo.cost);
        
        showSkillIcon(0);
        
		GameManager.getInstance().setHud( (org.anddev.andengine.c.a.a.a)null );
    }
	
	/**
	 * Calls c on the buttons given to b in createScene but seventhButton and sellButton. SkillButton,
	 * UnitButton and a failed upgrade all call it before their next step.
	 */
	public final void disableButtons() {
		c((e)secondButton);
		c((e)sixthButton);
		c((e)firstButton);
		c((e)thirdButton);
		c((e)fifthButton);
	}
	
	public final void updateCursor()
	{
        // Scans all 20 cells without stopping; cursor.b is called for every cell whose t() equals
        // selectedSkillId, so the last match's values stay, and with no match cursor.b is not
        // called at all.
        for( int i = 0; i < 20; ++i)
        {
            a skillButton = (a)gridCells.get(i);
            if( selectedSkillId == skillButton.t() )
            {
            	float left = skillButton.u()+skillButton.f_()*0.5f;
            	float top = skillButton.v()+skillButton.h()*0.5f;
    			// The cursor is offset by half its own f_() and h() from the cell's u() + f_()/2
    			// and v() + h()/2; for a cell with u() 236 and f_() 80 and a cursor f_() of 100,
    			// the first value is 276 - 50 = 226.
    			cursor.b(left-cursor.f_()*0.5f, top-cursor.h()*0.5f);
            }
        }
	}
    
	private static void styleCell(a skillButton, int skillId)
	{
		skillButton.F();
		GameState state = GameState.getInstance();
		
        // getSkillProgress must return at least two entries or the reads throw
        // ArrayIndexOutOfBoundsException; {2, 5} gives the label text 2/5 and e(0), while {0, 5}
        // gives 0/5 and e(1).
        int[] fitResult = GameState.getSkillProgress(skillId);
        int current = fitResult[0];
        int max = fitResult[1];

        if( current == 0 )
        	skillButton.e(1);
        else
        	skillButton.e(0);
		
        org.anddev.andengine.opengl.b.a font = state.font;
		b label = new b(0.0f, 0.0f, font, current+"/"+max);
		label.b(18.0f, 32.0f);
		label.f(0.4f);
		skillButton.c(label);
	}
	
	@Override
	public final void onActionUp(org.anddev.andengine.f.a.a_2 action) {
		
	}
	
	private void populateTopPanel()
	{
		// The list is walked from the last index down, and the entry at index i gets (size - i -
		// 1)*18 + 28, so with three entries index 2 gets 28, index 1 gets 46 and index 0 gets 64.
		ArrayList panel = GameState.splitDigits(app.gameScore);
		org.anddev.andengine.opengl.c.e.c digits = 
				GameState.getInstance().digitRegion;
		
		for( int i = panel.size()-1; i >=0; --i)
		{
			int digit = ((Integer)panel.get(i)).intValue();
	        a m = new a(0, 0, 18, 27, digits.r());
	        m.e(digit);
	        m.b( (panel.size()-i-1)*18+28, 10);
	        topPanel.c(m);
		}
	}

	final void populateTopStack()
	{
		topPanel.F();
		// Same layout as populateTopPanel, but from a Stack: Stack.get counts from the bottom, so
		// the element pushed last, at size - 1, gets 28.
		Stack scoreStack = GameState.toDigitStack(app.gameScore);
		org.anddev.andengine.opengl.c.e.c digits = 
				GameState.getInstance().digitRegion;
		
		for( int i = scoreStack.size()-1; i >=0; --i)
		{
			int digit = ((Integer)scoreStack.get(i)).intValue();
	        a m = new a(0, 0, 18, 27, digits.r());
	        m.e(digit);
	        m.b( (scoreStack.size()-i-1)*18+28, 10);
	        topPanel.c(m);
		}
	}
	
	@Override
	public final void onShow() {
		AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().sceneMusic);
		AlvonixTD.getInstance().showScene(6);
				
		// show the rating dialog once
		if((!app.hasVoted)&&(app.level==4))
		{
				// Reads app, which createScene sets, so onShow must come after it. hasVoted is set
				// and saved right after the dialog starts, so later onShow calls skip this block
				// even at level 4; d(LAYER_4) must be a HudLayer or the cast throws.
				RateScene dialog = new RateScene();
		        HudLayer shade = (HudLayer)d(GameScene.LAYER_4);
		        shade.setShade(0.7f);
		        a(dialog, false, true, true);
		        app.hasVoted = true;
		        app.saveVote();
		}
	}

	@Override
	public final org.anddev.andengine.d.d.b.a_2 createMenuScene() {
		// Returns null, so this screen supplies no menu scene.
		return null;
	}

	@Override
	public final void onActionMove(e child, org.anddev.andengine.f.a.a_2 action) {
	}

	@Override
	public final void onHide() {
		AlvonixTD.stopMusic(GameState.getInstance().sceneMusic);
		// Message 11 always goes first. Each flag is cleared before its message, so a later onHide
		// does not repeat it. Both level flags send 21 and differ only in screenState, 16 or 22.
		// If both are set, two messages go out and screenState ends at 22.
		activity.uiHandler.sendEmptyMessage(11);
		if(pendingLevelUp)
		{
			pendingLevelUp = false;
	        GameManager.getInstance().getApp().screenState = 16;
			activity.uiHandler.sendEmptyMessage(21);
		}

		if(restartRequested)
		{
			restartRequested = false;
			activity.uiHandler.sendEmptyMessage(8);
		}
		
		if(pendingLevelDown)
		{
			pendingLevelDown = false;
	        GameManager.getInstance().getApp().screenState = 22;
			activity.uiHandler.sendEmptyMessage(21);
		}
		
		if(exitRequested)
		{
			exitRequested = false;
			// Clearing pausePending makes the next createScene attach secondButton instead of
			// sixthButton.
			activity.pausePending = false;
			activity.uiHandler.sendEmptyMessage(4);
		}
	}

	// Upgrades the selected skill; when that fails the scene is closed instead.
	final void upgradeSelectedSkill()
	{
		boolean upgraded = app.gameStateHelper.tryUpgrade(selectedSkillId);
		a skillButton = null;
		// If no cell's t() equals selectedSkillId, the loop ends with skillButton holding
		// gridCells.get(19), and that cell is the one restyled on success.
		for( int i = 0; i < 20; ++i)
		{
			skillButton = (a)gridCells.get(i);
			if( skillButton.t() == selectedSkillId )
				break;
		}
		if(upgraded)
		{
			// Restyles by selectedSkillId, which lines up with createScene styling each cell by
			// its own index.
			styleCell(skillButton, selectedSkillId);
			AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().upgradeSound);
			skillButton.a(new org.anddev.andengine.d.a.n(
					new org.anddev.andengine.d.a.m(0.2f, 1.0f, 1.3f),
					new org.anddev.andengine.d.a.m(0.2f, 1.3f, 1.0f)));
			// The event name carries the id; selectedSkillId 7 logs "skill item update. id=7".
			FlurryAgent.logEvent("skill item update. id=" + selectedSkillId);
		} else
		{
			// restartRequested makes onHide send message 8.
			restartRequested = true;
			AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().failSound);
			// Mirrors SkillButton's steps: the restart flag, then disableButtons, so onHide later
			// sends message 8.
			disableButtons();
			GameManager.getInstance().refreshHud();
		}
		// Runs on both paths so the score digits are redrawn after tryUpgrade.
		populateTopStack();
	}

	@Override
	public final void onActionDown(org.anddev.andengine.f.a.a_2 action) {
		
	}
	
	public final void refreshSkill()
	{
		// Rebuilds the icon, both panels and infoBar for selectedSkillId, but not the cursor;
		// updateCursor is a separate call.
		int skillId = selectedSkillId;
		showSkillIcon(skillId);
		LevelInfo levelInfo = GameState.getLevelInfo(skillId);
		buildSkillPanels(skillId, levelInfo);
        buildInfoStack(levelInfo.cost);
	}

	private void showSkillIcon(int skillId)
	{
		// selectedIcon is null only on the first call, from createScene. After that the old icon gets
		// E() before a new one is added at (517, 79).
		if(selectedIcon!= null)
			selectedIcon.E();

		org.anddev.andengine.e.b.a.a.a.a.h pack2 = (org.anddev.andengine.e.b.a.a.a.a.h)GameState.getInstance().iconTextures.get(1);
        // skillId indexes rightSkillIds, so it must be 0 to 19; the value found there picks an
        // entry in iconTextures.get(1), not in sceneTextures.
        org.anddev.andengine.e.b.a.a.a.a.i fr2 = pack2.a(
        		(Integer)rightSkillIds.get(skillId));
		selectedIcon = new d(517, 79, fr2.p());
		d(LAYER_1).c(selectedIcon);
	}
	
	private void buildSkillPanels(int skillId, LevelInfo levelInfo)
	{
		// Both panels get F() before digits are added; leftPanel receives the digits of
		// levelInfo.value and rightPanel those of levelInfo.nextValue.
		rightPanel.F();
		int left = levelInfo.value;
		leftPanel.F();
		Stack leftStack = GameState.toDigitStack(left);
		org.anddev.andengine.opengl.c.e.c digits = 
				GameState.getInstance().digitRegion;
		
		for( int i = leftStack.size()-1; i >=0; --i)
		{
			int digit = ((Integer)leftStack.get(i)).intValue();
	        a m = new a(0, 0, 15, 23, digits.r());
	        m.e(digit);
	        // Digits step by 15 from 10: a value of 250 gives 10, 25 and 40 for its three digits,
	        // with -h()/2 as the second value.
	        m.b( (leftStack.size()-i-1)*15+10, -m.h()*0.5f);
	        leftPanel.c(m);
		}

		// Only skill ids 10, 8 and 12 get an extra e(12) entry after the digits, at
		// leftStack.size()*15+10, which is 55 for a three-digit value.
		if( skillId==10 || skillId==8 || skillId==12)
		{
	        a m = new a(0, 0, 15, 22, digits.r());
	        m.e(12);
	        m.b( leftStack.size()*15+10, -m.h()*0.5f);
	        leftPanel.c(m);
		}
		
		int score = levelInfo.nextValue;
		int current = levelInfo.level;
		int max = levelInfo.maxLevel;
		Stack rightStack = GameState.toDigitStack(score);
		digits = 
				GameState.getInstance().digitRegion;
		
		for( int i = rightStack.size()-1; i >=0; --i)
		{
			int digit = ((Integer)rightStack.get(i)).intValue();
	        a m = new a(0, 0, 15, 23, digits.r());
	        m.e(digit);
	        m.b( (rightStack.size()-i-1)*15+10, -m.h()*0.5f);
	        rightPanel.c(m);
		}
		
		// For ids 10, 8 and 12 the right row ends with two e(11) entries when level equals
		// maxLevel, and with one e(12) entry otherwise.
		if( skillId==10 || skillId==8 || skillId==12)
		{
			if( current == max ) 
			{
		        a m = new a(0, 0, 15, 22, digits.r());
		        m.e(11);
		        m.b( rightStack.size()*15+10, -m.h()*0.5f);
		        rightPanel.c(m);
		        
		        a m2 = new a(0, 0, 15, 22, digits.r());
		        m2.e(11);
		        m2.b( (rightStack.size()+1)*15+10, -m2.h()*0.5f);
		        rightPanel.c(m2);
			} else
			{
		        a m = new a(0, 0, 15, 22, digits.r());
		        m.e(12);
		        m.b( rightStack.size()*15+10, -m.h()*0.5f);
		        rightPanel.c(m);
			}
		} else
		{
			// Other ids get the same two e(11) entries at maxLevel and nothing extra below it; all
			// suffix entries pass 22 instead of 23 as the fourth constructor value.
			if( current == max ) 
			{
		        a m = new a(0, 0, 15, 22, digits.r());
		        m.e(11);
		        m.b( rightStack.size()*15+10, -m.h()*0.5f);
		        rightPanel.c(m);
		        
		        a m2 = new a(0, 0, 15, 22, digits.r());
		        m2.e(11);
		        m2.b( (rightStack.size()+1)*15+10, -m2.h()*0.5f);
		        rightPanel.c(m2);
			}
		}
	}
	
	/**
	 * The parameter hides the field gold. createScene and refreshSkill pass levelInfo.cost. Uses the
	 * same 15-step layout as the panels.
	 */
	private void buildInfoStack(int gold)
	{
		// Starts with infoBar.F(); the cost digits go at 10, 25, 40 and so on, so a cost of 1200
		// gives four entries ending at 55.
		infoBar.F();
		Stack infoStack = GameState.toDigitStack(gold);
		org.anddev.andengine.opengl.c.e.c digits = 
				GameState.getInstance().digitRegion;
		
		for( int i = infoStack.size()-1; i >=0; --i)
		{
			int digit = ((Integer)infoStack.get(i)).intValue();
	        a m = new a(0, 0, 15, 23, digits.r());
	        m.e(digit);
	        m.b( (infoStack.size()-i-1)*15+10, -m.h()*0.5f);
	        infoBar.c(m);
		}
	}

}
