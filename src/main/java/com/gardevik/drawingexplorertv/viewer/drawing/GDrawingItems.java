/*
 * Keeps a drawing's items in insertion order with a cached bounding box. Both loaders append
 * records, look each type up in GDrawingItemRegisty and create the class by reflection, then
 * rebuild the box from the whole list; add and remove leave the box alone. SaveToBinStream writes
 * the GCRX layout that loadFromGCRXBinStream reads.
 */
package com.gardevik.drawingexplorertv.viewer.drawing;

import com.gardevik.drawingexplorertv.viewer.common.StreamUtil;
import com.gardevik.drawingexplorertv.viewer.geo.GBox2d;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class GDrawingItems {
    private List<GBaseDrawingItem> list;
    private GBox2d boundingBox;

    public GDrawingItems() {
        this.list = new LinkedList<GBaseDrawingItem>();
    }

    public void add(GBaseDrawingItem drawingitem) {
        this.list.add(drawingitem);
    }

    public void remove(GBaseDrawingItem drawingitem) {
        this.list.remove(drawingitem);
    }

    /**
     * Each item's own clear runs before the list is emptied; the box keeps its value.
     */
    public void clear() {
        Iterator<GBaseDrawingItem> itor = this.list.iterator();
        for(;itor.hasNext();) {
            GBaseDrawingItem item = itor.next();
            item.clear();
        }
        this.list.clear();
    }

    public Iterator<GBaseDrawingItem> GetIterator() {
        return this.list.iterator();
    }

    /**
     * Each GVD item is one type byte followed by its data, with no length field. A registered
     * class is created by reflection and must have a public no-argument constructor. An unknown
     * type or an exception ends the loading, as the next item cannot be found; the items before
     * it are kept.
     */
    public void loadFromGVDBinStream(DataInputStream in) throws IOException {
        int nItemCount = StreamUtil.readInt(in);
        for(int i = 0; i < nItemCount; i++) {
            // readByte is signed, so a stored byte above 127 looks up a negative type and, unless
            // one is registered, stops the loading.
            byte itemType = in.readByte();
            String itemClassName = GDrawingItemRegisty.getInstance().findClass(itemType);
            if(itemClassName != null) {
                try {
                    GBaseDrawingItem item = (GBaseDrawingItem) Class.forName(itemClassName).newInstance();
                    item.loadFromBinStream(in);

                    list.add(item);

                } catch (Exception e) {
                    System.out.println("Class not exist!");
                    break;
                }
            }
            else break;
        }

        // This also runs after an early stop, so the box covers the items read so far.
        buildWholeBox();
    }

    public void loadFromGCRXBinStream(DataInputStream in, int fileFormatVersion) throws IOException {
        int nItemCount = StreamUtil.readInt(in);
        for(int i = 0; i < nItemCount; i++) {
            short itemType = StreamUtil.readShort(in);
            int dataLength = StreamUtil.readInt(in);
            // Each record carries its length, so marking lets reset return to the record start.
            // This relies on mark support, which the BufferedInputStream in
            // GDrawing.loadFromGCRXBinStream gives, and reset can throw if the item read past
            // dataLength bytes.
            in.mark(dataLength);
            String itemClassName = GDrawingItemRegisty.getInstance().findClass(itemType);
            if(itemClassName != null) {
                // An exception returns at once and skips buildWholeBox, so the box keeps its
                // earlier value while the items already read stay listed.
                try {
                    GBaseDrawingItem item = (GBaseDrawingItem) Class.forName(itemClassName).newInstance();
                    int result = item.loadFromGCRXBinStream(in, fileFormatVersion);
                    // Any other result, such as brrHighVersion, drops the parsed object and
                    // re-reads the record as a GUnknownCommentItem built from its type and length.
                    // The record therefore stays in the list and is written on save.
                    if(result == GDrawingTypes.BufferReaderResult.brrOK) {
                        list.add(item);
                    }
                    else {
                        // 无法解析时回退并按未知图元读取
                        in.reset();
                        item = new GUnknownCommentItem(itemType, dataLength);
                        item.loadFromGCRXBinStream(in, fileFormatVersion);
                        item.setSynchronized();
                        list.add(item);
                    }
                } catch (Exception e) {
                    // 出错时停止加载
                    return;
                }
            }
            else {
                // This takes the same fallback outside the try, so an IOException here reaches the
                // caller.
                GBaseDrawingItem item = new GUnknownCommentItem(itemType, dataLength);
                item.loadFromGCRXBinStream(in, fileFormatVersion);
                item.setSynchronized();
                list.add(item);
            }
        }

        buildWholeBox();
    }

    public void SaveToBinStream(DataOutputStream out) throws IOException {
        int nItemCount = this.list.size();
        StreamUtil.writeInt(out, nItemCount);
        Iterator<GBaseDrawingItem> itor = this.list.iterator();
        for(;itor.hasNext();) {
            GBaseDrawingItem item = itor.next();
            if(item.pType != GDrawingItemType.ditUnknown) {
                StreamUtil.writeShort(out, (short)item.pType.getValue());
                StreamUtil.writeInt(out, item.getDataLength());
                item.saveToBinStream(out);
            }
            else {
                item.saveToBinStream(out);
            }
        }

    }

    /**
     * The first non-null item box seeds a new GBox2d and later ones expand it. Items without a box
     * are skipped, leaving null when none has one.
     */
    private void buildWholeBox() {
        this.boundingBox = null;
        for(Iterator<GBaseDrawingItem> itr = GetIterator(); itr.hasNext(); ) {
            GBaseDrawingItem item = itr.next();
            GBox2d itemBox = item.getBoundingBox();
            if(itemBox != null) {
                if(this.boundingBox == null) {
                    this.boundingBox = new GBox2d(itemBox);
                }
                else {
                    this.boundingBox.expand(itemBox);
                }
            }
        }
    }

    public GBox2d GetBoundingBox() {
        return this.boundingBox;
    }

    public int count() {
        return list.size();
    }
}
