/*
 * Plain data holder for one listed row: display strings, four permission flags that stay false
 * unless set, and a constructor that fills only style, name, link and size.
 */
package com.gardevik.drawingexplorertv.fileuploader.vo;

public class TableRow
{
	public String style;
	public String name;
	public String link;
	public String size;
	public boolean can_browse = false;
	public boolean can_download = false;
	public boolean can_delete = false;
	public boolean can_upload = false;
	public String delete_url;
	public String download_url;
	public String time;
	public TableRow()
	{
		
	}
	public TableRow(String style,String name,String link ,String size)
	{
		this.style = style;
		this.name = name;
		this.link = link;
		this.size = size; 		
	}
}
