/*
 * Runs cloud object-storage operations (existence and version check, download, upload, delete) and
 * a directory listing, each on its own thread, and reports each outcome to a Handler listener as
 * an OperatorResult. A static block sets up the OSS client once for the class. It installs a token
 * generator that asks a remote endpoint to sign each request, sets the host and a private ACL, and
 * creates the single bucket that all threads share. Signing and listing both go through
 * getInfoFromServer, which posts form parameters and parses a JSON reply. Each public *Async
 * method returns at once, and results arrive on the listener's thread in whatever order the
 * threads finish.
 */
package com.gardevik.drawingexplorertv;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import com.aliyun.mbaas.oss.OSSClient;
import com.aliyun.mbaas.oss.model.AccessControlList;
import com.aliyun.mbaas.oss.model.OSSException;
import com.aliyun.mbaas.oss.model.OSSResponseInfo;
import com.aliyun.mbaas.oss.model.TokenGenerator;
import com.aliyun.mbaas.oss.storage.OSSBucket;
import com.aliyun.mbaas.oss.storage.OSSData;
import com.aliyun.mbaas.oss.storage.OSSFile;
import com.aliyun.mbaas.oss.storage.OSSMeta;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class GCloudFileOperator {

	/**
	 * Payload carried in Message.obj for every operation. AssignedFileversion keeps "0" unless the
	 * exist check finds a version header. FileList is set only by the listing, and ErrInfo only by
	 * the delete and exist failure paths.
	 */
	public class OperatorResult{
		public int Code;
		public int OperatorType;
		public String ErrInfo;
		public String AssignedFileversion;
		public List<String> FileList;
		
		public OperatorResult()
		{
			this.OperatorType = -1;
			AssignedFileversion = "0";
		}
	}
	
	/**
	 * Values for OperatorResult.OperatorType, so a single listener can tell which of several
	 * concurrent operations finished.
	 */
	public final static int	OPERATOR_EXISTFILE = 0;
	public final static int	OPERATOR_DOWNLOADFILE= 1;
	public final static int	OPERATOR_UPLOADFILE = 2;
	public final static int	OPERATOR_GETFILELIST = 3;
	public final static int OPERATOR_DELETEFILE = 4;
	
	/**
	 * Used both as Message.what and as OperatorResult.Code. The two can differ, as in delete, so
	 * callers should read Code.
	 */
	public final static int OPERATOROK = 0;
	public final static int OPERATORFailure = 1;
	public final static int OPERATORPROCESS = 2;
	public final static int OPERATORCOTENTNOTFOUND = 3;
	
	static String accessKey = "";
	static String screctKey = "";
	static final String bucketName = "yuntudata";
	/**
	 * Custom metadata header names. Upload writes the version and a delete flag of "0", and the
	 * exist check reads the version header back case-insensitively.
	 */
	static final String ossFileVersionTag = "X-OSS-Meta-AssignedFileversion";
	static final String ossFileDeleteFlagTag = "X-OSS-Meta-FileDeleteFlag";
	static final String ossFileDeleteFlagTrueValue = "1";
	static final String ossFileDeleteFlagFalseValue = "0";
	/**
	 * Created once in the static block and used by every operation thread.
	 */
	static  OSSBucket bucket;
	
	static
	{
		// Every request the OSS client makes is signed through this callback, which runs on the
		// calling operation thread and does a blocking HTTP post.
		OSSClient.setGlobalDefaultTokenGenerator(new TokenGenerator()
		{
			public String generateToken(String httpMethod, String md5, String type, String date, String ossHeaders,
					String resource)
			{
				// The string to sign joins the method, MD5, content type and date with newlines,
				// then the OSS headers followed directly by the resource with no newline between
				// them.
				String content =  "" + httpMethod + "\n" + md5 + "\n" + type + "\n" + date + "\n" + ossHeaders + resource;
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				String authaddress = GCloudFileOperator.getauth();
				params.add(new BasicNameValuePair("content", content));
				JSONObject object = getInfoFromServer(authaddress, params);
				String auth = "";
				try {
					// When getInfoFromServer returned null, getString throws and the catch leaves
					// auth empty, so the request goes out with an empty token and the OSS call
					// fails.
					auth = object.getString("token");
					Log.d("onSign", auth);
				} catch (Exception e) {

				}
				return auth;
			}
		});
		OSSClient.setGlobalDefaultHostId("oss-cn-beijing.aliyuncs.com");
		OSSClient.setGlobalDefaultACL(AccessControlList.PRIVATE);
		bucket = new OSSBucket(bucketName);
		
	}
	
	private GCloudFileOperatorListener listener;
	private Context context;
	
	
	public GCloudFileOperator(Context context, GCloudFileOperatorListener listener)
	{
		this.context = context;
		this.listener = listener;

		// OSSClient needs an application context before any operation runs, so create an instance
		// before calling any *Async method.
		OSSClient.setApplicationContext(context.getApplicationContext());
	}

	/**
	 * Posts params as a UTF-8 form to url and parses the body as JSON. It returns null on any
	 * non-200 status or any exception, so callers must null-check.
	 */
	private static JSONObject getInfoFromServer(String url, List<NameValuePair> params) {

		HttpPost httppost = new HttpPost(url);
		HttpClient httpclient = new DefaultHttpClient();
		try {
			if (params != null) {
				httppost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			}
			HttpResponse response = httpclient.execute(httppost);

			if (response.getStatusLine().getStatusCode() == 200) {

				byte[] bytesresuly = EntityUtils.toByteArray(response.getEntity());
				String resuly = new String(bytesresuly, "UTF-8");
				return new JSONObject(resuly);
			}

		} catch (Exception e) {
		} finally {
			// A new client is made for each call, so its connections are shut down here on success
			// and failure alike.
			httpclient.getConnectionManager().shutdown();
		}

		return null;
	}
	
	/**
	 * Each async call starts a new thread with no queue, so two uploads of the same key race and
	 * the later upload wins.
	 */
	public void upLoadFileAsync(String key, String assignedFileVersion, String filePath)
	{
		new upLoadFileThread(key, assignedFileVersion, filePath).start();
	}
	
	public void downloadFileAsync(String key, String filePath)
	{
		new downLoadFileThread(key, filePath).start();
	}
	
	public void getFileListAsync(String dirPath)
	{
		new GetFileListThread(dirPath).start();
	}
	
	public void existFileAsync(String key)
	{
		new existFileThread(key).start();
	}
	
	public void deleteFileAsync(String key)
	{
		new deleteFileThread(key).start();
	}
	private class deleteFileThread extends Thread {
		
		private String key;

		public deleteFileThread(String key)
		{
			try {
				// Object keys are URL-encoded before use, so "a/b c" becomes "a%2Fb+c". The same
				// applies in every thread except the listing.
				key = URLEncoder.encode(key,"UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			this.key = key;
		}
		
		@Override
		public void run()
		{
			OSSData ossData = new OSSData(bucket, key);
			
			try {
				ossData.delete();
				Message msg = new Message();
				msg.what = OPERATOROK;
				OperatorResult result = new OperatorResult();
				result.Code = OPERATOROK;
				result.OperatorType = OPERATOR_DELETEFILE;
				msg.obj = result;
				listener.sendMessage(msg);
			}catch (OSSException ossException) {
				Message msg = new Message();
				msg.what = OPERATORFailure;
				OperatorResult result = new OperatorResult();
				result.OperatorType = OPERATOR_DELETEFILE;
				// Only a service error carries an HTTP status; network and client errors always
				// count as failure.
				if(ossException.getExceptionType() == OSSException.ExceptionType.OSS_EXCEPTION)
				{
					OSSResponseInfo resp = ossException.getOssRespInfo();
					int statusCode = resp.getStatusCode();
					//if 404,means file has deleted.
					if(statusCode != 404 && statusCode != 204)
					{
						result.Code = OPERATORFailure;
					}else
					{
						result.Code = OPERATOROK;
					}
				}else
				{
					result.Code = OPERATORFailure;
				}
				// ErrInfo is set even when Code was turned into OPERATOROK.
				result.ErrInfo = ossException.toString();
				msg.obj = result;
				listener.sendMessage(msg);
			}
		}
	}
	
	private class existFileThread extends Thread {
		
		private String key;

		public existFileThread(String key){
			try {
				key = URLEncoder.encode(key,"UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			this.key = key;
		}
		
		@Override
		public void run()
		{
			// Fetches only the object's metadata, not its content, to test existence and read the
			// assigned version.
			OSSMeta meta = new OSSMeta(bucket, key);
			try {
				List<BasicNameValuePair> metadata = meta.getMeta();
				Message msg = new Message();
				msg.what = OPERATOROK;
				OperatorResult result = new OperatorResult();
				result.Code = OPERATOROK;
				result.OperatorType = OPERATOR_EXISTFILE;
				// Stops at the first matching header. If none matches, AssignedFileversion stays
				// at its default "0".
				for(BasicNameValuePair namevalue : metadata)
				{
					if(namevalue.getName().equalsIgnoreCase(ossFileVersionTag))
					{
						result.AssignedFileversion = namevalue.getValue();
						Log.d("onSuccess", "getversion");
						break;
					}
				}
				msg.obj = result;
				listener.sendMessage(msg);
			} catch (OSSException ossException) {
				Message msg = new Message();
				msg.what = OPERATORFailure;
				OperatorResult result = new OperatorResult();
				result.OperatorType = OPERATOR_EXISTFILE;
				if(ossException.getExceptionType() == OSSException.ExceptionType.OSS_EXCEPTION)
				{
					OSSResponseInfo resp = ossException.getOssRespInfo();
					if(resp.getStatusCode() == 404)
					{
						// A 404 is reported as a distinct code so callers can tell a missing
						// object from a failed request.
						result.Code = OPERATORCOTENTNOTFOUND;
					}else
					{
						result.Code = OPERATORFailure;
					}
				}else
				{
					result.Code = OPERATORFailure;
				}
				result.ErrInfo = ossException.toString();
				msg.obj = result;
				listener.sendMessage(msg);
			}
		}
	}
	
	private class GetFileListThread extends Thread {
		private String dirPath;
		
		public GetFileListThread(String dirPath) {
			this.dirPath = dirPath;
		}

		@Override
		public void run() {
			Message msg = new Message();
			OperatorResult result = new OperatorResult();
			result.Code = OPERATOROK;
			result.OperatorType = OPERATOR_GETFILELIST;
			try {
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("dirs", dirPath));
				// The listing is done by a separate server endpoint, not by the OSS client, and
				// dirPath is sent unencoded as a form field.
				String listaddress = GCloudFileOperator.getlist();

				JSONObject jsonResult = getInfoFromServer(listaddress, params);

				// A null reply, meaning a non-200 status or a network error, falls through to the
				// failure message below.
				if (jsonResult != null) {
					JSONArray filelist = jsonResult.getJSONArray("file_list");
					result.FileList = new ArrayList<String>();
					for (int i = 0; i < filelist.length(); i++) {
						JSONObject file = filelist.getJSONObject(i);
						long size = file.getLong("size");

						// Entries under 4 bytes are left out; a size of 3 is skipped and 4 is
						// kept. A missing "file_list", "size" or "name" throws and fails the call;
						// FileList is then null or keeps the names read before.
						if (size < 4) {
							continue;
						}
						String filename = file.getString("name");
						result.FileList.add(filename);
					}

					msg.what = OPERATOROK;
					result.Code = OPERATOROK;
					msg.obj = result;
					listener.sendMessage(msg);
					return;
				}
			}catch (Exception e)
			{}

			// Reached when the reply is null or anything in the try throws; the exception itself
			// is discarded.
			msg.what = OPERATORFailure;
			result.Code = OPERATORFailure;
			result.OperatorType = OPERATOR_GETFILELIST;
			msg.obj = result;
			listener.sendMessage(msg);
		}
	}

	private class downLoadFileThread extends Thread {
		
		private String key;
		private String filePath;

		public downLoadFileThread(String key, String filePath){
			try {
				key = URLEncoder.encode(key,"UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			this.key = key;
			this.filePath = filePath;
		}
		
		@Override
		public void run()
		{	
			OSSFile ossFile = new OSSFile(bucket, key);
			try {
				ossFile.downloadTo(filePath);
				Message msg = new Message();
				msg.what = OPERATOROK;
				OperatorResult result = new OperatorResult();
				result.Code = OPERATOROK;
				result.OperatorType = OPERATOR_DOWNLOADFILE;
				msg.obj = result;
				listener.sendMessage(msg);
			} catch (OSSException e) {
				Message msg = new Message();
				msg.what = OPERATORFailure;
				OperatorResult result = new OperatorResult();
				// No ErrInfo is recorded on download failure, and a partly written local file is
				// not removed here.
				result.Code= OPERATORFailure;
				result.OperatorType = OPERATOR_DOWNLOADFILE;
				msg.obj = result;
				listener.sendMessage(msg);
			}
		}
	}
	
	private class upLoadFileThread extends Thread {
		
		private String key;
		private String filePath;
		private String assignedFileVersion;

		public upLoadFileThread(String key, String assignedFileVersion, String filePath){
			try {
				key = URLEncoder.encode(key,"UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			this.key = key;
			this.assignedFileVersion = assignedFileVersion;
			this.filePath = filePath;
		}

		@Override
		public void run()
		{
			FileInputStream in = null;
			try
			{
				File file = new File(filePath);

				// The whole file is read into one buffer, so its size must fit in an int and in
				// memory.
				int length = (int)file.length();
				in = new FileInputStream(file);
				byte[] buffer = new byte[length];
				in.read(buffer, 0, length);
				
				OSSData ossData = new OSSData(bucket, key);
				
				ossData.setData(buffer,"application/octet-stream");
				ossData.enableUploadCheckMd5sum();
				// The version header is what the exist check later reads back; the delete flag is
				// always written as "0" here.
				ossData.addXOSSMetaHeader(ossFileVersionTag, assignedFileVersion);
				ossData.addXOSSMetaHeader(ossFileDeleteFlagTag, ossFileDeleteFlagFalseValue);
				
				ossData.upload();
				Message msg = new Message();
				msg.what = OPERATOROK;
				OperatorResult result = new OperatorResult();
				result.Code = OPERATOROK;
				result.OperatorType = OPERATOR_UPLOADFILE;
				msg.obj = result;
				listener.sendMessage(msg);
				// The return skips the shared failure message below. Each of the three catches
				// instead falls through, after finally closes the stream, to send OPERATORFailure
				// without ErrInfo.
				return;
			} 
			catch (OSSException e)
			{
				
			}
		    catch (FileNotFoundException e) 
		    {
		    	
		    } catch (IOException e)
		    {
		    	
		    }
			finally 
			{
		    	if (in != null) 
		    	{
		    		try 
		    		{
		    			in.close();
		    		} 
		    		catch (IOException e)
		    		{
		    			
		    		}
		    	}
			}
			Message msg = new Message();
			msg.what = OPERATORFailure;
			OperatorResult result = new OperatorResult();
			result.Code = OPERATORFailure;
			result.OperatorType = OPERATOR_UPLOADFILE;
			msg.obj = result;
			listener.sendMessage(msg);
		}
	}
	/**
	 * Declared native; the token generator uses getauth's result as its signing POST URL, and the
	 * listing uses getlist's result as its listing POST URL.
	 */
	public static native String getauth();
	public static native String getlist();
	
}
