package com.alvonix.game.glory;

import org.obvorio.anddev.utils.GameManager;

final class ExitCallback implements com.solbelor.bannerad.AdOperationListener
{

	final MessageHandler handler; 
	
	ExitCallback(MessageHandler handler)
	{
		this.handler = handler;
	}

	@Override
	public final void onExitConfirmed()
	{
		// The engine calls and AdManager.hideSlide() run before finish, because killProcess ends
		// everything after it.
		GameManager.getInstance().getEngine().h().b();
		GameManager.getInstance().getEngine().i().b();
		
		com.solbelor.bannerad.AdManager.hideSlide();
		
		handler.activity.finish();
		android.os.Process.killProcess(android.os.Process.myPid());
	
	}
	
}
