package com.gardevik.drawingexplorertv;

public interface IViewMsgHandler
{
	/**
	 * Message codes passed as msg to DoHandle.
	 */
	public static final int CAMERA_CODE    = 1;
	public static final int AUDIO_CODE     = 2;
	public static final int AUDIOPLAY_CODE = 3;
	public static final int PICKPHOTO_CODE = 4;
	
	/**
	 * Do handle this message
	 * @param msg
	 * @param param
	 */
	void DoHandle(int msg, Object[] param);
}
