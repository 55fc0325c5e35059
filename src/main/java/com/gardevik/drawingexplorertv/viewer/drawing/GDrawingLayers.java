/*
 * Holds a drawing's layers twice: in a list that keeps load order for saving, and in a SparseArray
 * keyed by id for lookup, which addLayer keeps in step. loadFromBinStream and SaveToBinStream use
 * the same record layout.
 */
package com.gardevik.drawingexplorertv.viewer.drawing;

import android.util.SparseArray;

import com.gardevik.drawingexplorertv.viewer.common.StreamUtil;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GDrawingLayers {
    public GDrawingLayer curLayer;
    private List<GDrawingLayer> list;
    private SparseArray<GDrawingLayer> layerMap;

    public GDrawingLayers() {
        list = new ArrayList<GDrawingLayer>();
        layerMap = new SparseArray<GDrawingLayer>();
    }

    /**
     * A layer whose id is already present is dropped, so the first layer with that id wins in both
     * collections.
     */
    public void addLayer(GDrawingLayer layer) {
        if(this.layerMap.get(layer.getID()) == null) {
            this.list.add(layer);
            this.layerMap.put(layer.getID(), layer);
        }
    }

    public GDrawingLayer GetLayerByID(int layerID) {
        return this.layerMap.get(layerID);
    }

    public void clear() {
        this.list.clear();
        this.layerMap.clear();
    }

    public void loadFromBinStream(DataInputStream in) throws IOException {
        int layerCount = StreamUtil.readInt(in);
        for(int i = 0; i < layerCount; i++) {
            int nId = StreamUtil.readInt(in);
            String sName = StreamUtil.readUTF8StringWithLenBytes(in, 1);
            int nColor = StreamUtil.readInt(in);
            boolean bVisible  = in.readBoolean();

            GDrawingLayer layer = new GDrawingLayer(nId, sName, nColor, bVisible);
            this.addLayer(layer);
        }

        // curLayer becomes the first entry of the list, which is a layer from an earlier load if
        // the list was not empty; clear does not reset it.
        if(layerCount > 0) {
            curLayer = list.get(0);
        }
    }

    public void SaveToBinStream(DataOutputStream out) throws IOException {
        int layerCount = this.list.size();
        StreamUtil.writeInt(out, layerCount);
        for(int i = 0; i < layerCount; i++) {
            GDrawingLayer layer = this.list.get(i);
            StreamUtil.writeInt(out, layer.getID());
            StreamUtil.writeUTF8StringWithLenBytes(out, layer.getName(), 1);
            StreamUtil.writeInt(out, layer.getColor());
            out.writeBoolean(layer.isVisible());
        }
    }
}
