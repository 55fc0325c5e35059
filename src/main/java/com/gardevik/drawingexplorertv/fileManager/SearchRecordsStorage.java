/*
 * Process-wide singleton that holds a keyword and a list of file paths, and reads and writes them
 * as one JSON object of the form {"Keyword": ..., "Records": [{"FileName": ...}, ...], "Version":
 * 1}. readFromFile remembers the path it is given, and saveToFile writes back to that same path,
 * so a read has to come before any save. Callers change the public keyWord and recordList directly
 * between the two calls.
 */
package com.gardevik.drawingexplorertv.fileManager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class SearchRecordsStorage
{
    /**
     * Created eagerly when the class loads, so instance() always returns this one object.
     */
    private static final SearchRecordsStorage storage = new SearchRecordsStorage();
    
    private SearchRecordsStorage()
    {
    }
    
    public static SearchRecordsStorage instance()
    {
        return storage;
    }
    
    private final String VERSION_TAG = "Version";
    private final String KEYWORD_TAG = "Keyword";
    private final String RECORDS_TAG = "Records";
    private final String FILENAME_TAG = "FileName";
  
    /**
     * Written on every save; readFromFile never reads it back.
     */
    private final int Version = 1;
    public String keyWord;
    private String fileName;
    public List<String> recordList = new ArrayList<String>();
    
    /**
     * Clears recordList first, so a missing or empty file leaves it empty and returns false.
     * Otherwise it returns true even if JSON parsing fails partway; records parsed before the
     * failure stay in the list.
     */
    public boolean readFromFile(String fileName)
    {
        recordList.clear();
        // Stored before the existence check, so a later saveToFile can create the file even when
        // this read found nothing.
        this.fileName = fileName;
        File file = new File(this.fileName);
        if (!file.exists())
        {
            return false;
        }
        BufferedReader bufferIn = null;
        char[] buffer = new char[1024];
        String data = "";
        try
        {
            bufferIn = new BufferedReader(new FileReader(fileName));
            while(bufferIn.read(buffer) != -1)
            {
                data += new String(buffer);
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            try
            {
                if(bufferIn != null)
                {
                    bufferIn.close();
                }
            }
            catch(IOException e)
            {
                
            }
            
        }
        
        // Empty content returns without touching keyWord, which keeps its earlier value.
        if (data.length() < 1)
        {
            return false;
        }
        
        try
        {
            // The top-level value must be a JSON object; records are added in array order.
            JSONObject wholeObj = (JSONObject) new JSONTokener(data).nextValue();
            keyWord = wholeObj.getString(KEYWORD_TAG);
            final JSONArray recordListObj = wholeObj.getJSONArray(RECORDS_TAG);
            for (int i=0;i<recordListObj.length();i++)
            {
                final JSONObject item =  recordListObj.getJSONObject(i);
                final String fname = item.getString(FILENAME_TAG);
                recordList.add(fname);
            }                
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Writes keyWord and recordList to the path from the last readFromFile. It quietly does
     * nothing if the parent directory is missing, and it swallows every exception.
     */
    public void saveToFile()
    {
        // Takes the directory part of the path, e.g. "/sdcard/app/records.json" gives
        // "/sdcard/app".
        String dirName = fileName.substring(0, fileName.lastIndexOf(File.separator));
        File dir = new File(dirName);
        if (!dir.exists())
        {
            return;
        }
        File saveFile = new File(fileName);
        BufferedWriter writer = null;
        try
        {
            if(!saveFile.exists())
            {
                saveFile.createNewFile();
            }
            // FileWriter truncates the file, so each save replaces the whole content.
            writer = new BufferedWriter(new FileWriter(saveFile));
            JSONObject wholeObj = new JSONObject();
            wholeObj.put(KEYWORD_TAG, keyWord);

            JSONArray arr = new JSONArray();
            for (int i = 0; i < recordList.size(); i++)
            {
                JSONObject item = new JSONObject();
                final String fileName = recordList.get(i);
                item.put(FILENAME_TAG, fileName);
                arr.put(item);
            }
            wholeObj.put(RECORDS_TAG, arr);
            wholeObj.put(VERSION_TAG, Version);
            writer.write(wholeObj.toString());
        }
        catch (Exception e)
        {
            return;
        }
        finally
        {
            try
            {
                if (writer != null)
                {
                    writer.close();
                }
            }
            catch (Exception e)
            {
                return;
            }
        }
    }
}
