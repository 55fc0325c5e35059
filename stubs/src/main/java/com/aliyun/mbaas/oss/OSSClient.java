// Replacement for the Aliyun OSS mbaas SDK (com.aliyun.mbaas.oss), which cannot be had: only what
// GCloudFileOperator uses. Its store is a local folder: the system property "oss.local.dir" names it,
// else it is the folder "oss" in the files dir of the context given to setApplicationContext.
// Each bucket is a subfolder holding an object's bytes in data/<key> and its headers in meta/<key>.
package com.aliyun.mbaas.oss;

import android.content.Context;

import com.aliyun.mbaas.oss.model.AccessControlList;
import com.aliyun.mbaas.oss.model.TokenGenerator;

import java.io.File;

public class OSSClient {

	private static TokenGenerator tokenGenerator;
	private static String hostId;
	private static AccessControlList acl;
	private static Context applicationContext;

	/** Every request is signed through this generator. */
	public static void setGlobalDefaultTokenGenerator(TokenGenerator generator) {
		tokenGenerator = generator;
	}

	public static void setGlobalDefaultHostId(String host) {
		hostId = host;
	}

	public static void setGlobalDefaultACL(AccessControlList defaultAcl) {
		acl = defaultAcl;
	}

	public static void setApplicationContext(Context context) {
		applicationContext = context;
	}

	public static TokenGenerator getGlobalDefaultTokenGenerator() {
		return tokenGenerator;
	}

	/** The folder that holds the buckets. */
	public static File getLocalStoreDir() {
		String dir = System.getProperty("oss.local.dir");
		return dir != null ? new File(dir) : new File(applicationContext.getFilesDir(), "oss");
	}
}
