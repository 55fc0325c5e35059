/*
 * Holds a text annotation's string, insertion point, height, angle and alignments. It loads them
 * from two binary formats, writes them back, and turns them into a 2D text scene object. setText,
 * setAttachText and move set bNeedBuild after changing what buildSceneObj reads. Coordinates are
 * kept relative to modelCenter in memory and made absolute again only in saveToBinStream.
 */
package com.gardevik.drawingexplorertv.viewer.drawing;

import com.gardevik.drawingexplorertv.viewer.common.StreamUtil;
import com.gardevik.drawingexplorertv.viewer.engine.GBaseSceneObj;
import com.gardevik.drawingexplorertv.viewer.engine.GColor;
import com.gardevik.drawingexplorertv.viewer.engine.GFontUtil;
import com.gardevik.drawingexplorertv.viewer.engine.GText2DSceneObj;
import com.gardevik.drawingexplorertv.viewer.geo.GBox2d;
import com.gardevik.drawingexplorertv.viewer.geo.GVector2d;
import com.gardevik.drawingexplorertv.viewer.geo.GVector3f;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class GTextCommentItem extends GBaseDrawingItem {
	protected String text;
	protected GVector2d insertPt = new GVector2d();
	protected float height;
	protected byte horizAlignment;
	protected byte vertAlignment;
	protected float angle;

	public GTextCommentItem() {
		pType = GDrawingItemType.ditTextComment;
	}

	/**
	 * Starts left- and bottom-justified, unrotated, with nColor 0xffffff. text stays null until
	 * setText or a load sets it.
	 */
	public GTextCommentItem(GVector2d pt, float h) {
		this();
		insertPt.set(pt);
		height = h;
		horizAlignment =GDrawingTypes.HorzAlignment.haLeftJustify;
		vertAlignment =GDrawingTypes.VertAlignment.vaBottomJustify;
	    angle=0;
		nColor=0xffffff;
	}

	@Override
	public GBox2d getBoundingBox() {
		// The box uses only text width, height and insertPt; angle and alignment do not enter it.
		// w is the font width times 0.8 times height, and the box spans from 0.1 height below the
		// insertion point to one height above it. For a text width of 5 and a height of 10, w is
		// 40 and the box runs from (x, y-1) to (x+40, y+10).
		float w=GFontUtil.getTextWidth(text)*height*0.8f;
		GVector2d p1=new GVector2d(insertPt.x,insertPt.y-height*0.1f);
		GVector2d p2=new GVector2d(insertPt.x+w,insertPt.y+height);
		return new GBox2d(p1,p2);
	}

	public void setText(String value) {
		text = value;
		bNeedBuild = true;
	}

	@Override
	public void move(GVector2d offsetVec) {
		insertPt=insertPt.add(offsetVec);
		bNeedBuild = true;
	}

	@Override
	public int getSnapPriority() {
		return GDrawingTypes.SnapPriority.spMiddle;
	}

	@Override
	protected GVector2d getEditTextPoint(float fMtrViewScale) {
		// Places the edit-text handle three snap-point sizes, scaled by the view scale, to the
		// left of the delete handle. Returns null when there is no delete handle.
		return deletePoint != null ? new GVector2d(deletePoint.x
				- snapPointSize * 3 * fMtrViewScale, deletePoint.y) : null;
	}

	@Override
	public void setAttachText(String value) {
		setText(value);
	}

	@Override
	public String getAttachText() {
		return text;
	}

	@Override
	public int getDataLength() {
		// The sum follows the layout saveToBinStream writes after the base fields: a 2-byte length
		// prefix, the encoded text, height and angle as floats, insertion x and y as doubles, and
		// the two alignment bytes.
		int dataLengthSum=baseDataLength;
		byte[] utf8Bytes=text.getBytes();
		dataLengthSum+=SHORT_SIZE;
		dataLengthSum+=utf8Bytes.length;
		dataLengthSum+=FLOAT_SIZE*2+DOUBLE_SIZE*2+BYTE_SIZE*2;
		return dataLengthSum;
	}

	@Override
	public int getCurVersion() {
		return 1;
	}

	@Override
	public void doLoadFromBinStream(DataInputStream dis) throws IOException {
		super.doLoadFromBinStream(dis);
		text=StreamUtil.readUTF8StringWithLenBytes(dis, 2);
		// Files after GVD version 2.0 store height as a float; older ones store it as a short.
		if (compareVersion(GDrawing.getGVDVersion(),"2.0")>0) {
			height=StreamUtil.readFloat(dis);
		}else {
			height=StreamUtil.readShort(dis);
		}

		angle=StreamUtil.readFloat(dis);
		// Stored coordinates are absolute, and subtracting modelCenter makes them local. For
		// example, 1005.0 with a center x of 1000 becomes 5.0.
		insertPt.x=StreamUtil.readDouble(dis)-modelCenter.x;
		insertPt.y=StreamUtil.readDouble(dis)-modelCenter.y;
		horizAlignment=dis.readByte();
		vertAlignment=dis.readByte();
		// the remaining fields are read and ignored
		StreamUtil.readUTF8StringWithLenBytes(dis,1);
		dis.readByte();
		dis.readBoolean();
		StreamUtil.readInt(dis);
	}

	@Override
	public byte loadFromGCRXBinStream(DataInputStream dis, int fileFormatVersion) throws IOException {
		byte ret=super.loadFromGCRXBinStream(dis, fileFormatVersion);
		// Own fields are read only when the base header read succeeded. Otherwise the base result
		// is returned and the fields keep their previous values.
		if (ret == GDrawingTypes.BufferReaderResult.brrOK) {
			text=StreamUtil.readUTF8StringWithLenBytes(dis, 2);
			height=StreamUtil.readFloat(dis);
			angle=StreamUtil.readFloat(dis);
			insertPt.x=StreamUtil.readDouble(dis)-modelCenter.x;
			insertPt.y=StreamUtil.readDouble(dis)-modelCenter.y;
			horizAlignment=dis.readByte();
			vertAlignment=dis.readByte();
		}
		return ret;
	}

	@Override
	protected void saveToBinStream(DataOutputStream dos) throws IOException {
		super.saveToBinStream(dos);
		StreamUtil.writeUTF8StringWithLenBytes(dos, text, 2);
		StreamUtil.writeFloat(dos, height);
		StreamUtil.writeFloat(dos, angle);
		// Adds modelCenter back, reversing the subtraction done on load.
		StreamUtil.writeDouble(dos, insertPt.x+modelCenter.x);
		StreamUtil.writeDouble(dos, insertPt.y+modelCenter.y);
		dos.writeByte(horizAlignment);
		dos.writeByte(vertAlignment);
	}

	@Override
	protected GBaseSceneObj buildSceneObj() {
		GVector3f pos = new GVector3f((float) (insertPt.x),(float) (insertPt.y), 0);
		// angle is kept in radians and converted to degrees here for the scene object.
		GText2DSceneObj obj = new GText2DSceneObj(text,pos,(float)Math.toDegrees(angle),height,horizAlignment,vertAlignment);
		obj.SetSingleColor(new GColor(nColor));
		obj.setLineWidth(3);
		return obj;
	}
}
