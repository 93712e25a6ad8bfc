package com.solbelor.bannerad;

final class ViewIds {
	static final int icon = R.id.icon;
	static final int title = R.id.title;
	static final int description = R.id.description;
	static final int actionButton = R.id.action_button;
}
