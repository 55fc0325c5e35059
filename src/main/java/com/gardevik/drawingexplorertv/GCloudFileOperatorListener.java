/*
 * Handler that gets each operation's Message on its own looper thread. OPERATORPROCESS messages go
 * to process with arg1 and arg2, and every other message goes to done with its OperatorResult.
 */
package com.gardevik.drawingexplorertv;

import android.os.Handler;
import android.os.Message;

public class GCloudFileOperatorListener extends Handler {
	
	@Override
	public final void handleMessage(Message msg) {
		// Subclasses override process and done, not this method, which is final.
		super.handleMessage(msg);   
		 GCloudFileOperator.OperatorResult result = (GCloudFileOperator.OperatorResult)msg.obj;
		if (msg.what == GCloudFileOperator.OPERATORPROCESS) { 
			process(msg.arg1, msg.arg2); 
		}else
		{
			done(result);
		}
	}
	
	public void process(int finishedSize, int totalSize) {
		
	}
	
	public  void done(GCloudFileOperator.OperatorResult result) {
		
	}	
}
