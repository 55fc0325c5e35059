/*
 * An Android view over a GDrawingScene that sets up item and command registries and answers hit
 * tests on private comments. The constructor maps drawing item type codes to class names in the
 * GDrawingItemRegisty singleton and binds command types to classes, and only then makes scan the
 * default command and executes it. SnapDrawingItem turns a screen point into a world-space box
 * through getWorldSnapBox and picks the best private comment inside it. Activity results go to the
 * current command and messages go to the handler set through setMsgHandler.
 */
package com.gardevik.drawingexplorertv;

import android.content.Context;
import android.util.AttributeSet;

import com.gardevik.drawingexplorertv.viewer.command.GAddAudioCommentCommand;
import com.gardevik.drawingexplorertv.viewer.command.GAddCoordCommentCommand;
import com.gardevik.drawingexplorertv.viewer.command.GAddEllipseCommentCommand;
import com.gardevik.drawingexplorertv.viewer.command.GAddLengthCommentCommand;
import com.gardevik.drawingexplorertv.viewer.command.GAddPhotoCommentCommand;
import com.gardevik.drawingexplorertv.viewer.command.GAddPolyLineCommentCommand;
import com.gardevik.drawingexplorertv.viewer.command.GAddRectangleCommentCommand;
import com.gardevik.drawingexplorertv.viewer.command.GAddTextCommentCommand;
import com.gardevik.drawingexplorertv.viewer.command.GCommandTypes;
import com.gardevik.drawingexplorertv.viewer.command.GScanCommand;
import com.gardevik.drawingexplorertv.viewer.drawing.GBaseDrawingItem;
import com.gardevik.drawingexplorertv.viewer.drawing.GDrawingItemRegisty;
import com.gardevik.drawingexplorertv.viewer.drawing.GDrawingItemType;
import com.gardevik.drawingexplorertv.viewer.drawing.GDrawingItems;
import com.gardevik.drawingexplorertv.viewer.engine.GScreenAdapter;
import com.gardevik.drawingexplorertv.viewer.engine.GView;
import com.gardevik.drawingexplorertv.viewer.geo.GBox2d;
import com.gardevik.drawingexplorertv.viewer.geo.GVector2d;

import java.util.Iterator;

public class GDrawingView extends GView {
	/**
	 * handleMsg calls this with no null check, so setMsgHandler must run before any message
	 * arrives.
	 */
	private IViewMsgHandler msgHandler;
	
	public GDrawingView(Context context, AttributeSet attrs, GDrawingScene scene) {
		super(context, attrs, scene);
		
		// Both registries must be filled before scan is executed below, since executing a command
		// relies on its type being registered.
		registerDrawing();
		registerCommands();
		
		// scan command is the default
		getCommandCenter().setDefaultCommandType(GCommandTypes.cmdScan);
		getCommandCenter().executeCommand(GCommandTypes.cmdScan, null);
	}
	
	public void setMsgHandler( IViewMsgHandler handler ) {
		msgHandler = handler;
	}

	public void handleMsg( int msgId, Object[] params ) {
		msgHandler.DoHandle( msgId, params );
	}

	/**
	 * Binds each GDrawingItemType value to a fully qualified class name held as a string, covering
	 * the CAD geometry types and the comment item types. A moved or renamed item class must be
	 * updated here by hand because the compiler does not check these strings.
	 */
	private void registerDrawing() {
	      GDrawingItemRegisty.getInstance().registerDrawingItem(
	    		  GDrawingItemType.ditPoint.getValue(),
	              "com.gardevik.drawingexplorertv.viewer.drawing.GPointItem");

	      GDrawingItemRegisty.getInstance().registerDrawingItem(
	    		  GDrawingItemType.ditLine.getValue(),
	              "com.gardevik.drawingexplorertv.viewer.drawing.GLineItem");
	     
	      GDrawingItemRegisty.getInstance().registerDrawingItem(
	    		  GDrawingItemType.ditArc.getValue(),
	              "com.gardevik.drawingexplorertv.viewer.drawing.GArcItem");
	      
	      GDrawingItemRegisty.getInstance().registerDrawingItem(
	    		  GDrawingItemType.ditPolyline.getValue(),
	              "com.gardevik.drawingexplorertv.viewer.drawing.GPolyLineItem");
	     
	      GDrawingItemRegisty.getInstance().registerDrawingItem(
	    		  GDrawingItemType.ditCircle.getValue(),
	              "com.gardevik.drawingexplorertv.viewer.drawing.GCircleItem");

	      GDrawingItemRegisty.getInstance().registerDrawingItem(
	    		  GDrawingItemType.ditText.getValue(),
	              "com.gardevik.drawingexplorertv.viewer.drawing.GTextItem");


	      GDrawingItemRegisty.getInstance().registerDrawingItem(
	    		  GDrawingItemType.ditHatch.getValue(),
	              "com.gardevik.drawingexplorertv.viewer.drawing.GHatchItem");

	      GDrawingItemRegisty.getInstance().registerDrawingItem(
	    		  GDrawingItemType.ditEllipse.getValue(),
	              "com.gardevik.drawingexplorertv.viewer.drawing.GEllipseItem");
	      
	      GDrawingItemRegisty.getInstance().registerDrawingItem(
	    		  GDrawingItemType.ditImage.getValue(),
	              "com.gardevik.drawingexplorertv.viewer.drawing.GImageItem");
	      
	      GDrawingItemRegisty.getInstance().registerDrawingItem(
	    		  GDrawingItemType.ditRectangle.getValue(),
	              "com.gardevik.drawingexplorertv.viewer.drawing.GRectangleItem");
	      
	      GDrawingItemRegisty.getInstance().registerDrawingItem(
	    		  GDrawingItemType.ditLineSet.getValue(),
	              "com.gardevik.drawingexplorertv.viewer.drawing.GLineSetItem");
	      
	      GDrawingItemRegisty.getInstance().registerDrawingItem(
	    		  GDrawingItemType.ditArcSet.getValue(),
	              "com.gardevik.drawingexplorertv.viewer.drawing.GArcSetItem");		      

	      
	      // Comment item types share the same registry as the geometry types, so their type values
	      // must not clash with the ones above.
	      GDrawingItemRegisty.getInstance().registerDrawingItem(
		    		  GDrawingItemType.ditTextComment.getValue(),
		              "com.gardevik.drawingexplorertv.viewer.drawing.GTextCommentItem");
	      
	      GDrawingItemRegisty.getInstance().registerDrawingItem(
		    		  GDrawingItemType.ditLengthComment.getValue(),
		              "com.gardevik.drawingexplorertv.viewer.drawing.GLengthCommentItem");
	      
	      GDrawingItemRegisty.getInstance().registerDrawingItem(
		    		  GDrawingItemType.ditCoordComment.getValue(),
		              "com.gardevik.drawingexplorertv.viewer.drawing.GCoordCommentItem");
	      
	      GDrawingItemRegisty.getInstance().registerDrawingItem(
	    		  GDrawingItemType.ditLengthComment_PC.getValue(),
	              "com.gardevik.drawingexplorertv.viewer.drawing.GLengthComment_PCItem");
	      
	      GDrawingItemRegisty.getInstance().registerDrawingItem(
	    		  GDrawingItemType.ditAreaComment_PC.getValue(),
	              "com.gardevik.drawingexplorertv.viewer.drawing.GAreaComment_PCItem");
	      
	}

	/**
	 * Binds each command type to its class, and scan is the one the constructor makes the default.
	 */
	private void registerCommands() {
		getCommandCenter().registerCommand(GCommandTypes.cmdScan, GScanCommand.class);
		getCommandCenter().registerCommand(GCommandTypes.cmdAddPolyLineComment, GAddPolyLineCommentCommand.class);
		getCommandCenter().registerCommand(GCommandTypes.cmdAddRectangleComment, GAddRectangleCommentCommand.class);
		getCommandCenter().registerCommand(GCommandTypes.cmdAddEllipseComment, GAddEllipseCommentCommand.class);
		getCommandCenter().registerCommand(GCommandTypes.cmdAddPhotoComment, GAddPhotoCommentCommand.class);
		
		getCommandCenter().registerCommand(GCommandTypes.cmdAddTextComment, GAddTextCommentCommand.class);
		getCommandCenter().registerCommand(GCommandTypes.cmdAddAudioComment, GAddAudioCommentCommand.class);
		
		getCommandCenter().registerCommand(GCommandTypes.cmdAddLengthComment, GAddLengthCommentCommand.class);
		getCommandCenter().registerCommand(GCommandTypes.cmdAddCoordComment, GAddCoordCommentCommand.class);
	}
	
	/**
	 * Returns null when private comments are hidden or nothing hits, and public comments are never
	 * considered. Higher snap priority wins, with ties going to the smaller getItemSize. For
	 * example, A (priority 1, size 10), then B (2, 50), then C (2, 20) gives B over A, then C over
	 * B, so C is returned. On equal priority and equal size the earlier item is kept.
	 */
	public GBaseDrawingItem SnapDrawingItem(int nScreenX, int nScreenY, int size) {
		GDrawingScene drawingscene = (GDrawingScene)this.getScene();

		if(!drawingscene.getPrivateComment().getVisible())
			return null;

        GDrawingItems items = drawingscene.getPrivateComment().items;
        Iterator<GBaseDrawingItem> itor = items.GetIterator();
        GBaseDrawingItem item = null;
        
        while (itor.hasNext()) {
            GBaseDrawingItem curItem = itor.next();
            
            // The box and ratio depend only on the arguments, so they are the same on every pass.
            GBox2d box = getWorldSnapBox(nScreenX, nScreenY, size);
    		float ratio = drawingscene.getWorldScreenRatio();
    		if (curItem.canSnapedByBox(box, ratio)) {
    			// The first hit seeds the choice, and the comparisons below then leave it
    			// unchanged because an item does not beat itself.
    			if(item == null)
    				item = curItem;
    			
    			// prefer higher snap priority, then the smaller item
    			if(item != null && item.getSnapPriority() < curItem.getSnapPriority())
    				item = curItem;
    			if(item != null && item.getSnapPriority() == curItem.getSnapPriority() && curItem.getItemSize() < item.getItemSize())
    				item = curItem;
    		}
        }
        
        return item;
	}
	
	/**
	 * Converts the screen point to world space, converts size from dip to pixels, and scales those
	 * pixels by the world/screen ratio. For example, if dip2px returns 20 and the ratio is 0.5,
	 * both box dimensions are 10 world units around the point.
	 */
	public GBox2d getWorldSnapBox(int nScreenX, int nScreenY, int size)
	{
		GDrawingScene drawingscene = (GDrawingScene)this.getScene();
		
    	GVector2d centerPt = drawingscene.screenToWorld(nScreenX, nScreenY);
  
    	float ratio = drawingscene.getWorldScreenRatio();
    	
        int dip2px = GScreenAdapter.instance().dip2px(size);
    	return new GBox2d(centerPt, dip2px * ratio, dip2px * ratio);
	}

	/**
	 * The constructor's scan execution means a current command exists right after construction,
	 * which this forwarding relies on.
	 */
	public void ReceiveActivityResult( int result, int requestCode, Object[] params )
	{
		// 将消息转发到当前命令处理
		getCommandCenter().getCurrentCommand().ReceiveActivityResult( result, requestCode, params);
	}
	
}
