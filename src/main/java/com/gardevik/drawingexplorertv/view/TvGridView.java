package com.gardevik.drawingexplorertv.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * Focusable grid for the remote: D-pad moves the selected cell, OK/Enter or a tap clicks it.
 * Cells come from a TvBaseAdapter (setAdapter); columns are set in the layout.
 */
public class TvGridView extends GridView {

	public TvGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnItemSelectListener(final OnItemSelectListener listener) {
		setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				listener.onItemSelect(view, position);
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	public void setOnItemClickListener(final OnItemClickListener listener) {
		super.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				listener.onItemClick(view, position);
			}
		});
	}

	public interface OnItemSelectListener {
		void onItemSelect(View item, int position);
	}

	public interface OnItemClickListener {
		void onItemClick(View item, int position);
	}
}
