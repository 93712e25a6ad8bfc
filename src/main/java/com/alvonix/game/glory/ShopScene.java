/*
 * Builds the shop screen and routes its touches. createScene fills three parallel lists indexed by
 * slot: item icon id, coin icon id and price label. It puts the background on layer 0, the back
 * button and score header on layer 1, and six item slots on layer 2, registering the button and
 * slots as touch areas. A slot touch goes through onActionMove, which starts a press sequence that
 * ShopItemClickListener completes.
 */
package com.alvonix.game.glory;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.alvonix.game.glory.common.GameState;
import com.alvonix.game.glory.feepayutil.PaymentHelper;

import java.util.ArrayList;
import java.util.Stack;

import org.anddev.andengine.d.a.m;
import org.anddev.andengine.d.a.n;
import org.anddev.andengine.d.d.e;
import org.anddev.andengine.d.f.a;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.opengl.c.e.b;
import org.anddev.andengine.opengl.c.e.c;

import org.obvorio.anddev.utils.GameManager;
import org.obvorio.anddev.utils.GameScene;

/**
 * 商店场景
 * 
 *
 */
public final class ShopScene extends GameScene {

	public static int slotStartX = 85;
	public static int slotStartY = 80;
	public static int slotSpacingX = 370;
	public static int slotSpacingY = 115;

	public AlvonixTDApp app;  
	public ArrayList itemIds;
	public ArrayList coinIds;
	public ArrayList priceLabels;
	d headerSprite;
	private org.anddev.andengine.d.f.a backButton;
	AlvonixTD game;

	@Override
	public final void createScene() {
		this.itemIds = new ArrayList();
		this.coinIds = new ArrayList();
		this.priceLabels = new ArrayList();
		this.itemIds.add(Integer.valueOf(24));
		this.itemIds.add(Integer.valueOf(25));
		this.itemIds.add(Integer.valueOf(26));
		this.itemIds.add(Integer.valueOf(27));
		this.itemIds.add(Integer.valueOf(28));
		this.itemIds.add(Integer.valueOf(29));
		this.coinIds.add(Integer.valueOf(17));
		this.coinIds.add(Integer.valueOf(18));
		this.coinIds.add(Integer.valueOf(19));
		this.coinIds.add(Integer.valueOf(20));
		this.coinIds.add(Integer.valueOf(21));
		this.coinIds.add(Integer.valueOf(22));
		this.priceLabels.add("");
		this.priceLabels.add("$ 0.99");
		this.priceLabels.add("$ 1.99");
		this.priceLabels.add("$ 3.99");
		this.priceLabels.add("$ 9.99");
		this.priceLabels.add("$ 19.99");
		// game and app are set before any slot can be touched, because ShopItemClickListener reads
		// scene.game and scene.app.adShown.
		this.game = ((AlvonixTD)GameManager.getInstance().getContext());
		PaymentHelper.init(this);
		this.app = GameManager.getInstance().getApp();
		// The score is loaded before addItemIcons reads app.gameScore to draw the header digits.
		this.app.loadScore();
		d background = new d(0.0f, 0.0f, 
				GameState.getInstance().shopBackground.p());
		d(LAYER_0).c(background);
		org.anddev.andengine.e.b.a.a.a.a.i backInfo = ((org.anddev.andengine.e.b.a.a.a.a.h)GameState.getInstance().shopTexturePack.get(1)).a(41);
		c backRegion = new c((org.anddev.andengine.opengl.c.c_2)GameState.getInstance().shopTexturePack.get(0), backInfo.f(), backInfo.g(), backInfo.d(), backInfo.e(), 2, 1);
		this.backButton = new ShopBackButton(this, backRegion.r());
		this.backButton.b(650, 426.0f);
		d(LAYER_1).c(this.backButton);
		b(this.backButton);
			
		org.anddev.andengine.e.b.a.a.a.a.i headerSpriteInfo = ((org.anddev.andengine.e.b.a.a.a.a.h)GameState.getInstance().shopTexturePack.get(1)).a(30);
		this.headerSprite = new d(0f, 0f, 180, 45, headerSpriteInfo.p());
		this.headerSprite.b(30f, 25f);
		this.addItemIcons(headerSprite);
		// Inserted at child index 0 rather than appended; refreshScoreDigits looks the header up
		// at that index.
		d(LAYER_1).a(headerSprite, 0);

		b visitForum = ((org.anddev.andengine.e.b.a.a.a.a.h)GameState.getInstance().shopTexturePack.get(1)).a(31);
		// A fixed sprite from region 31 at (600, 25); unlike the slots, it is not registered as a
		// touch area.
		d visitForumSprite = new d(0f, 0f, 88, 46, visitForum.p());
		visitForumSprite.b(600f, 25f);
		d(LAYER_1).c(visitForumSprite);

		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 2; j++) {
				// Row-major slot index 0 to 5 at (85 + 370·j, 80 + 115·i); e.g. i = 1, j = 1 gives
				// index 3 at (455, 195), with item 27, coin icon 20 and label "$ 3.99".
				int index = i * 2 + j;
				b slotInfo = ((org.anddev.andengine.e.b.a.a.a.a.h)GameState.getInstance().shopTexturePack.get(1)).a(23);
				d slot = new d(slotStartX + slotSpacingX * j, slotStartY + slotSpacingY * i, slotInfo.p());
				org.anddev.andengine.e.b.a.a.a.a.h texturePack = (org.anddev.andengine.e.b.a.a.a.a.h)GameState.getInstance().shopTexturePack.get(1);
				b itemTexture = texturePack.a(((Integer)this.itemIds.get(index)).intValue());
				b coinTexture = texturePack.a(((Integer)this.coinIds.get(index)).intValue());
				d itemSprite = new d(0f, 0f, itemTexture.p());
				d coinSprite = new d(0f, 0f, coinTexture.p());
				org.anddev.andengine.d.g.b quantitySprite = new org.anddev.andengine.d.g.b(0f, 0f, GameState.getInstance().font, (String)this.priceLabels.get(index));
				quantitySprite.f(0.8f);
				itemSprite.b(25, 30.0f);
				coinSprite.b(90.0f, 30.0f);
				quantitySprite.b(180.0f, 57.0f);
				slot.c(itemSprite);
				slot.c(coinSprite);
				slot.c(quantitySprite);
				slot.c(index);
				d(LAYER_2).c(slot);
				b(slot);
			}
		}
		// adShown is true only when the named package is present; the click listener then skips
		// setCurrentIndex for slots other than 0.
		GameManager.getInstance().getApp().adShown = isPackageInstalled("cc.cz.madkite.freedom");
	}

	/**
	 * Adds one 18×27 digit sprite per element of splitDigits(gameScore), with its frame set by
	 * e(digit). List index idx goes to x = (size − idx − 1)·18 + 28, so with three digits idx 2
	 * sits at 28 and idx 0 at 64, all at y 10.
	 */
	private void addItemIcons(d target) {
		ArrayList digits = GameState.splitDigits(this.app.gameScore);
		c digitTexture = GameState.getInstance().digitRegion;
		int idx;
		for(idx = digits.size() - 1; idx >= 0; --idx) {
			int digit = ((Integer)digits.get(idx)).intValue();
			a digitSprite = new a(0.0f, 0.0f, 18.0f, 27.0f, digitTexture.r());
			digitSprite.e(digit);
			digitSprite.b(((float)((digits.size() - idx - 1) * 18 + 28)), 10.0f);
			target.c(digitSprite);
		}
	}

	/**
	 * Rebuilds the score on the header found at layer 1 index 0, calling F() on it before adding
	 * digits laid out as in addItemIcons; createScene must have run first.
	 */
	public final void refreshScoreDigits() {
		Stack digits = GameState.toDigitStack(this.app.gameScore);
		d scoreSprite = (d)this.d(LAYER_1).d(0);
		scoreSprite.F();
		c digitTexture = GameState.getInstance().digitRegion;
		int idx;
		for(idx = digits.size() - 1; idx >= 0; --idx) {
			int digit = ((Integer)digits.get(idx)).intValue();
			a digitSprite = new a(0.0f, 0.0f, 18.0f, 27.0f, digitTexture.r());
			digitSprite.e(digit);
			digitSprite.b(((float)((digits.size() - idx - 1) * 18 + 28)), 10.0f);
			scoreSprite.c(digitSprite);
		}
	}

	@Override
	public final void onShow() {
		AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().shopMusic);
		AlvonixTD.getInstance().showScene(8);
	}

	@Override
	public final void onHide() {
		AlvonixTD.getInstance().uiHandler.sendEmptyMessage(11);
		GameState.getInstance().shopMusic.h();
		this.game.uiHandler.sendEmptyMessage(6);
	}

	@Override
	public final org.anddev.andengine.d.d.b.a_2 createMenuScene() {
		return null;
	}

	@Override
	public final void onActionMove(e touchedScene, org.anddev.andengine.f.a.a_2 touchEvent) {
		d sprite = (d)touchedScene;
		sprite.d(0).a(1f, 0.7f, 0.7f);
		sprite.a(new n(new ShopItemClickListener(this, sprite, touchedScene), new m(0.1f, 1.0f, 1.3f), new m(0.1f, 1.3f, 1.0f)));
	}

	@Override
	public final void onActionDown(org.anddev.andengine.f.a.a_2 touchEvent) {
	}

	@Override
	public final void onActionUp(org.anddev.andengine.f.a.a_2 touchEvent) {
	}


	/**
	 * 判断某个软件是否已经安装
	 */
	private static boolean isPackageInstalled(String packageName) {
		boolean ret = false;
		Context context = GameManager.getInstance().getContext();
		if (context == null) {
			Log.e("", "context is null(SystemInfo.isInstalled()");
			return ret;
		}
		if (packageName == null || packageName.length() == 0) {
			Log.e("", "packageName is null(SystemInfo.isInstalled()");
			return ret;
		}
		try {
			//格式是：http://market.android.com/details?id=cc.cz.madkite.freedom
			//取出等号后面的值
			int sub = packageName.indexOf('&');
			if (sub == -1) {
				//其后面没有了
				int pos = packageName.indexOf('=');
				if (pos != -1) {
					packageName = packageName.substring(pos + 1);
				}
			}
			else {
				//处理等号后面还有若干参数值的情况
				int pos = packageName.indexOf('=');
				if (pos == -1 || pos > sub) {
					packageName = packageName.substring(0,sub);
				}
				else {
					packageName = packageName.substring(pos + 1,sub);
				}
			}
			if (context.getPackageManager().getPackageInfo(packageName, 0) != null)
				ret = true;
		} catch (PackageManager.NameNotFoundException e) {
		} catch (Exception e) {
		}
		return ret;
	}

}
