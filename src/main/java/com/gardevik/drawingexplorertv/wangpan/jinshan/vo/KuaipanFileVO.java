/*
 * Serializable record for one cloud drive listing entry: fields that mirror the service API sit
 * beside fields the comments mark as non-API, which track download state, local creation, list
 * position and the parent directory.
 */
package com.gardevik.drawingexplorertv.wangpan.jinshan.vo;

import java.io.Serializable;
import java.util.Date;

public class KuaipanFileVO implements Serializable {

	private static final long serialVersionUID = -4152548400145398829L;

	public boolean is_deleted;

	public Date modify_time;

	public String sha1;

	/**
	 * Set apart from isFile, which the comment below marks as the non-API directory-or-file flag.
	 */
	public boolean isDirectory;

	public long size;

	public String rev;

	public String path;

	public String name;

	public Date create_time;

	// 非接口字段,用于标名该条目是目录还是文件
	public boolean isFile;

	// 非接口字段,用于标识非服务端新建
	public boolean isNew;

	public boolean isDownload;

	// 是否在下载中,非接口字段
	public boolean isDownloading;

	public int index;

	// 上一层目录文件ID,非接口字段
	public String parentFileid;

	// 上一层目录路径,非接口字段
	public String parentPath;

	// 文件ID,非接口字段
	public String file_id;

}
