/*
 * Base for scene objects drawn from flat vertex arrays with OpenGL ES 1.x. Subclasses fix the
 * number of floats per vertex through VertexSize, and callers fill the vertex, color and normal
 * buffers. Draw binds those buffers and issues glDrawArrays with primitiveType. When a color
 * buffer exists it takes precedence over singleColor.
 */
package com.gardevik.drawingexplorertv.viewer.engine;

import com.gardevik.drawingexplorertv.viewer.common.BufferUtil;

import java.nio.Buffer;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public abstract class GBaseCommonSceneObj extends GBaseSceneObj {
	FloatBuffer vertices;
	FloatBuffer colors;
	FloatBuffer normals;
	GColor[] colorList;
	GColor singleColor;
	int primitiveType = 0;
	int vertexCount;
	
	public void SetVerticeAry(float[] verticeAry){
		if (vertices != null) {
			((Buffer) vertices).clear();
		}
		int len = verticeAry.length;
		vertices = BufferUtil.fBuffer(verticeAry);
		// vertexCount counts vertices, not floats: 8 floats with VertexSize 2 give 4.
		vertexCount = len / VertexSize();
	}
	
	public void SetPrimitiveType(int type)
	{
		primitiveType = type;
	}
	
	/**
	 * Each GColor becomes four floats in R, G, B, A order, and GL reads them as one color per
	 * vertex.
	 */
	public void SetColorAry(GColor[] ColorAry){
		colorList = ColorAry;
		BuildColorsAry();
	}
	
	public void SetNormalAry(float[] normalAry){
		if (normals != null) {
			((Buffer) normals).clear();
		}
		if (normalAry != null) {
			normals = BufferUtil.fBuffer(normalAry);
		}
	}
	
	public void SetSingleColor(GColor color){
		singleColor = color;
	}
	
	public int GetSize(){
		return vertexCount;
	}
	
    private void BuildColorsAry() {
    	if (colors != null) {
    		((Buffer) colors).clear();
		}
        float colorAry[] = new float[colorList.length * 4];
        int k = 0;
        for (int i = 0; i < colorList.length; i++) {
            colorAry[k++] = colorList[i].R;
            colorAry[k++] = colorList[i].G;
            colorAry[k++] = colorList[i].B;
            colorAry[k++] = colorList[i].A;
        }
        colors = BufferUtil.fBuffer(colorAry);
    }
	
    @Override
    public void Draw(GL10 gl, float scale) {
        if (this.Visible()) {
            gl.glDisable(GL10.GL_LIGHTING);
            ((Buffer) vertices).position(0);
            gl.glVertexPointer(VertexSize(), GL10.GL_FLOAT, 0, vertices);
            if (this.colors != null) {
                gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
                ((Buffer) colors).position(0);
                gl.glColorPointer(4, GL10.GL_FLOAT, 0, colors);
            } else {
            	gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
                // With no color array and no singleColor, whatever GL color was set by an earlier
                // draw applies.
                if (singleColor != null) {
                    gl.glColor4f(singleColor.R, singleColor.G, singleColor.B, singleColor.A);
                }
            }
            
            if (this.normals != null) {
                gl.glEnableClientState(GL10.GL_NORMAL_ARRAY);
                ((Buffer) normals).position(0);
                gl.glNormalPointer(GL10.GL_FLOAT, 0, normals);
            }
            int nTimes = 3;
            // large arrays are drawn in three batches
            if(this.GetSize() > 900)
            {   
	            // Above 900 vertices, the draw is split into three calls. Each of the first two
	            // counts is rounded down to a multiple of VertexSize, and the third call takes the
	            // rest. For 1000 2D vertices, 1000/6 is 166 and times 2 is 332, so the calls cover
	            // vertices 0-331, 332-663 and 664-999 (336 vertices).
	            int nBetchCount = this.GetSize() / (VertexSize() *nTimes);
	            nBetchCount *=VertexSize(); 
	        	for( int j=0;j < 2; j++)
	        	{ 
	        		gl.glDrawArrays(primitiveType, j * nBetchCount, nBetchCount);
	        	} 
	        	gl.glDrawArrays(primitiveType, nBetchCount *2, this.GetSize()-nBetchCount*2);
            }
            else{
            	gl.glDrawArrays(primitiveType, 0, this.GetSize());
            }
        }
    }
    
    /**
     * Floats per vertex, 2 or 3 in the subclasses shown. It sets the vertex pointer size, the
     * vertex count and the batch sizes.
     */
    abstract int VertexSize();
}
