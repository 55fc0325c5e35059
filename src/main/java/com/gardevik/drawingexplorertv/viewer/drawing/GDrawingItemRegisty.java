/*
 * Process-wide singleton that maps an item type number to a class name, which the item loaders
 * create by reflection. The first name registered for a type wins and later ones are ignored;
 * findClass returns null for an unregistered type.
 */
package com.gardevik.drawingexplorertv.viewer.drawing;

import android.util.SparseArray;

/**
 * 图元注册表
 */
public class GDrawingItemRegisty {
    private static final GDrawingItemRegisty instance = new GDrawingItemRegisty();

    private SparseArray<String> classMap;

    private GDrawingItemRegisty() {
        classMap = new SparseArray<String>();
    }

    public static GDrawingItemRegisty getInstance() {
        return instance;
    }

    /**
     * 注册类
     * @param nType 图元类型
     * @param className 类名
     */
    public void registerDrawingItem(int nType, String className) {
        if(this.classMap.get(nType) == null) {
            this.classMap.put(nType, className);
        }
    }

    public String findClass(int nType) {
        return this.classMap.get(nType);
    }
}
