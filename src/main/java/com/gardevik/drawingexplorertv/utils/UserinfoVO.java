/*
 * Holds one device record as eight strings with plain getters and setters and no checks, so any
 * field may be null. DBManager stores each field in its own column and rebuilds the object from
 * the columns.
 */
package com.gardevik.drawingexplorertv.utils;

import java.io.Serializable;

/** Device and app record sent to the statistics server. */
public class UserinfoVO implements Serializable {
	/**
	 * Fixed at 1, so serialized copies stay readable after the class is recompiled, as long as the
	 * fields keep their names and types.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Every field is a string, even the time and version values, so no format is enforced.
	 */
	private String deviceid;
	private String ctime;
	private String coordinate;
	private String phoneNum;
	private String phoneModel;
	private String appVersion;
	private String sdkVersion;
	private String extra;

	public String getDeviceid() {
		return deviceid;
	}

	public void setDeviceid(String deviceid) {
		this.deviceid = deviceid;
	}

	public String getCtime() {
		return ctime;
	}

	public void setCtime(String ctime) {
		this.ctime = ctime;
	}

	public String getCoordinate() {
		return coordinate;
	}

	public void setCoordinate(String coordinate) {
		this.coordinate = coordinate;
	}

	public String getPhoneNum() {
		return phoneNum;
	}

	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}

	public String getPhoneModel() {
		return phoneModel;
	}

	public void setPhoneModel(String phoneModel) {
		this.phoneModel = phoneModel;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public String getSdkVersion() {
		return sdkVersion;
	}

	public void setSdkVersion(String sdkVersion) {
		this.sdkVersion = sdkVersion;
	}

	public String getExtra() {
		return extra;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}
}
