/*
 * Adds points from offer services to the player's saved score. One shared PointsReceiver is
 * created lazily by getInstance. onEarnedPoints walks a list of earned orders and adds each
 * positive amount to the in-memory gameScore, saving after each one. a(int) first reloads the
 * saved score and then adds and saves.
 */
package com.alvonix.game.glory.offers;

import android.content.Context;

import com.tapjoy.m;
import com.tapjoy.v;
import com.alvonix.game.glory.AlvonixTDApp;

import java.util.List;

import net.youmi.android.appoffers.EarnedPointsNotifier;
import net.youmi.android.appoffers.EarnedPointsOrder;

import org.obvorio.anddev.utils.GameManager;

public final class PointsReceiver implements m, v,
        EarnedPointsNotifier {

    private static PointsReceiver instance;

/**
 * Creates the instance on first call and returns that same object on every call after it.
 */
public static PointsReceiver getInstance() {
        
        if (instance == null) {
        	instance = new PointsReceiver();
        }
        
        return instance;
    }

    /**
     * A null list is skipped, and null or non-positive orders add nothing. Example: orders of 30,
     * 0 and null raise gameScore by 30 and call saveScore once. Unlike a(int), no loadScore runs
     * first, so the points are added to whatever gameScore holds in memory.
     */
    @Override
    public final void onEarnedPoints(Context context, List earnedPointsOrderList) {
 
            // The outer catch swallows any exception from the list itself, so this method never
            // throws to its caller.
            try {
                if (earnedPointsOrderList != null) {
                    for (int i = 0; i < earnedPointsOrderList.size(); i++) {
                        EarnedPointsOrder earnedPointsOrder = (EarnedPointsOrder)earnedPointsOrderList.get(i);
                        if(earnedPointsOrder!=null){
                            // Each order has its own try, so an exception while crediting one
                            // order does not stop the orders after it.
                            try{
                                if(earnedPointsOrder.getPoints()>0){
                                    AlvonixTDApp app = GameManager.getInstance().getApp();
                                    app.gameScore+=earnedPointsOrder.getPoints();
                                    app.saveScore();
                                }
                            }catch(Exception e){
                            }
                        }
                        // The same list element is fetched again, and its fields are formatted in
                        // a second try block that is separate from the crediting above.
                        earnedPointsOrder = (EarnedPointsOrder)earnedPointsOrderList.get(i);
                        if(earnedPointsOrder!=null){
                            try{
                                StringBuilder buffer = new StringBuilder(256);
                                buffer.append("[订单号 => ").append(earnedPointsOrder.getOrderId()).append("]\t");
                                buffer.append("[渠道号 => ").append(earnedPointsOrder.getChannelId()).append("]\t");
                                buffer.append("[设置的用户Id(md5) => ").append(earnedPointsOrder.getUserId()).append("]\t");
                                buffer.append("[获得的积分 => ").append(earnedPointsOrder.getPoints()).append("]\t");
                                buffer.append("[获得积分的类型(1为有收入的积分，2为无收入的积分) => ").append(earnedPointsOrder.getStatus()).append("]\t");
                                buffer.append("[积分的结算时间(格林威治时间，单位秒) => ").append(earnedPointsOrder.getTime()).append("]\t");
                                buffer.append("[本次获得积分的描述信息 => ").append(earnedPointsOrder.getMessage()).append("]");
                                buffer.toString();
                            }catch(Exception e){
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
    }

	@Override
	public final void a(int points) {
		// Example: a saved score of 500 and points of 20 give a gameScore of 520, and that is what
		// saveScore stores.
		AlvonixTDApp app = GameManager.getInstance().getApp();
		// The saved score, not the in-memory default, which a fresh start has not loaded yet.
		app.loadScore();
        app.gameScore+=points;
        app.saveScore();
		
	}
}
