/*
 * Maps an UpgradeInfo or a MsgInfo onto one private constructor that sets the title, message,
 * window background and two buttons. Only the positive button has a listener, this object, whose
 * onClick passes link and altLink to UrlOpener.openUrl. The negative button gets a null listener,
 * so pressing it runs no code here.
 */
package com.solbelor.bannerad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.solbelor.bannerad.util.UrlOpener;
import com.solbelor.service.ad.model.MsgInfo;
import com.solbelor.service.ad.model.UpgradeInfo;

/**
 * An upgrade or message notice: its open button follows the notice's link, close only closes.
 */
final class NoticeDialog extends AlertDialog implements DialogInterface.OnClickListener {
	private final String link, altLink;

	NoticeDialog(Activity activity, UpgradeInfo upgrd) {
		// For an upgrade, marketLink becomes link and httpLink becomes altLink.
		this(activity, upgrd.title, upgrd.description, upgrd.marketLink, upgrd.httpLink);
	}

	NoticeDialog(Activity activity, MsgInfo msg) {
		// A message supplies only httpLink, so altLink is always null for it.
		this(activity, msg.title, msg.description, msg.httpLink, null);
	}

	private NoticeDialog(Activity activity, String title, String text, String link, String altLink) {
		super(activity);
		this.link = link;
		this.altLink = altLink;
		setTitle(title);
		setMessage(text);
		// Reads AdResources.dialogBackground at construction time, so the skin must already be
		// loaded.
		getWindow().setBackgroundDrawable(AdResources.dialogBackground);
		setButton(BUTTON_POSITIVE, activity.getString(R.string.ad_notice_open), this);
		// The cast is needed because setButton also has an overload taking a Message, and a bare
		// null would match both.
		setButton(BUTTON_NEGATIVE, activity.getString(R.string.ad_notice_close), (DialogInterface.OnClickListener) null);
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		UrlOpener.openUrl(getContext(), link, altLink);
	}
}
