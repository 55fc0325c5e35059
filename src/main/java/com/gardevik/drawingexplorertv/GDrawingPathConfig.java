/*
 * Builds the app's storage paths under the external storage root, with one eagerly created
 * instance shared by all callers. Fixed folders come from the constructor. The current drawing's
 * comment folder is set by setCurDrawingName, and the photo, voice and private-comment getters
 * depend on it, so call it first. Without that call they concatenate the string "null".
 * getCommentFolder maps a drawing path to a flattened folder under Comments, falling back to a
 * legacy folder beside drawings in the root. getCommentsState and hasComment inspect these folders
 * for comment files.
 */
package com.gardevik.drawingexplorertv;

import android.os.Environment;

import com.gardevik.drawingexplorertv.fileManager.FileCommonUtil;

import java.io.File;

public class GDrawingPathConfig {
	
	private GDrawingPathConfig(){
		rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + rootDirname;
		commentsRootPath = rootPath + File.separator + commentsDirName;
		pcUploadRootName = rootPath + File.separator + pcUploadDirname;
		wangpanRootPath = rootPath + File.separator + wangpanUploadDirname;
	}
	public static GDrawingPathConfig instance(){
		return pathConfig;
	}
	
	public void setCurDrawingName(String fileFullName){
		String strFullName = new String(fileFullName);
		// When no separator is present, pos is -1 and the whole string is kept as the name.
		int pos = strFullName.lastIndexOf(File.separatorChar);
		curDrawingName = strFullName.substring(pos + 1);	
		
		curCommentDir = getCommentFolder(fileFullName);
	}
	
	public String getRootDir() {
		return rootPath;
	}

	public String getCommentsPath() {
		return commentsRootPath;
	}
	
	public String getCurCommentsDir(){
		return curCommentDir;
	}

	public String getPCUploadPath() {
		return pcUploadRootName;
	}
	
	public String getWangpanUploadPath() {
		return wangpanRootPath;
	}	
	
	public String getPhotoDir() {
		return curCommentDir + File.separator + photoDirname;
	}

	public String getPrivateGVDCommentFileName() {
		return curCommentDir + File.separator + commentFileName + gvdCommentFileExtName;
	}
	
	public String getPrivateGCRXCommentFileName(){
		return curCommentDir + File.separator + commentFileName + gcrxCommentFileExtName;
	}

	public String getVoiceDir() {
		return curCommentDir + File.separator + voiceDirname;
	}
	
	public String getHistoryAndFavoritesFileName(){
		return rootPath + File.separator + hfFileName;
	}
	
	public String getSearchRecordsFileName(){
		return rootPath + File.separator + srFileName;
	}
	
	public String getCommentFolder(String fileFullName){
		String result = null;
		String strFullName = new String(fileFullName);
		// Example: "/sdcard/DrawingData/a.dwg" splits into "", "sdcard", "DrawingData", "a.dwg".
		// From index 2 this yields commentsRootPath + "/$DrawingData$a.dwg", which keeps the
		// extension and drops the first directory.
		String[] strArray = strFullName.split(File.separator);
		String commentsFolderName = commentsRootPath + File.separator;
		int dirNum = strArray.length;
		String lastDirName = strArray[dirNum - 1];
		for(int i = 2; i < dirNum; ++i){
			String dirName = strArray[i];
			commentsFolderName += dirSeparator + dirName;
		}
		
		result = commentsFolderName;
		// The drawing name without its extension; a name without a dot stays whole.
		int dotPos = lastDirName.lastIndexOf(".");
		String fileName = dotPos < 0 ? lastDirName : lastDirName.substring(0, dotPos);
		
		//fall back to the old comment folder next to the drawing in the root directory
		File workFile = new File(commentsFolderName);
		// The legacy folder is used only when the new folder is missing, the drawing sits directly
		// in rootPath, and rootPath/<name without extension> is not empty. Otherwise the new path
		// is returned even though it does not exist.
		if(!workFile.exists()){
			File tmpFile = new File(fileFullName);
			String parentDir = tmpFile.getParentFile().getAbsolutePath();
			if(parentDir.equals(rootPath)){
				String oldFolderName = rootPath + File.separator + fileName;
				if(!FileCommonUtil.isDirEmpty(oldFolderName)){
					result = oldFolderName;
				}
			}
		}
		return result;
	}
	
	/**
	 * The array must hold at least three slots: text comment, photos and voice. Slot 0 is only
	 * ever set to true, so the caller must clear it, and nothing is written when the folder is
	 * missing or empty.
	 */
	public void getCommentsState(String fileFullName, boolean[] curDrawingCommentState) {
		String curCommentsDirName = getCommentFolder(fileFullName);
		File curCommentsFile = new File(curCommentsDirName);
		File[] curCommentsFiles = curCommentsFile.listFiles();
		if(curCommentsFiles != null && curCommentsFiles.length > 0) {
			String curCommentsName = curCommentsDirName + File.separator + commentFileName;
			String gcrxCommentName = new String (curCommentsName + gcrxCommentFileExtName);
			// A .gcrx file is checked first, and a .GVD file counts only when no .gcrx is present.
			if(new File(gcrxCommentName).exists()){
				curDrawingCommentState[0] = true;
			}else{
				String gvdCommentName = new String (curCommentsName + gvdCommentFileExtName);
				if(new File(gvdCommentName).exists()){
					curDrawingCommentState[0] = true;
				}
			}
			String photoDirName = curCommentsDirName + File.separator + photoDirname;
			curDrawingCommentState[1] = !FileCommonUtil.isDirEmpty(photoDirName);			
			
			String voicesDirName = curCommentsDirName + File.separator + voiceDirname;
			curDrawingCommentState[2] = !FileCommonUtil.isDirEmpty(voicesDirName);
		}
	}
	
	public boolean hasComment(File fileName){
		// A folder named Comments always counts; any other folder counts only when one of its
		// direct entries ends in either comment extension.
		if(fileName.getName().equals(commentsDirName)){
			return true;
		}else{
			File[] tmpArray = fileName.listFiles();
			for(File tmpFile : tmpArray){				
				String tmpFileName = tmpFile.getName();
				if(tmpFileName.endsWith(gvdCommentFileExtName) || tmpFileName.endsWith(gcrxCommentFileExtName)){
					return true;
				}
			}
		}
		return false;
	}
	
	public String getServerCommentFilename() {
		// Gives userId/comments/<drawing name>.gcrx. The drawing name keeps its extension, so
		// "a.dwg" with user "u1" becomes "u1/comments/a.dwg.gcrx".
		StringBuffer sb = new StringBuffer(GApplication.getInstance().userId);
		sb.append(File.separator);
		sb.append("comments");
		sb.append(File.separator);
		sb.append(curDrawingName);
		sb.append(gcrxCommentFileExtName);
		return sb.toString();
	}

	public String getCurDrawingName(){
		return curDrawingName;
	}
	
	public final static String postfix = ".dwg";	
	
	public static String gvdCommentFileExtName = ".GVD";
	public static String gcrxCommentFileExtName = ".gcrx";
	private static String commentFileName = "private";
		
	//存储的根目录名称：所有资料的根目录名
	private static final String rootDirname = "DrawingData";
	//批注文件目录名：批注文件的根目录名
	private static final String commentsDirName = "Comments";
	//浏览历史与收藏文件名
	private static final String hfFileName = "history_favorites.txt";
	//查询记录文件名
	private static final String srFileName = "search_records.txt";
	//照片目录名
	private static final String photoDirname = "photo";
	//语音目录名
	private static final String voiceDirname = "voice";
	//PC端上传文件根目录名
	private static final String pcUploadDirname = "PC";
	//网盘上传文件根目录名
	private static final String wangpanUploadDirname = "wangpan";

	private String rootPath;
	private String commentsRootPath;
	private String pcUploadRootName;
	private String wangpanRootPath;
	private String curCommentDir;
	
	private String curDrawingName;

	/**
	 * Joins the drawing's directory names into one flat folder name under Comments.
	 */
	private final char dirSeparator = '$';
	//! always uses this path config class
	private static final GDrawingPathConfig pathConfig = new GDrawingPathConfig();
}
