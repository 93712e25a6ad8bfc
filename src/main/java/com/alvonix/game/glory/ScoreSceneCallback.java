/*
 * Hands control to ScoreScene.startExitTimer for the scene it was built with when its a() runs.
 */
package com.alvonix.game.glory;

import org.anddev.andengine.c.b.c.a;

final class ScoreSceneCallback implements a
     {

	final ScoreScene scene;
	
		 ScoreSceneCallback(ScoreScene scene){
			this.scene = scene;
		}

		@Override
		public final void a()
		{
			ScoreScene.startExitTimer(scene);
		}
		
     }
