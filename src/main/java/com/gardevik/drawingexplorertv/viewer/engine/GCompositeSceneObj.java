/*
 * Groups child scene objects in a list and, when it is visible, draws them in insertion order.
 * Null children are kept but skipped by Draw and findByTag. The index-based accessors go straight
 * to the list, so an out-of-range index throws.
 */
package com.gardevik.drawingexplorertv.viewer.engine;

import java.util.Iterator;
import java.util.LinkedList;

import javax.microedition.khronos.opengles.GL10;

public class GCompositeSceneObj extends GBaseSceneObj {
	private LinkedList<GBaseSceneObj> objs = new LinkedList<GBaseSceneObj>();

	@Override
	public void Draw(GL10 gl, float scale) {
		if (Visible()) {
			GBaseSceneObj obj;
			final Iterator<GBaseSceneObj> itor = objs.iterator();
			while (itor.hasNext()) {
				obj = itor.next();
				if (obj != null) {
					obj.Draw(gl, scale);
				}
			}
		}
	}

	public void AddSceneObj(GBaseSceneObj obj) {
		objs.add(obj);
	}

	/**
	 * Removes only the first matching occurrence, if there is one.
	 */
	public void RemoveSceneObj(GBaseSceneObj obj) {
		objs.remove(obj);
	}

	public int GetChildCount() {
		return objs.size();
	}

	public GBaseSceneObj GetChild(int index) {
		return objs.get(index);
	}

	public void SetChild(int index, GBaseSceneObj child) {
		objs.set(index, child);
	}

	public int IndexOfChild(GBaseSceneObj child) {
		return objs.indexOf(child);
	}

	/**
	 * Returns the index of the first child whose tag is the same object as obj's tag, or -1 when
	 * none matches. Null children are passed over.
	 */
	public int findByTag(GBaseSceneObj obj)
	{
		for (int i=0; i<objs.size(); i++)
		{
			GBaseSceneObj subObj;
			subObj = objs.get(i);
			if (subObj != null && subObj.tag == obj.tag)
			{
				return i;
			}
		}
		return -1;
	}
	
	public void Clear() {
		objs.clear();
	}
}
