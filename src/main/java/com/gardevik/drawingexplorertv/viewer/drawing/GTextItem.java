/*
 * Holds a text entity from the binary drawing format and renders it as a 2D text scene object in
 * nColor. Coordinates are made local to modelCenter on load and absolute again on save.
 * getDataLength returns 0 and getBoundingBox returns null.
 */
package com.gardevik.drawingexplorertv.viewer.drawing;

import com.gardevik.drawingexplorertv.viewer.common.StreamUtil;
import com.gardevik.drawingexplorertv.viewer.engine.GBaseSceneObj;
import com.gardevik.drawingexplorertv.viewer.engine.GColor;
import com.gardevik.drawingexplorertv.viewer.engine.GText2DSceneObj;
import com.gardevik.drawingexplorertv.viewer.geo.GBox2d;
import com.gardevik.drawingexplorertv.viewer.geo.GVector2d;
import com.gardevik.drawingexplorertv.viewer.geo.GVector3f;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class GTextItem extends GBaseDrawingItem {

	protected String text; // 内容
	protected GVector2d insertPt = new GVector2d(); // 插入点
	protected float height; // 高度
	protected byte horizAlignment; // 字体水平对齐方式
	protected byte vertAlignment; // 字体垂直对齐方式
	protected float angle; // 旋转角度

	public GTextItem() {
		pType = GDrawingItemType.ditText;
	}

	@Override
	public int getCurVersion() {
		return 0;
	}

	@Override
	public int getDataLength() {
		return 0;
	}

	@Override
	public void doLoadFromBinStream(DataInputStream dis) throws IOException {
		super.doLoadFromBinStream(dis);
		text = StreamUtil.readUTF8StringWithLenBytes(dis, 2);
		// Height is a float for GVD versions above 2.0 and a short for earlier ones.
		if (compareVersion(GDrawing.getGVDVersion(),"2.0")>0) {
			height = StreamUtil.readFloat(dis);
		}else {
			height = StreamUtil.readShort(dis);
		}

		angle = StreamUtil.readFloat(dis);
		// Subtracting modelCenter makes the stored absolute coordinates local; saveToBinStream
		// adds it back.
		insertPt.x = StreamUtil.readDouble(dis) - modelCenter.x;
		insertPt.y = StreamUtil.readDouble(dis) - modelCenter.y;
		horizAlignment = dis.readByte();
		vertAlignment = dis.readByte();
		// the remaining fields are read and ignored
		StreamUtil.readUTF8StringWithLenBytes(dis, 1);
		dis.readByte();
		dis.readBoolean();
		StreamUtil.readInt(dis);
	}
	
	@Override
	protected void saveToBinStream(DataOutputStream dos) throws IOException {
		super.saveToBinStream(dos);
		StreamUtil.writeUTF8StringWithLenBytes(dos, text, 2);
		StreamUtil.writeFloat(dos, height);
		StreamUtil.writeFloat(dos, angle);
		StreamUtil.writeDouble(dos, insertPt.x + modelCenter.x);
		StreamUtil.writeDouble(dos, insertPt.y + modelCenter.y);
		dos.writeByte(horizAlignment);
		dos.writeByte(vertAlignment);
		// Writes values for the four trailing fields that doLoadFromBinStream reads and skips: an
		// empty string with a 1-byte length, a zero byte, false and a zero int. This way a saved
		// item reads back with the same layout.
		StreamUtil.writeUTF8StringWithLenBytes(dos, "", 1);
		dos.writeByte(0);
		dos.writeBoolean(false);
		StreamUtil.writeInt(dos, 0);
	}

	@Override
	protected GBaseSceneObj buildSceneObj() {
		GVector3f pos = new GVector3f((float)(insertPt.x),(float)(insertPt.y), 0);
		// angle is stored in radians, but the scene object takes degrees. Unlike the comment item,
		// no line width is set.
		GText2DSceneObj obj=new GText2DSceneObj(text, pos, (float)Math.toDegrees(angle), height, horizAlignment, vertAlignment);
		obj.SetSingleColor(new GColor(nColor));
		return obj;
	}

	@Override
	public GBox2d getBoundingBox() {
		return null;
	}

}
