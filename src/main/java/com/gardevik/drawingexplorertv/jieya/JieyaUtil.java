/*
 * Lowercase suffixes that archive code matches against lowercased file names.
 */
package com.gardevik.drawingexplorertv.jieya;

public class JieyaUtil {
	public static final String ZIP = ".zip";
	public static final String RAR = ".rar";
	public static final String DWG = ".dwg";
	public static final String DXF = ".dxf";
}
