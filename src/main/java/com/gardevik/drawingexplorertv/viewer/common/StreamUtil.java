package com.gardevik.drawingexplorertv.viewer.common;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

/**
 * Binary fields of the GVD and GCRX comment files. The files are shared with the PC product, so
 * numbers are little-endian (DataInput/DataOutputStream alone are big-endian) and strings are UTF-8
 * bytes behind a length prefix of 1, 2 or 4 bytes.
 */
public class StreamUtil {
	private static final Charset UTF8 = Charset.forName("UTF-8");

	public static int readInt(DataInputStream in) throws IOException {
		return Integer.reverseBytes(in.readInt());
	}

	public static short readShort(DataInputStream in) throws IOException {
		return Short.reverseBytes(in.readShort());
	}

	public static float readFloat(DataInputStream in) throws IOException {
		return Float.intBitsToFloat(readInt(in));
	}

	public static double readDouble(DataInputStream in) throws IOException {
		return Double.longBitsToDouble(Long.reverseBytes(in.readLong()));
	}

	/**
	 * lenBytes is the width of the length prefix: 1, 2 or 4.
	 */
	public static String readUTF8StringWithLenBytes(DataInputStream in, int lenBytes) throws IOException {
		int len;
		if (lenBytes == 1)
			len = in.readUnsignedByte();
		else if (lenBytes == 2)
			len = readShort(in) & 0xffff;
		else
			len = readInt(in);
		byte[] buffer = new byte[len];
		in.readFully(buffer);
		return new String(buffer, UTF8);
	}

	public static void writeInt(DataOutputStream out, int value) throws IOException {
		out.writeInt(Integer.reverseBytes(value));
	}

	public static void writeShort(DataOutputStream out, short value) throws IOException {
		out.writeShort(Short.reverseBytes(value));
	}

	public static void writeFloat(DataOutputStream out, float value) throws IOException {
		writeInt(out, Float.floatToIntBits(value));
	}

	public static void writeDouble(DataOutputStream out, double value) throws IOException {
		out.writeLong(Long.reverseBytes(Double.doubleToLongBits(value)));
	}

	public static void writeUTF8StringWithLenBytes(DataOutputStream out, String value, int lenBytes) throws IOException {
		byte[] buffer = value.getBytes(UTF8);
		if (lenBytes == 1)
			out.writeByte(buffer.length);
		else if (lenBytes == 2)
			writeShort(out, (short) buffer.length);
		else
			writeInt(out, buffer.length);
		out.write(buffer);
	}
}
