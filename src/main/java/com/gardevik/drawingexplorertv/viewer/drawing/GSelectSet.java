package com.gardevik.drawingexplorertv.viewer.drawing;

import com.gardevik.drawingexplorertv.GDrawingScene;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * The selected comments. Changes go between beginUpdate and endUpdate; the last endUpdate rebuilds
 * the markers of the selection (dotted box, snap, delete and edit points) as temporary scene
 * objects, or clears them when nothing is selected.
 */
public class GSelectSet {
	private GDrawingScene scene;
	private List<GBaseDrawingItem> items = new LinkedList<GBaseDrawingItem>();
	private int updateCount = 0;

	public GSelectSet(GDrawingScene scene) {
		this.scene = scene;
	}

	public void beginUpdate() {
		updateCount++;
	}

	public void endUpdate() {
		if (updateCount > 0)
			updateCount--;
		if (updateCount == 0) {
			scene.ClearTempSceneObj();
			float ratio = scene.getWorldScreenRatio();
			for (GBaseDrawingItem item : items)
				scene.AddTempSceneObj(item.getSnapPointsSceneObj(ratio));
		}
	}

	public void clear() {
		items.clear();
	}

	public void addItem(GBaseDrawingItem item) {
		if (!items.contains(item))
			items.add(item);
	}

	public boolean containItem(GBaseDrawingItem item) {
		return items.contains(item);
	}

	public int count() {
		return items.size();
	}

	public Iterator<GBaseDrawingItem> GetIterator() {
		return items.iterator();
	}
}
