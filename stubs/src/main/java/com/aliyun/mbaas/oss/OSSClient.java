// Replacement for the Aliyun OSS mbaas SDK (com.aliyun.mbaas.oss), which cannot be had: only what
// GCloudFileOperator uses. Its store is the folder "oss" in the files dir of the context given to
// setApplicationContext. Each bucket is a subfolder holding an object's bytes in data/<key> and its
// headers in meta/<key>. The local store has no host, signs no request and enforces no ACL.
package com.aliyun.mbaas.oss;

import android.content.Context;

import com.aliyun.mbaas.oss.model.AccessControlList;
import com.aliyun.mbaas.oss.model.TokenGenerator;

import java.io.File;

public class OSSClient {

	private static Context applicationContext;

	public static void setGlobalDefaultTokenGenerator(TokenGenerator generator) {
	}

	public static void setGlobalDefaultHostId(String host) {
	}

	public static void setGlobalDefaultACL(AccessControlList defaultAcl) {
	}

	public static void setApplicationContext(Context context) {
		applicationContext = context;
	}

	/** The folder that holds the buckets. */
	public static File getLocalStoreDir() {
		return new File(applicationContext.getFilesDir(), "oss");
	}
}
