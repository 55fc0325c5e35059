package com.gardevik.drawingexplorertv.viewer.common;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Buffers for the GL vertex and colour arrays.
 */
public class BufferUtil {
	/**
	 * GL reads the array from native memory, so the buffer is direct and in native byte order.
	 */
	public static FloatBuffer fBuffer(float[] values) {
		ByteBuffer bb = ByteBuffer.allocateDirect(values.length * 4);
		bb.order(ByteOrder.nativeOrder());
		FloatBuffer buffer = bb.asFloatBuffer();
		buffer.put(values);
		buffer.position(0);
		return buffer;
	}
}
