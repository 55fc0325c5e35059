/*
 * A horizontally scrollable strip of two measurement command buttons, length and coordinate, which
 * the edit toolbar hosts as a panel. The buttons are created in the constructor, so doBeforeOnShow
 * has nothing to prepare. Clicking a checked button cancels the running command; clicking an
 * unchecked one starts its command with the button as the only parameter. Unlike the main toolbar,
 * this strip unchecks no other buttons.
 */
package com.gardevik.drawingexplorertv.editToolbar;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gardevik.drawingexplorertv.R;
import com.gardevik.drawingexplorertv.viewer.command.GCommandTypes;
import com.gardevik.drawingexplorertv.viewer.engine.GScreenAdapter;
import com.gardevik.drawingexplorertv.viewer.engine.GView;

import java.util.ArrayList;
import java.util.List;

public class GMeasureToolsView extends HorizontalScrollView implements GSubViewImpl {
	private GView targetView;
	private LinearLayout mainLayout;
	private List<GCmdImgButton> btnList;
	private final int heightDP = 45; 

	public GMeasureToolsView(Context context, GView view) {
		super(context);
		
		targetView = view;		
		initial();
		buildCommands();
	}
	
	@Override
	public void doBeforeOnShow() {
	}

	private void initial() {
		mainLayout = new LinearLayout(getContext());
		mainLayout.setOrientation(LinearLayout.HORIZONTAL);
		// The strip has the same 45 dp height as the toolbar's bar.
		int height = GScreenAdapter.instance().dip2px(heightDP);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, height);
		addView(mainLayout, params);
	}
	
	private void buildCommands() {
		Context context = this.getContext();
		buttonClickListener btnListener = new buttonClickListener();
		// Each button gets 54 dp (45 * 1.2) with weight 1, and one params object is shared by both
		// buttons.
		int btnWidth = GScreenAdapter.instance().dip2px((float) heightDP * 1.2f);
		LinearLayout.LayoutParams parames = new LinearLayout.LayoutParams(
				btnWidth, LayoutParams.MATCH_PARENT, 1f);
		btnList = new ArrayList<GCmdImgButton>();
		
		// ---------------- measure length begin ----------------
		GCmdImgButton btnLength = new GCmdImgButton(context);
		btnLength.setSrcImage(R.drawable.ic_measure_length);
		btnLength.commandType = GCommandTypes.cmdAddLengthComment;
		btnList.add(btnLength);
		// ---------------- measure length end ----------------
		
		// ---------------- measure coordinate begin ----------------
		GCmdImgButton btnCoord = new GCmdImgButton(getContext());	
		btnCoord.setSrcImage(R.drawable.ic_measure_coord);
		btnCoord.commandType = GCommandTypes.cmdAddCoordComment;
		btnList.add(btnCoord);
		// ---------------- measure coordinate end ----------------
		
		// add to main layout
		for (int i = 0; i < btnList.size(); i++) {
			GToolBarImgButton btn = btnList.get(i);
			btn.setLayoutParams(parames);
			// The background is transparent while unchecked; a checked button switches to the gray
			// set on the next line.
			btn.setBackgroundColor(Color.TRANSPARENT);
			btn.setCheckedBackgroundColor(0xFF8B8B8B);
			btn.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			int padPx = GScreenAdapter.instance().dip2px(1);
			btn.setPadding(padPx, padPx, padPx, padPx);
			btn.setOnClickListener(btnListener);
			mainLayout.addView(btn);
		}
	}
	
	private class buttonClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			if (v instanceof GCmdImgButton) {
				GCmdImgButton curBtn = (GCmdImgButton) v;
				// The state before the click picks cancel or execute; this listener never changes
				// the checked flag itself.
				boolean bChecked = curBtn.isChecked();
				if (bChecked) {
					if (curBtn.commandType != GCommandTypes.cmdNone) {
						targetView.getCommandCenter().cancel();
					}
				} else {
					if (curBtn.commandType != GCommandTypes.cmdNone) {
						Object[] params = new Object[1];
						params[0] = curBtn;
						targetView.getCommandCenter().executeCommand(curBtn.commandType, params);
					}
				}
			}
		}
	}
}
