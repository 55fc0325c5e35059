/*
 * Lists drawing entries of zip archives with zip4j, decoding entry names as GBK. isExistFile
 * reports whether any file entry ends in .dwg or .dxf, stopping at the first. getZipListFor4j
 * returns those entries as BaseFileRarItem objects carrying size, inner path, modification time
 * and display name. A ZipException makes isExistFile return false. In getZipListFor4j it returns
 * whatever items were collected before it.
 */
package com.gardevik.drawingexplorertv.jieya;

import com.gardevik.drawingexplorertv.fileManager.BaseFileRarItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

public class ZIPextract {
	/**
	 * Replaced by a new list on every getZipListFor4j call and returned directly.
	 */
	private static ArrayList<BaseFileRarItem> listItems;
	private static ZIPextract zipIsExistDwgUtil = new ZIPextract();

	/**
	 * Returns the instance created at class load.
	 */
	public static ZIPextract instance() {
		return zipIsExistDwgUtil;
	}

	public Boolean isExistFile(String archive) {

		Boolean isExist = false;
		List<Map<String, Object>> listItems = new ArrayList<Map<String, Object>>();
		ZipFile zipFile;
		// An archive that cannot be opened counts as having no drawing.
		try {
			zipFile = new ZipFile(archive);
		} catch (ZipException e1) {
			return isExist;
		}
		try {
			String charset = "GBK";
			zipFile.setFileNameCharset(charset);
			List fileHeaderList = zipFile.getFileHeaders();
			for (int i = 0; i < fileHeaderList.size(); i++) {
				Map<String, Object> listItem = new HashMap<String, Object>();
				FileHeader fileHeader = (FileHeader) fileHeaderList.get(i);
				String entryName = fileHeader.getFileName();
				long entrySize = fileHeader.getUncompressedSize();
				if (!fileHeader.isDirectory()) {
					listItem.put("entryName", entryName);

					if (entryName.toLowerCase().endsWith(
							 JieyaUtil.DWG)
							|| entryName.toLowerCase().endsWith(
									JieyaUtil.DXF)) {
						listItems.add(listItem);
						break;
					}
				}
			}
			if (listItems.size() > 0) {
				isExist = true;
			}
		} catch (ZipException e) {
			return isExist;
		}
		return isExist;
	}

	/**
	 * 
	 * @param archive
	 *            zip文件存在的全路径
	 * @return listItems 返回压包内容列表,规格 List<BaseFileRarItem>
	 */
	public ArrayList<BaseFileRarItem> getZipListFor4j(String archive) {
		listItems = new ArrayList<BaseFileRarItem>();
		try {
			ZipFile zipFile = new ZipFile(archive);
			String charset = "GBK";
			zipFile.setFileNameCharset(charset);
			List fileHeaderList = zipFile.getFileHeaders();
			for (int i = 0; i < fileHeaderList.size(); i++) {
				BaseFileRarItem item =new BaseFileRarItem();
				Map<String, Object> listItem = new HashMap<String, Object>();
				FileHeader fileHeader = (FileHeader) fileHeaderList.get(i);
				String entryName = fileHeader.getFileName();
				long entrySize = fileHeader.getUncompressedSize();
				item.setFilesize(entrySize);
				item.setFullPath(entryName);
				item.setModifiedTime(fileHeader.getLastModFileTime());
				// Directory names end in "/", which is cut before taking the last segment, so
				// "plans/sub/" gives "sub"; such items are marked isFile 1 but are not added to
				// the list.
				if (fileHeader.isDirectory()) {
					entryName = entryName.substring(0,
							entryName.length() - 1);
					item.setIsFile(1);
					item.setDisplayText(entryName.split("/")[entryName
							.split("/").length - 1]);
				} else {
					item.setIsFile(0);
					// Only .dwg and .dxf files, matched case-insensitively, are added; display
					// text is the last segment, so "a/b.DXF" gives "b.DXF".
					if (entryName.toLowerCase().endsWith(
							JieyaUtil.DWG)
							|| entryName.toLowerCase().endsWith(
									JieyaUtil.DXF)) {
						if(entryName.split("/").length-1==0){
							item.setDisplayText(entryName);
						}else{
							item.setDisplayText(entryName.split("/")[entryName.split("/").length-1]);
						}
						listItems.add(item);
					}					
				}
			}
		} catch (ZipException e) {
			e.printStackTrace();
		}
		return listItems;
	}

}
