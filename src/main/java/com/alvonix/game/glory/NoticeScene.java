/*
 * Scene with no content and no touch handling; its only behavior is messages to AlvonixTD, an id
 * report when shown and one or two uiHandler messages when hidden.
 */
package com.alvonix.game.glory;

import org.anddev.andengine.d.d.e;
import org.obvorio.anddev.utils.GameManager;
import org.obvorio.anddev.utils.GameScene;

public final class NoticeScene extends GameScene
{

  /**
   * Public and false by default, so unless some caller sets it, a hide sends message 11 alone.
   */
  public boolean exitOnNotice = false;

  @Override
  public final void createScene()
  {
  }
  
  @Override
  public final void onShow()
  {
  	// reports this scene's id, 3
  	AlvonixTD.getInstance().showScene(3);
  }
  
  @Override
  public final void onHide()
  {
  	// message 11 goes out on every hide, and message 4 too while exitOnNotice is true
  	AlvonixTD.getInstance().uiHandler.sendEmptyMessage(11);
  	if(exitOnNotice){
  		((AlvonixTD)GameManager.getInstance().getContext()).uiHandler.sendEmptyMessage(4);
  	}
  }

  @Override
  public final org.anddev.andengine.d.d.b.a_2 createMenuScene()
  {
    return null;
  }
  
  @Override
  public final void onActionMove(final e area, final org.anddev.andengine.f.a.a_2 touch)
  {
  }
  
  @Override
  public final void onActionDown(org.anddev.andengine.f.a.a_2 touch)
  {
  }

  @Override
  public final void onActionUp(org.anddev.andengine.f.a.a_2 touch)
  {
  }

}
