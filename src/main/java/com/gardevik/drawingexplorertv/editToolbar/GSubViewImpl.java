/*
 * Hook that lets hosted panels prepare their content before being displayed.
 */
package com.gardevik.drawingexplorertv.editToolbar;

public interface GSubViewImpl {
	public void doBeforeOnShow();
}
