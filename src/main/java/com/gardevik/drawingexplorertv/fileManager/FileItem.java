/*
 * Wraps one file for the browser list as itemType 1 with the file icon. It keeps two flags that
 * FileItemView reads to decide whether to show the comment-icon bar and the modified-time-and-size
 * row. The size text is computed once, in the constructor.
 */
package com.gardevik.drawingexplorertv.fileManager;

import com.gardevik.drawingexplorertv.R;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;

/**
 * 主要用来显示文件详情
 */
public class FileItem extends BaseFileItem {
	/**
	 * Stays null when details are off, so getSizeInfo then returns null.
	 */
	private String size; 		//文件大小
	private boolean displayDetails;
	private boolean displayDimBar;//是否需要母条显示
	public FileItem(File file, boolean bSelectable, boolean bDisplayDetails, boolean bDisplayDimBar) {
		super(file, bSelectable);
		displayDetails = bDisplayDetails;
		displayDimBar = bDisplayDimBar;
		itemType = 1; //文件
		imageID = R.drawable.icon_file;
		
		if (bDisplayDetails){
			size = getFileSize(file);
		}
	}
	
	public boolean canDisplayDetails(){
		return displayDetails;
	}
	public boolean canDisplayDimBar(){
		return displayDimBar;
	}
	
	public String getSizeInfo(){
		return size;
	}

	/**
	 * Returns "" when the file has 0 bytes or opening fails. KB values are truncated; MB and
	 * GB keep two decimals. E.g. 1536 bytes gives "1K" and 5000000 bytes gives "4.77M".
	 */
	private String getFileSize(File file){
		FileInputStream fis = null;
		long totalCapacity = 0;
		String size = "";
		try{
			// The stream serves only as a readability check; the size itself comes from
			// file.length().
			fis = new FileInputStream(file);
			totalCapacity = file.length();
			if (totalCapacity > 0)
			{
				DecimalFormat df=new DecimalFormat("#.00"); 
				
	            if (totalCapacity < 1024L) {//小于1KB
	                size = totalCapacity + "B";
	            } else if ((totalCapacity >= 1024L) && (totalCapacity < 1048576L)) {//KB
	            	long k = totalCapacity/1024;
	                size = k + "K";
	            } else if ((totalCapacity >= 1048576L) && (totalCapacity < 1073741824L)) {//MB
	            	double m=totalCapacity/(double)(1024*1024);
	                size = df.format(m) + "M";
	            } else{//GB
	            	double g=totalCapacity/(double)(1024*1024*1024);
	                size = df.format(g) + "G";
	            }
			}
		}catch(Exception e){
		}
		finally{
			try{
				if (fis != null){
					fis.close();
				}
			}catch(Exception e){
			}
		}
		return size;
	}
}
