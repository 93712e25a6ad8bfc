/*
 * Reads device identifiers from the telephony service and from system properties, always returning
 * a string rather than null.
 */
package com.solbelor.bannerad.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.solbelor.log.LoggerHolder;

public class DeviceInfo {
	/**
	 * Returns an empty string whenever the lookup throws or yields null.
	 */
	public static final String getSubscriberId(Context context) {
		String subscriberId = "";
		try {
			subscriberId = ((TelephonyManager) context.getSystemService("phone")).getSubscriberId();
			if (subscriberId == null) {
				subscriberId = "";
			}
		} catch (Exception error) {
			subscriberId = "";
		}
		return subscriberId;
	}

	/**
	 * Falls back in order: the telephony device ID, then a system property read by reflection,
	 * then DeviceIdentity's stored UUID. Each stage runs only when the previous one gave an empty
	 * value; if reflection throws, deviceId keeps getImei's empty result and falls through to the
	 * last stage.
	 */
	public static final String getDeviceIdentifier(Context context) {
		String deviceId;
		deviceId = getImei(context);
		if (AdStringUtil.isEmpty(deviceId)) {
			try {
				Class propertiesClass = Class.forName("android.os.SystemProperties");
				deviceId = (String) propertiesClass.getMethod("get", new Class[] { String.class, String.class })
						.invoke(propertiesClass, new Object[] { "ro.serialno", "" });
				if (deviceId == null) {
					deviceId = "";
				}
			} catch (Exception error) {
				error.printStackTrace();
			}
		}
		if (AdStringUtil.isEmpty(deviceId)) {
			return DeviceIdentity.getIdentity();
		}
		return deviceId;
	}

	private static String getImei(Context context) {
		String imei = "";
		try {
			imei = ((TelephonyManager) context.getSystemService("phone")).getDeviceId();

			if (imei == null) {
				imei = "";
			}
		} catch (Exception error) {
			// Unlike getSubscriberId, errors here are logged, and imei keeps its initial empty
			// string, so callers still receive a non-null value.
			LoggerHolder.logger.log(DeviceInfo.class, "getIMEI error", error.getMessage());
		}

		return imei;
	}
}
