/*
 * An image button with a checked flag that swaps its background. Checked shows the configured
 * solid color, and unchecked hides the background by setting its alpha to zero. bMutexed, true by
 * default, marks the buttons the toolbar unchecks when another button becomes checked.
 */
package com.gardevik.drawingexplorertv.editToolbar;

import android.content.Context;
import android.widget.ImageButton;

public class GToolBarImgButton extends ImageButton {
	public boolean bMutexed;
	protected int srcImageID;
	protected boolean bChecked = false;
	private int checkedBackgroundColor;
	public Object tag;

	public GToolBarImgButton(Context context) {
		super(context);
		setClickable(true);
		bMutexed = true;
		checkedBackgroundColor = 0;
	}
	
	public boolean isChecked() {
		return bChecked;
	}
	
	public void setChecked(boolean checked) {
		// The background is redrawn only when the state actually changes.
		if (this.bChecked != checked) {
			this.bChecked = checked;
			changeBackground();
		}
	}
	
	public void setSrcImage(int id) {
		srcImageID = id;
		setImageResource(id);
	}
	
	public void setCheckedBackgroundColor(int color) {
		checkedBackgroundColor = color;
	}
	
	private void changeBackground() {
		if (bChecked) {
			setBackgroundColor(checkedBackgroundColor);
			
		} else {
			getBackground().setAlpha(0);
		}
	}
}
