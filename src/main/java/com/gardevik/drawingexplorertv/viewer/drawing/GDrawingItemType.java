/*
 * Fixed set of item type constants, each wrapping an int. The private constructor means these
 * instances are the only ones, so code compares them by identity, as GDrawingItems.SaveToBinStream
 * does.
 */
package com.gardevik.drawingexplorertv.viewer.drawing;

/**
 * 图元类型
 */
public class GDrawingItemType {
    public static final GDrawingItemType ditPoint = new GDrawingItemType(0);
    public static final GDrawingItemType ditText = new GDrawingItemType(1);
    public static final GDrawingItemType ditLine = new GDrawingItemType(2);
    public static final GDrawingItemType ditArc = new GDrawingItemType(3);
    public static final GDrawingItemType ditHatch = new GDrawingItemType(4);
    public static final GDrawingItemType ditCircle = new GDrawingItemType(5);
    public static final GDrawingItemType ditPolyline = new GDrawingItemType(6);
    public static final GDrawingItemType ditPolygon = new GDrawingItemType(7);
    public static final GDrawingItemType ditHatchM = new GDrawingItemType(8);
    public static final GDrawingItemType ditComment = new GDrawingItemType(9);
    public static final GDrawingItemType ditVpBorder = new GDrawingItemType(10);
    public static final GDrawingItemType ditLineSet = new GDrawingItemType(21);
    public static final GDrawingItemType ditArcSet = new GDrawingItemType(22);

    /**
     * Values are not contiguous: after 22 the next is 100. All of them fit in the short the GCRX
     * writer stores, but a GVD file stores the type in one signed byte, so only values up to 127
     * can come from there.
     */
    public static final GDrawingItemType ditRectangle = new GDrawingItemType(100);
    public static final GDrawingItemType ditEllipse = new GDrawingItemType(101);
    public static final GDrawingItemType ditImage = new GDrawingItemType(102);

    public static final GDrawingItemType ditTextComment = new GDrawingItemType(105);
    public static final GDrawingItemType ditLengthComment = new GDrawingItemType(106);
    public static final GDrawingItemType ditLengthComment_PC = new GDrawingItemType(107);
    public static final GDrawingItemType ditAreaComment_PC = new GDrawingItemType(108);
    public static final GDrawingItemType ditCoordComment = new GDrawingItemType(109);

    /**
     * Items whose pType is this instance are saved with no type or length prefix written for them.
     */
    public static final GDrawingItemType ditUnknown = new GDrawingItemType(9999);

    private int value;

    public int getValue() {
        return value;
    }

    private GDrawingItemType(int value) {
        this.value = value;
    }
}
