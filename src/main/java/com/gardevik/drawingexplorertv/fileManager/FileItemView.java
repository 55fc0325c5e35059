/*
 * Builds one list row for a file or directory in code: an icon on the left, a "more" button on the
 * right, a favorite star to its left, and a text column between icon and star. The star toggles
 * the item's membership in FileListStorage's directory or file favorites. The "more" button opens
 * FileEditorView for files, over the parent FileBrowserListView. The text column shows the display
 * name, then the modified time for directories; for files it shows an optional comment-icon bar
 * and an optional time-and-size row. setFilterKeyWord and setNameDisplaySingleLine act on the name
 * after construction.
 */
package com.gardevik.drawingexplorertv.fileManager;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gardevik.drawingexplorertv.GDrawingPathConfig;
import com.gardevik.drawingexplorertv.R;
import com.gardevik.drawingexplorertv.viewer.engine.GScreenAdapter;


/*
 *	文件项界面定义 
 */
public class FileItemView extends RelativeLayout {
	//控件ID
	private final int ICON_ID = 1;
	/**
	 * These small ids exist only so the RelativeLayout rules below can refer to sibling views;
	 * they need only differ within this row.
	 */
	private final int SELSTATE_ID = 2;
	private final int MODIFIED_TIME_ID = 3;
	private final int MORE_OPERATION_ID = 4;
	
	//文字颜色
	private final int TXT_NAME_COLOR = Color.WHITE;
	private final int TXT_DETAIL_COLOR = 0xfffefefe;
	
	private final int TXT_NAME_SIZE = 16;
	private final int TXT_DETAIL_SIZE = 12;
	
	private TextView tvFileName;
	private ImageView ivSelect;
	private ImageView ivMore;
	
	private BaseFileItem curItem;
	private LinearLayout textLayout;
	
	//父视图
	private View parentView = null;
	
	public FileItemView(Context context, BaseFileItem item, View parent) {
		super(context);
		
		curItem = item;
		parentView = parent;
		// 5 dp in pixels, reused for the row padding, the button padding and the text margin.
		int padValue = GScreenAdapter.instance().dip2px(5);
		//设置外边留白
		this.setPadding(padValue, padValue, 0, padValue);
		
		//添加并设置文件图标
		ImageView ivIcon = new ImageView(context);
		int iconSize = GScreenAdapter.instance().dip2px(32);
		ivIcon.setImageResource(item.getImageID());
		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(iconSize, iconSize);
		params1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		params1.addRule(RelativeLayout.CENTER_VERTICAL);
		addView(ivIcon, params1);
		
		//添加更多选项按钮
		ivMore = new ImageView(getContext());
		buildMoreOperationButton();
		int icBtnSize = GScreenAdapter.instance().dip2px(32);
		RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(icBtnSize, LayoutParams.MATCH_PARENT);
		params3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params3.addRule(RelativeLayout.CENTER_VERTICAL);
		ivMore.setPadding(padValue / 2, 0, padValue, 0); //留白在背景图片的两边
		ivMore.setId(MORE_OPERATION_ID);
		addView(ivMore, params3);
		
		// INVISIBLE, not GONE, keeps the button's space so the star and text line up across rows.
		// A hidden button also takes no clicks, which the FileItem cast in its listener relies on.
		if (item.getType() == 0){ //目录没有更多操作
			ivMore.setVisibility(View.INVISIBLE);
		}
		
		//添加选择状态按钮
		ivSelect = new ImageView(getContext());
		buildSelStateImage();
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(icBtnSize, LayoutParams.MATCH_PARENT);
		params2.addRule(RelativeLayout.LEFT_OF, MORE_OPERATION_ID);
		params2.addRule(RelativeLayout.CENTER_VERTICAL);
		addView(ivSelect, params2);
		ivSelect.setPadding(padValue / 2, 0, padValue, 0); //留白在背景图片的两边
		ivSelect.setId(SELSTATE_ID);
		if (!item.selectable){
			ivSelect.setVisibility(View.INVISIBLE);
		}
		
		//添加文本布局
		textLayout = new LinearLayout(context);
		buildTextLayout();
		LayoutParams params4 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The icon gets its id only here, but RelativeLayout rules are resolved at layout time.
		// The id just has to be set before the row is measured.
		ivIcon.setId(ICON_ID);
		params4.addRule(RelativeLayout.RIGHT_OF, ICON_ID);
		params4.addRule(RelativeLayout.LEFT_OF, SELSTATE_ID);
		params4.setMargins(padValue, 0, 0, 0);
		addView(textLayout, params4);
	}
	
	/**
	 * A middle ellipsis keeps both the start of a long name and its end, such as the extension,
	 * visible.
	 */
	public void setNameDisplaySingleLine(){
		tvFileName.setSingleLine();
		tvFileName.setEllipsize(TextUtils.TruncateAt.MIDDLE);
	}
	
	/**
	 * Highlights only the first match in red. The match is looked for in the name itself, case
	 * ignored, so its indices fit the name even where lowercasing would change its length. An
	 * empty keyWord matches at 0 and adds an empty highlight.
	 */
	public void setFilterKeyWord(String keyWord){
		// getText() is turned back into a plain string, so a second call works on the name without
		// the earlier highlight.
		String src = tvFileName.getText().toString();
		int startIndex = -1;
		// The loop stops at the first match because its condition requires startIndex to still be
		// -1. For example, "Plan.DWG" with keyWord "dwg" matches at 5 and becomes "Plan.<font
		// color='red'>DWG</font>".
		for (int i = 0; startIndex == -1 && i + keyWord.length() <= src.length(); i++)
			if (src.regionMatches(true, i, keyWord, 0, keyWord.length())) startIndex = i;
		if (startIndex != -1){
			int endIndex = startIndex + keyWord.length();
			String newText = src.substring(0, startIndex) + 
					"<font color='red'>" +	src.substring(startIndex, endIndex)	+ "</font>" + 
					src.substring(endIndex, src.length());
			tvFileName.setText(Html.fromHtml(newText));
		}
	}
	
	//生成文本布局
	private void buildTextLayout(){
		textLayout.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout.LayoutParams parames = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		//文件名
		tvFileName = new TextView(getContext());
		tvFileName.setText(curItem.displayText);
		tvFileName.setTextSize(TXT_NAME_SIZE);
		tvFileName.setTextColor(TXT_NAME_COLOR);
		textLayout.addView(tvFileName, parames);
		
		//修改时间
		TextView tvModifyTime = new TextView(getContext());
		tvModifyTime.setText(curItem.modifiedTime);
		tvModifyTime.setTextSize(TXT_DETAIL_SIZE);
		tvModifyTime.setTextColor(TXT_DETAIL_COLOR);
		
		// Directory rows show only the modified time. File rows show the time only inside the
		// details row, so a file with details off has no time line. The cast takes any non-zero
		// itemType to be a FileItem.
		if (curItem.itemType == 0){ //目录
			textLayout.addView(tvModifyTime, parames);
		} else {
			FileItem fileItem = (FileItem)curItem;
			if (fileItem.canDisplayDimBar() == true){
				LinearLayout dimLayout = new LinearLayout(getContext());
				buildDimLayout(dimLayout);
				textLayout.addView(dimLayout, parames);
			}
			
			//具体信息在bDisplayDetails设置为true的情况下才设置
			if (fileItem.canDisplayDetails() == true){
				RelativeLayout detailsLayout = new RelativeLayout(getContext());
				tvModifyTime.setId(MODIFIED_TIME_ID);
				RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, 
						LayoutParams.WRAP_CONTENT);
				lParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				detailsLayout.addView(tvModifyTime, lParams);
				
				TextView tvFileSize = new TextView(getContext());
				tvFileSize.setText(fileItem.getSizeInfo());
				tvFileSize.setTextSize(TXT_DETAIL_SIZE);
				tvFileSize.setTextColor(TXT_DETAIL_COLOR);
				RelativeLayout.LayoutParams rParams = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, 
						LayoutParams.WRAP_CONTENT);
				rParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				int padValue = GScreenAdapter.instance().dip2px(5);
				rParams.setMargins(0, 0, padValue, 0);
				detailsLayout.addView(tvFileSize, rParams);
				
				textLayout.addView(detailsLayout, parames);
			}
		}
	}
	
	/**
	 * The star reflects and toggles curItem.selected. Selecting inserts the path at index 0 of the
	 * matching favorites list, so the favorites root lists it first; unselecting removes it by
	 * path. Either change is reported with a toast.
	 */
	private void buildSelStateImage(){
		// Not focusable, so it does not take focus from the row.
		ivSelect.setFocusable(false);
		ivSelect.setBackgroundColor(Color.TRANSPARENT);
		if (curItem.selected){
			ivSelect.setImageResource(R.drawable.ic_star_selected);
		} else {
			ivSelect.setImageResource(R.drawable.ic_star_unselected);
		}
		ivSelect.setOnClickListener(new View.OnClickListener()
		{
			//是否选择
			@Override
			public void onClick(View v) {
				curItem.selected = !curItem.selected;	
				String path = curItem.fullPath;
				int infoID = R.string.addinfavorities;
				if (curItem.selected){
					if (curItem.itemType == 0){
						FileListStorage.instance().getDirFavorites().add(0, path);
					} else {
						FileListStorage.instance().getFileFavorites().add(0, path);
					}
					ivSelect.setImageResource(R.drawable.ic_star_selected);
				} else {
					if (curItem.itemType == 0){
						FileListStorage.instance().getDirFavorites().remove(path);
					} else {
						FileListStorage.instance().getFileFavorites().remove(path);
					}
					ivSelect.setImageResource(R.drawable.ic_star_unselected);
					infoID = R.string.deletefromfavorities;
				}
				Toast.makeText(getContext(), infoID, Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	/**
	 * Shows the pressed icon while the FileEditorView popup is open and restores the normal icon
	 * on dismiss. parentView must be a FileBrowserListView, since it is cast and becomes the
	 * popup's rootView.
	 */
	private void buildMoreOperationButton(){
		ivMore.setImageResource(R.drawable.ic_more);
		ivMore.setFocusable(false);
		ivMore.setBackgroundColor(Color.TRANSPARENT);
		ivMore.setOnClickListener(new View.OnClickListener()
		{
			//创建PopupWindow
			@Override
			public void onClick(View v) {
				FileItem item = (FileItem)curItem;
				
				ivMore.setImageResource(R.drawable.ic_more_press);
				FileEditorView editorWindow = new FileEditorView(
						getContext(), 
						(FileBrowserListView)parentView,
						item);
				editorWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
					@Override
					public void onDismiss() {
						ivMore.setImageResource(R.drawable.ic_more);
					}
				});
				editorWindow.show();
			}
		});
	}
	
	//生成文件批注列表以及批注项
	private void buildDimLayout(LinearLayout layout){
		layout.setOrientation(LinearLayout.HORIZONTAL);
		
		//检测是否有批注、照片、录像
		boolean[] commentStates = new boolean[4];
		// getCommentsState is given a four-slot array; only slots 0 to 2 are read here, as label,
		// photos and videos.
		GDrawingPathConfig.instance().getCommentsState(curItem.fullPath, commentStates);
		Boolean bHasLabel        = commentStates[0];
		Boolean bHasPhotos      = commentStates[1];
		Boolean bHasVideos      = commentStates[2];
		
		// All the icons share these wrap-content params. Photo and video icons are added only
		// inside the label check, so a file whose label flag is false shows no icons, even with
		// photos or videos.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		
		//生成有批注下的布局项
		if (bHasLabel){
			ImageView ivLabel = new ImageView(getContext());
			ivLabel.setImageResource(R.drawable.icon_postil);
			layout.addView(ivLabel, params);
			if (bHasPhotos){
				ImageView ivLabel_Photo = new ImageView(getContext());
				ivLabel_Photo.setImageResource(R.drawable.icon_photo);
				layout.addView(ivLabel_Photo, params);
			}
			if (bHasVideos){
				ImageView ivLabel_Videos = new ImageView(getContext());
				ivLabel_Videos.setImageResource(R.drawable.icon_record);
				layout.addView(ivLabel_Videos, params);
			}
		}
	}
}
