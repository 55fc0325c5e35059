package com.gardevik.drawingexplorertv.fileManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * List model of one file or folder: path, shown name, modified time, icon and favourite state.
 * Subclasses set itemType and imageID.
 */
public class BaseFileItem implements Comparable<BaseFileItem> {
	public String fullPath;
	public String displayText;
	public String modifiedTime;
	public int itemType;	//0 目录, 1 文件
	public int imageID;
	public boolean selectable;	//是否显示收藏星
	public boolean selected;	//是否已收藏

	public BaseFileItem(File file, boolean selectable) {
		fullPath = file.getAbsolutePath();
		displayText = file.getName();
		modifiedTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
				.format(new Date(file.lastModified()));
		this.selectable = selectable;
	}

	public int getImageID() {
		return imageID;
	}

	public int getType() {
		return itemType;
	}

	public void setDisplayText(String text) {
		displayText = text;
	}

	/** By shown name, case ignored. */
	@Override
	public int compareTo(BaseFileItem another) {
		return displayText.compareToIgnoreCase(another.displayText);
	}
}
