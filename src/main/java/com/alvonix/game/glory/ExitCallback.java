package com.alvonix.game.glory;

import org.obvorio.anddev.utils.GameManager;

final class ExitCallback implements com.solbelor.bannerad.v
{

	final MessageHandler handler; 
	
	ExitCallback(MessageHandler handler)
	{
		this.handler = handler;
	}

	@Override
	public final void a()
	{
		// The engine calls and the bannerad b() run before finish, because killProcess ends
		// everything after it.
		GameManager.getInstance().getEngine().h().b();
		GameManager.getInstance().getEngine().i().b();
		
		com.solbelor.bannerad.a_2.b();
		
		handler.activity.finish();
		android.os.Process.killProcess(android.os.Process.myPid());
	
	}
	
}
