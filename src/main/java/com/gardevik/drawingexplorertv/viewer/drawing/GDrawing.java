/*
 * Holds one drawing and moves it between files and memory. loadFromFile reads through a
 * GFileIOManager and uses the GVD reader when the name ends with
 * GDrawingPathConfig.gvdCommentFileExtName, otherwise the GCRX reader. The GVD reader fills the
 * header fields, layers and items; the GCRX reader fills only the comment file version, the
 * modified flag and the items. Saving always writes the GCRX layout, so layers, colour, size,
 * remark and extra data are not written. The GVD version is static: all instances share it, and
 * the last constructor call or GVD load sets it.
 */
package com.gardevik.drawingexplorertv.viewer.drawing;

import com.gardevik.drawingexplorertv.GDrawingPathConfig;
import com.gardevik.drawingexplorertv.viewer.common.StreamUtil;
import com.gardevik.drawingexplorertv.viewer.engine.GFileIOManager;
import com.gardevik.drawingexplorertv.viewer.geo.GBox2d;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;

/**
 * 图纸类
 */
public class GDrawing {
    // 图纸名称
    private String sFileName;
    // GVD文件格式版本号
    private static String sGVDFileVersion;
    // GVD文件格式版本号（默认值）
    public static final String CGVDFileFormatVersion = "2.1";
    // 返回GVD版本号
    public static String getGVDVersion() { return new String(sGVDFileVersion); }
    // GVD文件标识码
    public static final String GVD_IDENTIFY = "GrandSoftVectorDrawing";
    // 模型空间名
    public static final String MODELSPACE_NAME = "Model_Space";
    // GCRX文件标识码
    public static final String GCRX_IDENTIFY = "CADReader";
    // GCRX文件格式版本号
    public static final  int CGCRXFileFormatVersion = 1;
    // GCRX文件版本号
    public static final  int CGCRXFileVersion = 0;
    /*** 图纸备注  ***/
    private String sRemark;
    /*** 图纸附加数据  ***/
    private String sExtdata;
    /**
     * Only the GVD reader fills this; the GCRX reader and the writer leave the layers alone.
     */
    public GDrawingLayers layers = new GDrawingLayers();
    /*** 图纸图元  ***/
    public GDrawingItems items = new GDrawingItems();
    /*** 背景颜色  ***/
    private int nBackColor = 0;
    /*** 图纸宽度  ***/
    private int nDrawingWidth = 0;
    /*** 图纸高度  ***/
    private int nDrawingHeight = 0;
    /*** 图纸是否有更新  ***/
    private boolean bUpdated = false;
    /*** 图纸是否显示  ***/
    private boolean bVisible = true;

    // 注释文件格式版本
    private int curCommentFileVersion = 0;
    // 是否经过修改
    private byte modified = 0;

    public GDrawing() {
        // 每次创建图纸时重置GVD版本号
        sGVDFileVersion = CGVDFileFormatVersion;
    }

    // 清除
    public void clear() {
        // Header fields, flags and the file name keep their values.
        layers.clear();
        items.clear();

    }

    public void setFilename(String filename) { sFileName = filename; }

    public void loadFromFile(GFileIOManager importer, String fileName) {
        InputStream stream = null;
        try {
            // Any exception while opening or parsing is swallowed, so a failed load keeps whatever
            // was read before the failure, and the caller gets no signal.
            stream = importer.readBinFile(fileName);
            if(stream != null) {
                if(fileName.endsWith(GDrawingPathConfig.gvdCommentFileExtName)) {
                    loadFromGVDBinStream(stream);
                }
                else {
                    loadFromGCRXBinStream(stream);
                }
            }
        } catch (Exception e) {
            // 读取失败时忽略
        } finally {
            if(stream != null) {
                try {
                    stream.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * A wrong identifier returns before anything is stored. Layers and items are added to what the
     * drawing already holds, so call clear first to replace a drawing.
     */
    public void loadFromGVDBinStream(InputStream stream) throws IOException {
        BufferedInputStream bufferIn = new BufferedInputStream(stream);
        DataInputStream binIn = new DataInputStream(bufferIn);
        String identify = StreamUtil.readUTF8StringWithLenBytes(binIn, 1);
        if(!identify.equals(GVD_IDENTIFY)) {
            return;
        }

        sGVDFileVersion = StreamUtil.readUTF8StringWithLenBytes(binIn, 1); //GVD文件版本号
        nBackColor = StreamUtil.readInt(binIn); //背景颜色
        nDrawingWidth = StreamUtil.readInt(binIn); //图纸宽度
        nDrawingHeight = StreamUtil.readInt(binIn); //图纸高度
        sRemark = StreamUtil.readUTF8StringWithLenBytes(binIn, 4); //备注
        sExtdata = StreamUtil.readUTF8StringWithLenBytes(binIn, 4); //扩展数据

        layers.loadFromBinStream(binIn);
        items.loadFromGVDBinStream(binIn);
    }

    public void loadFromGCRXBinStream(InputStream stream) throws IOException {
        BufferedInputStream bufferIn = new BufferedInputStream(stream);
        DataInputStream binIn = new DataInputStream(bufferIn);
        String identify = StreamUtil.readUTF8StringWithLenBytes(binIn, 1);
        if(!identify.equals(GCRX_IDENTIFY)) {
            return;
        }

        int fileFormatVersion = StreamUtil.readInt(binIn);
        // A file stamped 2 is rejected, while 0 or 1 pass; the version is then handed to the item
        // readers.
        if(fileFormatVersion > CGCRXFileFormatVersion) {
            return;
        }

        curCommentFileVersion = StreamUtil.readInt(binIn);
        // The byte is kept as read, so a stored 5 counts as modified and is written back as 5
        // unless setModified runs first. The writer puts 1 in both skipped bytes.
        modified = binIn.readByte();
        binIn.readByte();
        binIn.readByte();
        // 当前空间名，读取后不使用
        StreamUtil.readUTF8StringWithLenBytes(binIn, 2);

        items.loadFromGCRXBinStream(binIn, fileFormatVersion);
    }

    /**
     * Returns the box built at the end of the last load. Add and remove on items do not refresh
     * it, and it is null before any load or when no loaded item had a box.
     */
    public GBox2d getBoundingBox() {
        return items.GetBoundingBox();
    }

    /**
     * The stream returned by writeBinFile is cast to DataOutputStream. It is closed whether or not
     * writing succeeded; only a whole write marks the drawing saved.
     */
    public void SaveToFile(GFileIOManager importer) {
        OutputStream out = null;
        try {
            // Only setFilename assigns sFileName, and loading does not, so set it before saving.
            out = importer.writeBinFile(sFileName);

            SaveToBinStream((DataOutputStream)out);
            bUpdated = false;
        } catch (Exception e) {
            // 保存失败时忽略
        } finally {
            if(out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Mirrors loadFromGCRXBinStream field for field with the same string size arguments, writing
     * the fixed space name where the reader discards one.
     */
    public void SaveToBinStream(DataOutputStream out) throws IOException {
        StreamUtil.writeUTF8StringWithLenBytes(out, GCRX_IDENTIFY, 1);
        StreamUtil.writeInt(out, CGCRXFileFormatVersion);
        StreamUtil.writeInt(out, curCommentFileVersion);
        out.writeByte(modified);
        out.writeByte(1);
        out.writeByte(1);
        StreamUtil.writeUTF8StringWithLenBytes(out, MODELSPACE_NAME, 2);

        items.SaveToBinStream(out);
    }

    public void setUpdated() { bUpdated = true; }
    public boolean isUpdated() { return bUpdated; }
    public void setVisible(boolean bVisible) { this.bVisible = bVisible; }
    public boolean getVisible() { return bVisible; }

    public int getCommentFileVersion() {
        return curCommentFileVersion;
    }

    public boolean isModified() {
        return (modified != 0);
    }

    public void setCommentFileVersion(int value) {
        curCommentFileVersion = value;
    }

    public void setModified(boolean value) {
        if(value) {
            modified = 1;
        }
        else {
            modified = 0;
        }
    }

    public void setItemsSynchronized() {
        Iterator<GBaseDrawingItem> itor = items.GetIterator();
        for(;itor.hasNext();) {
            GBaseDrawingItem item = itor.next();
            item.setSynchronized();
        }
    }
}
