/*
 * Integer codes that identify each kind of command, such as the type set in a command's
 * constructor.
 */
package com.gardevik.drawingexplorertv.viewer.command;

public class GCommandTypes {
	public static final int cmdNone = 0;
	public static final int cmdScan = 1;
	/**
	 * Each code after cmdScan is one more than the one before it, so cmdAddTextComment is 6 and
	 * cmdAddCoordComment is 9, and inserting a line here renumbers every code after it.
	 */
	public static final int cmdAddPolyLineComment = cmdScan + 1;
	public static final int cmdAddRectangleComment = cmdAddPolyLineComment + 1;
	public static final int cmdAddEllipseComment = cmdAddRectangleComment + 1;
	public static final int cmdAddPhotoComment = cmdAddEllipseComment + 1;
	public static final int cmdAddTextComment = cmdAddPhotoComment + 1;
	public static final int cmdAddAudioComment = cmdAddTextComment + 1;
	public static final int cmdAddLengthComment = cmdAddAudioComment + 1;
	public static final int cmdAddCoordComment = cmdAddLengthComment + 1;
}
