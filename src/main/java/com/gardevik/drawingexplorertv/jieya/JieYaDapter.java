/*
 * Shows the entries of an archive: one row each, with the name and a readable size. getView
 * recycles rows through ViewHolder tags. Every bind writes the entry's in-archive path into the
 * holder, so a click on a row can read which entry to extract from the tag.
 */
package com.gardevik.drawingexplorertv.jieya;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardevik.drawingexplorertv.R;
import com.gardevik.drawingexplorertv.fileManager.BaseFileRarItem;

import java.util.ArrayList;

/**
 * One row per archive entry (layout list_item): name and size. Each row's tag is a ViewHolder
 * holding the entry's path inside the archive, which JieYaActivity extracts on a click.
 */
public class JieYaDapter extends BaseAdapter {
	private ArrayList<BaseFileRarItem> listItems;
	private Context context;

	/**
	 * The list is kept by reference, not copied. Changes made to it by the caller appear after
	 * notifyDataSetChanged.
	 */
	public JieYaDapter(ArrayList<BaseFileRarItem> listItems, Context context) {
		this.listItems = listItems;
		this.context = context;
	}

	public int getCount() {
		return listItems.size();
	}

	public Object getItem(int position) {
		return listItems.get(position);
	}

	public long getItemId(int position) {
		// The id is just the position, so ids change when entries are inserted or removed.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// New rows are inflated and get a holder. Recycled rows reuse the holder from their tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item, parent, false);
			holder = new ViewHolder();
			holder.file_name = (TextView) convertView.findViewById(R.id.file_name);
			holder.file_size = (TextView) convertView.findViewById(R.id.file_size);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		BaseFileRarItem item = listItems.get(position);
		// Set on every bind, so a recycled row never keeps the path of the entry it showed before.
		holder.entryFile = item.getFullPath();
		holder.file_name.setText(item.getDisplayText());
		// Turns the byte count into units such as KB or MB for the current locale.
		holder.file_size.setText(Formatter.formatFileSize(context, item.getFilesize()));
		return convertView;
	}

	static class ViewHolder {
		TextView file_name;
		TextView file_size;
		String entryFile;	//压缩包内的路径
	}
}
