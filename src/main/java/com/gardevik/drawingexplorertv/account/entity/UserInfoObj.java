/*
 * Holds a user profile as thirteen plain fields, each with a getter and setter that only store and
 * return the value, with no checking or conversion. Nothing here parses or validates the server's
 * data. Whatever fills an instance decides which fields are set. Any field left unset keeps Java's
 * default.
 */
package com.gardevik.drawingexplorertv.account.entity;

/**
 * The user profile the account server sends (body.userinfo).
 */
public class UserInfoObj {
	/**
	 * String fields stay null and the four boolean flags stay false until their setters run, so a
	 * partly filled profile reads as null or false rather than failing.
	 */
	private String id;
	/**
	 * Kept as text, not parsed to a date, so any format the server sends passes through unchanged.
	 */
	private String birthday;
	private String username;
	private boolean mobileVerified;
	private String email;
	private boolean enterpriseUser;
	private boolean verified;
	private String gender;
	/**
	 * Stored apart from id; nothing here ties the two values together.
	 */
	private String globalId;
	/**
	 * Stored exactly as given; it is neither resolved nor loaded here.
	 */
	private String avatarPath;
	private boolean emailVerified;
	private String fullname;
	private String mobile;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public boolean isMobileVerified() {
		return mobileVerified;
	}

	public void setMobileVerified(boolean mobileVerified) {
		this.mobileVerified = mobileVerified;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public boolean isEnterpriseUser() {
		return enterpriseUser;
	}

	public void setEnterpriseUser(boolean enterpriseUser) {
		this.enterpriseUser = enterpriseUser;
	}

	public boolean isVerified() {
		return verified;
	}

	public void setVerified(boolean verified) {
		this.verified = verified;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getGlobalId() {
		return globalId;
	}

	public void setGlobalId(String globalId) {
		this.globalId = globalId;
	}

	public String getAvatarPath() {
		return avatarPath;
	}

	public void setAvatarPath(String avatarPath) {
		this.avatarPath = avatarPath;
	}

	public boolean isEmailVerified() {
		return emailVerified;
	}

	public void setEmailVerified(boolean emailVerified) {
		this.emailVerified = emailVerified;
	}

	public String getFullname() {
		return fullname;
	}

	public void setFullname(String fullname) {
		this.fullname = fullname;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
}
