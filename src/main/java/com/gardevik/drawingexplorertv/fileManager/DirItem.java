/*
 * Marks a folder row: type 0 and the folder icon. The path, name and time come from BaseFileItem.
 */
package com.gardevik.drawingexplorertv.fileManager;

import com.gardevik.drawingexplorertv.R;

import java.io.File;

/**
 * 目录项
 */
public class DirItem extends BaseFileItem {
	public DirItem(File file, boolean bSelectable) {
		super(file, bSelectable);
		itemType = 0; //目录
		imageID = R.drawable.icon_folder;
	}
}
