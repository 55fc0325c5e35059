// Replacement for the Aliyun OSS mbaas SDK (com.aliyun.mbaas.oss), which cannot be had: only what
// GCloudFileOperator uses. The bucket's access control; the local store enforces none.
package com.aliyun.mbaas.oss.model;

public enum AccessControlList {
	PRIVATE
}
