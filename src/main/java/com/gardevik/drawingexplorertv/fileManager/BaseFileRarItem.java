package com.gardevik.drawingexplorertv.fileManager;

/**
 * One entry of a zip/rar listing: its path inside the archive, shown name, size and DOS time.
 */
public class BaseFileRarItem {
	private int isFile;	//0 文件, 1 目录
	private String fullPath;	//压缩包内的路径
	private long filesize;
	private String displayText;
	private int modifiedTime;

	public void setIsFile(int isFile) {
		this.isFile = isFile;
	}

	public String getFullPath() {
		return fullPath;
	}

	public void setFullPath(String fullPath) {
		this.fullPath = fullPath;
	}

	public long getFilesize() {
		return filesize;
	}

	public void setFilesize(long filesize) {
		this.filesize = filesize;
	}

	public String getDisplayText() {
		return displayText;
	}

	public void setDisplayText(String displayText) {
		this.displayText = displayText;
	}

	public void setModifiedTime(int modifiedTime) {
		this.modifiedTime = modifiedTime;
	}
}
