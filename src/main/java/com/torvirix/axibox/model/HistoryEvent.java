/*
 * Holds one history record, read field by field from a flat JSON object, with no nesting and no
 * links to the other model classes. The date, name and phone values stay as raw strings with no
 * parsing.
 */
package com.torvirix.axibox.model;

import org.json.JSONObject;

public class HistoryEvent {

	private static final String LOG_TAG = "HistoryEvent";
	
	private String TAG_t = "t";
	private String TAG_id = "id";
	private String TAG_deviceioid = "deviceioid";
	private String TAG_type = "type";
	private String TAG_status = "status";
	private String TAG_date = "date";
	private String TAG_uname = "uname";
	private String TAG_cphone = "cphone";
	private String TAG_uphone = "uphone";
	/**
	 * "deviceid" and "deviceioid" are separate keys, stored in deviceId and deviceioid
	 * respectively.
	 */
	private String TAG_deviceId = "deviceid";

	private int id;
	private int deviceioid;
	private String t;
	private String type;
	private String status;
	private String date;
	private String uname;
	private String cphone;
	private String uphone;
	private int deviceId;

	/**
	 * String fields stay null and int fields stay 0 here, unlike the JSON constructor, where
	 * missing strings become "".
	 */
	public HistoryEvent() {}

	/**
	 * optInt also accepts numeric strings, so "id":"42" gives 42. A non-numeric value gives 0,
	 * which cannot be told apart from a missing key.
	 */
	public HistoryEvent(JSONObject historyEventJson) {
		t = historyEventJson.optString(TAG_t);
		id = historyEventJson.optInt(TAG_id);
		deviceioid = historyEventJson.optInt(TAG_deviceioid);
		type = historyEventJson.optString(TAG_type);
		status = historyEventJson.optString(TAG_status);
		date = historyEventJson.optString(TAG_date);
		uname = historyEventJson.optString(TAG_uname);
		cphone = historyEventJson.optString(TAG_cphone);
		uphone = historyEventJson.optString(TAG_uphone);
		deviceId = historyEventJson.optInt(TAG_deviceId);
	}

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	/**
	 * Returns the value read from the "deviceioid" key, not the one read from "deviceid".
	 */
	public int getDeviceIoid() {
		return deviceioid;
	}
	public void setDeviceIoid(int deviceioid) {
		this.deviceioid = deviceioid;
	}
	public String getT() {
		return t;
	}
	public void setT(String t) {
		this.t = t;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getUname() {
		return uname;
	}
	public void setUname(String uname) {
		this.uname = uname;
	}
	public String getCphone() {
		return cphone;
	}
	public void setCphone(String cphone) {
		this.cphone = cphone;
	}
	public String getUphone() {
		return uphone;
	}
	public void setUphone(String uphone) {
		this.uphone = uphone;
	}

	public int getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(int deviceId) {
		this.deviceId = deviceId;
	}
}
