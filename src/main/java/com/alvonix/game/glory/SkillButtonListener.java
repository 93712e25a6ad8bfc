/*
 * When the press modifier ends, it calls refreshHud on org.obvorio's GameManager, the class the
 * import picks over the battle GameManager in this package.
 */
package com.alvonix.game.glory;

import org.anddev.andengine.d.a.e;
import org.obvorio.anddev.utils.GameManager;

/**
 * End of the skill screen's buy press: leaves the scene, whose on-hide then reads
 * restartRequested.
 */
final class SkillButtonListener implements e
{
	final SkillButton button;
	
	SkillButtonListener(SkillButton button)
	{
		this.button = button;
	}
	
	@Override
	public final void a(Object item)
	{
	}
	
	@Override
	public final void a(org.anddev.andengine.h.a.e modifier, Object item)
	{
		GameManager.getInstance().refreshHud();
	}
}
