/*
 * Places traps along the current chapter's path one waypoint at a time. loadPath copies that
 * chapter's coordinate table into a waypoint list and clears idle. Each engine update then places
 * a TimedTrap at the next waypoint every third call and nudges the camera. After the last waypoint
 * it posts a WaveStartAction to the AlvonixTD context, reverses the 0.05 camera change made in
 * loadPath and goes idle again. loadPath must run first, since idle starts true and camera starts
 * null.
 */
package com.alvonix.game.glory.tower;

import android.graphics.PointF;

import com.alvonix.game.glory.GameManager;
import com.alvonix.game.glory.AlvonixTD;
import com.alvonix.game.glory.common.GameState;

import java.util.ArrayList;

import org.anddev.andengine.d.a_2;

public final class LevelSpawner extends a_2 {

	public static int spawnInterval = 150;
	/**
	 * Number of update calls between trap placements, compared with spawnTick by equality.
	 */
	private int spawnPeriod = 3;
	private int spawnTick = 0;

	/**
	 * Index of the next waypoint to receive a trap; it equals waypointCount once every waypoint
	 * has one.
	 */
	public int waypointIndex = 0;
	public int waypointCount;

	public org.anddev.andengine.c.a.c camera;
	public float moveSpeed = 15.0f;

	public boolean idle = true;

	ArrayList waypoints = new ArrayList<>();

	/**
	 * Each table lists x, y pairs in visit order; path1 to path9 belong to chapters 1 to 9.
	 */
	public float[][] path1 = { { 660, 92 }, { 620, 92 }, { 580, 92 },
			{ 532, 92 }, { 476, 92 }, { 444, 132 }, { 452, 188 }, { 532, 188 },
			{ 604, 188 }, { 668, 188 }, { 692, 236 }, { 692, 300 },
			{ 692, 364 }, { 660, 404 }, { 580, 412 }, { 516, 396 },
			{ 508, 324 }, { 452, 308 }, { 380, 308 }, { 348, 276 },
			{ 276, 268 }, { 228, 276 }, { 188, 300 }, { 172, 364 },
			{ 108, 364 }, { 44, 372 } };

	public float[][] path2 = { { 268, 364 }, { 580, 380 }, { 204, 356 },
			{ 652, 372 }, { 132, 348 }, { 700, 340 }, { 92, 308 },
			{ 700, 292 }, { 100, 252 }, { 692, 244 }, { 124, 196 },
			{ 620, 196 }, { 212, 188 }, { 524, 196 }, { 292, 188 },
			{ 452, 188 }, { 388, 180 }, { 396, 108 }, { 404, 44 } };

	public float[][] path3 = { { 636, 116 }, { 572, 116 }, { 508, 124 },
			{ 500, 180 }, { 500, 244 }, { 548, 276 }, { 604, 284 },
			{ 612, 348 }, { 548, 364 }, { 484, 364 }, { 420, 364 },
			{ 340, 364 }, { 284, 340 }, { 284, 276 }, { 284, 212 },
			{ 292, 148 }, { 244, 124 }, { 164, 116 }, { 124, 172 },
			{ 124, 236 }, { 100, 300 }, { 36, 292 } };

	public float[][] path4 = { { 644, 132 }, { 580, 140 }, { 540, 180 },
			{ 548, 236 }, { 604, 252 }, { 652, 284 }, { 660, 332 },
			{ 660, 380 }, { 612, 420 }, { 532, 420 }, { 444, 412 },
			{ 324, 420 }, { 228, 452 }, { 340, 348 }, { 164, 412 },
			{ 356, 284 }, { 132, 372 }, { 340, 220 }, { 132, 308 },
			{ 308, 156 }, { 100, 252 }, { 228, 116 }, { 44, 244 }, { 132, 76 } };

	public float[][] path5 = { { 636, 268 }, { 580, 268 }, { 548, 220 },
			{ 540, 324 }, { 468, 228 }, { 460, 324 }, { 404, 228 },
			{ 380, 324 }, { 364, 196 }, { 356, 380 }, { 348, 140 },
			{ 284, 396 }, { 284, 140 }, { 204, 388 }, { 220, 132 },
			{ 140, 388 }, { 156, 124 }, { 68, 388 }, { 148, 68 }, { 12, 388 },
			{ 156, 20 } };

	public float[][] path6 = { { 612, 372 }, { 548, 372 }, { 476, 372 },
			{ 396, 372 }, { 316, 372 }, { 252, 380 }, { 188, 396 },
			{ 132, 364 }, { 116, 300 }, { 164, 260 }, { 236, 228 },
			{ 244, 156 }, { 324, 228 }, { 188, 116 }, { 396, 228 },
			{ 132, 68 }, { 452, 228 }, { 116, 20 }, { 516, 236 },
			{ 572, 260 }, { 644, 260 }, { 700, 236 }, { 700, 148 },
			{ 644, 124 }, { 580, 124 }, { 492, 124 }, { 428, 124 },
			{ 348, 116 }, { 348, 84 } };

	public float[][] path7 = { { 588, 156 }, { 532, 156 }, { 492, 156 },
			{ 484, 212 }, { 484, 268 }, { 484, 316 }, { 420, 332 },
			{ 540, 340 }, { 348, 340 }, { 588, 308 }, { 292, 340 },
			{ 652, 308 }, { 204, 340 }, { 708, 316 }, { 108, 332 },
			{ 708, 372 }, { 100, 284 }, { 708, 420 }, { 100, 220 },
			{ 700, 460 }, { 100, 148 }, { 100, 76 }, { 108, 28 } };

	public float[][] path8 = { { 404, 340 }, { 340, 332 }, { 460, 332 },
			{ 276, 324 }, { 516, 324 }, { 196, 332 }, { 596, 332 },
			{ 116, 324 }, { 668, 324 }, { 92, 284 }, { 716, 300 },
			{ 100, 236 }, { 716, 244 }, { 172, 204 }, { 628, 204 },
			{ 268, 196 }, { 524, 188 }, { 316, 148 }, { 500, 132 },
			{ 300, 108 }, { 556, 92 }, { 228, 92 }, { 628, 84 }, { 172, 52 },
			{ 644, 44 } };

	public float[][] path9 = { { 132, 260 }, { 180, 268 }, { 220, 260 },
			{ 260, 260 }, { 268, 212 }, { 268, 300 }, { 236, 172 },
			{ 236, 348 }, { 180, 172 }, { 180, 348 }, { 132, 164 },
			{ 132, 356 }, { 132, 116 }, { 140, 420 }, { 140, 428 },
			{ 140, 68 }, { 188, 444 }, { 188, 60 }, { 236, 444 }, { 236, 52 },
			{ 284, 436 }, { 284, 60 }, { 324, 444 }, { 300, 116 },
			{ 380, 436 }, { 356, 116 }, { 380, 380 }, { 396, 116 },
			{ 380, 324 }, { 444, 116 }, { 436, 284 }, { 492, 116 },
			{ 484, 268 }, { 564, 116 }, { 492, 332 }, { 612, 116 },
			{ 516, 380 }, { 660, 116 }, { 564, 380 }, { 732, 116 },
			{ 620, 380 }, { 780, 116 }, { 660, 364 }, { 660, 316 },
			{ 652, 236 }, { 716, 228 }, { 764, 228 } };

	/**
	 * AlvonixTD.getChapter() minus 1 picks the table, so chapter 1 maps to path1. Any chapter
	 * outside 1 to 9 leaves path null and waypointCount 0, so the next update posts the wave start
	 * at once.
	 */
	public final void loadPath() {

		float[][] path = null;

		switch (AlvonixTD.getChapter() - 1) {
		case 0:
			path = path1;
			break;
		case 1:
			path = path2;
			break;
		case 2:
			path = path3;
			break;
		case 3:
			path = path4;
			break;
		case 4:
			path = path5;
			break;
		case 5:
			path = path6;
			break;
		case 6:
			path = path7;
			break;
		case 7:
			path = path8;
			break;
		case 8:
			path = path9;
			break;

		}

		if (path != null) {
			for (int i = 0; i < path.length; i++) {
				float[] coords = path[i];
				PointF point = new PointF(coords[0], coords[1]);
				waypoints.add(point);
			}
		}

		waypointCount = waypoints.size();
		camera = (org.anddev.andengine.c.a.c) org.obvorio.anddev.utils.GameManager.getInstance()
				.getCamera();
		// Adds 0.05 to camera.r() through camera.b; the update that finishes the path subtracts
		// the same 0.05.
		camera.b(camera.r() + 0.05f);
		idle = false;

	}

	/**
	 * Spawns when spawnTick equals spawnPeriod, so with spawnTick starting at 0 the first trap
	 * appears on the fourth call and then on every third call. For path1's 26 points, traps land
	 * on calls 4, 7 and so on up to 79, and call 80 finds waypointIndex equal to 26 and finishes.
	 */
	@Override
	protected final void a(float pSecondsElapsed) {
		if (idle == false) {
			// The end check comes before the spawn check. The call after the last spawn has
			// spawnTick 1, so get is never reached with waypointIndex equal to the list size.
			if (waypointIndex == waypointCount) {
				((AlvonixTD) org.obvorio.anddev.utils.GameManager.getInstance().getContext()).a(new WaveStartAction(this));
				camera.b(camera.r() - 0.05f);
				idle = true;
			}

			if (spawnPeriod == spawnTick) {

				// shake the camera by a random offset
				float r = org.anddev.andengine.h.f.a(-10, 10);
				float x = camera.m();
				float y = camera.n();
				camera.a(x + r, y - r);

				PointF point = (PointF) waypoints.get(waypointIndex);

				TimedTrap trapPrefab = new TimedTrap();

				AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().spawnSound);
				// Half of the barrier's f_() and h() is subtracted from the waypoint. For example,
				// with f_() 40 and h() 30 at path1's first point 660, 92, the trap goes to 640,
				// 77.
				float worldX = point.x - (trapPrefab.barrier.f_() * 0.5f);
				float worldY = point.y - (trapPrefab.barrier.h() * 0.5f);

				trapPrefab.b(worldX, worldY);
				GameManager.getInstance().traps.add(trapPrefab);
				trapPrefab.finished = false;
				// Resetting spawnTick to 0 before the increment below makes the next spawn three
				// calls later, not four.
				spawnTick = 0;
				waypointIndex++;
			}
			spawnTick++;
		}

		// super.a runs on every call, whether the spawner is idle or not.
		super.a(pSecondsElapsed);
	}

}
