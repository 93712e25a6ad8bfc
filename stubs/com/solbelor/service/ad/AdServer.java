package com.solbelor.service.ad;

import com.solbelor.service.ad.model.AdInfo;
import com.solbelor.service.ad.model.MsgInfo;
import com.solbelor.service.ad.model.UpgradeInfo;
import com.solbelor.service.error.ServiceException;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

/**
 * Stand-in for the maker's ad server and its client: no network. It answers from a local properties
 * file that a tester edits (system property "solbelor.adserver.file", default stubs/adserver.properties,
 * which lists the keys) and records each report it is sent in {@link #reports} and as a line in the
 * file named by "solbelor.adserver.reports" (default adserver-reports.txt in the temp folder).
 */
public final class AdServer {
	public static final AdServer api = new AdServer();

	public final List<String> reports = Collections.synchronizedList(new ArrayList<String>());

	public MsgInfo getMessage(String packageName) throws ServiceException {
		return answer(new MsgInfo(), "msg.");
	}

	public UpgradeInfo getUpgrade(String packageName) throws ServiceException {
		return answer(new UpgradeInfo(), "upgrade.");
	}

	/** Ads ad.0., ad.1., ... up to the first without a packageName. */
	public List<AdInfo> getAds(String packageName) throws ServiceException {
		List<AdInfo> ads = new ArrayList<AdInfo>();
		for (int i = 0; read().getProperty("ad." + i + ".packageName") != null; i++) {
			ads.add(answer(new AdInfo(), "ad." + i + "."));
		}
		return ads;
	}

	public void reportInstall(String packageName, String deviceId, String language, String country)
			throws ServiceException {
		record("install " + packageName + " " + deviceId + " " + language + " " + country);
	}

	public void reportLaunch(String packageName, String deviceId, String language, String country)
			throws ServiceException {
		record("launch " + packageName + " " + deviceId + " " + language + " " + country);
	}

	/** opType: 0 show, 1 click, 5 slide text ad clicked, 6 slide image ad clicked. */
	public void report(String packageName, String deviceId, String adPackageName, int opType)
			throws ServiceException {
		record("ad " + packageName + " " + deviceId + " " + adPackageName + " " + opType);
	}

	private void record(String line) throws ServiceException {
		reports.add(line);
		try (Writer out = new FileWriter(System.getProperty("solbelor.adserver.reports",
				System.getProperty("java.io.tmpdir") + "/adserver-reports.txt"), true)) {
			out.write(line + "\n");
		} catch (IOException e) {
			throw new ServiceException(e);
		}
	}

	private static <T> T answer(T model, String prefix) throws ServiceException {
		try {
			return fill(model, prefix);
		} catch (Exception e) {
			throw new ServiceException(e);
		}
	}

	private static Properties read() throws ServiceException {
		Properties p = new Properties();
		try (Reader in = new FileReader(System.getProperty("solbelor.adserver.file", "stubs/adserver.properties"))) {
			p.load(in);
		} catch (IOException e) {
			throw new ServiceException(e);
		}
		return p;
	}

	/** Sets each public field of model from the file's key prefix + field name; lists are comma-separated. */
	public static <T> T fill(T model, String prefix) throws Exception {
		Properties p = read();
		for (Field f : model.getClass().getFields()) {
			String v = p.getProperty(prefix + f.getName());
			if (v != null) {
				Class<?> t = f.getType();
				f.set(model, t == int.class ? Integer.valueOf(v.trim()) : t == boolean.class ? Boolean.valueOf(v.trim())
						: t == List.class ? Arrays.asList(v.split(",")) : v);
			}
		}
		return model;
	}
}
