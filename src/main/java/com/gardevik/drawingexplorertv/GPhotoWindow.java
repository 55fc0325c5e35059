package com.gardevik.drawingexplorertv;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.gardevik.drawingexplorertv.viewer.command.GCommandTypes;
import com.gardevik.drawingexplorertv.viewer.common.CommonUtil;
import com.gardevik.drawingexplorertv.viewer.drawing.GImageItem;
import com.gardevik.drawingexplorertv.viewer.engine.GCommand;
import com.gardevik.drawingexplorertv.viewer.engine.GScreenAdapter;
import com.gardevik.drawingexplorertv.viewer.engine.GView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Popup listing the photos attached to one GImageItem. A two-column grid and a one-photo
 * horizontal scroll view share a single adapter.
 */
public class GPhotoWindow extends PopupWindow {
	private ImageAdapter imgAdapter;

	private Button btnBack;
	private ImageButton btnAdd;
	private ImageButton btnDeleteAll;
	private ImageButton btnDeletePhoto;
	private GPhotoHScrollView hsvPhoto;
	private GridView gvPhotos;

	private Context context;
	private GView rootView;
	private View listView;

	private int windowWidth;
	private int windowHeight;
	private int viewWidth;
	private int viewHeight;
	private int offsetX;
	private int offsetY;
	private int gridSpace;
	private final int windowWidthDp = 400; // Default width(Dip) of photo window
	private final int windowHeightDp = 400; // Default height(Dip) of photo window

	private GImageItem curItem;
	private String photoDir;
	private String curPhotoName;

	/**
	 * A class extended from Imageview, in which there's a member string:
	 * fileName, to record the filename of the Bitmap
	 */
	public class ImageViewWithName extends ImageView {
		public String fileName;

		public ImageViewWithName(Context c) {
			super(c);
		}
	}

	/**
	 * An ImageAdapter class extended from BaseAdapter,
	 * put bitmaps into a list and return a ImageViewWithName object when calling getView method.
	 */
	private class ImageAdapter extends BaseAdapter {
		/**
		 * Container of bitmaps
		 */
		private List<Bitmap> Bitmaps = new ArrayList<Bitmap>();
		/**
		 * Container of filenames, which matches the bitmaps one-to-one
		 */
		private List<String> filenameList = new ArrayList<String>();

		/**
		 * Read and decode an image from local file, and add into the bitmap list
		 * @param filename the filename of the image
		 * @return the position where the new bitmap be added
		 */
		public int addBitmap(String filename) {
			// Decodes in two passes. The first reads only the bounds, which sets the sample size
			// so the decoded bitmap has about windowWidth*windowHeight pixels at most.
			Bitmap newBitmap;
			String filePathName = photoDir + File.separator + filename;

			BitmapFactory.Options options=new BitmapFactory.Options();
			options.inJustDecodeBounds=true;
			BitmapFactory.decodeFile(filePathName, options);//Read image information
			//Calculate the sizeSamle of image, so that when decoding the image,
			//the image will shrinked to nearly as the window size.
			options.inSampleSize = CommonUtil.computeSampleSize(options, -1, windowWidth*windowHeight);
			options.inJustDecodeBounds=false;//Decode the image

			newBitmap = BitmapFactory.decodeFile(filePathName, options);
			Bitmaps.add(newBitmap);
			// Stores the full path, not the bare name passed in, so fileName on views holds full
			// paths.
			filenameList.add(filePathName);
			return Bitmaps.size()-1;
		}

		/**
		 * Recycle the bitmap to free memory
		 * @param position the index of the bitmap to be deleted
		 */
		public void deleteBitmap(int position) {
			// Removes from both lists at the same index to keep bitmaps and names paired. The
			// recycle comes after removal, so the adapter never hands out a recycled bitmap.
			Bitmap bitmap = Bitmaps.remove(position);
			filenameList.remove(position);
			bitmap.recycle();
			this.notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return Bitmaps.size();
		}

		@Override
		public Object getItem(int position) {
			return Bitmaps.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * This function is used by both gridview and horizontal scorllview.
		 * The two views use the same data source.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageViewWithName imageView;

			// Only new views get size, padding and background; recycled views only rebind bitmap
			// and name.
			if (convertView == null) {
				imageView = new ImageViewWithName(rootView.getContext());
				Bitmap img = Bitmaps.get(position);
				imageView.setImageBitmap(img);
				imageView.fileName = filenameList.get(position);
				imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
				int padSpace = GScreenAdapter.instance().dip2px(2);
				imageView.setPadding(padSpace, padSpace, padSpace, padSpace);

				// Two columns sharing the view area, separated by the grid spacing
				int colWidth = (int) ((viewWidth - gridSpace) * 0.5);
				// For example, with viewWidth 590, viewHeight 548 and gridSpace 15, cells are
				// (590-15)*0.5 = 287 by (548-22.5)*0.5 = 262 pixels.
				int colHeight = (int) ((viewHeight - gridSpace * 1.5) * 0.5);

				imageView.setLayoutParams(new AbsListView.LayoutParams(colWidth, colHeight));
				imageView.setBackgroundResource(R.drawable.gridviewselector);
			} else {
				imageView = (ImageViewWithName) convertView;
				Bitmap img = Bitmaps.get(position);
				imageView.setImageBitmap(img);
				imageView.fileName = filenameList.get(position);
			}

			return imageView;
		}
	}

	/**
	 * Listener called when buttons are clicked
	 *
	 */
	private class buttonClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btnadd:
				doAddPhoto();
				break;
			case R.id.btnDeleteAll:
				CommonUtil.promptDialog(rootView.getContext(),
						R.string.ConfirmDeleteCameraItem,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Clears the item's attachments, drops its comment from the scene
								// and saves before closing.
								GDrawingScene scene = (GDrawingScene)rootView.getScene();
								curItem.clear();
								scene.deleteComment(curItem);
								scene.saveComments(true);
								dismiss();
							}
						}, null);
				break;
			case R.id.btnBack:
				showListView();
				break;
			case R.id.btnDeletePhoto:
				deletePhoto(hsvPhoto.getCurImage());
				break;
			default:
				break;
			}
		}
	}

	/**
	 * x and y locate the attachment icon. Window size must be known before view sizes and offsets
	 * are derived. The layout must be inflated and gridSpace set before InitElements builds the
	 * image views.
	 */
	public GPhotoWindow(Context context, GView root, GImageItem item, int x, int y) {
		super(context);

		this.context = context;
		this.rootView = root;
		this.curItem = item;
		this.photoDir = GDrawingPathConfig.instance().getPhotoDir();

		calcWindowSize();
		// The content area is 10dp narrower and 52dp shorter than the window.
		viewWidth = windowWidth - GScreenAdapter.instance().dip2px(10);
		viewHeight = windowHeight - GScreenAdapter.instance().dip2px(52);
		gridSpace = GScreenAdapter.instance().dip2px(10);

		setWidth(windowWidth);
		setHeight(windowHeight);
		setFocusable(true);
		this.setOutsideTouchable(true);

		calcOffset(x, y);

		listView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.photolistviewer, null);
		this.setContentView(listView);

		this.setBackgroundDrawable(context.getResources().getDrawable(
				R.drawable.windowshape_arc));

		InitElements();
		showListView();

		this.setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss() {
				// On close, the current command is cancelled only when it has this type and is not
				// locked.
				GCommand curCmd = rootView.getCommandCenter().getCurrentCommand();
				if (curCmd.Type() == GCommandTypes.cmdAddPhotoComment
						&& !curCmd.isLocked()) {
					rootView.getCommandCenter().cancel();
				}
			}
		});
	}

	public void show() {
		this.showAtLocation(rootView, Gravity.LEFT | Gravity.TOP,
				offsetX, offsetY);
	}

	/**
	 * According to the Dip size of the window, calculate the pixel size of the
	 * window, the physical size won't change even if the density of the screen
	 * changes.
	 */
	private void calcWindowSize() {
		DisplayMetrics metric = context.getResources().getDisplayMetrics();
		int defaultWidth = GScreenAdapter.instance().dip2px(windowWidthDp);
		int defaultHeight = GScreenAdapter.instance().dip2px(windowHeightDp);
		// Both dp sizes are 400, so the ratio is 1.
		float sizeRate = (float) defaultWidth / defaultHeight;

		// For example, a 600px default on a 1920px-wide screen gives 900px. A screen narrower than
		// 600px gives its own width.
		if (metric.widthPixels > defaultWidth * 1.5) {
			windowWidth = (int) (defaultWidth * 1.5);
		} else {
			windowWidth = Math.min(defaultWidth, metric.widthPixels);
		}

		windowHeight = (int) (windowWidth * sizeRate);
		// The height is capped by the screen without shrinking the width, so the window can end up
		// wider than tall.
		windowHeight = Math.min(windowHeight, metric.heightPixels);
	}

	/**
	 * Initial members of the class
	 */
	private void InitElements() {
		btnBack = (Button) listView.findViewById(R.id.btnBack);
		btnAdd = (ImageButton) listView.findViewById(R.id.btnadd);
		btnDeleteAll = (ImageButton) listView.findViewById(R.id.btnDeleteAll);
		btnDeletePhoto = (ImageButton) listView.findViewById(R.id.btnDeletePhoto);
		hsvPhoto = (GPhotoHScrollView) listView.findViewById(R.id.photoView);
		gvPhotos = (GridView) listView.findViewById(R.id.photolist);

		buttonClickListener listener = new buttonClickListener();
		btnBack.setOnClickListener(listener);
		btnAdd.setOnClickListener(listener);
		btnDeleteAll.setOnClickListener(listener);
		btnDeletePhoto.setOnClickListener(listener);

		configImages();
	}

	/**
	 * Configure and update the gridview
	 */
	private void configImages() {
		gvPhotos.setNumColumns(2);
		gvPhotos.setHorizontalSpacing(gridSpace);
		gvPhotos.setVerticalSpacing(gridSpace);

		imgAdapter = new ImageAdapter();
		gvPhotos.setAdapter(imgAdapter);
		hsvPhoto.setAdapter(imgAdapter);

		// Attachments whose file is missing get no bitmap. Adapter positions equal attachment
		// indices only when every file exists.
		Iterator<String> itor = curItem.getAttachmentList().iterator();
		while (itor.hasNext()) {
			String fileName = itor.next();
			String fullFileName = photoDir + File.separator + fileName;
			File photoFile = new File(fullFileName);
			if (photoFile.exists()) {
				imgAdapter.addBitmap(fileName);
			}
		}

		imgAdapter.notifyDataSetChanged();

		// A null convertView makes getView build a fresh view for the scroll view, separate from
		// the views the grid reuses.
		for (int i = 0; i < imgAdapter.getCount(); i++) {
			View v = imgAdapter.getView(i, null, null);
			hsvPhoto.addImageView(v, viewWidth, viewHeight);
		}

		gvPhotos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {
				showPhotoView();
				hsvPhoto.setDisplayView(position);
			}
		});
	}

	/**
	 * Display the grid view list and hide the buttons about deleting and returning
	 */
	private void showListView() {
		btnBack.setVisibility(View.INVISIBLE);
		btnDeletePhoto.setVisibility(View.INVISIBLE);
		hsvPhoto.setVisibility(View.INVISIBLE);
		btnAdd.setVisibility(View.VISIBLE);
		btnDeleteAll.setVisibility(View.VISIBLE);
		gvPhotos.setVisibility(View.VISIBLE);
	}

	/**
	 * Display the image preview window
	 */
	private void showPhotoView() {
		btnAdd.setVisibility(View.INVISIBLE);
		btnDeleteAll.setVisibility(View.INVISIBLE);
		gvPhotos.setVisibility(View.INVISIBLE);
		btnBack.setVisibility(View.VISIBLE);
		btnDeletePhoto.setVisibility(View.VISIBLE);
		hsvPhoto.setVisibility(View.VISIBLE);
	}

	/**
	 * Calculate the offset of window depending on its location
	 * to make sure it won't be displayed outside the view screen
	 * @param x x of attachment icon
	 * @param y y of attachment icon
	 */
	private void calcOffset(int x, int y) {
		int wholeHeight = rootView.getHeight();
		// Near the left edge the window opens right of the icon, otherwise to its left, leaving
		// half the item width clear either way.
		if (x < windowWidth) {
			offsetX = x + curItem.getWidth() / 2;
		} else {
			offsetX = x - windowWidth - curItem.getWidth() / 2;
		}

		// Top-aligned with the icon unless that would overflow the root view, then bottom-aligned
		// to it.
		if ((wholeHeight - y) >= windowHeight) {
			offsetY = y;
		} else {
			offsetY = wholeHeight - windowHeight;
		}
	}

	/**
	 * Show the AlertDialog to pick a JPG image from gallery or take a picture.
	 */
	public void doAddPhoto() {
		String[] choices = {
			context.getString(R.string.take_photo),
			context.getString(R.string.pick_photo),
			context.getString(R.string.cancel)
		};

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(R.string.select_photo);
		builder.setItems(choices, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// Index 2 (cancel) falls to default and does nothing.
				switch (which) {
					case 0:
						doTakePhoto();
						break;
					case 1:
						doPickPhotoFromGallery();
						break;
					default:
						break;
				}
			}
		});

		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}

	/**
	 * Save the current photo to curItem's attachment list, and update it
	 */
	public void savePhotoToItem() {
		// Relies on curPhotoName from the latest getNewPhotoName call, so no other name may be
		// generated in between.
		curItem.addAttachment(curPhotoName);
		int pos = imgAdapter.addBitmap(curPhotoName);
		imgAdapter.notifyDataSetChanged();

		View v = imgAdapter.getView(pos, null, null);
		hsvPhoto.addImageView(v, viewWidth, viewHeight);
		updateItem();
	}

	/**
	 * Delete the photo given the index, and update curItem object.
	 * @param index the index of the photo to be deleted
	 */
	public void deletePhoto(int index) {
		//If there's no photo in list, operation like delete photo is unacceptable
		if (imgAdapter.getCount() == 0) return;

		//First, delete the photo file in local storage. The index is the shown photo's; attachments
		//whose file was missing are not shown, so the attachment is found by the photo's name.
		String photoFilename = imgAdapter.filenameList.get(index);
		int attachIndex = curItem.getAttachmentList().indexOf(photoFilename.substring(photoDir.length() + 1));
		File photoFile = new File(photoFilename);
		if (photoFile.exists()) {
			photoFile.delete();
		}

		//Delete or update its information since the corresponding photo has gone
		curItem.deleteAttachment(attachIndex);
		hsvPhoto.deleteView(index);
		imgAdapter.deleteBitmap(index);
		imgAdapter.notifyDataSetChanged();
		updateItem();
	}

	/**
	 * Save Bitmap object into an JPG file, then save it into curItem object.
	 * @param photo JPG picture stored in memory
	 */
	public void saveBitmap(Bitmap photo) {
		// Sets curPhotoName, which savePhotoToItem then attaches.
		String photoFilename = getNewPhotoName();
		File f = new File(photoFilename);
		try {
			f.createNewFile();
		} catch (IOException e1) {
		}

		FileOutputStream fOut = null;
		boolean saved = false;

		try {
			fOut = new FileOutputStream(f);
			// Written at full JPEG quality.
			saved = photo.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
			fOut.flush();
		} catch (IOException e) {
			saved = false;
		} finally {
			try {
				if (fOut != null) fOut.close();
				// The caller's bitmap is recycled here and must not be used after this call.
				photo.recycle();
			} catch (IOException e) {
			}
		}

		// Only a photo written whole is attached.
		if (saved) savePhotoToItem();
	}

	/**
	 * Call back method to update the information in rendering cache and local files
	 */
	private void updateItem() {
		GDrawingScene scene = (GDrawingScene) rootView.getScene();
		scene.updateComment(curItem);
		scene.saveComments(true);
	}

	/**
	 * Generate a timestamp-based filename for the new photo
	 * @return the absolute path of the new photo file
	 */
	private String getNewPhotoName() {
		// Creates the photo directory on first use.
		File photoPath = new File(photoDir);
		if (!photoPath.exists()){
			photoPath.mkdirs();
		}

		SimpleDateFormat timeStampFormat = new SimpleDateFormat(
				"yyyyMMdd-HHmmss", Locale.CHINA);

		// Names have one-second resolution, so two photos in the same second get the same name.
		// The method also sets curPhotoName as a side effect.
		curPhotoName = timeStampFormat.format(new Date()) + ".jpg";
		File currentPhotoFile = new File(photoDir, curPhotoName);

		return currentPhotoFile.getAbsolutePath();
	}

	/**
	 * Call the method in View to take a picture by the camera
	 */
	private void doTakePhoto() {
		// The view receives the target path for the camera, and curPhotoName now names that file.
		String[] params = { getNewPhotoName() };
		((GDrawingView) rootView).handleMsg(IViewMsgHandler.CAMERA_CODE, params);
	}

	/**
	 * Call the method in View to pick a JPG image from gallery
	 */
	private void doPickPhotoFromGallery() {
		((GDrawingView) rootView).handleMsg(IViewMsgHandler.PICKPHOTO_CODE, null);
	}
}
