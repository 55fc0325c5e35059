/*
 * Builds a full-size overlay with a row of toolbar buttons in a strip at the bottom. The area just
 * above the strip shows one panel at a time, for whichever panel button is checked. The
 * constructor must run initial before buildBtnLayout, because buildButtons gives each button the
 * shared sub view container and adds it to toolbarBtns. One click listener toggles panel buttons,
 * and starts or cancels drawing commands on the target view's command center for command buttons.
 * When a button becomes checked, the listener unchecks every other mutexed button, and it cancels
 * an active edit command once the edit panel is closed.
 */
package com.gardevik.drawingexplorertv.editToolbar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.gardevik.drawingexplorertv.R;
import com.gardevik.drawingexplorertv.viewer.command.GCommandTypes;
import com.gardevik.drawingexplorertv.viewer.engine.GScreenAdapter;
import com.gardevik.drawingexplorertv.viewer.engine.GView;

import java.util.ArrayList;
import java.util.List;

public class GEditToolBar extends RelativeLayout {
	private LinearLayout btnLayout;
	private List<GToolBarImgButton> toolbarBtns;
	private GSubViewLayout subViewLayout;
	
	private GButtonWithSubView btnEditCmds;
	private GButtonWithSubView btnColor;
	private GCmdImgButton btnCamera;
	private GButtonWithSubView btnMeasureTools;
	private GView targetView;
	private final int heightDP = 45; // button bar's height in the unit of dp
	/**
	 * Any id works as long as it is set on the bar's parent before the sub view container is ruled
	 * ABOVE it; both places read this constant.
	 */
	private final int BtnLayout_ID = 1; // the button layout's id, the sub view layout will use it
	
	public GEditToolBar(Context context, GView view) {
		super(context);
		targetView = view;
		initial();
		buildBtnLayout();
	}
	
	/**
	 * Shows the editing buttons only when bModel is true. INVISIBLE keeps their slots, so the bar
	 * does not shift. The layers and layouts buttons are not touched here and stay visible.
	 */
	public void doAfterLayoutChanged(boolean bModel) {
		int visibility = bModel ? VISIBLE : INVISIBLE;
		btnEditCmds.setVisibility(visibility);
		btnColor.setVisibility(visibility);
		btnCamera.setVisibility(visibility);
		btnMeasureTools.setVisibility(visibility);
	}

	/**
	 * True whenever the container holds a panel, whatever that panel's own visibility is.
	 */
	public boolean hasASubViewInVisible() {
		View curSubView = subViewLayout.getCurView();
		return curSubView != null;
	}
	
	public void removeSubView() {
		View curSubView = subViewLayout.getCurView();
		if (curSubView != null) {
			// Expects the hosted panel's tag to hold the GButtonWithSubView that shows it. A tag
			// of any other type fails the cast, and a null tag throws on setChecked.
			GButtonWithSubView btn = (GButtonWithSubView) curSubView.getTag();
			btn.setChecked(false);
		}
	}

	private void initial() {
		setGravity(Gravity.CENTER_HORIZONTAL);
		setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));

		// The bar is pinned to the bottom edge at 45 dp converted to pixels for this screen.
		int height = GScreenAdapter.instance().dip2px(heightDP);
		RelativeLayout btnParentLayout = new RelativeLayout(getContext());
		btnParentLayout.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams btnParentParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, height);
		btnParentParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		addView(btnParentLayout, btnParentParams);
		btnParentLayout.setBackgroundResource(R.drawable.toolbar_bg);
		btnParentLayout.setId(BtnLayout_ID);

		btnLayout = new LinearLayout(getContext());
		btnParentLayout.addView(btnLayout, new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

		subViewLayout = new GSubViewLayout(getContext());
		subViewLayout.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams subViewParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);	
		// Places the panel container directly on top of the bar, using the id given to the bar's
		// parent layout.
		subViewParams.addRule(RelativeLayout.ABOVE, BtnLayout_ID);
		subViewLayout.setBackgroundResource(R.drawable.toolbar_subview_shape);
		int padPx = GScreenAdapter.instance().dip2px(1);
		subViewLayout.setPadding(padPx, padPx, padPx, padPx);
		addView(subViewLayout, subViewParams);
		
		// buildButtons fills this list, and its order is the left-to-right order of the buttons in
		// the bar.
		toolbarBtns = new ArrayList<GToolBarImgButton>();
	}

	private void buildBtnLayout() {
		buildButtons();

		// Each slot is 1.2 times the bar height (45 * 1.2 = 54 dp), with weight 1 so spare width
		// is split equally. One params object is shared by every button.
		int btnWidth = GScreenAdapter.instance().dip2px((float) heightDP * 1.2f);
		LinearLayout.LayoutParams parames = new LinearLayout.LayoutParams(
				btnWidth, LayoutParams.MATCH_PARENT, 1f);
		buttonClickListener btnListener = new buttonClickListener();
		for (int i = 0; i < toolbarBtns.size(); i++) {
			GToolBarImgButton btn = toolbarBtns.get(i);
			btn.setLayoutParams(parames);
			// Hides the stock ImageButton background so an unchecked button shows only its icon,
			// the same zero-alpha state GToolBarImgButton returns to when unchecked.
			btn.getBackground().setAlpha(0);
			btn.setCheckedBackgroundColor(0xff2B86E3);
			btn.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			int padPx = GScreenAdapter.instance().dip2px(1);
			btn.setPadding(padPx, padPx, padPx, padPx);
			// One listener instance serves every button and tells them apart by type.
			btn.setOnClickListener(btnListener);
			btnLayout.addView(btn);
		}
	}

	private void buildButtons() {
		Context context = this.getContext();

        // ---------------- edit commands begin ----------------
		btnEditCmds = new GButtonWithSubView(context, subViewLayout);
		btnEditCmds.setSrcImage(R.drawable.editor);
		toolbarBtns.add(btnEditCmds);
		GEditCommandsView cmdsView = new GEditCommandsView(context, targetView);
		btnEditCmds.setSubView(cmdsView);
        // ---------------- edit commands end ----------------

		// ---------------- measure tools begin ----------------
		btnMeasureTools = new GButtonWithSubView(context, subViewLayout);
		btnMeasureTools.setSrcImage(R.drawable.ic_measure);
		GMeasureToolsView mtoolsView = new GMeasureToolsView(context, targetView);
		btnMeasureTools.setSubView(mtoolsView);
		toolbarBtns.add(btnMeasureTools);
		// ---------------- measure tools end ----------------

		// ---------------- photo begin ----------------
		btnCamera = new GCmdImgButton(context);
		btnCamera.setSrcImage(R.drawable.photo);
		// The camera is a plain command button with no panel; clicking it runs the
		// add-photo-comment command.
		btnCamera.commandType = GCommandTypes.cmdAddPhotoComment;
		toolbarBtns.add(btnCamera);
		// ---------------- photo end ----------------

		// ---------------- layers begin----------------
		GButtonWithSubView btnLayers = new GButtonWithSubView(context, subViewLayout);
		btnLayers.setSrcImage(R.drawable.layers);
		GLayerManagerView layerView = new GLayerManagerView(context, targetView);
		btnLayers.setSubView(layerView);
		toolbarBtns.add(btnLayers);
        // ---------------- layers end ----------------

		// ---------------- layout begin ----------------
		GButtonWithSubView btnLayouts = new GButtonWithSubView(context, subViewLayout);
		btnLayouts.setSrcImage(R.drawable.layouts);
		toolbarBtns.add(btnLayouts);
		GLayoutConvertView layoutView = new GLayoutConvertView(context, targetView);
		btnLayouts.setSubView(layoutView);
		// ---------------- layout end ----------------

		// ---------------- color begin ----------------
		btnColor = new GButtonWithSubView(getContext(), subViewLayout);
		// Uses setImageResource rather than setSrcImage, so srcImageID is never set for this
		// button.
		btnColor.setImageResource(R.drawable.colorsetting);
		toolbarBtns.add(btnColor);
		GColorSettingView colorView = new GColorSettingView(context, targetView);
		btnColor.setSubView(colorView);
		// ---------------- color end ----------------
	}

	private class buttonClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Panel buttons only flip their checked state in this listener.
			if (v instanceof GButtonWithSubView) {
				GButtonWithSubView curBtn = (GButtonWithSubView) v;
				curBtn.setChecked(!curBtn.isChecked());
			} else if (v instanceof GCmdImgButton) {
				GCmdImgButton curBtn = (GCmdImgButton) v;
				// The state before the click decides the action. If the button is already checked,
				// the running command is cancelled; if not, its command starts with the button
				// itself as the only parameter. This listener never flips a command button's
				// checked flag.
				boolean bChecked = curBtn.isChecked();
				if (bChecked) {
					if (curBtn.commandType != GCommandTypes.cmdNone) {
						targetView.getCommandCenter().cancel();
					}
				} else {
					if (curBtn.commandType != GCommandTypes.cmdNone) {
						Object[] params = new Object[1];
						params[0] = curBtn;
						targetView.getCommandCenter().executeCommand(
								curBtn.commandType, params);
					}
				}
			}
			// Every view wired to this listener is a GToolBarImgButton, so this cast holds after
			// both branches. If the clicked button ends up checked, every other mutexed button is
			// unchecked. For example, opening layers while measure tools is open unchecks measure
			// tools.
			GToolBarImgButton btn = (GToolBarImgButton) v;
			if (btn.isChecked()) {
				for (int i = 0; i < toolbarBtns.size(); i++) {
					GToolBarImgButton imgBtn = toolbarBtns.get(i);
					if (imgBtn != btn) {
						if (imgBtn.bMutexed) { // mutexed between different
												// buttons
							imgBtn.setChecked(false);
						}
					}
				}
			}
			
			// edit view's auto cancel
			if (!btnEditCmds.isChecked()) {
				// Runs after every click. While the edit panel is closed, a still-active command
				// that belongs to that panel is cancelled, so closing it or switching to another
				// panel ends its tool.
				GEditCommandsView cmdsView = (GEditCommandsView) btnEditCmds.getSubView();
				int curCommandType = targetView.getCommandCenter().getCurrentCommand().Type();
				if (cmdsView.hasCommand(curCommandType)) {
					targetView.getCommandCenter().cancel();
				}
			}
		}
	}
}
