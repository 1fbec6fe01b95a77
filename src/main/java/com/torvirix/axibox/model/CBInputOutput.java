package com.torvirix.axibox.model;

import org.json.JSONObject;

/**
 * Model for one input or output of a device, parsed from one JSON object with no nested keys.
 * The device name and icon are not in that object: the device or scenario that owns the IO sets
 * them.
 */
public class CBInputOutput {

    private String TAG_id = "id";
    private String TAG_name = "name";
    private String TAG_dir = "dir";
    private String TAG_type = "type";
    private String TAG_value = "value";
    private String TAG_heartbit = "heartbit";

    private int id;
    private String name;
    private String dir;
    private String type;
    private int value;
    private String heartbit;
    private String deviceName;
    private int iconID;

    /**
     * Missing numeric keys become 0 and missing string keys become empty strings.
     */
    public CBInputOutput(JSONObject ioJson) {
        id = ioJson.optInt(TAG_id);
        name = ioJson.optString(TAG_name);
        dir = ioJson.optString(TAG_dir);
        type = ioJson.optString(TAG_type);
        value = ioJson.optInt(TAG_value);
        heartbit = ioJson.optString(TAG_heartbit);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDir() {
        return dir;
    }

    public String getType() {
        return type;
    }

    public int getValue() {
        return value;
    }

    public String getHeartbit() {
        return heartbit;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getIconID() {
        return iconID;
    }

    public void setIconID(int iconID) {
        this.iconID = iconID;
    }
}
