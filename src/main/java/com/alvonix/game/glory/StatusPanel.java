/*
 * Shows three stat rows, each a label sprite, a frame from region 28 and a fill sprite centred in
 * the frame, plus a badge sprite. The constructor records each fill's full f_() in a static width.
 * updateStats scales those widths by damage, cooldown and radius from a TowerStats and swaps the
 * badge. The widths and max values are static, so building a second panel rewrites them.
 */
package com.alvonix.game.glory;

import java.util.ArrayList;

import com.alvonix.game.glory.common.GameState;
import com.alvonix.game.glory.common.TowerStats;

import org.anddev.andengine.d.f.d;
import org.anddev.andengine.e.b.a.a.a.a.h;
import org.anddev.andengine.e.b.a.a.a.a.i;

final class StatusPanel extends org.anddev.andengine.d.a_2
{
	public static float maxHealth = 500f;
	public static float maxTime = 60f;
	public static float maxScore = 180f;
	
	public static float healthBarWidth = 0;
	public static float timeBarWidth = 0;
	public static float scoreBarWidth = 0;
	
	/**
	 * Row 0 gives the health label's x and y; the time and score labels take only the y of rows 1
	 * and 2, and their x comes from right-alignment.
	 */
	public static float[][] barPositions = {
		{465, 340},
		{465, 360},
		{465, 380},
		{476, 230},
		{466, 256},
	};

	d healthBar;
	d healthFrame;
	d healthFill;
	
	d timeBar;
	d timeFrame;
	d timeFill;
	
	d scoreBar;
	d scoreFrame;
	d scoreFill;
	
	d currentBadge;
	
	/**
	 * Badge region ids for the slot indices 0 to 5, looked up in shopPack rather than
	 * shopExtraPack.
	 */
	ArrayList badgeIds = new ArrayList();
	
	public StatusPanel()
	{
		h hud = (h) GameState.getInstance().shopExtraPack.get(1);
		i texture;
		
		texture = hud.a(1);
		healthBar = new d(0, 0, texture.p());
		
		texture = hud.a(28);
		healthFrame = new d(0, 0, texture.p());
		
		texture = hud.a(31);
		healthFill = new d(0, 0, texture.p());
		
		healthBarWidth = healthFill.f_();
		
		healthBar.b(barPositions[0][0], barPositions[0][1]);
		// The health frame sits 10 past the label's u() plus f_(); with the label at 465 and f_()
		// 40 it lands at 515. The time and score frames later reuse its u().
		float x = healthBar.u() + healthBar.f_() + 10;
		float y = healthBar.v();
		healthFrame.b(x, y);
		
		// 填充条在框内居中
		x = (healthFrame.f_() * 0.5f) - (healthFill.f_() * 0.5f);
		y = (healthFrame.h() * 0.5f) - (healthFill.h() * 0.5f);
		
		healthFill.b(x, y);
		healthFrame.c(healthFill);
		
		c(healthBar);
		c(healthFrame);
		
		texture = hud.a(33);
		timeBar = new d(0, 0, texture.p());
		
		texture = hud.a(28);
		timeFrame = new d(0, 0, texture.p());
		
		texture = hud.a(29);
		timeFill = new d(0, 0, texture.p());
		
		timeBarWidth = timeFill.f_();
		
		// 标签右对齐到第一个标签
		timeBar.b(healthBar.u() + healthBar.f_() - timeBar.f_(), barPositions[1][1]);
		x = healthFrame.u();
		y = timeBar.v();
		timeFrame.b(x, y);
		
		x = (timeFrame.f_() * 0.5f) - (timeFill.f_() * 0.5f);
		y = (timeFrame.h() * 0.5f) - (timeFill.h() * 0.5f);
		timeFill.b(x, y);
		timeFrame.c(timeFill);
		
		c(timeBar);
		c(timeFrame);
		
		texture = hud.a(32);
		scoreBar = new d(0, 0, texture.p());
		
		texture = hud.a(28);
		scoreFrame = new d(0, 0, texture.p());
		
		texture = hud.a(30);
		scoreFill = new d(0, 0, texture.p());
		
		scoreBarWidth = scoreFill.f_();
		
		scoreBar.b(healthBar.u() + healthBar.f_() - scoreBar.f_(), barPositions[2][1]);
		x = healthFrame.u();
		y = scoreBar.v();
		scoreFrame.b(x, y);
		
		x = (scoreFrame.f_() * 0.5f) - (scoreFill.f_() * 0.5f);
		y = (scoreFrame.h() * 0.5f) - (scoreFill.h() * 0.5f);
		scoreFill.b(x, y);
		scoreFrame.c(scoreFill);
		
		c(scoreBar);
		c(scoreFrame);
		
		badgeIds.add(21);
		badgeIds.add(29);
		badgeIds.add(31);
		badgeIds.add(27);
		badgeIds.add(24);
		badgeIds.add(22);
	}
	
	public final void updateStats(TowerStats stats, int id)
	{
		// Any previous badge has E() called before a new one is built; on the first call there is
		// none.
		if(currentBadge != null && currentBadge != null)
			currentBadge.E();
		
		// Example: damage 250 gives 250 / 500 = 0.5 of healthBarWidth, while damage above 500
		// gives more than the full width. The float goes to h() and, truncated to int, to j().a().
		float curWidth = (stats.damage / maxHealth) * healthBarWidth;
		healthFill.h(curWidth);
		healthFill.j().a((int) curWidth);
		
		// A cooldown of 15 gives (60 - 15) / 60 = 0.75 of timeBarWidth, so a shorter cooldown
		// yields a longer bar; cooldown 0 gives the full width.
		curWidth = ((maxTime - stats.cooldown) / maxTime) * timeBarWidth;
		timeFill.h(curWidth);
		timeFill.j().a((int) curWidth);

		curWidth = (stats.radius / maxScore) * scoreBarWidth;
		scoreFill.h(curWidth);
		scoreFill.j().a((int) curWidth);
		
		h hud = (h) GameState.getInstance().shopPack.get(1);
		// id is the slot index, so it must be 0 to 5 to index badgeIds.
		i texture = hud.a((Integer)badgeIds.get(id));
		
		currentBadge = new d(464, 222, texture.p());
		c(currentBadge);
	}
}
