/*
 * Keeps an item of unrecognized type as raw bytes so it can be written back unchanged. The loader
 * reads exactly dataLength bytes, and the saver writes the type, the length and those bytes. Such
 * items cannot be moved and have no bounding box.
 */
package com.gardevik.drawingexplorertv.viewer.drawing;

import com.gardevik.drawingexplorertv.viewer.common.StreamUtil;
import com.gardevik.drawingexplorertv.viewer.geo.GBox2d;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;

public class GUnknownCommentItem extends GBaseDrawingItem {
	private byte[] datas;
	private int dataLength;
	private short itemType;
	
	public GUnknownCommentItem(short itemType, int dataLength) {
		super();
		this.itemType = itemType;
		this.dataLength = dataLength;
		bCanBeMoved = false;
		pType=GDrawingItemType.ditUnknown;
	}

	@Override
	public GBox2d getBoundingBox() {
		return null;
	}

	@Override
	public int getDataLength() {
		return dataLength;
	}
	
	@Override
	public int getCurVersion() {
		return 1;
	}
	
	@Override
	public byte loadFromGCRXBinStream(DataInputStream dis, int fileFormatVersion) throws IOException {
		if (dataLength < 0) {
			throw new IOException("Invalid data length: " + dataLength);
		}
		// The initial capacity is capped at 8192, so a large declared length does not preallocate
		// the whole buffer. The loop asks for at most 8192 bytes per call and adds up whatever
		// read returns.
		ByteArrayOutputStream bos = new ByteArrayOutputStream(Math.min(dataLength, 8192));
		byte[] buf = new byte[8192];
		int remaining = dataLength;
		while (remaining > 0) {
			int n = dis.read(buf, 0, Math.min(buf.length, remaining));
			// If the stream ends before dataLength bytes arrive, the load fails with EOFException
			// rather than keeping a short buffer.
			if (n < 0) {
				throw new EOFException();
			}
			bos.write(buf, 0, n);
			remaining -= n;
		}
		this.datas = bos.toByteArray();
		return GDrawingTypes.BufferReaderResult.brrOK;
	}
	
	@Override
	public void saveToBinStream(DataOutputStream dos)
			throws IOException {
		// Writes the type and length given to the constructor, then the raw bytes, without calling
		// the base saver.
		StreamUtil.writeShort(dos, itemType);
		StreamUtil.writeInt(dos, dataLength);
		dos.write(datas);
	}
}
