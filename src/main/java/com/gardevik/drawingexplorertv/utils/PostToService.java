/*
 * Sends HTTP POST requests and returns the response body as a string, or null when the device is
 * offline, the status is not 200 or an exception is caught. PostRequest uses Commons HttpClient:
 * with an existing, non-empty file it builds a multipart body and reports upload progress to a
 * Handler, otherwise it sends the map as form parameters. postRequest uses the HttpComponents
 * client to send one Java-serialized UserinfoVO or a list of them. Both methods check connectivity
 * first and read none of the fields.
 */
package com.gardevik.drawingexplorertv.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.multipart.FilePart;
import org.apache.commons.httpclient.methods.multipart.Part;
import org.apache.commons.httpclient.methods.multipart.StringPart;
import org.apache.commons.httpclient.params.HttpMethodParams;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.SerializableEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;

public class PostToService {
	private Context mContext;
	private Map<String, String> valueMap;
	private File file;
	private Handler mHandler;
	private String url;
	
	public PostToService(){
		
	}
	public PostToService(Context mContext,Map<String, String> valueMap,File file,Handler mHandler,String url) {
		super();
		// the arguments are not stored in the fields
	}
	
	/**
	 * The body shape depends on the file. A file that is non-null, exists and has length above
	 * zero gives a multipart body. Anything else gives a form post, so with a null file mHandler
	 * is never touched.
	 */
	public String PostRequest(final Context mContext,Map<String, String> valueMap,final File file,final Handler mHandler,String url) throws FileNotFoundException{
		String returnValue = null;
		if(!NetworkUtil.isConnected(mContext)){
			return returnValue;
		}
		HttpClient client = new HttpClient();
		PostMethod filePost = new PostMethod(url);
		// Form and string-part values are encoded as UTF-8.
		filePost.getParams().setParameter(HttpMethodParams.HTTP_CONTENT_CHARSET, "utf-8");
		try {
			if(file!=null&&file.exists()&&file.length()>0){
				// valueMap must be non-null here because ispic and belongid are read from it
				// directly.
				Part[] parts = {  
					    new FilePart("filedata",file),
					    new StringPart("ispic", valueMap.get("ispic")),
					    new StringPart("belongid", valueMap.get("belongid"),"utf-8")
		            } ;
				filePost.setRequestEntity(new CustomMultipartEntity(parts, filePost.getParams(), new CustomMultipartEntity.ProgressListener() {
					
					@Override
					public void transferred(long num) {
						System.out.println(num);
						Message msg = Message.obtain();
						msg.what = 0;
						msg.obj = file.getName();
						// Each value passed to transferred goes to mHandler with what 0, the file
						// name in obj and arg2 -1. arg1 holds the value while it is below the file
						// length and becomes -1 once it reaches it: for a 1000-byte file, 400
						// gives arg1 400 and 1000 gives -1.
						int sent = -1;
						if(num<file.length()){
							sent = (int) num;
						}
						msg.arg2 = -1;
						msg.arg1 = sent;
						mHandler.sendMessage(msg);
					}
				}));
			}else{
				if(valueMap!=null){
					Iterator<Entry<String, String>> it = valueMap.entrySet().iterator();
					while (it.hasNext()) {
						Entry<String, String> entry = it.next();
						// Null values are skipped, so an unset field is left out of the form
						// rather than sent empty.
						if(entry.getValue()!=null){
							filePost.addParameter(entry.getKey(), entry.getValue());
						}
					}
				}
			}
			
			// executeMethod blocks on network I/O, which is why the callers run this from
			// AsyncTask.doInBackground.
			int statusCode = client.executeMethod(filePost);			
			if (statusCode != HttpStatus.SC_OK) {  
				return null;
			}
			else
			{
				returnValue = filePost.getResponseBodyAsString();
				return returnValue;
			}				
		} catch (HttpException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return returnValue;
	}
	
	/**
	 * Sends infovos when multi is true and infovo otherwise, so the other argument may be null.
	 * multi itself must be non-null because it is unboxed.
	 */
	public String postRequest(Context mContext,ArrayList<UserinfoVO> infovos,UserinfoVO infovo,String url,Boolean multi) {
		String res = null;
		if(!NetworkUtil.isConnected(mContext)){
			return res;
		}
		HttpPost post = new HttpPost();

		try {
			if (multi) {
				post.setURI(new URI(url));
				// The true flag serializes the object into a buffer up front, so the entity has a
				// known length before sending.
				HttpEntity httpEntity = new SerializableEntity(infovos, true);
				post.setEntity(httpEntity);
			} else {
				post.setURI(new URI(url));
				HttpEntity httpEntity = new SerializableEntity(infovo, true);
				post.setEntity(httpEntity);
			}

			org.apache.http.client.HttpClient httpClient = new DefaultHttpClient();
			// Connect and read timeouts are each 3000 ms. A server that does not answer in time
			// raises an exception, which the catch turns into a null result.
			httpClient.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 3000);
			httpClient.getParams().setParameter(
					CoreConnectionPNames.SO_TIMEOUT, 3000);

			HttpResponse response = httpClient.execute(post);

			// Any status other than 200 leaves res null, the same result as being offline or
			// failing.
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				res = EntityUtils.toString(response.getEntity());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return res;
	}

	private Context getApplicationContext() {
		return null;
	}
}
