/*
 * Maps the external storage state to one of four status codes and, for a usable card, compares
 * free space against a byte threshold. Each non-normal result shows a toast. getSdcardState does
 * the raw mapping. handleSdcardError and getSdCardState, which differs from it only in letter
 * case, add the free-space check using getSdcardSize. They differ in threshold and in which toast
 * helper they call.
 */
package com.gardevik.drawingexplorertv.utils;

import android.os.Environment;
import android.os.StatFs;

import com.gardevik.drawingexplorertv.GApplication;

import java.io.File;

public class StorageCheck {
	public static final int SDCARD_ERROR = 2;
	public static final int SDCARD_FULL = 1;
	public static final int SDCARD_NORMAL = 0;
	public static final int SDCARD_NOTFOUND = 3;
	/**
	 * Precedence gives (15 * 1) << 20 = 15,728,640 bytes; this is added to the cache minimum when
	 * bBuffer is set.
	 */
	public static final int MIN_FREE_SIZE = 15 * 1 << 20;//buffer size
	
	/**
	 * 20 << 20 = 20,971,520 bytes, the base threshold in both free-space checks.
	 */
	public static final int MIN_CACHE_FREE_SIZE = 20 * 1 << 20;
	
	private static final String TAG = "StorageCheck";
	
	
	
	/**
	 * 检查SD卡状态与剩余空间
	 */
	public static int handleSdcardError(boolean bBuffer) {
		int bRet = getSdcardState();		
		
		switch(bRet) {
		case SDCARD_NORMAL:
			StatFs sfs = getSdcardSize();			
			long blockSize = sfs.getBlockSize();
			long freeBlocks = sfs.getFreeBlocks();
			// Free bytes are block size times free blocks, both held as long so the product does
			// not wrap. For example, 4096-byte blocks and 5,000 free blocks give 20,480,000 bytes,
			// which is below 20,971,520, so the result is SDCARD_FULL.
			long freeSize = blockSize * freeBlocks;
			
			long min_size = MIN_CACHE_FREE_SIZE;
			// With bBuffer the threshold becomes 36,700,160 bytes.
			if(bBuffer)
				min_size += MIN_FREE_SIZE;
			
			if(freeSize < min_size) {
				bRet = SDCARD_FULL;
				Util.showToastInOtherThread(GApplication.mContext, "SD卡剩余空间不足");
			}
			break;
		case SDCARD_NOTFOUND: {
			Util.showToastInOtherThread(GApplication.mContext, "SD卡没有挂载");
			break;
		}
		
		
		case SDCARD_ERROR:
			Util.showToastInOtherThread(GApplication.mContext, "SD卡错误");
			break;
		}
		
		return bRet;
	}
	
	
	/**
	 * Uses only the 20,971,520-byte threshold, like handleSdcardError(false), but reports through
	 * Util.showToast.
	 */
	public static int getSdCardState(){
		int bRet = getSdcardState();		
		
		switch(bRet){
			case SDCARD_NORMAL:
				StatFs sfs = getSdcardSize();			
				long blockSize = sfs.getBlockSize();
				long freeBlocks = sfs.getFreeBlocks();
				long freeSize = blockSize * freeBlocks;
				long min_size = MIN_CACHE_FREE_SIZE;
				if(freeSize < min_size) {
					bRet = SDCARD_FULL;
					Util.showToast(GApplication.mContext, "SD卡剩余空间不足");
				}
				break;
			case SDCARD_NOTFOUND:
				Util.showToast(GApplication.mContext, "SD卡没有挂载");
				break;
		
			case SDCARD_ERROR:
				Util.showToast(GApplication.mContext, "SD卡错误");
				break;
		}
		
		return bRet;
	}
	
	//return SDCARD_NORMAL SDCARD_ERROR  SDCARD_NOTFOUND
	public static int getSdcardState() {
		// MEDIA_CHECKING and any state not listed below stay SDCARD_NORMAL, so callers go on to
		// the free-space check for them.
		int status = SDCARD_NORMAL;
		
		String state = Environment.getExternalStorageState();
		if(state.equals(Environment.MEDIA_BAD_REMOVAL)){
			status = SDCARD_ERROR;
			
		}else if(state.equals(Environment.MEDIA_CHECKING)){
			status = SDCARD_NORMAL;
			
		}else if(state.equals(Environment.MEDIA_MOUNTED)){
			status = SDCARD_NORMAL;
			
		}else if(state.equals(Environment.MEDIA_MOUNTED_READ_ONLY)){
			status = SDCARD_ERROR;
			
		}else if(state.equals(Environment.MEDIA_NOFS)){
			status = SDCARD_ERROR;
			
		}else if(state.equals(Environment.MEDIA_REMOVED)){
			status = SDCARD_NOTFOUND;
			
		}else if(state.equals(Environment.MEDIA_SHARED)){
			// A shared card counts as not found rather than as an error.
			status = SDCARD_NOTFOUND;
			
		}else if(state.equals(Environment.MEDIA_UNMOUNTABLE)){
			status = SDCARD_ERROR;
			
		}else if(state.equals(Environment.MEDIA_UNMOUNTED)){
			status = SDCARD_NOTFOUND;			
		}
		
		return status;
	}
	
	/**
	 * Returns a new StatFs for the external storage root; callers read block size and free blocks
	 * from it once.
	 */
	public static StatFs getSdcardSize() {
		File path = Environment.getExternalStorageDirectory();
		return new StatFs(path.getPath());
	}
	
}
