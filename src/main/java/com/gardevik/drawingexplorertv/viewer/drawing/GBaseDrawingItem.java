/*
 * Base for drawing items: it holds the shared id, type, color, sync flag and angle, and reads two
 * binary layouts. The first is read through loadFromBinStream into doLoadFromBinStream, which
 * subclasses extend by calling super first; the second is the GCR header read by
 * loadFromGCRXBinStream and written back in the same order by saveToBinStream. Scene objects are
 * built lazily and cached in getSceneObj until bNeedBuild is set again. getSnapPointsSceneObj
 * draws the editing overlay and stores snapPoints, deletePoint and editTextPoint; the snapBy* hit
 * tests read those stored values, so they only work after an overlay has been built.
 */
package com.gardevik.drawingexplorertv.viewer.drawing;

import com.gardevik.drawingexplorertv.viewer.common.StreamUtil;
import com.gardevik.drawingexplorertv.viewer.engine.GBaseSceneObj;
import com.gardevik.drawingexplorertv.viewer.engine.GColor;
import com.gardevik.drawingexplorertv.viewer.engine.GCommon2DSceneObj;
import com.gardevik.drawingexplorertv.viewer.engine.GCompositeSceneObj;
import com.gardevik.drawingexplorertv.viewer.engine.GDottedBox2DSceneObj;
import com.gardevik.drawingexplorertv.viewer.engine.GImage2DSceneObj;
import com.gardevik.drawingexplorertv.viewer.engine.GLine2DSceneObj;
import com.gardevik.drawingexplorertv.viewer.engine.GScreenAdapter;
import com.gardevik.drawingexplorertv.viewer.geo.GBox2d;
import com.gardevik.drawingexplorertv.viewer.geo.GLine2d;
import com.gardevik.drawingexplorertv.viewer.geo.GVector2d;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 图元基类
 */
public abstract class GBaseDrawingItem {

    /**
     * Byte sizes of primitive types, used to total serialized lengths; for example INT_SIZE is 32
     * / 8 = 4 and DOUBLE_SIZE is 64 / 8 = 8.
     */
    protected static int SHORT_SIZE = Short.SIZE / Byte.SIZE;
    protected static int BYTE_SIZE = Byte.SIZE / Byte.SIZE;
    protected static int INT_SIZE = Integer.SIZE / Byte.SIZE;
    protected static int FLOAT_SIZE = Float.SIZE / Byte.SIZE;
    protected static int DOUBLE_SIZE = Double.SIZE / Byte.SIZE;

    /**
     * Shared by all items; subclasses subtract it when loading and add it back when saving, so
     * coordinates held in memory are relative to this point.
     */
    public final static GVector2d modelCenter = new GVector2d();//模型中心点
    protected int nID;
    protected GDrawingItemType pType;
    protected int nColor;
    /**
     * Starts true so the first getSceneObj call builds the scene object; set it again after
     * changing geometry to force a rebuild.
     */
    protected boolean bNeedBuild = true;
    private GBaseSceneObj sceneObj = null;

    protected boolean bOpenSnapPoint = false; // 当为true时，代表绘制图元支持框选功能，否则不支持。
    /**
     * Filled by getSnapPointsSceneObj; the array index is the snap id that snapBySnapPoints
     * returns and that updateBySnapPoint receives.
     */
    protected GVector2d[] snapPoints;
    protected boolean bCanBeMoved = true;
    protected GVector2d deletePoint; // 删除
    protected GVector2d editTextPoint; // 编辑文字

    /**
     * Pixel sizes; methods multiply them by fScale to turn them into model units.
     */
    public int snapPointSize = GScreenAdapter.instance().dip2px(16);//snapPoint在屏幕上的大小
    public int boxOffset = GScreenAdapter.instance().dip2px(10);    // 虚线框外扩大小(单位：像素)
    /**
     * Reused by setNewItemPoint, which copies into the existing object instead of allocating a new
     * one each time.
     */
    protected GVector2d newItemPoint; // 绘制新图元时，使用该点记录其他操作点

    // GCR文件的
    // 同步标志
    protected byte syncFlag = 0;                // 1代表同步完成，0代表准备开始同步
    // 典型化因素
    protected float modelAngle = 0;
    //版本号信息
    protected int readVersion = 1;              // 从文件中读到的元素版本号

    // 版本号 + 同步标志 + 保留int + 颜色 + 角度
    protected int baseDataLength = INT_SIZE * 3 + BYTE_SIZE + FLOAT_SIZE;

    /**
     * May return null; canSnapedByBox, getItemSize and getDeletePoint treat null as "no box", but
     * getDottedBox copies it without a check.
     */
    public abstract GBox2d getBoundingBox();

    public final int getType() {
        return pType.getValue();
    }

    /**
     * Final entry point; subclasses change the layout only by overriding doLoadFromBinStream.
     */
    public final void loadFromBinStream(DataInputStream inputStream) throws IOException {
        doLoadFromBinStream(inputStream);
    }

    // 从工程文件中读取图元信息
    public byte loadFromGCRXBinStream(DataInputStream inputStream, int fileFormatVersion)
            throws IOException {

        byte result = GDrawingTypes.BufferReaderResult.brrOK; // 读取成功

        // readVersion是子类已有的读取版本号代码
        readVersion = StreamUtil.readInt(inputStream);
        // A stored version newer than getCurVersion stops reading at once, leaving the stream just
        // after the version int; for example version 2 read by an item whose getCurVersion is 1
        // returns brrHighVersion.
        if (readVersion > getCurVersion()) {// 不支持的图元版本
            result = GDrawingTypes.BufferReaderResult.brrHighVersion;
            return result;
        }

        syncFlag = inputStream.readByte();
        // Reserved int, read only to advance the stream; saveToBinStream writes -1 in this slot.
        StreamUtil.readInt(inputStream);
        nColor = StreamUtil.readInt(inputStream);
        modelAngle = StreamUtil.readFloat(inputStream);
        return result;
    }

    /**
     * Layout: id, layer id, length, type id and color as ints, then a keyword string, two ints and
     * a double; only nID and nColor are kept, the rest are read just to move past them.
     */
    protected void doLoadFromBinStream(DataInputStream inputStream) throws IOException {
        // 基类只读取所有类型共有的信息，即 id、图层id、类型、带读取长度; 关键字、颜色、关联文字;
        nID = StreamUtil.readInt(inputStream);
        @SuppressWarnings("unused")
        int layerID = StreamUtil.readInt(inputStream);
        @SuppressWarnings("unused")
        int unReadLen = StreamUtil.readInt(inputStream);
        @SuppressWarnings("unused")
        int typeID = StreamUtil.readInt(inputStream);

        nColor = StreamUtil.readInt(inputStream);

        // 从rdp文件读取
        @SuppressWarnings("unused")
        String keyWord = StreamUtil.readUTF8StringWithLenBytes(inputStream, 4);
        @SuppressWarnings("unused")
        int type = StreamUtil.readInt(inputStream);
        @SuppressWarnings("unused")
        int isPublic = StreamUtil.readInt(inputStream);
        @SuppressWarnings("unused")
        double attach = StreamUtil.readDouble(inputStream);
    }

    protected void saveToBinStream(DataOutputStream outputStream) throws IOException {
        // Same field order as loadFromGCRXBinStream: version int, sync byte, reserved int, color
        // int, angle float, which is 4 + 1 + 4 + 4 + 4 = 17 bytes, the value of baseDataLength.
        StreamUtil.writeInt(outputStream, getCurVersion());

        outputStream.writeByte(syncFlag);
        StreamUtil.writeInt(outputStream, -1);
        StreamUtil.writeInt(outputStream, nColor);
        StreamUtil.writeFloat(outputStream, modelAngle);
    }

    abstract public int getDataLength();

    abstract public int getCurVersion();

    // 绘制图元
    protected GBaseSceneObj buildSceneObj() {
        // A null result means the item has nothing to draw; getSceneObj caches that null just like
        // a real object.
        return null;
    }

    public final GBaseSceneObj getSceneObj() {
        // The flag is cleared even when the build returns null, so the build is not retried until
        // bNeedBuild is set true again.
        if (bNeedBuild) {
            sceneObj = buildSceneObj();
            if (sceneObj != null) {
                // The tag lets a picked scene object be mapped back to the item that built it.
                sceneObj.tag = this;
            }
            bNeedBuild = false;
        }
        return sceneObj;
    }

    // 图元是否与box相交 --  由图元自身实现，父类中仅处理最常用的矩形相交判断
    // 如果图元自身没有实现更精确的判断，则使用矩形相交的结果。
    public boolean canSnapedByBox(GBox2d box, float fScale) {
        GBox2d itemBox = getBoundingBox();
        // Plain bounding-box overlap; fScale is unused here and exists for subclasses that test
        // more precisely.
        return ((itemBox != null) && (box != null)) ? itemBox.isIntersect(box) : false;
    }

    // 计算图元大小 -- 父类实现，计算图元Box长+宽
    public double getItemSize() {
        GBox2d itemBox = getBoundingBox();
        // Width plus height of the bounding box, for example a box from (0,0) to (3,4) gives 3 + 4
        // = 7; 0.0 when there is no box.
        return itemBox != null ? itemBox.maxPt().x - itemBox.minPt.x + itemBox.maxPt.y - itemBox.minPt.y : 0.0;
    }

    // 设置图元颜色
    public void setColor(float r, float g, float b, float a) {
        // Each channel in the 0..1 range is scaled to 0..255 and packed as one byte; read
        // little-endian, r becomes the lowest byte, so r=1, g=0, b=0, a=1 gives 0xFF0000FF.
        byte[] buffer = new byte[4];
        ByteBuffer niobuffer = ByteBuffer.wrap(buffer);
        buffer[0] = (byte) (r * 255);
        buffer[1] = (byte) (g * 255);
        buffer[2] = (byte) (b * 255);
        buffer[3] = (byte) (a * 255);
        // The order must be set before getInt, because a ByteBuffer reads big-endian by default.
        niobuffer.order(ByteOrder.LITTLE_ENDIAN);
        nColor = niobuffer.getInt();
    }

    public void setColor(int color) {
        this.nColor = color;
    }

    // 显示虚线框
    protected GBox2d getDottedBox(float fScale) {
        // Works on a copy, so the offset below never changes the box returned by getBoundingBox.
        GBox2d box = new GBox2d(getBoundingBox());  // 记录旧值
        // Pixel margin turned into model units, for example 10 px at fScale 0.5 widens each side
        // by 5.
        box.offset(boxOffset * fScale); // 虚线框外扩（像素大小）
        return box;
    }

    // 0、显示虚线框
    // 1、图元状态为被选中的时候，显示捕捉点[子类实现]；
    // 2、显示删除点 [子类实现];
    // 3、显示编辑点 [子类实现].
    public GBaseSceneObj getSnapPointsSceneObj(float fScale) {
        // Always returns a non-null composite whose first child is the dotted box.
        GCompositeSceneObj objs = new GCompositeSceneObj();

        // 0、显示虚线框
        snapPoints = buildSnapPoints(fScale);
        GBox2d box = getDottedBox(fScale);
        GDottedBox2DSceneObj boxSceneObj = new GDottedBox2DSceneObj(box, 1, new GColor(1.0f, 1.0f, 1.0f, 1.0f));
        objs.AddSceneObj(boxSceneObj);

        // 1、显示捕捉点[子类实现]
        if (snapPoints != null) {
            for (int i = 0; i < snapPoints.length; ++i) {
                GBaseSceneObj snapPointSceneObj = buildOneSnapPointSceneObj(snapPoints[i], i, fScale);
                objs.AddSceneObj(snapPointSceneObj);
            }
        }
        // 2、显示删除点 [子类实现]
        deletePoint = getDeletePoint(fScale);
        if (deletePoint != null) {
            GBaseSceneObj sceneObj = buildDeletePointSceneObj(deletePoint, fScale);
            if (sceneObj != null) {
                objs.AddSceneObj(sceneObj);
            }
        }

        // 3、显示编辑点 [子类实现]
        editTextPoint = getEditTextPoint(fScale);
        if (editTextPoint != null) {
            GBaseSceneObj sceneObj = buildEditTextPointSceneObj(editTextPoint, fScale);
            if (sceneObj != null) {
                objs.AddSceneObj(sceneObj);
            }
        }

        return objs;
    }

    /**
     * No snap points by default, so only the dotted box and the delete icon are drawn.
     */
    protected GVector2d[] buildSnapPoints(float fScale) {
        return null;
    }

    //绘制方形捕捉框
    protected GBaseSceneObj buildOneSnapPointSceneObj(GVector2d pos, int nIndex, float fScale) {
        GCompositeSceneObj obj = new GCompositeSceneObj();

        // Half the side of the square in model units, for example 16 px at fScale 2 gives 16, so
        // the square spans 32 units around pos.
        double typeSize = snapPointSize * 0.5 * fScale;
        GVector2d[] pointAry = {
                new GVector2d(pos.x - typeSize, pos.y - typeSize),
                new GVector2d(pos.x - typeSize, pos.y + typeSize),
                new GVector2d(pos.x + typeSize, pos.y + typeSize),
                new GVector2d(pos.x + typeSize, pos.y - typeSize)};

        for (int i = 0; i < pointAry.length; ++i) {
            GCommon2DSceneObj childObj;
            // The last edge joins the fourth corner back to the first to close the square.
            if (i == pointAry.length - 1) {
                childObj = new GLine2DSceneObj(new GLine2d(pointAry[i], pointAry[0]));
            } else {
                childObj = new GLine2DSceneObj(new GLine2d(pointAry[i], pointAry[i + 1]));
            }
            ((GLine2DSceneObj) childObj).setLineWidth(1);
            childObj.SetSingleColor(new GColor(1.0f, 1.0f, 1.0f, 1.0f));
            obj.AddSceneObj(childObj);
        }

        return obj;
    }

    // 删除点的位置[子类实现]
    protected GVector2d getDeletePoint(float fScale) {

        GBox2d box = getBoundingBox();
        GVector2d vector2d = null;
        if (box != null) {
            // Unlike getDottedBox, this offsets the returned box itself and uses four times the
            // margin, for example 40 units past the max corner with boxOffset 10 and fScale 1.
            box.offset(boxOffset * 4 * fScale);   // 虚线框外扩（像素大小）
            vector2d = new GVector2d(box.maxPt);
        }

        return vector2d;
    }

    // 显示编辑点[子类实现]
    protected GVector2d getEditTextPoint(float fScale) {
        return null;
    }

    // 删除点的形状（这块需要再缩小）[子类实现]
    protected GBaseSceneObj buildDeletePointSceneObj(GVector2d pos, float fScale) {
        // 3：删除图标
        return new GImage2DSceneObj(GDrawingTypes.ImageType.itDeleteComment, pos, 24, 24);
    }

    // 显示编辑点[子类实现]
    protected GBaseSceneObj buildEditTextPointSceneObj(GVector2d pos, float fScale) {
        // 4：编辑文字图标
        return new GImage2DSceneObj(GDrawingTypes.ImageType.itEditText, pos, 24, 24);
    }

    // 捕捉到snapPoint，返回捕捉点id号；没捕捉到返回-1
    public final int snapBySnapPoints(GBox2d keyBox) {
        // Returns the first index whose point lies in keyBox, so array order settles overlaps;
        // returns -1 if no overlay has been built yet.
        if (null != snapPoints) {
            for (int nIndex = 0; nIndex < snapPoints.length; ++nIndex) {
                if (keyBox.containPoint(snapPoints[nIndex])) {
                    return nIndex;
                }
            }
        }

        return -1;
    }

    // 捕捉到deletePoint，返回捕捉结果
    public final boolean snapByDeletePoint(GBox2d keyBox) {
        // Uses the point stored by the last getSnapPointsSceneObj call.
        return deletePoint != null && keyBox.containPoint(deletePoint);
    }

    // 捕捉到editTextPoint，返回捕捉结果
    public final boolean snapByEditTextPoint(GBox2d keyBox) {
        return editTextPoint != null && keyBox.containPoint(editTextPoint);
    }

    // 该图元是否支持框选功能
    public final boolean isOpenSnapPoint() {
        return bOpenSnapPoint;
    }

    // 根据捕捉到的点信息，对其所属的图元进行更新 [子类实现]
    public void updateBySnapPoint(float fScale, int nSnapPointIndex, GVector2d snapPoint) {
        // do nothing.
    }

    // 根据捕捉点到新点的偏移，移动图元 [子类实现]
    public void move(GVector2d moveSize) {
        // do nothing.
    }

    // 清除成员变量 [子类实现]
    public void clear() {
        // do nothing.
    }

    // 得到捕捉优先级，系列为1，标注线、标注字、折线线段优先级为2
    public int getSnapPriority() {
        // Subclasses return a higher priority to be preferred when several items are hit.
        return GDrawingTypes.SnapPriority.spNone;
    }

    // 设置附加文字 [子类实现]
    public void setAttachText(String attachTextInfo) {
        // do nothing.
    }

    // 得到附加文字 [子类实现]
    public String getAttachText() {
        return "";
    }

    // 根据捕捉点返回当前在图元上被捕捉的点 [子类实现]
    public GVector2d getWorldPointOnItemBySnapPoint(int nSnapId) {
        return null;
    }

    public final void setNewItemPoint(GVector2d point) {
        // Copies the point's values, so later changes to the caller's vector do not affect
        // newItemPoint.
        if (newItemPoint == null) {
            newItemPoint = new GVector2d(point);
        } else {
            newItemPoint.set(point);
        }
    }

    // 根据点数更新
    public void updateByNewItemPoint(int pointCount) {
    }

    public final boolean CanBeMoved() {
        return bCanBeMoved;
    }

    // GCR文件的
    public boolean isSynchronized() {
        // Only 1 counts as synchronized; any other byte read from a file counts as not yet
        // synchronized.
        return syncFlag == 1;
    }

    // 设置同步完成
    public void setSynchronized() {
        syncFlag = 1;
    }

    public final void setModelAngle(float angle) {
        this.modelAngle = angle;
    }

    /**
     * Compares dot-separated numeric parts from left to right and returns 1, -1 or 0;
     * Integer.valueOf throws NumberFormatException on a non-numeric part.
     */
    public final int compareVersion(String version1, String version2) {
        int result = 1;
        String splitStr = "\\.";
        String[] version1List = version1.split(splitStr);
        String[] version2List = version2.split(splitStr);

        int version1Count = version1List.length;
        int version2Count = version2List.length;
        int count = Math.min(version1Count, version2Count);

        for (int i = 0; i < count; ++i) {
            int num1 = Integer.valueOf(version1List[i]);
            int num2 = Integer.valueOf(version2List[i]);

            if (num1 > num2) {
                return result; // version1 is greater than version2
            } else if (num1 < num2) {
                result = -1;
                return result; // version1 is less than version2
            }
        }
        // Reached only when all shared parts are equal: "1.2" vs "1.2.1" gives -1, "1.2" vs "1.2"
        // gives 0, and "1.2.1" vs "1.2" keeps 1, so "1.2.0" ranks above "1.2".
        if (version1Count <= count) {
            result = (version2Count > count ? -1 : 0);
        }
        return result;
    }
}
