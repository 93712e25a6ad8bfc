/*
 * Holds the context, orientation, fetched ad info and preference handle that AdUpdateThread reads
 * and writes. It also offers the static helpers that the thread and AdCache use to download into,
 * and prepare, the ad image path. The constructor starts the update thread at once, so every field
 * the thread reads must be assigned before that call.
 */
package com.solbelor.bannerad.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.solbelor.common.server.model.AdInfo;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class AdManager {
	Context			context;

	AdInfo			adInfo;

	boolean			isPortrait;

	SharedPreferences	prefs;

	public AdManager(Context context, boolean isPortrait) {
		this.context = context;
		this.isPortrait = isPortrait;
		this.prefs = this.context.getSharedPreferences("game_ad_version_preference", Context.MODE_PRIVATE);
		// Must stay last: the thread reads context, isPortrait and prefs as soon as it runs.
		new AdUpdateThread(this).start();
	}

	/**
	 * Streams the response body to path in 5120-byte chunks, replacing any existing file; every
	 * opened resource is closed in the finally block even when reading or writing throws.
	 */
	static void downloadFile(String url, String path) throws IOException {
		DataInputStream input = null;
		OutputStream output = null;
		HttpURLConnection connection = null;
		Log.v("", "download start");
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(5000);
			try {
				input = new DataInputStream(new BufferedInputStream(connection.getInputStream()));
			} catch (FileNotFoundException e1) {
				// A missing resource on the server surfaces as FileNotFoundException and is turned
				// into a plain IOException, so callers handle a single exception type.
				throw new IOException();
			}

			connection.getContentLength();

			File f = new File(path);

			createParentDirs(f);

			if (f.exists()) {
				f.delete();
			}
			f.createNewFile();
			output = new FileOutputStream(f);

			byte[] buffer = new byte[5120];
			while (true) {
				int read = input.read(buffer, 0, 5120);
				if (read < 0)
					break;
				output.write(buffer, 0, read);
			}

			Log.v("", "download finish");
		} finally {
			if (output != null) {
				output.close();
			}
			if (input != null) {
				input.close();
			}
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	/**
	 * Creates every missing directory above file; the absolute path is used so that a relative
	 * name still has a parent.
	 */
	public static void createParentDirs(File file) {
		File parentFile = file.getAbsoluteFile().getParentFile();
		if (!parentFile.exists()) {
			parentFile.mkdirs();
		}
	}
}
