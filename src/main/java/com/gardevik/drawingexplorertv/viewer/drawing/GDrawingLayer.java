/*
 * Describes one layer by id, name, colour and visibility; the constructor sets the values once,
 * and the class has no setters.
 */
package com.gardevik.drawingexplorertv.viewer.drawing;

public class GDrawingLayer {
    private int nID;
    private String sName;
    private int nColor;
    private boolean bVisible;

    public GDrawingLayer(int id, String name, int color, boolean visible) {
        nID = id;
        sName = name;
        nColor = color;
        bVisible = visible;
    }
    public int getID() { return nID; }
    public String getName() { return sName; }
    public int getColor() { return nColor; }
    public boolean isVisible() { return bVisible; }
}
