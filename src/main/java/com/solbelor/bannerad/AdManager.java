/*
 * Runs the ad library: init restores any stored upgrade or message notice whose version is newer
 * than the known one, start shows the pending notice and builds the ad list dialog, and the
 * remaining methods pick, show and report ads and drive the bound slide view. A notice is shown
 * only when its version is greater than upgradeVersion or msgVersion, and an upgrade notice is
 * considered before a message notice in init, dropOutdated and showPending. Ad images are fetched
 * over HTTP and cached as PNG files under /sdcard/.gameAd/icon/. Most failures are caught and
 * printed or ignored, so callers get null or no effect.
 */
package com.solbelor.bannerad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.solbelor.service.ad.AdServer;
import com.solbelor.service.ad.model.AdInfo;
import com.solbelor.service.ad.model.MsgInfo;
import com.solbelor.service.ad.model.UpgradeInfo;
import com.solbelor.service.error.ServiceException;
import com.solbelor.bannerad.util.AdStorage;
import com.solbelor.bannerad.util.AdStringUtil;
import com.solbelor.bannerad.util.DeviceInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Locale;

/**
 * All state is static and shared by the whole process; init resets it and then starts AdInitThread
 * to fetch the notices; start loads the ads.
 */
public final class AdManager {

	/**
	 * Notices and ad list now in effect; init sets all three to null.
	 */
	static UpgradeInfo upgradeAd;
	static MsgInfo messageAd;
	static List<AdInfo> adList;
	static AdListDialog adDialog;

	/**
	 * Notices restored from storage by init; start shows these instead of the received ones while
	 * hasLocalMsg or hasLocalUpgrade is set.
	 */
	private static UpgradeInfo localUpgradeAd;
	private static MsgInfo localMsgAd;

	private static NoticeDialog noticeDialog;
	private static SlideAd slideAd;

	/**
	 * Set back to 0 whenever loading resources or building the ad dialog fails.
	 */
	static int retryCount = 0;
	/**
	 * Highest versions already seen: upgradeVersion starts as the installed version code and
	 * msgVersion as the stored banner_ad_msg_version.
	 */
	static int msgVersion = 0, upgradeVersion = 0;
	/**
	 * pendingShow is set by start when it runs before markInitialized.
	 */
	static boolean initialized = false, pendingShow = false,
			hasLocalMsg = false, hasLocalUpgrade = false;

	public static String defaultType = "DEFAULT";

	/**
	 * Only sets the flag; nothing here reads pendingShow.
	 */
	static void markInitialized() {
		initialized = true;
	}

	/**
	 * Must run before start, because it sets the version baselines and the local notice flags that
	 * start reads.
	 */
	public static void init(Context context) {
		initialized = false;
		pendingShow = false;
		messageAd = null;
		upgradeAd = null;
		adList = null;
		// Falls back to 1 if the package info cannot be found.
		upgradeVersion = readVersionCode(context);
		msgVersion = AdStorage.getInt(context,
				"banner_ad_msg_version");

		hasLocalUpgrade = AdStorage.getBoolean(context, "local_has_upgrd",
				false);
		if (hasLocalUpgrade) {
			Log.e("", "[UPGRD Local]:GET");
			localUpgradeAd = new UpgradeInfo();
			localUpgradeAd.description = AdStorage.getString(context, "local_upgrd_decs",
					"");
			localUpgradeAd.downloadPackage = AdStorage.getString(context,
					"local_upgrd_download_pn", "");
			localUpgradeAd.httpLink = AdStorage.getString(context, "local_upgrd_httplink",
					"");
			localUpgradeAd.forceUpgrade = AdStorage.getBoolean(context,
					"local_upgrd_forceupgrd", false);
			localUpgradeAd.marketLink = AdStorage.getString(context,
					"local_upgrd_marketlink", "");
			localUpgradeAd.ownerPackage = AdStorage.getString(context, "local_upgrd_owner_pn",
					"");
			localUpgradeAd.title = AdStorage.getString(context, "local_upgrd_title",
					"");
			localUpgradeAd.upVersion = AdStorage.getInt(context, "local_upgrd_upversion");
			// A stored upgrade is kept only if it is newer than the installed app: upVersion 12
			// against version code 11 loads the dialog resources, while 11 or lower clears the
			// stored flag so it is not restored again.
			if (localUpgradeAd.upVersion > upgradeVersion) {
				AdResources.loadDialogResources(context);
			} else {
				AdStorage.putBoolean(context, "local_has_upgrd", false);
				hasLocalUpgrade = false;
			}
		} else {
			// A stored message is read only when no stored upgrade flag was set, so at most one
			// local notice is restored.
			hasLocalMsg = AdStorage.getBoolean(context,
					"local_has_msg", false);
			if (hasLocalMsg) {
				Log.e("", "[MSG Local]:GET");
				localMsgAd = new MsgInfo();
				localMsgAd.description = AdStorage.getString(context,
						"local_msg_desc", "");
				localMsgAd.downloadPackage = AdStorage.getString(context,
						"local_msh_download_pn", "");
				localMsgAd.httpLink = AdStorage.getString(context,
						"local_msg_httplink", "");
				localMsgAd.version = AdStorage.getInt(context,
						"local_msg_msgversion");
				localMsgAd.ownerPackage = AdStorage.getString(context,
						"local_msg_owner_pn", "");
				localMsgAd.title = AdStorage.getString(context,
						"local_msg_title", "");
				// Same rule as for upgrades, compared against the stored message version.
				if (localMsgAd.version > msgVersion) {
					AdResources.loadDialogResources(context);
				} else {
					AdStorage.putBoolean(context, "local_has_msg", false);
					hasLocalMsg = false;
				}
			}
		}

		// The fetch runs in the background, so start may run before it finishes; the notices it
		// receives then wait in storage for the next init.
		new AdInitThread(context).start();
	}

	/**
	 * Sends package name, device identifier, display language and country; a ServiceException is
	 * printed and otherwise ignored.
	 */
	static void sendLaunchInfo(Context context) {
		try {
			String displayLanguage = Locale.getDefault().getDisplayLanguage();
			String country = Locale.getDefault().getCountry();
			AdServer.api.reportLaunch(context.getPackageName(),
					DeviceInfo.getDeviceIdentifier(context), displayLanguage, country);
		} catch (ServiceException e) {
			e.printStackTrace();
		}
	}

	static void sendFirstRunInfo(Context context) {
		try {
			// Consumes a received upgrade notice: upgradeVersion is raised to its version, so
			// later comparisons treat that notice as already seen.
			if (upgradeAd != null) {
				upgradeVersion = upgradeAd.upVersion;
				upgradeAd = null;
			}
			String displayLanguage = Locale.getDefault().getDisplayLanguage();
			String country = Locale.getDefault().getCountry();
			AdServer.api.reportInstall(context.getPackageName(),
					DeviceInfo.getDeviceIdentifier(context), displayLanguage, country);
			// Reached only if the report did not throw, so a failed report leaves the first-run
			// flag set.
			AdStorage.putBoolean(context, "banner_ad_first_run", false);
		} catch (ServiceException e) {
			e.printStackTrace();
		}
	}

	// drops received notices that are not newer than the known versions
	static void dropOutdated(Context context) {
		if (upgradeAd != null) {
			// A newer upgrade also discards any message notice, leaving at most one notice to
			// show.
			if (upgradeAd.upVersion > upgradeVersion) {
				AdResources.loadDialogResources(context);
				messageAd = null;
			} else {
				upgradeAd = null;
			}
		}
		if (messageAd != null) {
			if (messageAd.version > msgVersion) {
				AdResources.loadDialogResources(context);
			} else {
				messageAd = null;
			}
		}
	}

	/**
	 * Writes each received notice under the same keys init reads back, so any key change must be
	 * made in both places.
	 */
	static void saveLocalAds(Context context) {
		if (upgradeAd != null) {
			UpgradeInfo upgrd = upgradeAd;
			Log.e("", "[UPGRD Local]:SAVE");
			AdStorage.putString(context, "local_upgrd_decs", upgrd.description);
			AdStorage.putString(context, "local_upgrd_download_pn", upgrd.downloadPackage);
			AdStorage.putString(context, "local_upgrd_httplink", upgrd.httpLink);
			AdStorage.putBoolean(context, "local_upgrd_forceupgrd", upgrd.forceUpgrade);
			AdStorage.putString(context, "local_upgrd_marketlink", upgrd.marketLink);
			AdStorage.putString(context, "local_upgrd_owner_pn", upgrd.ownerPackage);
			AdStorage.putString(context, "local_upgrd_title", upgrd.title);
			AdStorage.putInt(context, "local_upgrd_upversion", upgrd.upVersion);
			// The presence flag is written after the fields it describes.
			AdStorage.putBoolean(context, "local_has_upgrd", true);
		}
		if (messageAd != null) {
			MsgInfo msg = messageAd;
			Log.e("", "[MSG Local]:SAVE");
			AdStorage.putString(context, "local_msg_desc", msg.description);
			AdStorage.putString(context, "local_msh_download_pn", msg.downloadPackage);
			AdStorage.putString(context, "local_msg_httplink", msg.httpLink);
			AdStorage.putString(context, "local_msg_owner_pn", msg.ownerPackage);
			AdStorage.putString(context, "local_msg_title", msg.title);
			AdStorage.putInt(context, "local_msg_msgversion", msg.version);
			AdStorage.putBoolean(context, "local_has_msg", true);
		}
	}

	// removes ads whose package is already installed
	static void removeInstalledAds(Context context) {
		// Walks from the end so that removing index i does not shift entries not yet checked;
		// adList must not be null here.
		for (int i = adList.size() - 1; i >= 0; i--) {
			try {
				// getPackageInfo throws NameNotFoundException for a package that is not installed,
				// so such ads are kept; other exceptions also leave the ad in place.
				if (context.getPackageManager().getPackageInfo(
						adList.get(i).packageName, 0) != null) {
					adList.remove(i);
				}
			} catch (PackageManager.NameNotFoundException e) {
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Any failure, including OutOfMemoryError, releases whatever was loaded and resets retryCount
	 * instead of propagating.
	 */
	public static void loadResources(final Context context) {
		try {
			AdResources.load(context);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			AdResources.release();
			retryCount = 0;
		} catch (Exception e) {
			AdResources.release();
			retryCount = 0;
		}
	}

	/**
	 * If the ad list is already present the view starts loading the first ad at once; otherwise it
	 * waits for a later loadAd call.
	 */
	public static void bindSlideAd(final SlideAd slideAd) {
		AdManager.slideAd = slideAd;

		if (adList != null && adList.size() > 0) {
			AdManager.slideAd.loadAd(adList.get(0));
		}
	}

	/**
	 * Weighted choice among the first three ads: r below 0.8 picks index 0, r between 0.8 and 0.9
	 * picks index 1 if it exists, r between 0.9 and 0.99 picks index 2 if it exists, and every
	 * other case falls back to index 0. For example r = 0.93 with two ads picks index 0. Returns
	 * null when the list is null or empty.
	 */
	public static AdInfo pickAd() {
		AdInfo adInfo = null;
		double r = 0;
		if (adList != null && adList.size() > 0) {
			r = Math.random();
			if (r < 0.8d) {
				adInfo = adList.get(0);
			} else if (r > 0.8d && r < 0.9d && adList.size() > 1) {
				adInfo = adList.get(1);
			} else if (r > 0.9d && r < 0.99d && adList.size() > 2) {
				adInfo = adList.get(2);
			} else {
				adInfo = adList.get(0);
			}
		}
		return adInfo;
	}

	private static void showPending(Activity activity, MsgInfo msg,
			UpgradeInfo upgrd) {
		try {
			// Without dialog resources no notice can be drawn, so nothing is shown and no version
			// or flag changes.
			if (AdResources.dialogBackground == null) {
				return;
			}
			if (upgrd != null) {
				if (upgrd.upVersion > upgradeVersion) {
					// The upgrade baseline is raised only in memory, unlike the message version
					// below, which is also stored.
					upgradeVersion = upgrd.upVersion;
					noticeDialog = new NoticeDialog(activity, upgrd);
					noticeDialog.show();
				} else {
					if (hasLocalUpgrade) {
						AdStorage.putBoolean(activity.getApplicationContext(),
								"local_has_upgrd", false);
					}
				}
			} else if (msg != null) {
				if (msg.version > msgVersion) {
					// Stored first so the same message is not shown again on a later init.
					AdStorage.putInt(activity.getApplicationContext(),
							"banner_ad_msg_version", msg.version);
					msgVersion = msg.version;
					noticeDialog = new NoticeDialog(activity, msg);
					noticeDialog.show();
				}
				// The local message flag is cleared whether or not the message was newer, so a
				// stored message is offered only once.
				if (hasLocalMsg) {
					AdStorage.putBoolean(activity.getApplicationContext(),
							"local_has_msg", false);
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * This method and the three below need bindSlideAd to have run first, since only it sets
	 * slideAd.
	 */
	public static void showSlide(int x, int y) {
		slideAd.show(x, y);
	}

	public static void hideSlide() {
		slideAd.hide();
	}

	public static void setSlideSize(int width, int height) {
		slideAd.setSize(width, height);
	}

	public static void loadSlideAd() {
		slideAd.loadAd();
	}

	/**
	 * Uses the ad list dialog only when ads exist and start has built it; otherwise the plain exit
	 * confirmation is shown.
	 */
	public static void showAd(final Activity activity, AdOperationListener listener) {

		if (adList != null && adList.size() > 0) {
			if (adDialog != null) {
				adDialog.show(listener);
			} else {
				showExitDialog(activity, listener);
			}
		} else {
			showExitDialog(activity, listener);
		}
	}

	public static void reportShow(Context context, String adPkgName) {
		// Operation type 0 marks a show and 1 a click; SlideAd sends its opType through the same
		// path.
		report(context, adPkgName, 0);
	}

	public static void reportClick(Context context, String adPkgName) {
		report(context, adPkgName, 1);
	}

	public static void report(Context context, String adPkgName,
			int opType) {
		// Each report runs on its own new thread, so the caller does not wait for the network.
		new AdReportThread(context, adPkgName, opType).start();
	}

	public static void start(Activity activity) {
		// Stored notices take priority over received ones; received ones show only when init has
		// already finished.
		if (hasLocalMsg || hasLocalUpgrade) {
			showPending(activity, localMsgAd, localUpgradeAd);
		} else {
			if (initialized) {
				showPending(activity, messageAd, upgradeAd);
			} else {
				pendingShow = true;
			}
		}

		// The ad list dialog is rebuilt on every start and AdListThread is started; a failure here
		// releases resources.
		try {
			adDialog = new AdListDialog(activity);
			new AdListThread().start();
		} catch (Exception e) {
			e.printStackTrace();
			AdResources.release();
			retryCount = 0;
		}
	}

	private static void showExitDialog(Activity activity,
			AdOperationListener onAdOperationListener) {

		// With no activity there is nothing to show a dialog on, so the process is ended directly.
		if (activity == null) {
			System.exit(0);
		} else {
			new AlertDialog.Builder(activity).setTitle(R.string.ad_exit_title)
					.setPositiveButton(activity.getString(R.string.ad_exit_confirm),
							new ExitConfirmListener(onAdOperationListener))
					.setNegativeButton(activity.getString(R.string.ad_exit_cancel),
							new ExitCancelListener()).create().show();
		}
	}

	/**
	 * Returns the cached file when it decodes, else downloads the image and saves it as PNG;
	 * returns null for an empty URL or a failed download.
	 */
	public static Bitmap loadBitmap(String url) {
		String key = null;
		Bitmap r = null;
		if (!AdStringUtil.isEmpty(url)) {

			// The cache key is the text after the last slash, so a URL ending in /img/x.png maps
			// to icon/x.png, and two URLs with the same last segment share one file.
			key = url.substring(url.lastIndexOf("/") + 1);
			String filePath = "/sdcard/.gameAd/" + "icon/" + key;
			File cacheFile = new File(filePath);
			com.solbelor.bannerad.cache.AdManager.createParentDirs(cacheFile);
			if (cacheFile.exists()) {
				r = BitmapFactory.decodeFile(filePath);
			}
			// Also reached when a cached file exists but cannot be decoded.
			if (r == null) {
				r = fetchBitmap(url);
				if (r != null) {
					String filename = "/sdcard/.gameAd/" + "icon/" + key;
					File file = new File(filename);
					com.solbelor.bannerad.cache.AdManager.createParentDirs(file);
					FileOutputStream fos = null;
					try {
						// Any old file is replaced; if writing fails, the downloaded bitmap is
						// still returned.
						if (file.exists()) {
							file.delete();
						}
						file.createNewFile();
						fos = new FileOutputStream(file);
						r.compress(Bitmap.CompressFormat.PNG, 100, fos);
					} catch (IOException e) {
						e.printStackTrace();
					} finally {
						try {
							if (fos != null) {
								fos.close();
							}
						} catch (IOException e) {
							e.printStackTrace();
						}

					}
				}
			}
		}

		return r;
	}

	/**
	 * Returns null on any failure, including OutOfMemoryError; the stream and the connection are
	 * closed in every case.
	 */
	private static Bitmap fetchBitmap(String fromUrl) {
		URL url;
		Bitmap r = null;
		InputStream in = null;
		HttpURLConnection connection = null;
		try {
			url = new URL(fromUrl);
			connection = (HttpURLConnection) url
					.openConnection();
			connection.setDoInput(true);
			connection.connect();
			in = connection.getInputStream();
			r = BitmapFactory.decodeStream(in);

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
			System.gc();
			System.gc();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			System.gc();
			System.gc();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (connection != null) {
				connection.disconnect();
			}
		}

		return r;
	}

	/**
	 * Version code of this app's own package, or 1 if the lookup fails.
	 */
	private static int readVersionCode(Context context) {
		String packageName = context.getPackageName();
		int versionCode = 1;
		try {
			versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
			return versionCode;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return versionCode;
	}

}
