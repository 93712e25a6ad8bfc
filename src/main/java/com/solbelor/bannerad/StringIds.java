package com.solbelor.bannerad;

final class StringIds {
	static final int exitTitle = R.string.ad_exit_title;
	static final int exitConfirm = R.string.ad_exit_confirm;
	static final int exitCancel = R.string.ad_exit_cancel;
	static final int noticeOpen = R.string.ad_notice_open;
	static final int noticeClose = R.string.ad_notice_close;
}
