/*
 * A rate popup with three sprites cut from ratePack regions 3, 2 and 1 at fixed positions, each
 * given f(0.1f) and an m(0.8f, 0.2f, 0.8f) modifier. All three are attached, but only rateButton
 * and closeButton are passed to b, so onItemTouched sees only those two. The rate button opens the
 * store page and then closes the popup the same way the close button does, by calling S() and
 * setting the LAYER_4 HudLayer shade to 0.
 */
package com.alvonix.game.glory;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.alvonix.game.glory.common.GameState;

import org.anddev.andengine.d.d.e;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.e.b.a.a.a.a.h;
import org.anddev.andengine.e.b.a.a.a.a.i;
import org.obvorio.anddev.utils.GameManager;
import org.obvorio.anddev.utils.GameScene;
import org.obvorio.anddev.utils.HudLayer;

public final class RateScene extends BaseTouchScene
{
	private d infoButton;
	private d rateButton;
	private d closeButton;

    @Override
    public final void initScene()
    {
    	h textureAtlas = (h) GameState.getInstance().ratePack.get(1);
    	i textureRegion;
    	
    	textureRegion = textureAtlas.a(3);
    	infoButton = new d(80, 150, textureRegion.p());
    	infoButton.f(0.1f);
    	
    	textureRegion = textureAtlas.a(2);
    	rateButton = new d(200, 230, textureRegion.p());
    	rateButton.f(0.1f);
    	
    	textureRegion = textureAtlas.a(1);
    	closeButton = new d(500, 230, textureRegion.p());
    	closeButton.f(0.1f);
    	
    	// Each sprite gets its own instance of the same modifier.
    	org.anddev.andengine.d.a.m pInstruEffectParticleModifier = new org.anddev.andengine.d.a.m(0.8f, 0.2f, 0.8f);
    	infoButton.a(pInstruEffectParticleModifier);
    	rateButton.a(new org.anddev.andengine.d.a.m(0.8f, 0.2f, 0.8f));
    	closeButton.a(new org.anddev.andengine.d.a.m(0.8f, 0.2f, 0.8f));
        c((org.anddev.andengine.d.c_2) this.infoButton);
        c((org.anddev.andengine.d.c_2) this.rateButton);
        c((org.anddev.andengine.d.c_2) this.closeButton);
        
        b((e) rateButton);
        b((e) closeButton);
    }

	@Override
	public final void onItemTouched(e pTouchArea)
	{
		// The cast to d holds because only the two d sprites passed to b reach here; a(...)
		// matches the touched area against each button in turn.
		d button = (d) pTouchArea;
		
		if (button.a(rateButton))
		{
			// Opens the store page for this app's own package through a market: URI. If no app
			// handles that scheme, nothing opens and the popup still closes.
			Uri uri = Uri.parse("market://details?id=" + GameManager.getInstance().getContext().getPackageName());
			
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			
			try {
				GameManager.getInstance().getContext().startActivity(it);
			} catch (ActivityNotFoundException ex) {
				ex.printStackTrace();
			}

			// S() runs and the LAYER_4 shade drops to 0 whether or not startActivity succeeded,
			// the same two steps as the close branch below.
			this.S();
			((HudLayer) GameManager.getInstance().getCurrentScene().d(GameScene.LAYER_4)).setShade(0f);
		}
		
		if (button.a(closeButton))
		{
			this.S();
			((HudLayer) GameManager.getInstance().getCurrentScene().d(GameScene.LAYER_4)).setShade(0f);
		}
	}
}
