/*
 * Reads rar archives with junrar to find drawing entries. isExistFile reports whether any
 * non-directory entry ends in .dwg or .dxf, stopping at the first one. getRarList returns all such
 * entries as BaseFileRarItem objects. Both change backslashes in entry names to "/" and compare
 * suffixes case-insensitively. Both treat read errors as no match, returning false or the entries
 * found so far.
 */
package com.gardevik.drawingexplorertv.jieya;

import com.gardevik.drawingexplorertv.fileManager.BaseFileRarItem;

import com.github.junrar.Archive;
import com.github.junrar.exception.RarException;
import com.github.junrar.rarfile.FileHeader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RARextract {
	/**
	 * Replaced with a new list on each getRarList call; the list returned is this static field.
	 */
	private static ArrayList<BaseFileRarItem> listItems;
	public static RARextract rarIsExistDwgUtil = new RARextract();
	/**
	 * Returns the shared instance created at class load.
	 */
	public static RARextract instance(){
		return rarIsExistDwgUtil;
	}

	public Boolean isExistFile(String srcPath) {
		Boolean isExist = false;
		List<Map<String, Object>> listItems = new ArrayList<Map<String, Object>>();
		File srcFile = new File(srcPath);
		// The archive is closed however the reading ends.
		try (Archive rarfile = new Archive(srcFile)) {
			FileHeader entry = rarfile.nextFileHeader();
			while (entry != null) {
				Map<String, Object> listItem = new HashMap<String, Object>();
				String entryName;
				if (entry.isUnicode()) {
					entryName = entry.getFileNameW().trim();
				} else {
					entryName = entry.getFileNameString().trim();
				}
				// 统一路径分隔符为 "/"
				entryName = entryName.replaceAll("\\\\", "/");
				if (!entry.isDirectory()) {
					if (entryName.toLowerCase().endsWith(
							JieyaUtil.DWG)
							|| entryName.toLowerCase().endsWith(
									JieyaUtil.DXF)) {
						listItem.put("entryName", entryName);
						listItems.add(listItem);
						// The loop ends at the first drawing found, so the map list holds at most
						// one item.
						break;
					}
					
				}

				entry = rarfile.nextFileHeader();
			}
			if (listItems.size() > 0) {
				isExist = true;
			}
		} catch (RarException e) {
			e.printStackTrace();

		} catch (IOException e) {
			e.printStackTrace();
		}
		return isExist;
	}
	/**
	 * 处理rar文件目录
	 * 
	 * @param archive
	 *            rar文件全路径
	 * @return 压缩包中的dwg/dxf文件列表
	 */
	public ArrayList<BaseFileRarItem> getRarList(String archive) {
		listItems=new ArrayList<BaseFileRarItem>();
		File srcFile = new File(archive);
		// The archive is closed however the reading ends.
		try (Archive rarfile = new Archive(srcFile)) {
			FileHeader entry = rarfile.nextFileHeader();
			while (entry != null) {
				BaseFileRarItem item=new BaseFileRarItem();
				String entryName;
				if (entry.isUnicode()) {
					entryName = entry.getFileNameW().trim();
				} else {
					entryName = entry.getFileNameString().trim();
				}
				// 统一路径分隔符为 "/"
				entryName = entryName.replaceAll("\\\\", "/");
				long entrySize = entry.getUnpSize();
				// Directory entries never reach the list.
				if (!entry.isDirectory()) {
					if (entryName.toLowerCase().endsWith(
							JieyaUtil.DWG)
							|| entryName.toLowerCase().endsWith(
									JieyaUtil.DXF)) {
						item.setIsFile(0);
						item.setFullPath(entryName);
						item.setFilesize(entrySize);
						// Display text is the last path segment, so "plans/a/b.dwg" gives "b.dwg";
						// a name with no slash is used as is.
						if(entryName.split("/").length-1==0){
							item.setDisplayText(entryName);
						}else{
							item.setDisplayText(entryName.split("/")[entryName.split("/").length-1]);
						}
						listItems.add(item);
					}					
				}
				entry = rarfile.nextFileHeader();
			}
		} catch (RarException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return listItems;
	}


}
