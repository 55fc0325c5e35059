/*
 * A popup menu anchored to the top right of the drawing view, with five actions: switch screen
 * orientation, zoom to fit all, show or hide private comments, clear comments, and upload comments
 * to the cloud. One click listener dispatches on the button id, acts on the scene it reads from
 * rootView at that moment, and then dismisses the popup. Upload takes two asynchronous steps. A
 * click only queries whether the server file exists, and CloudFileListener then picks upload,
 * delete or a message from that result. A successful upload raises the local comment version and
 * saves the comments.
 */
package com.gardevik.drawingexplorertv;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.gardevik.drawingexplorertv.account.LoginActivity1;
import com.gardevik.drawingexplorertv.viewer.common.CommonUtil;
import com.gardevik.drawingexplorertv.viewer.drawing.GDrawing;
import com.gardevik.drawingexplorertv.viewer.engine.GScreenAdapter;
import com.gardevik.drawingexplorertv.viewer.engine.GView;

public class GMainMenuView extends PopupWindow {
    /**
     * Sizes are in dp and converted to pixels through GScreenAdapter.dip2px, so the popup covers
     * the same physical area at any screen density.
     */
    private final int WINDOW_WIDTH_DP = 90;
    private final int WINDOW_HEIGHT_DP = 260;

    private View view;
    private Context context;
    /**
     * The anchor for showAtLocation and the source of the scene and command center that every
     * click reads again.
     */
    private GView rootView;
    /**
     * Whether the comments are shown; each new menu reads it from the scene's comments, which a
     * drawing's loading shows again, so the label matches the current state.
     */
    private static boolean bShowComments = true; 

    /**
     * Kept as a field so that showOrHideBtns can relabel this button after each toggle.
     */
    private GMenuItemButton btnShowOrHideComments;

    public GMainMenuView(Context context, GView rootView) {
        super(context);

        this.context = context;
        this.rootView = rootView;

        //Set the focusable
        this.setFocusable(true);
        // With the background drawable set below, a touch outside the popup closes it, and
        // focusable lets the popup take key input.
        this.setOutsideTouchable(true);
        int windowWidth = GScreenAdapter.instance().dip2px(WINDOW_WIDTH_DP);
        int windowHeight = GScreenAdapter.instance().dip2px(WINDOW_HEIGHT_DP);
        this.setWidth(windowWidth);
        this.setHeight(windowHeight);

        // Inflated with a null root, so the layout's own top-level size is ignored and the size
        // comes from setWidth and setHeight above.
        LayoutInflater Inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = Inflater.inflate(R.layout.view_mainmenu, null);

        //Set the content view
        this.setContentView(view);

        this.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.main_menu_bg));

        // The listener reads the scene through rootView, so rootView must be assigned before this
        // call, as it is above.
        initCloudFileOperator();

        //Initial buttons
        initItems();
    }

    public void show(){
        // The popup is pinned to the right edge of rootView's window, 45 dp below its top, with no
        // horizontal offset.
        int vOffset = GScreenAdapter.instance().dip2px(45);
        this.showAtLocation(rootView, Gravity.RIGHT | Gravity.TOP, 0, vOffset);
    }
    private void initItems()
    {
        GMenuItemButton btnConverScreenOri = (GMenuItemButton) view.findViewById(R.id.btnConverScreenOri);
        btnConverScreenOri.setIconSrc(R.drawable.ic_screen_convert);
        btnConverScreenOri.setText(R.string.hori_ver_screen_convert);

        GMenuItemButton btnZoomAll = (GMenuItemButton) view.findViewById(R.id.btnZoomAll);
        btnZoomAll.setIconSrc(R.drawable.ic_zoomall);
        btnZoomAll.setText(R.string.zoomAll);

        //Show/Hide comments on scene
        btnShowOrHideComments = (GMenuItemButton) view.findViewById(R.id.btnShowOrHideComments);
        // Must run after btnShowOrHideComments is assigned, because showOrHideBtns relabels that
        // field.
        bShowComments = ((GDrawingScene) rootView.getScene()).getPrivateComment().getVisible();
        showOrHideBtns();

        //Clear all comments
       GMenuItemButton btnClearComments = (GMenuItemButton) view.findViewById(R.id.btnClearComments);
        btnClearComments.setIconSrc(R.drawable.ic_clear_comments);
        btnClearComments.setText(R.string.clearcomments);

        //Upload comments to cloud
        GMenuItemButton btnUploadComments = (GMenuItemButton) view.findViewById(R.id.btnUploadComments);
        btnUploadComments.setIconSrc(R.drawable.ic_upload_comment);
        btnUploadComments.setText(R.string.uploadcomments);

        //Add Click Listener
        itemClickListener btnListener = new itemClickListener();
        btnConverScreenOri.setOnClickListener(btnListener);
        btnZoomAll.setOnClickListener(btnListener);
        btnShowOrHideComments.setOnClickListener(btnListener);
        btnClearComments.setOnClickListener(btnListener);
        btnUploadComments.setOnClickListener(btnListener);
    }

    /**
     * The label names the action the next click will take: while comments are shown, the button
     * offers to hide them, and the reverse.
     */
    private void showOrHideBtns() {
        if(bShowComments) {
            btnShowOrHideComments.setIconSrc(R.drawable.ic_hide_comments);
            btnShowOrHideComments.setText(R.string.hidecomments);
        }
        else {
            btnShowOrHideComments.setIconSrc(R.drawable.ic_show_comments);
            btnShowOrHideComments.setText(R.string.showcomments);
        }
    }

    private class itemClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            // Fetched on each click and declared final so that the clear-confirmation callback
            // below can use it after onClick returns.
            final GDrawingScene scene = (GDrawingScene) rootView.getScene();
            switch (v.getId()) {
            case R.id.btnConverScreenOri:
                ((MainActivity)context).changeScreenOrientation();
                break;
                
            case R.id.btnShowOrHideComments:
                // The static flag is flipped first, then the button is relabelled, then the scene
                // is updated, so the label and the scene agree.
                bShowComments =  !bShowComments;
                showOrHideBtns();
                scene.showPrivateComent(bShowComments);
                rootView.getCommandCenter().cancel();
                break;

            case R.id.btnZoomAll:
                scene.zoomAll();
                // The scene is marked as changed after it is refitted to show all content.
                scene.setChanged();
                rootView.getCommandCenter().cancel();
                break;

            case R.id.btnClearComments:
                // The dialog does not block. The deletion runs only in the confirm callback, while
                // the popup is dismissed right after the break whatever the user answers.
                CommonUtil.promptDialog(view.getContext(), R.string.ConfiremClearItems, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {                        
                        scene.deletePrivateComment();
                        rootView.getCommandCenter().cancel();
                    }
                }, null);
                break;

            case R.id.btnUploadComments:
            	// Logged in: this only starts the existence query, and
            	// CloudFileListener.done_ExistFile later decides between upload and delete. Not
            	// logged in: the login screen opens instead, and nothing is sent.
            	if(GApplication.getInstance().isLogin) {
            		String key = GDrawingPathConfig.instance().getServerCommentFilename();
                	cloudFileOperator.existFileAsync(key);
            	} else {
            		Intent intent = new Intent(context,LoginActivity1.class);
					context.startActivity(intent);
            	}
                break;

            default:
                // Returning here skips dismiss, so an unknown id leaves the menu open.
                return;
            }
            dismiss();
        }
    }

    /**
     * The listener captures the context and scene as they are at menu creation, and later results
     * act on that scene.
     */
    private void initCloudFileOperator() {
    	CloudFileListener listener = new CloudFileListener(context, (GDrawingScene) rootView.getScene());
        cloudFileOperator = new GCloudFileOperator(context, listener);
    }
    
    /**
     * Static, so every menu and the dialog callbacks inside CloudFileListener share it. Each new
     * GMainMenuView replaces it with a fresh operator tied to that menu's listener.
     */
    static GCloudFileOperator cloudFileOperator;
    /**
     * Receives the results of asynchronous cloud operations, routes them by OperatorType, and
     * reports each outcome with a toast.
     */
    static class CloudFileListener extends GCloudFileOperatorListener {
        private GDrawingScene drawingScene;
        private Context mContext;
        
        public CloudFileListener(Context context, GDrawingScene scene) {
            mContext = context;
            drawingScene = scene;
        }

        @Override
        public void done(GCloudFileOperator.OperatorResult result) {
            // Operator types: 0 = file version query, 2 = upload, 4 = delete
            switch (result.OperatorType) {
            case GCloudFileOperator.OPERATOR_EXISTFILE :
                done_ExistFile(result);
                break;

            case GCloudFileOperator.OPERATOR_UPLOADFILE : 
                done_uploadFile(result);
                break;

            case GCloudFileOperator.OPERATOR_DELETEFILE : 
                if(result.Code == GCloudFileOperator.OPERATOROK) {
                    // Resetting the local version to 0 means the next upload version comes from
                    // the server value alone: max(0, server) + 1.
                    drawingScene.getPrivateComment().setCommentFileVersion(0);
                    Toast.makeText(mContext, R.string.deleteCommentsInCloudSuccess, Toast.LENGTH_SHORT).show();
                }
                else {
                    Toast.makeText(mContext, R.string.network_has_problem, Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                break;
            }
        }

        /**
         * Computes the version for a possible upload. For example, local 3 and server "5" give
         * sVersion "6", and local 7 and server "2" give "8". Integer.parseInt runs before Code is
         * checked, so it throws NumberFormatException for a null or non-numeric
         * AssignedFileversion, whatever the result code.
         */
        private void done_ExistFile(GCloudFileOperator.OperatorResult result) {
            final String key;
            final String sVersion;
            boolean hasComments;
            int localCommentsVerison;
            int serverFileVersion;

            GDrawing comments = drawingScene.getPrivateComment();
            hasComments = (comments.items.count() > 0);
            localCommentsVerison = comments.getCommentFileVersion();
            serverFileVersion = Integer.parseInt(result.AssignedFileversion);
            sVersion = String.valueOf(Math.max(localCommentsVerison, serverFileVersion) + 1);
            key = GDrawingPathConfig.instance().getServerCommentFilename();
            // The server copy exists. With local comments, the user is asked to replace it by
            // uploading. With none, the user is asked to delete the server copy so that the cloud
            // matches the empty local set.
            if(result.Code == GCloudFileOperator.OPERATOROK){
                if(hasComments) {
                    CommonUtil.promptDialog(mContext, R.string.confiremUploadLocalComments, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        	// The local file path is read when the user confirms, not when the
                        	// query result arrives.
                        	String localFilePath = GDrawingPathConfig.instance().getPrivateGCRXCommentFileName();
                            cloudFileOperator.upLoadFileAsync(key, sVersion, localFilePath);
                        }
                    }, null);
                }
                else {
                    CommonUtil.promptDialog(mContext, R.string.confiremClearServerComments, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cloudFileOperator.deleteFileAsync(key);
                        }
                    }, null);
                }
            }
            else if(result.Code == GCloudFileOperator.OPERATORCOTENTNOTFOUND) {
                if(hasComments) {
                    CommonUtil.promptDialog(mContext, R.string.confiremUploadLocalComments, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        	String localFilePath = GDrawingPathConfig.instance().getPrivateGCRXCommentFileName();
                            cloudFileOperator.upLoadFileAsync(key, sVersion, localFilePath);
                        }
                    }, null);
                }
                else {
                    Toast.makeText(mContext, R.string.noneCommentCanbeUploaded, Toast.LENGTH_SHORT).show();
                }
            }
            else {
                // Any other result code is reported as a network problem.
                Toast.makeText(mContext, R.string.network_has_problem, Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * On success, the local version rises by exactly one, so 3 becomes 4. The items are marked
         * synchronized and updated, and saveComments(false) stores the comments so the new version
         * is kept on the device.
         */
        private void done_uploadFile(GCloudFileOperator.OperatorResult result) {
            if(result.Code == GCloudFileOperator.OPERATOROK)
            {
                GDrawing comments = drawingScene.getPrivateComment();
                int localCommentsVerison = comments.getCommentFileVersion();
                localCommentsVerison++;
                comments.setCommentFileVersion(localCommentsVerison);
                comments.setItemsSynchronized();
                comments.setUpdated();
                drawingScene.saveComments(false);
                Toast.makeText(mContext, R.string.uploadcomments_success, Toast.LENGTH_SHORT).show();
            }
            else {
                Toast.makeText(mContext, R.string.network_has_problem, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
