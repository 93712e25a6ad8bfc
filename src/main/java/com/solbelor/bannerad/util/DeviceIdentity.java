/*
 * Provides a per-device random UUID kept in a file on external storage; it is created on first use
 * and then cached in a static field for the rest of the process.
 */
package com.solbelor.bannerad.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.UUID;

public final class DeviceIdentity {
	private static String	identity	= null;

	/**
	 * Synchronized so that concurrent first calls do not both create the file; any failure returns
	 * an empty string without caching it, so the next call tries again.
	 */
	public static synchronized String getIdentity() {
		if (identity == null) {
			try {
				final File identityFile = new File(DeviceIdentity.IDENTITY_PATH);
				if (!identityFile.exists()) {
					File dir = identityFile.getAbsoluteFile().getParentFile();
					if (!dir.exists()) {
						dir.mkdirs();
					}
					identityFile.createNewFile();
					FileOutputStream fos = new FileOutputStream(identityFile);
					fos.write(UUID.randomUUID().toString().getBytes());
					fos.close();
				}
				final RandomAccessFile file = new RandomAccessFile(identityFile, "r");
				// The whole file is read, so its full contents become the identity, whatever they
				// hold.
				final byte[] bytes = new byte[(int) file.length()];
				file.readFully(bytes);
				file.close();
				identity = new String(bytes);
			} catch (Exception e) {
				e.printStackTrace();
				return "";
			}
		}
		return identity;
	}

	private static final String	IDENTITY_PATH	= "/sdcard/.ftouch/identity";
}
