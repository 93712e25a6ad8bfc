/*
 * Builds and updates the battle HUD. The constructor runs createScene once, which lays out the
 * rail, wheel and gear sprites, three lever and latch sprites, a coin panel, a skill panel, four
 * digit bars and a row of six spell buttons. After that, the refresh methods rewrite the digit
 * sprites from the app's lives, mana, maxMana, gold, reachedWave and totalWaves. Gold is drawn
 * only by refreshBottomSlots, which then checks each spell button against its tower cost, so the
 * buttons track the gold shown. toggleMode moves the rails, wheels, HUD bar and spell row between
 * two sets of values picked by GameManager's flipped flag, while onShow marks study flags for the
 * level, starts a two-step sequence on spell buttons it adds, and unlocks the level's skills.
 */
package com.alvonix.game.glory.hud;

import com.alvonix.game.glory.GameManager;
import com.alvonix.game.glory.AlvonixTD;
import com.alvonix.game.glory.AlvonixTDApp;
import com.alvonix.game.glory.common.GameState;
import com.alvonix.game.glory.common.TowerDatabase;
import com.alvonix.game.glory.common.TowerStats;

import java.util.ArrayList;
import java.util.Stack;

import org.anddev.andengine.d.a_2;
import org.anddev.andengine.opengl.c.c_2;

/**
 * Battle HUD scene. In d(0) are the rails, wheels, gears and HUD bar; in d(1) the levers, coin
 * panel, skill panel and spell row; in d(2) the hint overlay. Digit bars: livesBar shows lives,
 * manaBar mana and its cap, goldBar gold, counterBar the wave reached and the wave count, and
 * levelLabel chapter and level.
 */
public final class BattleScene extends org.anddev.andengine.c.a.a.a implements org.obvorio.anddev.utils.SceneListener
{
  /**
   * Built in createScene as a PressableSprite that is given this scene, unlike the two latches.
   * Its position is derived from leftWheel; it is passed to b() and then attached to d(1).
   */
  public org.anddev.andengine.d.f.a leftLever;
  public org.anddev.andengine.d.f.a leftLatch;
  private org.anddev.andengine.opengl.c.e.b backgroundTexture;
  private org.anddev.andengine.opengl.c.e.b overlayTexture;
  /**
   * All six buttons are children of spellLayer, spaced 60 apart from x 0 to 300. Their order in
   * spellButtons, not these field names, decides which tower stats each is checked against.
   */
  public GameStage arrowSpell;
  public GameStage rangeSpell;
  public GameStage powerSpell;
  public GameStage poisonSpell;
  public GameStage freezeSpell;
  public GameStage magicSpell;
  /**
   * Parent of the six spell buttons. createScene starts it at (290, 420); showSpells, hideSpells
   * and toggleMode animate it between the values 420 and 500.
   */
  a_2 spellLayer;
  public AlvonixTDApp app;
  public GameManager game;
  /**
   * Each digit bar gets a fixed set of 12 by 18 digit sprites in createScene: lives 2, mana 7,
   * gold 5 and counter 5. The refresh methods only rewrite these children by index and pass
   * b(true) or b(false); they never add new ones.
   */
  org.anddev.andengine.d.c.c livesBar;
  org.anddev.andengine.d.c.c manaBar;
  org.anddev.andengine.d.c.c goldBar;
  org.anddev.andengine.d.c.c counterBar;
  org.anddev.andengine.d.f.d topRail;
  org.anddev.andengine.d.f.d sideRail;
  org.anddev.andengine.d.f.d leftWheel;
  org.anddev.andengine.d.f.d leftGear;
  org.anddev.andengine.d.f.d rightGear;
  org.anddev.andengine.d.f.d rightWheel;
  org.anddev.andengine.d.f.d hud;
  public SkillPanel skillPanel;
  public HintOverlay hintOverlay;
  public org.anddev.andengine.d.f.a rightLatch;

  public boolean paused = false;
  
  public boolean finished = false;

  /**
   * Index i of this list is checked against TowerDatabase.getStats(1, i + 1), so the add order in
   * createScene fixes which cost belongs to which button. Field initialisers run before the
   * constructor body, so the list already exists, empty, when createScene first reaches
   * updateSpellAvailability.
   */
  public ArrayList<GameStage> spellButtons = new ArrayList<>();

  /** Tip pages scheduled while another is up, in order; CloseTask opens the next. */
  ArrayList<SceneTransitions> waitingTips = new ArrayList<>();

  /**
   * Built in a field initialiser, so it already holds this scene when the constructor passes it to
   * a() after createScene.
   */
  public org.anddev.andengine.d.d.c touchListener = new TouchHandler(this);

  @Override
  public final void createScene() {
    GameState gameState = GameState.getInstance();
    this.app = org.obvorio.anddev.utils.GameManager.getInstance().getApp();
    this.game = GameManager.getInstance();
    // Index 1 of gameState.atlases is cast to the h type and index 0 to c_2. Every region below
    // comes from holder.a(n), and the multi-cell regions are built on metrica from tr's f(), g(),
    // d() and e() values.
    org.anddev.andengine.e.b.a.a.a.a.h holder = (org.anddev.andengine.e.b.a.a.a.a.h)gameState.atlases.get(1);
    c_2 metrica = (c_2)gameState.atlases.get(0);
    
    org.anddev.andengine.opengl.c.e.b region = holder.a(73);
    this.topRail = new org.anddev.andengine.d.f.d(0.0F, 0.0F, 900.0F, 21.0F, region.p());
    // topRail's first b() value 0 and, below, sideRail's second b() value 561 are the values
    // toggleMode's flipped branch animates from and its other branch animates back to, so the
    // first toggle starts where the sprites already stand.
    this.topRail.b(0.0F, 461.0F);
    d(0).c(this.topRail);
    this.sideRail = new org.anddev.andengine.d.f.d(0.0F, 0.0F, 800.0F, 21.0F, region.p());
    
    this.sideRail.c(0.0F, 0.0F);
    this.sideRail.e(-90.0F);
    this.sideRail.b(780.0F, 561.0F);
    d(0).c(this.sideRail);
    org.anddev.andengine.opengl.c.e.b hudRegion = holder.a(74);
    this.hud = new org.anddev.andengine.d.f.d(0.0F, 0.0F, hudRegion.p());
    
    d(0).c(this.hud);
    org.anddev.andengine.opengl.c.e.b wheelRegion = holder.a(58);
    org.anddev.andengine.opengl.c.e.b region2 = holder.a(59);
    this.leftWheel = new org.anddev.andengine.d.f.d(0.0F, 0.0F, wheelRegion.p());
    this.leftWheel.b(-10.0F, 400.0F);
    d(0).c(this.leftWheel);
    
    this.rightWheel = new org.anddev.andengine.d.f.d(0.0F, 0.0F, region2.p());
    this.rightWheel.b(670.0F, 435.0F);
    d(0).c(this.rightWheel);
    
    org.anddev.andengine.e.b.a.a.a.a.i tr = holder.a(17);
    org.anddev.andengine.opengl.c.e.c texreg = new org.anddev.andengine.opengl.c.e.c(metrica, tr.f(), tr.g(), tr.d(), tr.e(), 2, 1);
    
    this.rightLatch = new org.anddev.andengine.d.f.a(0.0F, 0.0F, texreg.r());
    this.rightLatch.e(0);
    
    this.rightGear = new org.anddev.andengine.d.f.d(0.0F, 0.0F, wheelRegion.p());
    this.rightGear.b(721.0F, 400.0F);
    d(0).c(this.rightGear);
    
    tr = holder.a(49);
    texreg = new org.anddev.andengine.opengl.c.e.c(metrica, tr.f(), tr.g(), tr.d(), tr.e(), 2, 1);
    
    this.leftLever = new PressableSprite(this, texreg.r());
    
    this.leftLever.e(0);
    this.leftGear = new org.anddev.andengine.d.f.d(0.0F, 0.0F, region2.p());
    this.leftGear.b(67.0F, 432.0F);
    d(0).c(this.leftGear);
    tr = holder.a(54);
    texreg = new org.anddev.andengine.opengl.c.e.c(metrica, tr.f(), tr.g(), tr.d(), tr.e(), 2, 1);
    
    this.leftLatch = new org.anddev.andengine.d.f.a(0.0F, 0.0F, texreg.r());
    this.leftLatch.e(0);
    
    // Each of the three sprites is placed so that its u() plus half its g_() equals its anchor's,
    // and likewise for v() and o(): leftLever on leftWheel, rightLatch on rightWheel, leftLatch on
    // leftGear. This must come after the anchors' b() calls above, since it reads their u() and
    // v().
    this.leftLever.b(this.leftWheel.u() + this.leftWheel.g_() * 0.5F - this.leftLever.g_() * 0.5F, this.leftWheel.v() + this.leftWheel.o() * 0.5F - this.leftLever.o() * 0.5F);
    this.rightLatch.b(this.rightWheel.u() + this.rightWheel.g_() * 0.5F - this.rightLatch.g_() * 0.5F, this.rightWheel.v() + this.rightWheel.o() * 0.5F - this.rightLatch.o() * 0.5F);
    this.leftLatch.b(this.leftGear.u() + this.leftGear.g_() * 0.5F - this.leftLatch.g_() * 0.5F, this.leftGear.v() + this.leftGear.o() * 0.5F - this.leftLatch.o() * 0.5F);
    
    this.backgroundTexture = gameState.backgroundRegion;
    this.overlayTexture = gameState.overlayRegion;
    
    b((org.anddev.andengine.d.d.e) this.rightLatch);
    b((org.anddev.andengine.d.d.e) this.leftLever);
    b((org.anddev.andengine.d.d.e) this.leftLatch);
    
    CoinPanel coinPanel = new CoinPanel();
    // The coin panel is positioned from rightGear and its exchangeButton using f_() and h(), not
    // the g_() and o() used for the latches. Only exchangeButton, not the panel, is passed to b().
    coinPanel.b(this.rightGear.u() + this.rightGear.f_() * 0.5F - coinPanel.exchangeButton.f_() * 0.5F, this.rightGear.v() + this.rightGear.h() * 0.5F - coinPanel.exchangeButton.h() * 0.5F);
    b((org.anddev.andengine.d.d.e) coinPanel.exchangeButton);
    d(1).c(coinPanel);
    d(1).c(this.leftLever);
    d(1).c(this.rightLatch);
    d(1).c(this.leftLatch);
    
    AlvonixTDApp app = org.obvorio.anddev.utils.GameManager.getInstance().getApp();
    
    // Each chapter spans four levels; turn the overall level into the level within its chapter.
    int downRight1 = 0;
    // For example, chapter 3 and level 10 give 10 - 8 = 2. A chapter outside 1 to 9 leaves the
    // offset at 0, so the overall level is shown unchanged.
    switch (app.chapter) {
    case 1: 
      downRight1 = 0;
      break;
    case 2: 
      downRight1 = 4;
      break;
    case 3: 
      downRight1 = 8;
      break;
    case 4: 
      downRight1 = 12;
      break;
    case 5: 
      downRight1 = 16;
      break;
    case 6: 
      downRight1 = 20;
      break;
    case 7: 
      downRight1 = 24;
      break;
    case 8: 
      downRight1 = 28;
      break;
    case 9: 
      downRight1 = 32;
      break;
    default:
      break;
    }
    int downRight2 = app.level - downRight1;
    
    org.anddev.andengine.opengl.c.e.c digitReg = GameState.getInstance().digitRegion;
    // From left to right the label holds a slot with e(app.chapter), a slot with e(11), then the
    // digits of the level within the chapter.
    org.anddev.andengine.d.c.c levelLabel = new org.anddev.andengine.d.c.c(363.0F, 4.0F, 72.0F, 22.0F);
    levelLabel.g(0.0F);
    
    // The digits start 30 left of the label's middle and 9 above it, which is half of the 18-high
    // slot.
    float digitStartX = levelLabel.f_() * 0.5F - 30.0F;
    float digitStartY = levelLabel.h() * 0.5F - 9.0F;
    
    org.anddev.andengine.d.f.a currentLevelSlot1 = new org.anddev.andengine.d.f.a(0.0F, 0.0F, 12.0F, 18.0F, digitReg.r());
    currentLevelSlot1.e(app.chapter);
    org.anddev.andengine.d.f.a currentLevelSlot2 = new org.anddev.andengine.d.f.a(0.0F, 0.0F, 12.0F, 18.0F, digitReg.r());
    currentLevelSlot2.e(11);
    
    currentLevelSlot1.b(digitStartX, digitStartY);
    float prevSlotX = currentLevelSlot1.u();
    // The second slot starts at the first slot's u() plus its g_().
    currentLevelSlot2.b(currentLevelSlot1.g_() + prevSlotX, digitStartY);
    levelLabel.c(currentLevelSlot1);
    levelLabel.c(currentLevelSlot2);
    
    ArrayList digits = GameState.splitDigits(downRight2);
    // The loop walks the list from its last entry down, and offset = size - d puts the last entry
    // at offset 1 after currentLevelSlot2, the one before it at offset 2, and so on. For a list
    // [a, b], b lands at offset 1 and a at offset 2.
    for (int d = digits.size() - 1; d >= 0; d--) {
      int digit = ((Integer)digits.get(d)).intValue();
      org.anddev.andengine.d.f.a slot = new org.anddev.andengine.d.f.a(0.0F, 0.0F, 12.0F, 18.0F, digitReg.r());
      slot.e(digit);
      
      int offset = digits.size() - d;
      slot.b(currentLevelSlot2.u() + currentLevelSlot2.g_() * offset, digitStartY);
      levelLabel.c(slot);
    }
    
    this.hud.c(levelLabel);
    
    org.anddev.andengine.opengl.c.e.c slotReg = GameState.getInstance().digitRegion;
    this.counterBar = new org.anddev.andengine.d.c.c(0.0F, 0.0F, 88.0F, 22.0F);
    this.counterBar.g(0.0F);
    
    float counterStartX = this.counterBar.f_() * 0.5F - 30.0F;
    float counterStartY = this.counterBar.h() * 0.5F - 9.0F;
    
    // The five counter slots are stored with a(s, i1) at explicit indices 0 to 4, which
    // refreshCounterSlots addresses through d(0) to d(4).
    for (int i1 = 0; i1 < 5; i1++)
    {
      org.anddev.andengine.d.f.a s = new org.anddev.andengine.d.f.a(0.0F, 0.0F, 12.0F, 18.0F, slotReg.r());
      s.M();
      s.b(i1 * 12 + counterStartX, counterStartY);
      this.counterBar.a(s, i1);
    }
    
    // This needs app.reachedWave and app.totalWaves to be set already, since it pops their digits
    // at once.
    refreshCounterSlots();
    
    slotReg = GameState.getInstance().digitRegion;
    this.goldBar = new org.anddev.andengine.d.c.c(0.0F, 0.0F, 90.0F, 24.0F);
    this.goldBar.g(0.0F);
    
    for (int i1 = 0; i1 < 5; i1++)
    {
      org.anddev.andengine.d.f.a s = new org.anddev.andengine.d.f.a(0.0F, 0.0F, 12.0F, 18.0F, slotReg.r());
      s.M();
      // The x values 25 + 12 i are only a starting layout. refreshBottomSlots repositions every
      // slot it uses around the bar's middle.
      s.b(25 + i1 * 12, 8.0F);
      this.goldBar.c(s);
    }
    
    // spellButtons is still empty here, so the updateSpellAvailability call inside does nothing.
    // The buttons are checked once the list is filled.
    refreshBottomSlots();
    
    slotReg = GameState.getInstance().digitRegion;
    // The mana cap (maxMana) is set only once the battle's gameState is. This has to stay before
    // refreshManaSlots below, which reads it.
    if (this.app.gameState != null) {
      // The cap is GameState level info 14's value plus the battle's extraMana, for example 20 + 5
      // = 25. When app.gameState is null, maxMana keeps whatever value it already had.
      int baseCap = GameState.getLevelInfo(14).value;
      int extraCap = this.app.gameState.extraMana;
      int manaCap = baseCap + extraCap;
      this.app.maxMana = manaCap;
    }
    // Unlike the other bars, manaBar is a SlotBar built with this scene. Its seven slots are added
    // with c(), and refreshManaSlots addresses them as d(0) to d(6).
    this.manaBar = new SlotBar(this);
    this.manaBar.g(0.0F);
    for (int i1 = 0; i1 < 7; i1++)
    {
      org.anddev.andengine.d.f.a s = new org.anddev.andengine.d.f.a(0.0F, 0.0F, 12.0F, 18.0F, slotReg.r());
      s.M();
      s.b(5 + i1 * 12, 5.0F);
      this.manaBar.c(s);
    }
    
    refreshManaSlots();
    
    this.livesBar = new org.anddev.andengine.d.c.c(0.0F, 0.0F, 84.0F, 18.0F);
    this.livesBar.g(0.0F);
    
    // The two lives slots start 12 left of the bar's middle, so together they span 24 centred on
    // it.
    float slotStartX = this.livesBar.f_() * 0.5F - 12.0F;
    float slotStartY = this.livesBar.h() * 0.5F - 9.0F;
    
    for (int i1 = 0; i1 < 2; i1++)
    {
      slotReg = GameState.getInstance().digitRegion;
      org.anddev.andengine.d.f.a s = new org.anddev.andengine.d.f.a(0.0F, 0.0F, 12.0F, 18.0F, slotReg.r());
      s.M();
      s.b(slotStartX + i1 * 12, slotStartY);
      this.livesBar.c(s);
    }
    
    refreshTopSlots();
    
    // The bar positions are set after the refresh calls. That order is harmless because the
    // refreshes place slots from each bar's own f_() and h(), not from these positions.
    this.livesBar.b(672.0F, 5.0F);
    this.manaBar.b(520.0F, 5.0F);
    this.goldBar.b(222.0F, 4.0F);
    this.counterBar.b(77.0F, 5.0F);
    
    this.hud.c(this.livesBar);
    this.hud.c(this.manaBar);
    this.hud.c(this.goldBar);
    this.hud.c(this.counterBar);
    
    // The panel receives this scene through init before createButtons runs. onShow later calls its
    // checkSpellUnlocks.
    this.skillPanel = new SkillPanel();
    this.skillPanel.init(this);
    this.skillPanel.b(730.0F, 150.0F);
    this.skillPanel.createButtons();
    d(1).c(this.skillPanel);
    
    this.spellLayer = new a_2();
    
    org.anddev.andengine.e.b.a.a.a.a.h spellHolder = (org.anddev.andengine.e.b.a.a.a.a.h)gameState.atlases.get(1);
    c_2 spellMetrica = (c_2)gameState.atlases.get(0);
    
    org.anddev.andengine.e.b.a.a.a.a.i spellTr = spellHolder.a(11);
    org.anddev.andengine.opengl.c.e.c arrowReg = new org.anddev.andengine.opengl.c.e.c(spellMetrica, spellTr.f(), spellTr.g(), spellTr.d(), spellTr.e(), 1, 2);
    this.arrowSpell = new GameStage(arrowReg.r(), (byte) 0);
    
    spellTr = spellHolder.a(60);
    org.anddev.andengine.opengl.c.e.c rangeReg = new org.anddev.andengine.opengl.c.e.c(spellMetrica, spellTr.f(), spellTr.g(), spellTr.d(), spellTr.e(), 1, 2);
    this.rangeSpell = new GameStage(rangeReg.r(), (byte) 0);
    
    spellTr = spellHolder.a(51);
    org.anddev.andengine.opengl.c.e.c powerReg = new org.anddev.andengine.opengl.c.e.c(spellMetrica, spellTr.f(), spellTr.g(), spellTr.d(), spellTr.e(), 1, 2);
    this.powerSpell = new GameStage(powerReg.r(), (byte) 0);
    
    spellTr = spellHolder.a(50);
    org.anddev.andengine.opengl.c.e.c poisonReg = new org.anddev.andengine.opengl.c.e.c(spellMetrica, spellTr.f(), spellTr.g(), spellTr.d(), spellTr.e(), 1, 2);
    this.poisonSpell = new GameStage(poisonReg.r(), (byte) 0);
    
    spellTr = spellHolder.a(18);
    org.anddev.andengine.opengl.c.e.c freezeReg = new org.anddev.andengine.opengl.c.e.c(spellMetrica, spellTr.f(), spellTr.g(), spellTr.d(), spellTr.e(), 1, 2);
    this.freezeSpell = new GameStage(freezeReg.r(), (byte) 0);
    
    spellTr = spellHolder.a(22);
    org.anddev.andengine.opengl.c.e.c magicReg = new org.anddev.andengine.opengl.c.e.c(spellMetrica, spellTr.f(), spellTr.g(), spellTr.d(), spellTr.e(), 1, 2);
    this.magicSpell = new GameStage(magicReg.r(), (byte) 0);
    
    // The buttons sit 60 apart inside spellLayer. spellLayer starts at (290, 420), and 420 is the
    // value that hideSpells and the unflipped toggleMode move it back to.
    this.arrowSpell.b(0.0F, 0.0F);
    this.rangeSpell.b(60.0F, 0.0F);
    this.powerSpell.b(120.0F, 0.0F);
    this.poisonSpell.b(180.0F, 0.0F);
    this.freezeSpell.b(240.0F, 0.0F);
    this.magicSpell.b(300.0F, 0.0F);
    this.spellLayer.b(290.0F, 420.0F);
    
    d(1).c(this.spellLayer);
    
    this.spellButtons.add(this.arrowSpell);
    this.spellButtons.add(this.rangeSpell);
    this.spellButtons.add(this.powerSpell);
    this.spellButtons.add(this.poisonSpell);
    this.spellButtons.add(this.freezeSpell);
    this.spellButtons.add(this.magicSpell);
    // This is the first check that does any work: the list now holds all six buttons in the order
    // that getStats indices 1 to 6 are read.
    updateSpellAvailability();
    
    // Here flagged spells are only attached to spellLayer, with no b() call and no sequence.
    // onShow adds both, the b() calls through attachEnabledSpells.
    if ((this.app.isStudyFlagged("arrow")) && (!this.arrowSpell.r())) {
      this.spellLayer.c(this.arrowSpell);
    }
    if ((this.app.isStudyFlagged("range")) && (!this.rangeSpell.r())) {
      this.spellLayer.c(this.rangeSpell);
    }
    if ((this.app.isStudyFlagged("power")) && (!this.powerSpell.r())) {
      this.spellLayer.c(this.powerSpell);
    }
    // The key "poisen" must match, character for character, the one passed to markStudyFlagged in
    // onShow() and checked in attachEnabledSpells.
    if ((this.app.isStudyFlagged("poisen")) && (!this.poisonSpell.r())) {
      this.spellLayer.c(this.poisonSpell);
    }
    if ((this.app.isStudyFlagged("freeze")) && (!this.freezeSpell.r())) {
      this.spellLayer.c(this.freezeSpell);
    }
    if ((this.app.isStudyFlagged("magic")) && (!this.magicSpell.r())) {
      this.spellLayer.c(this.magicSpell);
    }
    
    // The hint overlay exists only if tutorialDone was false when the scene was built; dismissHint
    // checks for null for that reason.
    if (this.app.tutorialDone == false) {
      this.hintOverlay = new HintOverlay();
      d(2).c(this.hintOverlay);
    }
  }
  
  /**
   * All four layers are added before createScene() runs, because it attaches to d(0), d(1) and d(2) by
   * index. Layer 3 is the org.obvorio.anddev.utils.HudLayer instance, and fadeIn() is called on it only after createScene()
   * finishes.
   */
  public BattleScene()
  {
    c(new a_2());
    c(new a_2());
    c(new a_2());
    c(new org.obvorio.anddev.utils.HudLayer());
    
    createScene();
    a(this.touchListener);
    
    ((org.obvorio.anddev.utils.HudLayer) d(3)).fadeIn();
  }
  
  @Override
  public final org.anddev.andengine.d.d.b.a_2 createMenuScene()
  {
    // This scene supplies no menu scene; callers get null.
    return null;
  }
  
  @Override
  public final void onHide() {
    org.obvorio.anddev.utils.GameManager.getInstance().setHud((org.anddev.andengine.c.a.a.a) null);
  }
  
  /**
   * Passes each flagged spell to b() whether or not r() is true for it. This pairs with
   * showSpells, which passes all six buttons to c(); unflagged spells are left as showSpells left
   * them.
   */
  private void attachEnabledSpells()
  {
    if (this.app.isStudyFlagged("arrow")) {
      b((org.anddev.andengine.d.d.e) this.arrowSpell);
    }
    if (this.app.isStudyFlagged("range")) {
      b((org.anddev.andengine.d.d.e) this.rangeSpell);
    }
    if (this.app.isStudyFlagged("power")) {
      b((org.anddev.andengine.d.d.e) this.powerSpell);
    }
    if (this.app.isStudyFlagged("poisen")) {
      b((org.anddev.andengine.d.d.e) this.poisonSpell);
    }
    if (this.app.isStudyFlagged("freeze")) {
      b((org.anddev.andengine.d.d.e) this.freezeSpell);
    }
    if (this.app.isStudyFlagged("magic")) {
      b((org.anddev.andengine.d.d.e) this.magicSpell);
    }
  }
  
  /**
   * Both moves run for 0.5 with the same easing. moveHudUp builds the same two objects with each
   * pair swapped: hud uses 0 and -32 against -32 and 0, and game.battle.hud uses 25 and 0 against
   * 0 and 25. game.battle must be set before either is called.
   */
  public final void moveHudDown()
  {
    this.hud.a(new org.anddev.andengine.d.a.i(0.5F, 0.0F, -32.0F, org.anddev.andengine.h.a.a.h.a()));
    
    this.game.battle.hud.a(new org.anddev.andengine.d.a.i(0.5F, 25.0F, 0.0F, org.anddev.andengine.h.a.a.h.a()));
  }
  
  public final void moveHudUp()
  {
    this.hud.a(new org.anddev.andengine.d.a.i(0.5F, -32.0F, 0.0F, org.anddev.andengine.h.a.a.h.a()));
    
    this.game.battle.hud.a(new org.anddev.andengine.d.a.i(0.5F, 0.0F, 25.0F, org.anddev.andengine.h.a.a.h.a()));
  }
  
  /**
   * All six buttons go to c(), flagged or not, and spellLayer is given 420 then 500. hideSpells
   * gives the reverse pair and passes only the flagged buttons back to b().
   */
  public final void showSpells()
  {
    c((org.anddev.andengine.d.d.e) this.arrowSpell);
    c((org.anddev.andengine.d.d.e) this.rangeSpell);
    c((org.anddev.andengine.d.d.e) this.powerSpell);
    c((org.anddev.andengine.d.d.e) this.poisonSpell);
    c((org.anddev.andengine.d.d.e) this.freezeSpell);
    c((org.anddev.andengine.d.d.e) this.magicSpell);
    
    this.spellLayer.a(new org.anddev.andengine.d.a.i(0.5F, 420.0F, 500.0F, org.anddev.andengine.h.a.a.h.a()));
  }
  
  public final void hideSpells() {
    attachEnabledSpells();
    
    this.spellLayer.a(new org.anddev.andengine.d.a.i(0.5F, 500.0F, 420.0F, org.anddev.andengine.h.a.a.h.a()));
  }
  
  /**
   * Any call made after tutorialDone turns true does nothing, even if the overlay exists.
   */
  public final void dismissHint()
  {
    if ((this.app.tutorialDone == false) && (this.hintOverlay != null)) {
      // resetHints runs only if showTransition is still set, so this check has to come before
      // showTransition is cleared two lines below.
      if (this.hintOverlay.showTransition) {
        GameManager.getInstance().resetHints();
      }
      this.hintOverlay.active = false;
      this.hintOverlay.showTransition = false;
      this.hintOverlay.b(false);
    }
  }
  
  /**
   * When flipped is true, leftLatch gets e(1), moveHudDown runs, the spell row goes 420 to 500,
   * sideRail 561 to 461 and topRail 0 to -100. Otherwise leftLatch gets e(0), moveHudUp runs and
   * each pair is reversed. The wheels and gears get 1.0-long k objects about their own x() and
   * y(), with alternating 0 to 360 and 360 to 0 values.
   */
  public final void toggleMode()
  {
    // It starts at 420 because only the else branch reassigns it, to 500.
    float spellStartY = 420.0F;
    float railEndY;
    float railStartY;
    float railEndX;
    float railStartX;
    float spellEndY;
    
    if (GameManager.getInstance().flipped)
    {
      this.leftLatch.e(1);
      moveHudDown();
      railEndY = 461.0F;
      railStartY = 561.0F;
      railEndX = -100.0F;
      railStartX = 0.0F;
      spellEndY = 500.0F;
    } else {
      this.leftLatch.e(0);
      moveHudUp();
      railEndY = 561.0F;
      railStartY = 461.0F;
      railEndX = 0.0F;
      railStartX = -100.0F;
      spellEndY = 420.0F;
      spellStartY = 500.0F;
    }
    
    this.spellLayer.a(new org.anddev.andengine.d.a.i(0.5F, spellStartY, spellEndY, org.anddev.andengine.h.a.a.h.a()));
    this.leftWheel.a(new org.anddev.andengine.d.a.k(1.0F, 0.0F, 360.0F, this.leftWheel.x(), this.leftWheel.y()));
    this.leftGear.a(new org.anddev.andengine.d.a.k(1.0F, 360.0F, 0.0F, this.leftGear.x(), this.leftGear.y()));
    this.rightGear.a(new org.anddev.andengine.d.a.k(1.0F, 0.0F, 360.0F, this.rightGear.x(), this.rightGear.y()));
    this.rightWheel.a(new org.anddev.andengine.d.a.k(1.0F, 360.0F, 0.0F, this.rightWheel.x(), this.rightWheel.y()));
    this.sideRail.a(new org.anddev.andengine.d.a.i(1.0F, railStartY, railEndY, org.anddev.andengine.h.a.a.b.a()));
    this.topRail.a(new org.anddev.andengine.d.a.h(1.0F, railStartX, railEndX, org.anddev.andengine.h.a.a.b.a()));
  }
  
  public final void refreshTopSlots()
  {
    // The digits of app.lives are popped in order into slots 0 and 1. With one digit, slot 1 gets
    // b(false); with more than two digits, only the first two popped are shown.
    Stack digits = GameState.toDigitStack(this.app.lives);
    int digitsIndex = digits.size();
    for (int i1 = 0; i1 < 2; i1++) {
      org.anddev.andengine.d.f.a sprite = (org.anddev.andengine.d.f.a)this.livesBar.d(i1);
      if (i1 < digitsIndex) {
        int digit = ((Integer)digits.pop()).intValue();
        sprite.e(digit);
        // b(true) is repeated for each used slot because an earlier call with fewer digits may
        // have set b(false) on it.
        sprite.b(true);
      } else {
        sprite.b(false);
      }
    }
  }
  
  /** A creep was killed: the gold shown is brought up to date. */
  public final void onCreepKilled()
  {
    refreshBottomSlots();
  }
  
  public final void refreshManaSlots()
  {
    int activeBonuses = this.app.mana;
    int manaCap = this.app.maxMana;
    
    Stack bonusDigits = GameState.toDigitStack(activeBonuses);
    Stack capDigits = GameState.toDigitStack(manaCap);
    
    int bonusesLen = bonusDigits.size();
    int capLength = capDigits.size();
    // Pad the left value with zeros so both sides of the separator have the same width.
    int rem = capLength - bonusesLen;
    
    // The row holds rem pad zeros, the mana digits, one separator slot and the cap's digits, 12
    // wide each, centred on the bar. For example, mana 3 of 12 gives rem 1 and 1 + 1 + 2 + 1 = 5
    // slots, so the row starts 30 left of the middle. Slot 0 is the pad zero, slot 1 the 3, slot 2
    // frame 10, slots 3 and 4 the digits of 12, and slots 5 and 6 are hidden.
    float startX = this.manaBar.f_() * 0.5F - (rem + bonusesLen + capLength + 1) * 12 * 0.5F;
    float digitY = this.manaBar.h() * 0.5F - 9.0F;
    
    // Seven slots hold at most three digits on each side plus the separator, so a cap with more
    // than three digits is cut off.
    for (int i1 = 0; i1 < 7; i1++) {
      org.anddev.andengine.d.f.a sprite = (org.anddev.andengine.d.f.a)this.manaBar.d(i1);
      // Every slot gets b(true) first, so a slot switched off by an earlier call with a shorter
      // cap comes back when it is needed. The final else branch then switches off the unused
      // slots.
      sprite.b(true);
      float digitX = i1 * 12 + startX;
      sprite.b(digitX, digitY);
      if (i1 < rem) {
        sprite.e(0);
      } else if (i1 < rem + bonusesLen) {
        int digit = ((Integer)bonusDigits.pop()).intValue();
        sprite.e(digit);
      } else if (i1 == rem + bonusesLen) {
        sprite.e(10);
      } else if (i1 <= rem + bonusesLen + capLength) {
        int digit = ((Integer)capDigits.pop()).intValue();
        sprite.e(digit);
      } else {
        sprite.b(false);
      }
    }
  }
  
  public final void refreshBottomSlots()
  {
    // Up to five gold digits are centred on the bar: with n digits the row starts 6n left of the
    // middle. For 250 gold the three slots start at -18, -6 and +6 from the middle. Slots past the
    // digit count get b(false) and keep their old position.
    Stack digits = GameState.toDigitStack(this.app.gold);
    int digitsIndex = digits.size();
    
    float startX = this.goldBar.f_() * 0.5F - digitsIndex * 12 * 0.5F;
    float startY = this.goldBar.h() * 0.5F - 9.0F;
    
    for (int i1 = 0; i1 < 5; i1++) {
      org.anddev.andengine.d.f.a sprite = (org.anddev.andengine.d.f.a)this.goldBar.d(i1);
      if (i1 < digitsIndex) {
        int digit = ((Integer)digits.pop()).intValue();
        sprite.e(digit);
        sprite.b(true);
        sprite.b(i1 * 12 + startX, startY);
      } else {
        sprite.b(false);
      }
    }
    // The build buttons follow the gold.
    updateSpellAvailability();
  }
  
  /**
   * Slots 0 and 1 hold the wave reached, slot 2 frame 10, slots 3 and 4 the wave count. A one-digit
   * wave gets a leading zero, and with more than two digits only the first two popped are shown.
   */
  public final void refreshCounterSlots()
  {
    org.anddev.andengine.d.f.a sprite2;
    
    int wave = this.app.reachedWave;
    int waveCount = this.app.totalWaves;
    
    Stack waveDigits = GameState.toDigitStack(wave);
    
    // A single digit on the left gets a leading zero.
    if (waveDigits.size() == 1) {
      for (int i1 = 0; i1 < 2; i1++) {
        sprite2 = (org.anddev.andengine.d.f.a)this.counterBar.d(i1);
        if (i1 == 0) {
          sprite2.e(0);
        } else {
          // get(0) reads without popping, and with a single element it is the only digit either
          // way.
          int digit1 = ((Integer)waveDigits.get(0)).intValue();
          sprite2.e(digit1);
        }
      }
    } else {
      for (int i1 = 0; i1 < 2; i1++) {
        sprite2 = (org.anddev.andengine.d.f.a)this.counterBar.d(i1);
        int digit1 = ((Integer)waveDigits.pop()).intValue();
        sprite2.e(digit1);
      }
    }
    
    // Slot 2 always receives e(10), whatever the values are.
    sprite2 = (org.anddev.andengine.d.f.a)this.counterBar.d(2);
    sprite2.e(10);
    
    Stack waveCountDigits = GameState.toDigitStack(waveCount);
    if (waveCount < 10) {
      sprite2 = (org.anddev.andengine.d.f.a)this.counterBar.d(4);
      int digit1 = ((Integer)waveCountDigits.pop()).intValue();
      sprite2.e(digit1);
    } else {
      for (int i1 = 3; i1 < 5; i1++) {
        sprite2 = (org.anddev.andengine.d.f.a)this.counterBar.d(i1);
        int digit1 = ((Integer)waveCountDigits.pop()).intValue();
        sprite2.e(digit1);
      }
    }
  }
  
  /**
   * Gold equal to the cost enables a button; gold one below it disables the button and gives it
   * e(1). For example, a cost of 40 with 39 gold disables it, and 40 gold enables it. Button i is
   * always checked against getStats(1, i + 1), whether or not its spell is flagged.
   */
  public final void updateSpellAvailability()
  {
    for (int i1 = 0; i1 < this.spellButtons.size(); i1++) {
      TowerStats stats = TowerDatabase.getStats(1, i1 + 1);
      GameStage button = this.spellButtons.get(i1);
      int cost = stats.cost;
      if (this.app.gold < cost) {
        button.e(1);
        button.enabled = false;
      } else {
        button.e(0);
        button.enabled = true;
      }
    }
  }
  
  @Override
  public final void onActionMove(org.anddev.andengine.d.d.e pChild, org.anddev.andengine.f.a.a_2 pTouchArea) {}
  
  /**
   * Marks study flags by overall level: 1 arrow, 3 range, 5 freeze and poison, 6 power. Magic is
   * never marked here. Each flagged spell for which r() is false is attached to spellLayer and
   * runs a two-step sequence whose second step carries that spell's callback, then
   * pauseMusicIfDisabled is called; the callback shows the tower's tip page. The method then
   * calls b() for every flagged spell and unlocks this level's skills.
   */
  @Override
  public final void onShow()
  {
    // Flags are marked only when the level matches one of these exact values. At any other level
    // nothing is marked here, and the checks below see only flags that are already set.
    int level = this.app.level;
    if (level == 1) {
      this.app.markStudyFlagged("arrow");
    }
    if (level == 3) {
      this.app.markStudyFlagged("range");
    }
    if (level == 5) {
      this.app.markStudyFlagged("freeze");
      this.app.markStudyFlagged("poisen");
    }
    if (level == 6) {
      this.app.markStudyFlagged("power");
    }
    
    if ((this.app.isStudyFlagged("arrow")) && (!this.arrowSpell.r())) {
      this.spellLayer.c(this.arrowSpell);
      
      // The numbers passed to TowerTipCallback are 3 for arrow, 4 range, 5 power, 6 poison, 8
      // freeze and 9 magic. The first step is built from 0.2, 1.0 and 1.3, and the second from
      // 0.3, 1.3 and 1.0, which reverses the first step's pair. Only the second step carries cb,
      // so the callback fires after both steps.
      TowerTipCallback cb = new TowerTipCallback(3);
      org.anddev.andengine.d.a.m avg = new org.anddev.andengine.d.a.m(0.2F, 1.0F, 1.3F);
      org.anddev.andengine.d.a.m avg2 = new org.anddev.andengine.d.a.m(0.3F, 1.3F, 1.0F, cb, org.anddev.andengine.h.a.a.b.a());
      this.arrowSpell.a(new org.anddev.andengine.d.a.n(avg, avg2));
      // This runs once for each branch taken, so several newly added spells make several calls
      // with the same soundEffect value.
      AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().soundEffect);
    }
    
    if ((this.app.isStudyFlagged("range")) && (!this.rangeSpell.r())) {
      TowerTipCallback cb = new TowerTipCallback(4);
      this.spellLayer.c(this.rangeSpell);
      org.anddev.andengine.d.a.m avg = new org.anddev.andengine.d.a.m(0.2F, 1.0F, 1.3F);
      org.anddev.andengine.d.a.m avg2 = new org.anddev.andengine.d.a.m(0.3F, 1.3F, 1.0F, cb, org.anddev.andengine.h.a.a.b.a());
      this.rangeSpell.a(new org.anddev.andengine.d.a.n(avg, avg2));
      AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().soundEffect);
    }
    
    if ((this.app.isStudyFlagged("power")) && (!this.powerSpell.r())) {
      TowerTipCallback cb = new TowerTipCallback(5);
      this.spellLayer.c(this.powerSpell);
      org.anddev.andengine.d.a.m avg = new org.anddev.andengine.d.a.m(0.2F, 1.0F, 1.3F);
      org.anddev.andengine.d.a.m avg2 = new org.anddev.andengine.d.a.m(0.3F, 1.3F, 1.0F, cb, org.anddev.andengine.h.a.a.b.a());
      this.powerSpell.a(new org.anddev.andengine.d.a.n(avg, avg2));
      AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().soundEffect);
    }
    
    if ((this.app.isStudyFlagged("poisen")) && (!this.poisonSpell.r())) {
      TowerTipCallback cb = new TowerTipCallback(6);
      this.spellLayer.c(this.poisonSpell);
      org.anddev.andengine.d.a.m avg = new org.anddev.andengine.d.a.m(0.2F, 1.0F, 1.3F);
      org.anddev.andengine.d.a.m avg2 = new org.anddev.andengine.d.a.m(0.3F, 1.3F, 1.0F, cb, org.anddev.andengine.h.a.a.b.a());
      this.poisonSpell.a(new org.anddev.andengine.d.a.n(avg, avg2));
      AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().soundEffect);
    }
    
    if ((this.app.isStudyFlagged("freeze")) && (!this.freezeSpell.r())) {
      TowerTipCallback cb = new TowerTipCallback(8);
      this.spellLayer.c(this.freezeSpell);
      org.anddev.andengine.d.a.m avg = new org.anddev.andengine.d.a.m(0.2F, 1.0F, 1.3F);
      org.anddev.andengine.d.a.m avg2 = new org.anddev.andengine.d.a.m(0.3F, 1.3F, 1.0F, cb, org.anddev.andengine.h.a.a.b.a());
      this.freezeSpell.a(new org.anddev.andengine.d.a.n(avg, avg2));
      AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().soundEffect);
    }
    
    if ((this.app.isStudyFlagged("magic")) && (!this.magicSpell.r())) {
      TowerTipCallback cb = new TowerTipCallback(9);
      this.spellLayer.c(this.magicSpell);
      org.anddev.andengine.d.a.m avg = new org.anddev.andengine.d.a.m(0.2F, 1.0F, 1.3F);
      org.anddev.andengine.d.a.m avg2 = new org.anddev.andengine.d.a.m(0.3F, 1.3F, 1.0F, cb, org.anddev.andengine.h.a.a.b.a());
      this.magicSpell.a(new org.anddev.andengine.d.a.n(avg, avg2));
      AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().soundEffect);
    }
    
    // This runs after all the branches, so every flagged spell reaches b() whether or not its own
    // branch ran above.
    attachEnabledSpells();
    // The skills this level teaches join the skill panel.
    this.skillPanel.checkSpellUnlocks();
  }
  
  /**
   * Static, so it needs no scene instance. It calls b(1.0F) on the utils GameManager's camera cast
   * to c, then hands a TransitionEffect built from the given ints to
   * SceneTransitions.startTransition. A call with no arguments passes an empty array.
   */
  public static void playTransition(int... transitions)
  {
    ((org.anddev.andengine.c.a.c) org.obvorio.anddev.utils.GameManager.getInstance().getCamera()).b(1.0F);
    TransitionEffect e = new TransitionEffect(transitions);
    SceneTransitions.startTransition(e);
  }
  
  /**
   * Same as the magic branch of onShow(). It calls b() on magicSpell
   * itself, since attachEnabledSpells is not run here.
   */
  public final void castMagic() {
    if ((this.app.isStudyFlagged("magic")) && (!this.magicSpell.r())) {
      TowerTipCallback cb = new TowerTipCallback(9);
      this.spellLayer.c(this.magicSpell);
      org.anddev.andengine.d.a.m avg = new org.anddev.andengine.d.a.m(0.2F, 1.0F, 1.3F);
      org.anddev.andengine.d.a.m avg2 = new org.anddev.andengine.d.a.m(0.3F, 1.3F, 1.0F, cb, org.anddev.andengine.h.a.a.b.a());
      this.magicSpell.a(new org.anddev.andengine.d.a.n(avg, avg2));
      AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().soundEffect);
      b((org.anddev.andengine.d.d.e) this.magicSpell);
    }
  }
}
