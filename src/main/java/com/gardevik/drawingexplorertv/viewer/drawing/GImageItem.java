/*
 * Represents a picture or audio marker placed at a point in the drawing, drawn by GImage2DSceneObj
 * and carrying a list of attachment file names. Its size is kept in dip and converted to world
 * units (dip2px times the view ratio) whenever hit testing or the selection outline needs it, with
 * position as the box center. Loading, saving and getDataLength all follow one field order. clear
 * deletes the attachment files from the photo or voice folder chosen by imageType.
 */
package com.gardevik.drawingexplorertv.viewer.drawing;

import com.gardevik.drawingexplorertv.GDrawingPathConfig;
import com.gardevik.drawingexplorertv.viewer.common.StreamUtil;
import com.gardevik.drawingexplorertv.viewer.engine.GBaseSceneObj;
import com.gardevik.drawingexplorertv.viewer.engine.GColor;
import com.gardevik.drawingexplorertv.viewer.engine.GCompositeSceneObj;
import com.gardevik.drawingexplorertv.viewer.engine.GDottedBox2DSceneObj;
import com.gardevik.drawingexplorertv.viewer.engine.GImage2DSceneObj;
import com.gardevik.drawingexplorertv.viewer.engine.GScreenAdapter;
import com.gardevik.drawingexplorertv.viewer.geo.GBox2d;
import com.gardevik.drawingexplorertv.viewer.geo.GVector2d;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class GImageItem extends GBaseDrawingItem {
    /**
     * Center of the item, relative to modelCenter. setPostion copies values into this vector,
     * while move replaces the vector.
     */
    private GVector2d position = new GVector2d();
    private int imageType;
    /**
     * Sizes are in dip, not world units, and go through dip2px and ratio before use.
     */
    private int width, height;
    /**
     * File names joined to the photo or voice folder; clear deletes the files by these names.
     */
    private List<String> attachments = new LinkedList<String>();

    public GImageItem() {
        super();
        pType = GDrawingItemType.ditImage;
    }

    public GImageItem(int imageType) {
        this();
        this.imageType = imageType;
    }

    public int getImageType(){
        return imageType;
    }

    public final void setPostion(GVector2d pos) {
        position.set(pos);
    }

    public final void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }

    public final void addAttachment(String filename) {
        attachments.add(filename);
    }

    public final void deleteAttachment(int index) {
        attachments.remove(index);
    }

    public List<String> getAttachmentList() {
        return attachments;
    }

    @Override
    public GBox2d getBoundingBox() {
        return null;
    }

    @Override
    protected GBaseSceneObj buildSceneObj() {
        return new GImage2DSceneObj(imageType, position, width, height);


    }

    @Override
    public boolean canSnapedByBox(GBox2d box, float ratio) // 重载图片专用
    {
        // Builds the box in world units: half the pixel size times ratio on each side of position.
        // For example, if dip2px turns a 40 dip width into 80 px, then at ratio 0.5 and x 10 the
        // box spans x from -10 to 30.
        GBox2d itemBox = new GBox2d();

        float pxWidth = GScreenAdapter.instance().dip2px(width);
        float pxHeight = GScreenAdapter.instance().dip2px(height);

        itemBox.minPt.set(position.x - 0.5 * pxWidth * ratio, position.y - 0.5 * pxHeight *
                ratio);
        itemBox.maxPt.set(position.x + 0.5 * pxWidth * ratio, position.y + 0.5 * pxHeight *
                ratio);
        return itemBox != null && box != null ? itemBox.isIntersect(box) : false;
    }

    @Override
    public GBaseSceneObj getSnapPointsSceneObj(float ratio) {
        GCompositeSceneObj objs = new GCompositeSceneObj();

        // A white dotted outline is drawn around the world box grown by boxOffset * ratio.
        GBox2d box = this.getWorldBox(ratio);
        box.offset(boxOffset * ratio);
        GDottedBox2DSceneObj boxSceneObj = new GDottedBox2DSceneObj(box, 1, new GColor(1.0f, 1.0f, 1.0f, 1.0f));
        objs.AddSceneObj(boxSceneObj);

        // A second box, grown by three times the offset, places the delete handle at its maxPt
        // corner, outside the dotted outline.
        box = this.getWorldBox(ratio);
        box.offset(3 * boxOffset * ratio);
        deletePoint = new GVector2d(box.maxPt);
        if (deletePoint != null) {
            GBaseSceneObj sceneObj = buildDeletePointSceneObj(deletePoint, ratio);
            objs.AddSceneObj(sceneObj);
        }

        return objs;
    }

    /**
     * Uses the same dip-to-world conversion as canSnapedByBox, building the box from position and
     * the scaled width and height.
     */
    private GBox2d getWorldBox(float ratio) {
        double worldWidth = (double) GScreenAdapter.instance().dip2px(width) * ratio;
        double worldHeight = (double) GScreenAdapter.instance().dip2px(height) * ratio;
        return new GBox2d(position, worldWidth, worldHeight);
    }

    @Override
    protected void doLoadFromBinStream(DataInputStream in) throws IOException {
        super.doLoadFromBinStream(in);
        // Reads the image type byte, then the absolute position made relative to modelCenter, then
        // width and height as ints, then a short count followed by that many names, each read with
        // length-field size 2. saveToBinStream writes in the same order.
        imageType = in.readByte();
        double posx = StreamUtil.readDouble(in);
        double posy = StreamUtil.readDouble(in);
        posx -= GBaseDrawingItem.modelCenter.x;
        posy -= GBaseDrawingItem.modelCenter.y;
        position.set(posx, posy);
        width = StreamUtil.readInt(in);
        height = StreamUtil.readInt(in);
        short attachMentsCount = StreamUtil.readShort(in);
        short ii = 0;
        // Names are appended to the current list, so loading into an item that already has
        // attachments keeps the old ones.
        while (ii < attachMentsCount) {
            String attach = StreamUtil.readUTF8StringWithLenBytes(in, 2);
            attachments.add(attach);
            ii++;
        }
    }

    @Override
    public byte loadFromGCRXBinStream(DataInputStream in, int fileFormatVersion)
            throws IOException {
        byte result = super.loadFromGCRXBinStream(in, fileFormatVersion);
        // Image fields are read only when the base read returns brrOK; otherwise the base result
        // is returned and the fields keep their old values.
        if (result == GDrawingTypes.BufferReaderResult.brrOK) {
            imageType = in.readByte();
            double posx = StreamUtil.readDouble(in);
            double posy = StreamUtil.readDouble(in);
            posx -= GBaseDrawingItem.modelCenter.x;
            posy -= GBaseDrawingItem.modelCenter.y;
            position.set(posx, posy);
            width = StreamUtil.readInt(in);
            height = StreamUtil.readInt(in);
            short attachMentsCount = StreamUtil.readShort(in);
            short ii = 0;
            while (ii < attachMentsCount) {
                String attach = StreamUtil.readUTF8StringWithLenBytes(in, 2);
                attachments.add(attach);
                ii++;
            }
            return GDrawingTypes.BufferReaderResult.brrOK;
        }

        return result;
    }
	
    @Override
    protected void saveToBinStream(DataOutputStream out) throws IOException {
        super.saveToBinStream(out);
        out.writeByte(imageType);
        // Adding modelCenter makes the saved position absolute, reversing the subtraction done on
        // load.
        StreamUtil.writeDouble(out, position.x + GBaseDrawingItem.modelCenter.x);
        StreamUtil.writeDouble(out, position.y + GBaseDrawingItem.modelCenter.y);
        StreamUtil.writeInt(out, width);
        StreamUtil.writeInt(out, height);

        // The count is cast to a short to match the short read on load.
        short attachmentsCount = (short) attachments.size();
        StreamUtil.writeShort(out, attachmentsCount);
        Iterator<String> itor = attachments.iterator();
        while (itor.hasNext()) {
            String attach = itor.next();
            StreamUtil.writeUTF8StringWithLenBytes(out, attach, 2);
        }
    }

    @Override
    public void clear() {
        String rootdir = "";
        // Only camera and audio items get a base folder from GDrawingPathConfig; each attachment
        // name is joined to that folder.
        if (imageType == GDrawingTypes.ImageType.itCamera)
            rootdir = GDrawingPathConfig.instance().getPhotoDir();
        else if (imageType == GDrawingTypes.ImageType.itAudio)
            rootdir = GDrawingPathConfig.instance().getVoiceDir();

        File baseDir = new File(rootdir + File.separator);
        Iterator<String> itor = attachments.iterator();
        while (itor.hasNext()) {
            String filename = rootdir + File.separator + itor.next();
            File img = new File(filename);
            // A file is deleted only if its canonical path is inside the base folder and the file
            // exists; other names are skipped. The list is emptied either way.
            if (isInsideDir(baseDir, img) && img.exists()) {
                img.delete();
            }
        }
        attachments.clear();
    }

    private static boolean isInsideDir(File dir, File file) {
        try {
            // Compares canonical paths, which resolve .. segments, and adds a trailing separator
            // so that a sibling such as /data/photos2/a.jpg does not count as inside /data/photos.
            // An IOException counts as outside.
            String base = dir.getCanonicalPath();
            if (!base.endsWith(File.separator)) {
                base += File.separator;
            }
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void move(GVector2d offsetVec) {
        // The sum becomes the new position vector. bNeedBuild is set because the scene object
        // received the position when it was built.
        position = position.add(offsetVec);
        bNeedBuild = true;
    }

    @Override
    public int getSnapPriority() {
        return GDrawingTypes.SnapPriority.spHigh;
    }

    @Override
    public int getCurVersion() {
        return 1;
    }

    @Override
    public int getDataLength() {
        // Fixed fields plus, for each attachment, a short length field and the byte count of the
        // name from getBytes. This must stay in step with saveToBinStream.
        int dataLength = this.baseDataLength +
                BYTE_SIZE +         // imageType
                DOUBLE_SIZE * 2 +   //position x, y
                INT_SIZE * 2 +      //width, height
                SHORT_SIZE;         //attachments.size

        Iterator<String> itor = attachments.iterator();
        while (itor.hasNext()) {
            byte[] values = itor.next().getBytes();
            dataLength += SHORT_SIZE + values.length;  // write length
        }

        return dataLength;
    }
}
