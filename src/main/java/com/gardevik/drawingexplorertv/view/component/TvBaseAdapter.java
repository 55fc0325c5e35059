package com.gardevik.drawingexplorertv.view.component;

import android.widget.BaseAdapter;

/**
 * Adapter of a TvGridView: one cell view per item.
 */
public abstract class TvBaseAdapter extends BaseAdapter {
}
