/*
 * Keeps a loaded CAD base drawing under editable comment layers. One composite render node holds
 * the base drawing and three more are registered as comment layers, while two GDrawing models hold
 * the public and private comment items. Methods that change comments edit a model, flag it updated
 * and mirror the change into the matching render node, doing the node work inside
 * synchronized(this). saveComments then writes only the models flagged updated, and an empty
 * private set removes the current comments directory instead of writing a file. Selection lives in
 * a GSelectSet bound to this scene and is cleared before bulk changes to private comments.
 */
package com.gardevik.drawingexplorertv;

import com.gardevik.drawingexplorertv.fileManager.FileCommonUtil;
import com.gardevik.drawingexplorertv.viewer.drawing.GBaseDrawingItem;
import com.gardevik.drawingexplorertv.viewer.drawing.GDrawing;
import com.gardevik.drawingexplorertv.viewer.drawing.GDrawingItemType;
import com.gardevik.drawingexplorertv.viewer.drawing.GSelectSet;
import com.gardevik.drawingexplorertv.viewer.engine.GBaseSceneObj;
import com.gardevik.drawingexplorertv.viewer.engine.GCompositeSceneObj;
import com.gardevik.drawingexplorertv.viewer.engine.GFileIOManager;
import com.gardevik.drawingexplorertv.viewer.engine.GScene;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class GDrawingScene extends GScene {
	/**
	 * Passed to every GDrawing load and save, so comment files go through the same IO manager the
	 * scene was built with.
	 */
	GFileIOManager fileIO;
	private GDrawing publicComments;
	private GDrawing privateComments;
	
	private GCompositeSceneObj baseDrawingSceneObj;
	private GCompositeSceneObj publicCommentsSceneObj;
	private GCompositeSceneObj privateCommentsSceneObj;
	private GCompositeSceneObj otherCommentsSceneObj;
	private GSelectSet selSet;	
	/**
	 * Starts at -1 and is only read and written through getCommentColor and setCommmentColor.
	 */
	private int defCommentColor;
	
	public GDrawingScene(String fontFilePath, GFileIOManager fileIO)	{
		super(fontFilePath);
		
		this.fileIO = fileIO;

		publicComments = new GDrawing();
		privateComments = new GDrawing();
		
		baseDrawingSceneObj = new GCompositeSceneObj();	
		publicCommentsSceneObj = new GCompositeSceneObj();
		privateCommentsSceneObj = new GCompositeSceneObj();
		
		otherCommentsSceneObj = new GCompositeSceneObj();
		
		// The base drawing goes in as an ordinary scene object, while the comment nodes below go
		// through AddCommentSceneObj, which keeps the drawing apart from the comment layers.
		this.AddSceneObj(baseDrawingSceneObj);
		
		this.AddCommentSceneObj(publicCommentsSceneObj);
		this.AddCommentSceneObj(privateCommentsSceneObj);
		this.AddCommentSceneObj(otherCommentsSceneObj);
		
		selSet = new GSelectSet(this);
		defCommentColor = -1;
	}
	
	/**
	 * The item joins the model before the lock is taken, and the save is run with modified set to
	 * true, so every new private comment is written out at once.
	 */
	public void addPrivateComment(GBaseDrawingItem drawingitem)	{
		privateComments.items.add(drawingitem);
		
		synchronized(this) {
			privateComments.setUpdated();
			privateCommentsSceneObj.AddSceneObj(drawingitem.getSceneObj());
			
			this.saveComments(true);
		}
	}

	/**
	 * Does nothing for a model unless its updated flag is set, and isModified is applied only to
	 * the private drawing. For example, right after deletePrivateComment the private count is 0,
	 * so the current comments directory is deleted rather than an empty file being saved.
	 */
	public void saveComments(boolean isModified)	{
		if(privateComments.isUpdated()) {
			privateComments.setModified(isModified);
			
			if(privateComments.items.count() == 0)
			{
				//delete  private comment dir as there is no private comment
				String commentDirname = GDrawingPathConfig.instance().getCurCommentsDir();
				File commentDirFile = new File(commentDirname);
				if(commentDirFile.exists())
					FileCommonUtil.deleteDir(commentDirFile);
				
			}
			else
				privateComments.SaveToFile(fileIO);
		}
		
		if(publicComments.isUpdated()) 
			publicComments.SaveToFile(fileIO);
		
	}
	
	 /**
	  * Clearing first means only one item's snap handles are on screen at a time, and the
	  * world/screen ratio sizes them for the current zoom.
	  */
	 public void updateCommentSnapPointsSceneObj(GBaseDrawingItem drawingitem) {
		 ClearTempSceneObj();
		 
         AddTempSceneObj(drawingitem.getSnapPointsSceneObj(this.getWorldScreenRatio()));
     }
	 
     /**
      * Looks for the item's render node first in the private layer, then in the public one, and
      * replaces the child at the same index so draw order is kept. Items in neither layer are
      * ignored, and nothing is saved here, only flagged for the next saveComments.
      */
     public void updateComment(GBaseDrawingItem drawingitem) {
    	 int index = this.privateCommentsSceneObj.findByTag(drawingitem.getSceneObj());
 		 if(index != -1) 	{ //is private comment
 			synchronized(this) {
 	 			privateComments.setUpdated();
 	 			privateCommentsSceneObj.SetChild(index, drawingitem.getSceneObj());
 			}
 		 }		 
 		 else 	{
 			 index = this.publicCommentsSceneObj.findByTag(drawingitem.getSceneObj());
 			if(index != -1) 	{ //is public comment
 				synchronized(this) {
 	 				publicComments.setUpdated();
 	 				publicCommentsSceneObj.SetChild(index, drawingitem.getSceneObj());
 				}
 			}
 		 }
        
     }
     
     /**
      * The node is replaced before the snap points are rebuilt, so the handles match the updated
      * item.
      */
     public void updateCommentWithSnapPointsSceneObj(GBaseDrawingItem drawingitem) {
    	 updateComment(drawingitem);
    	 updateCommentSnapPointsSceneObj(drawingitem);
     }
     
     /**
      * The private layer is checked first, and the temp graphics are cleared because they may hold
      * the deleted item's snap points. The change is only flagged, not saved.
      */
     public void deleteComment(GBaseDrawingItem drawingitem) {
    	 if(this.privateCommentsSceneObj.findByTag(drawingitem.getSceneObj()) != -1) 	{ //is private comment
    		synchronized(this) {
    			this.privateComments.items.remove(drawingitem);
				privateComments.setUpdated();
				privateCommentsSceneObj.RemoveSceneObj(drawingitem.getSceneObj());
				this.ClearTempSceneObj();
    		}
			 
		 }		 
		 else 	{
			 if(this.publicCommentsSceneObj.findByTag(drawingitem.getSceneObj()) != -1) 	{ //is public comment
				 synchronized(this) 
				 {	
					 this.publicComments.items.remove(drawingitem);
					 publicComments.setUpdated();
					 publicCommentsSceneObj.RemoveSceneObj(drawingitem.getSceneObj());
					 this.ClearTempSceneObj();
				 }
			 }
		 }
     }
     
     public GDrawing getPrivateComment()	{
    	 return privateComments;
     }
     
     /**
      * The selection is emptied before the items go, so it never points at removed comments, and
      * the final save finds 0 items and deletes the comments directory.
      */
     public void deletePrivateComment() {
    	 ClearTempSceneObj();  // clear variable graphics
    	 
    	 selSet.beginUpdate();
    	 selSet.clear();
    	 selSet.endUpdate();
    	 

    	 privateComments.clear();
	 	 privateComments.setUpdated();
		 synchronized(this) {
			 privateCommentsSceneObj.Clear();
		 }
		 saveComments(true);
     }
         
     public void showPrivateComent(boolean visible) {
		 ClearTempSceneObj();  // clear variable graphics
		 
		 selSet.beginUpdate();
    	 selSet.clear();
    	 selSet.endUpdate();
    	 
    	 // Visibility is set on the model as well as the node because GDrawingView.SnapDrawingItem
    	 // reads the model flag to decide whether private comments can be hit.
    	 privateComments.setVisible(visible);
		 synchronized(this)	{
			privateCommentsSceneObj.SetVisible(visible);
		 }
     }
     
   	/**
   	 * After the CAD load, the file name is recorded as the current drawing and the scene's model
   	 * center is copied into the static GBaseDrawingItem.modelCenter that items share.
   	 */
   	public void loadBaseDrawing(String fileName, boolean isOpenLinetype) {
		System.out.println("Begin load file");
		
		loadCADFile(fileName, isOpenLinetype);
		
		System.out.println("End load file");
        GDrawingPathConfig.instance().setCurDrawingName(fileName);
        
        GBaseDrawingItem.modelCenter.set(this.getModelCenter());
	}
    
	
	/**
	 * The private node is rebuilt from scratch after loading, and both model and node are forced
	 * visible whatever their state was before.
	 */
	public void loadPrivateCommentDrawing(String fileName) {
		this.loadDrawingFile(this.privateComments, fileName);

		synchronized(this) {		
			buildDrawingSceneObj(privateComments, privateCommentsSceneObj);
		}
		
		this.privateComments.setVisible(true);
		this.privateCommentsSceneObj.SetVisible(true);
	}

	/**
	 * Keeps only private items not yet synchronized, drops the rest, then loads the file on top of
	 * them and rebuilds their render layer. The save passes on whatever modified flag the load
	 * leaves.
	 */
	public void synchronizeWithOtherComments(String fileName) {
		List<GBaseDrawingItem> itemList = new LinkedList<GBaseDrawingItem>();
		
		Iterator<GBaseDrawingItem> itor = this.privateComments.items.GetIterator();
		while (itor.hasNext()) {
			GBaseDrawingItem item = itor.next();
			
			if(!item.isSynchronized())
				itemList.add(item);
		}
		
		// For example, with 5 private items of which 2 are unsynchronized, only those 2 stay
		// before the file is loaded.
		this.privateComments.items.clear();
		Iterator<GBaseDrawingItem> newItor = itemList.iterator();
		while(newItor.hasNext()) {
			GBaseDrawingItem item = newItor.next();
			
			this.privateComments.items.add(item);
		}
		
		this.privateComments.loadFromFile(this.fileIO, fileName);
		synchronized(this) {
			buildDrawingSceneObj(privateComments, privateCommentsSceneObj);
		}
		
		this.saveComments(this.privateComments.isModified());
	}
	
	/**
	 * Clears the target node and re-adds each item's scene object, skipping text items and items
	 * with no scene object. With 4 items, one text and one null, 2 nodes result. setChanged then
	 * marks the scene as changed.
	 */
	private void buildDrawingSceneObj(GDrawing	drawing, GCompositeSceneObj	objs)
	{
		objs.Clear();
		
		Iterator<GBaseDrawingItem> itr = drawing.items.GetIterator();
		while(itr.hasNext()) {
			GBaseDrawingItem drawitem = itr.next();

			if(drawitem.getType() == GDrawingItemType.ditText.getValue()) continue;
			
			GBaseSceneObj obj = drawitem.getSceneObj();
			if(obj != null) objs.AddSceneObj(obj); 
		}
	
		this.setChanged();
	}
	
	private void loadDrawingFile(GDrawing drawing, String fileName) {
		drawing.loadFromFile(this.fileIO, fileName);
	}
	
	public GSelectSet selSet(){
		return selSet;
	}
	
	public int getCommentColor()	{
		return defCommentColor;
	}
	
	public void setCommmentColor(int value)	{
		defCommentColor = value;
	}
}
