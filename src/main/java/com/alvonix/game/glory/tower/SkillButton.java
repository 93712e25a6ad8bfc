package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.GameManager;
import com.alvonix.game.glory.AlvonixTD;
import com.alvonix.game.glory.common.GameState;

import org.anddev.andengine.f.a.a_2;
import org.obvorio.anddev.utils.GameScene;

final class SkillButton extends org.anddev.andengine.d.f.a
{
	public int delay = 250;  // ticks until next action
	public int timer = 0;
	public boolean triggered = false;
	boolean disabled = false;
	
	public SkillButton(org.anddev.andengine.opengl.c.e.c pTiledTextureRegion)
	{
		super(0, 0, 30, 30, pTiledTextureRegion);
	}
	
	@Override
	public final void d_()
	{
		super.d_();	
	}
	
	@Override
	public final boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY)
	{
		final boolean handled;
		
		// Only events where f() holds, while not disabled, are consumed. All others return false.
		if (pSceneTouchEvent.f() && !disabled)
		{
			// picked up once: a second touch before it is removed takes nothing
			disabled = true;
			GameManager gameManager = GameManager.getInstance();
			gameManager.skillPanel.used = true;
			
			final ScorePanel panel = gameManager.scorePanel;
			float x = u();
			float y = v();
			// slide the panel in once, and spawn the effect, which pays, at the button
			if (!panel.ready) {
				panel.ready = true;
				panel.banner.a(new org.anddev.andengine.d.a.h(0.5f, -300.0f, 20.0f, panel.listener, org.anddev.andengine.h.a.a.k.a()));
				panel.banner.touchEnabled = false;
			}
			SkillEffect effect = new SkillEffect(x, y, GameState.getInstance().skillEffectTexture);
			panel.game.d(GameScene.LAYER_3).c(effect);
			
			// Posts the task on every accepted touch, even when the panel was already shown.
			postTask();
			
			handled = true;
		} else  
			handled = false;
		
		return handled;
	}
	
		
	@Override
	protected final void a(final float pSecondsElapsed)
	{
		super.a(pSecondsElapsed);
		
		// After delay (250) ticks the task posts once. Nothing here clears triggered, and a touch
		// never sets it, so an early touch does not cancel this post.
		if (!triggered) {
			timer++;
			if (timer >= delay) 
			{
				timer = 0;			
				triggered = true;				
				postTask();
			}
		}
	}	
	
	/**
	 * The app context must be a AlvonixTD, or the cast throws.
	 */
	private void postTask()
	{
		((AlvonixTD)org.obvorio.anddev.utils.GameManager.getInstance().getContext()).a(new SkillButtonTask(this));
	}	
}
