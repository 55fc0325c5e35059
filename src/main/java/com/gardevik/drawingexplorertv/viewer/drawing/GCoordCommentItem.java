/*
 * Coordinate annotation: it draws a leader line from an annotated point to a text point, a
 * horizontal divider, and the X text above and the Y text below. The displayed X and Y are the
 * model y and x with modelCenter added back, while coordinates in memory stay relative to
 * modelCenter: both loaders subtract it and saveToBinStream adds it. buildXYCoordText, run by
 * setTextHeightAndPosition, reads coordPos to build the strings, the divider length and the text
 * box, so setCoordPosition must be called first, as both loaders do.
 */
package com.gardevik.drawingexplorertv.viewer.drawing;

import com.gardevik.drawingexplorertv.viewer.common.StreamUtil;
import com.gardevik.drawingexplorertv.viewer.engine.GBaseSceneObj;
import com.gardevik.drawingexplorertv.viewer.engine.GColor;
import com.gardevik.drawingexplorertv.viewer.engine.GCompositeSceneObj;
import com.gardevik.drawingexplorertv.viewer.engine.GFontUtil;
import com.gardevik.drawingexplorertv.viewer.engine.GLine2DSceneObj;
import com.gardevik.drawingexplorertv.viewer.engine.GText2DSceneObj;
import com.gardevik.drawingexplorertv.viewer.geo.GBox2d;
import com.gardevik.drawingexplorertv.viewer.geo.GLine2d;
import com.gardevik.drawingexplorertv.viewer.geo.GVector2d;
import com.gardevik.drawingexplorertv.viewer.geo.GVector3f;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;

/**
 * 坐标标注图元
 */
public class GCoordCommentItem extends GBaseDrawingItem{

    /**
     * The annotated point, relative to modelCenter.
     */
    private GVector2d coordPos;
    private GVector2d textInsertPos;
    private float textHeight;
    /**
     * Stays null until buildXYCoordText runs; getBoundingBox then adds it to the box.
     */
    private GBox2d textBoundingBox;
    private float dimensionScale;

    private String coordYStr;
    private String coordXStr;
    private float textDividerLength;

    public GCoordCommentItem(){
        // The item cannot be dragged as a whole.
        bCanBeMoved = false;

        coordPos = new GVector2d();
        textInsertPos = new GVector2d();
        textBoundingBox = null;
        dimensionScale = 1.0f;

        pType = GDrawingItemType.ditCoordComment;
    }

    @Override
    public GBox2d getBoundingBox() {
        // Spans the annotated point, the text point and, once built, the text box.
        GBox2d boundingBox = new GBox2d(coordPos, textInsertPos);
        if(textBoundingBox != null){
            boundingBox.expand(textBoundingBox);
        }
        return boundingBox;
    }

    public void setCoordPosition(GVector2d point){
        // Does not rebuild the text; call setTextHeightAndPosition afterwards so the strings show
        // the new point.
        coordPos.set(point);
    }

    public void setTextHeightAndPosition(float height, GVector2d point){
        textHeight = height;
        textInsertPos.set(point);

        buildXYCoordText();
    }

    private void buildXYCoordText(){
        //标注的X、Y与模型坐标的x、y互换
        double y = coordPos.x + GBaseDrawingItem.modelCenter.x;
        double x = coordPos.y + GBaseDrawingItem.modelCenter.y;


        DecimalFormat textFormat = new DecimalFormat("#0.000");

        coordXStr = " X="+textFormat.format(x);
        coordYStr = " Y="+textFormat.format(y);
        float xTextWidth = GFontUtil.getTextWidth(coordXStr);
        float yTextWidth = GFontUtil.getTextWidth(coordYStr);

        // The wider of the two strings, scaled by textHeight and 0.8, sets the divider length; for
        // example a width of 5 at height 2 gives 8.
        textDividerLength = Math.max(xTextWidth,yTextWidth)*textHeight*0.8f;

        //直接用宽度最长的字符串做分割线的识别框
        double textBoxWidth = textDividerLength;
        // 2.2 text heights cover the two stacked lines.
        double textBoxHeight = textHeight * 2.2;

        GVector2d textVec = textInsertPos.sub(coordPos);
        // The direction collapses to a horizontal unit vector; a text point left of coordPos gives
        // (-1,0), anything else, including straight above or below, gives (1,0).
        if(textVec.x<0){
            textVec.set(-1,0);
        }else{
            textVec.set(1,0);
        }
        // The box is centered half a width along the divider, for example a text point at (0,0)
        // pointing right with width 8 gives center (4,0).
        GVector2d boxCenterPoint = textInsertPos.add(textVec.mul(0.5*textBoxWidth));
        textBoundingBox = new GBox2d(boxCenterPoint,textBoxWidth,textBoxHeight);
    }

    @Override
    protected GBaseSceneObj buildSceneObj() {
        GCompositeSceneObj objs = new GCompositeSceneObj();

        GColor color = new GColor(nColor);

        // 标注线
        // 开始画引出线
        GLine2DSceneObj lineObj = new GLine2DSceneObj(new GLine2d(coordPos, textInsertPos));
        lineObj.SetSingleColor(color);
        objs.AddSceneObj(lineObj);

        //确定textDivider的方向
        boolean bRightDirection = true;
        GVector2d textVec = textInsertPos.sub(coordPos);
        // Uses the same direction rule as buildXYCoordText, so the divider lines up with the text
        // box computed there.
        if(textVec.x<0){
            textVec.set(-1,0);
            bRightDirection = false;
        }else{
            textVec.set(1,0);
        }

        //画分割线
        GVector2d dividerEndPt = textInsertPos.add(textVec.mul(textDividerLength));
        GLine2DSceneObj dividerLineObj = new GLine2DSceneObj(new GLine2d(textInsertPos,dividerEndPt));
        dividerLineObj.SetSingleColor(color);
        objs.AddSceneObj(dividerLineObj);

        //确定字的插入点，文字平行于x轴放置，取分割线的左端点作为字的插入点
        GVector2d insertPt = new GVector2d();
        // Text is always left-justified at the divider's left end: the text point when pointing
        // right, the far end when pointing left.
        if(bRightDirection){
            insertPt.set(textInsertPos);
        }else{
            insertPt.set(dividerEndPt);
        }

        // A 0.2-height gap keeps the bottom-justified X line above the divider and the
        // top-justified Y line below it.
        double textPosOffset = textHeight*0.2;

        // X坐标文字在分割线上方，Y坐标文字在分割线下方
        GVector3f xPos = new GVector3f((float)insertPt.x, (float)(insertPt.y+textPosOffset),0.0f);
        GVector3f yPos = new GVector3f((float)insertPt.x, (float)(insertPt.y-textPosOffset),0.0f);

        // 画text(X坐标)
        GText2DSceneObj coordXTextObj = new GText2DSceneObj(
                coordXStr, xPos, 0, textHeight,
                GDrawingTypes.HorzAlignment.haLeftJustify,
                GDrawingTypes.VertAlignment.vaBottomJustify);
        coordXTextObj.SetSingleColor(color);
        objs.AddSceneObj(coordXTextObj);

        // 画text(Y坐标)
        GText2DSceneObj coordYTextObj = new GText2DSceneObj(
                coordYStr, yPos, 0, textHeight,
                GDrawingTypes.HorzAlignment.haLeftJustify,
                GDrawingTypes.VertAlignment.vaTopJustify);
        coordYTextObj.SetSingleColor(color);
        objs.AddSceneObj(coordYTextObj);

        return objs;
    }

    @Override
    protected void doLoadFromBinStream(DataInputStream inputStream) throws IOException {
        super.doLoadFromBinStream(inputStream);

        // After the base fields: coord x and y, text x and y as doubles, then the text height as a
        // float; this layout has no dimensionScale, so it keeps its default of 1.0.
        double coordPosX =  StreamUtil.readDouble(inputStream)-GBaseDrawingItem.modelCenter.x;
        double coordPosY =  StreamUtil.readDouble(inputStream)-GBaseDrawingItem.modelCenter.y;
        double textPosX =   StreamUtil.readDouble(inputStream)-GBaseDrawingItem.modelCenter.x;
        double textPosY =   StreamUtil.readDouble(inputStream)-GBaseDrawingItem.modelCenter.y;
        textHeight = StreamUtil.readFloat(inputStream);

        // This order matters, because the text build reads the coordPos set here.
        setCoordPosition(new GVector2d(coordPosX,coordPosY));
        setTextHeightAndPosition(textHeight, new GVector2d(textPosX,textPosY));


    }

    //从工程文件中读取图元信息
    public byte loadFromGCRXBinStream(DataInputStream inputStream, int fileFormatVersion) throws IOException {
        // Reads the GCR base header first and returns any non-OK result, such as brrHighVersion,
        // without reading the item's own fields.
        byte result = super.loadFromGCRXBinStream(inputStream, fileFormatVersion);
        if(result != GDrawingTypes.BufferReaderResult.brrOK){
            return result;
        }

        double coordPosX = StreamUtil.readDouble(inputStream)-GBaseDrawingItem.modelCenter.x;
        double coordPosY = StreamUtil.readDouble(inputStream)-GBaseDrawingItem.modelCenter.y;
        double textPosX =  StreamUtil.readDouble(inputStream)-GBaseDrawingItem.modelCenter.x;
        double textPosY =  StreamUtil.readDouble(inputStream)-GBaseDrawingItem.modelCenter.y;
        textHeight = StreamUtil.readFloat(inputStream);
        // Present only in the GCR layout, after the text height.
        dimensionScale = StreamUtil.readFloat(inputStream);

        setCoordPosition(new GVector2d(coordPosX,coordPosY));
        setTextHeightAndPosition(textHeight, new GVector2d(textPosX,textPosY));

        return GDrawingTypes.BufferReaderResult.brrOK;
    }

    @Override
    public void saveToBinStream(DataOutputStream outputStream) throws IOException {
        // Writes the layout that loadFromGCRXBinStream reads: base header, four doubles, then two
        // floats.
        super.saveToBinStream(outputStream);

        StreamUtil.writeDouble(outputStream,coordPos.x+GBaseDrawingItem.modelCenter.x);
        StreamUtil.writeDouble(outputStream,coordPos.y+GBaseDrawingItem.modelCenter.y);
        StreamUtil.writeDouble(outputStream,textInsertPos.x+GBaseDrawingItem.modelCenter.x);
        StreamUtil.writeDouble(outputStream,textInsertPos.y+GBaseDrawingItem.modelCenter.y);
        StreamUtil.writeFloat(outputStream,textHeight);
        StreamUtil.writeFloat(outputStream, dimensionScale);
    }

    @Override
    public int getSnapPriority() {
        return GDrawingTypes.SnapPriority.spMiddle;
    }

    // 删除点的位置
    @Override
    protected GVector2d getDeletePoint(float fScale) {

        // Uses one margin instead of the base class's four, so the delete icon sits at the dotted
        // box's max corner, for example 10 units out with boxOffset 10 and fScale 1.
        GBox2d box = getBoundingBox();
        GVector2d vector2d = null;
        if (box != null) {
            box.offset(boxOffset * fScale);   // 虚线框外扩（像素大小）
            vector2d = new GVector2d(box.maxPt);
        }

        return vector2d;
    }

    /**
     * 17 + 4 × 8 + 2 × 4 = 57 bytes, matching what saveToBinStream writes.
     */
    @Override
    public int getDataLength() {
        // 图元基类写出的数据量
        return baseDataLength
                // 自身定义的 coordPos + textInsertPos的数据量
                + DOUBLE_SIZE * 4
                // textHeight + dimensionScale的数据量
                + FLOAT_SIZE * 2;
    }

    @Override
    public int getCurVersion() {
        // Compared with the stored version on load, so stored versions above 1 are rejected.
        return 1;
    }
}
