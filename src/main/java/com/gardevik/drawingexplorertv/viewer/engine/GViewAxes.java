/*
 * Builds a line-list scene object that draws three coordinate axes from the origin, each 10 units
 * long, with arrowhead strokes and extra marking strokes beyond each tip. The constructor sets
 * GL_LINES and passes one packed coordinate array to the base class, plus one colour per vertex.
 * The x axis is red, y is green and z is blue. setPosition separately fills transMatrix with a
 * translation to the given point.
 */
package com.gardevik.drawingexplorertv.viewer.engine;

import android.opengl.Matrix;

import com.gardevik.drawingexplorertv.viewer.geo.GVector3f;

import javax.microedition.khronos.opengles.GL10;

public class GViewAxes extends GCommon3DSceneObj {

	private float[] xColor = {1.0f, 0.0f, 0.0f, 1.0f};
	private float[] yColor = {0.0f, 1.0f, 0.0f, 1.0f};
	private float[] zColor = {0.0f, 0.0f, 1.0f, 1.0f};
	private GVector3f position;
	/**
	 * Holds the translation built by setPosition; it stays all zeros until setPosition is first
	 * called.
	 */
	final float[] transMatrix = new float[16];
	
	public GViewAxes() {
		super();	
		this.primitiveType = GL10.GL_LINES;

		buildVertexData();
	}	
	
	private void buildVertexData() {
		float[] pos = new float[] {			
			0.0f, 0.0f, 0.0f, 
			10.0f, 0.0f, 0.0f, 
			10.0f, 0.0f, 0.0f, 
			8.0f, 1.0f, 0.0f, 
			10.0f, 0.0f, 0.0f, 
			8.0f, -1.0f, 0.0f, 
			12.0f, 1.0f, 0.0f, 
			10.5f, -1.0f, 0.0f, 
			12.0f, -1.0f, 0.0f, 
			10.5f, 1.0f, 0.0f
		};
		float[] pos2 = new float[] {			
			0.0f, 0.0f, 0.0f, 
			0.0f, 10.0f, 0.0f, 
			0.0f, 10.0f, 0.0f, 
			0.0f, 8.0f, 1.0f, 
			0.0f, 10.0f, 0.0f, 
			0.0f, 8.0f, -1.0f, 
			0.0f, 11.0f, 0.0f, 
			0.0f, 11.5f, 0.5f, 
			0.0f, 10.0f, 1.0f, 
			0.0f, 11.5f, -0.5f
		};
		float[] pos3 = new float[] {			
			0.0f, 0.0f, 0.0f, 
			0.0f, 0.0f, 10.0f, 
			0.0f, 0.0f, 10.0f, 
			1.0f, 0.0f, 8.0f, 
			0.0f, 0.0f, 10.0f, 
			-1.0f, 0.0f, 8.0f, 
			0.5f, 0.0f, 12.5f, 
			-0.5f, 0.0f, 12.5f, 
			-0.5f, 0.0f, 12.5f, 
			0.5f, 0.0f, 12.5f, 
			0.5f, 0.0f, 11.0f, 
			-0.5f, 0.0f, 11.0f
		};
		// The arrays give 96 floats in total (30 for x, 30 for y, 36 for z), so there are 32
		// vertices and 32 colours. Each array length must be a multiple of 3, and for GL_LINES it
		// must hold an even number of vertices.
		int nSize = pos.length + pos2.length + pos3.length;
		int nColorSize = nSize/3;
		float[] vertexData = new float[nSize];
		GColor[] vexColor = new GColor[nColorSize];
		int j, k = 0;
		j = 0;
		// Each pass copies one x,y,z triple and adds one colour, so j and k advance together
		// across all three loops.
		for (int i = 0; i < pos.length; ) {
			vertexData[j++] = pos[i++];        
        	vertexData[j++] = pos[i++];        
        	vertexData[j++] = pos[i++];
        	vexColor[k++] = new GColor(xColor[0], xColor[1], xColor[2], xColor[3]);
		}
		for (int i = 0; i < pos2.length; ) {
			vertexData[j++] = pos2[i++];        
        	vertexData[j++] = pos2[i++];        
        	vertexData[j++] = pos2[i++];
        	vexColor[k++] = new GColor(yColor[0], yColor[1], yColor[2], yColor[3]);
		}
		for (int i = 0; i < pos3.length; ) {
			vertexData[j++] = pos3[i++];        
        	vertexData[j++] = pos3[i++];        
        	vertexData[j++] = pos3[i++];
        	vexColor[k++] = new GColor(zColor[0], zColor[1], zColor[2], zColor[3]);
		}
		SetVerticeAry(vertexData);
		SetColorAry(vexColor);
	}
	
	public void setPosition(GVector3f pos) {
		position = pos;
		Matrix.setIdentityM(transMatrix, 0);   
		Matrix.translateM(transMatrix, 0, position.x, position.y, position.z);
	}

}
