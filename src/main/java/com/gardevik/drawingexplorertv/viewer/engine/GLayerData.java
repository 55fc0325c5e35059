package com.gardevik.drawingexplorertv.viewer.engine;

/**
 * One layer of the CAD drawing. color holds red in bits 0-7, green in 8-15 and blue in 16-23.
 * Layers sort by name.
 */
public class GLayerData implements Comparable<GLayerData> {
	public int id;
	public String name;
	public int color;
	public boolean isVisible;

	public GLayerData(int id, String name, int color, boolean isVisible) {
		this.id = id;
		this.name = name;
		this.color = color;
		this.isVisible = isVisible;
	}

	@Override
	public int compareTo(GLayerData another) {
		return name.compareTo(another.name);
	}
}
