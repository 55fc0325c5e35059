/*
 * Base for line-type items: it extends the common binary read with line width, line style and
 * end-mark sizes and styles, and the save writes the base header followed by the width.
 */
package com.gardevik.drawingexplorertv.viewer.drawing;

import com.gardevik.drawingexplorertv.viewer.common.StreamUtil;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * 线型图元基类
 */
public abstract class GBaseLineItem extends GBaseDrawingItem{

    protected short lineWidth;
    private byte lineStyle;
    private short startMarkSize = 8;
    private short endMarkSize = 8;
    /**
     * Per the field comments, 0 hides the mark, 1 draws an arrow and 2 draws a short slanted line.
     */
    private byte startMarkStyle = 0;//0（不显示标记），1（箭头），2（斜短线）
    private byte endMarkStyle = 0;

    public void setLineWidth(short width){
        lineWidth = width;
    }

    @Override
    protected void doLoadFromBinStream(DataInputStream inputStream) throws IOException {
        // After the base fields: width short, style byte, two mark-size shorts, two mark-style
        // bytes, 9 bytes in all, in this fixed order.
        super.doLoadFromBinStream(inputStream);
        lineWidth = StreamUtil.readShort(inputStream);
        lineStyle = inputStream.readByte();

        startMarkSize = StreamUtil.readShort(inputStream);
        endMarkSize = StreamUtil.readShort(inputStream);
        startMarkStyle = inputStream.readByte();
        endMarkStyle = inputStream.readByte();
    }

    @Override
    protected void saveToBinStream(DataOutputStream outputStream) throws IOException {
        // Only lineWidth follows the base header; the style and mark fields are read but not
        // written.
        super.saveToBinStream(outputStream);

        StreamUtil.writeShort(outputStream, lineWidth);
    }
}
