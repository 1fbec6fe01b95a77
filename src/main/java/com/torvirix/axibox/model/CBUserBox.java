/*
 * Parses a box object into scalar settings plus the devices and scenarios it holds. Both
 * collections sit under an "obj" wrapper that is either an array or a single object. Devices are
 * parsed first because each CBScenario receives this box and, while it is being built, looks up
 * its IOs in getDevices(). Swapping the two blocks would leave every scenario with no device
 * matches. The finished object is the root from which devices, their IOs and scenarios are
 * reached.
 */
package com.torvirix.axibox.model;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CBUserBox {
    private static final String LOG_TAG = "CBUserBox";

    /**
     * JSON keys read by the constructor; "obj" is the wrapper under both "devices" and
     * "scenarios".
     */
    private String TAG_t = "t";
    private String TAG_id = "id";
    private String TAG_type = "type";
    private String TAG_name = "name";
    private String TAG_heartbit = "heartbit";
    private String TAG_acode = "acode";
    private String TAG_shared = "shared";
    private String TAG_timeout = "timeout";
    private String TAG_devices = "devices";
    private String TAG_obj = "obj";
    private String TAG_scenarios = "scenarios";

    private int id;
    private String type;
    private String name;
    private String heartbit;
    private String acode;
    /**
     * Boxed, but the only constructor always assigns these two, and the setters take primitives,
     * so neither is null once built.
     */
    private Boolean shared;
    private Boolean timeout;

    /**
     * No access modifier, so classes in this package can read and replace these lists directly as
     * well as through the getters.
     */
    List<CBDevice> devices;
    List<CBScenario> scenarios;

    public CBUserBox(JSONObject userBoxJson) {
        userBoxJson.optString(TAG_t);
        id = userBoxJson.optInt(TAG_id);
        type = userBoxJson.optString(TAG_type);
        name = userBoxJson.optString(TAG_name);
        heartbit = userBoxJson.optString(TAG_heartbit);
        acode = userBoxJson.optString(TAG_acode);
        // Only an integer value of exactly 1 yields true. A missing key gives optInt's default 0,
        // and 2 or any other number gives false.
        shared = userBoxJson.optInt(TAG_shared) == 1;
        timeout = userBoxJson.optInt(TAG_timeout) == 1;

        // Created even when "devices" is absent, so a box without devices returns an empty list
        // rather than null.
        devices = new ArrayList<>();
        JSONObject devicesJson = userBoxJson.optJSONObject(TAG_devices);
        if(devicesJson != null) {
            JSONArray devicesJsonArray = devicesJson.optJSONArray(TAG_obj);
            // A null array means "obj" held a single device object or nothing, handled by the else
            // branch.
            if(devicesJsonArray != null) {
                for (int k = 0; k < devicesJsonArray.length(); k++) {
                    JSONObject temp = devicesJsonArray.optJSONObject(k);
                    if(temp != null) {
                        CBDevice device = new CBDevice(temp);
                        devices.add(device);
                    }
                }
            } else {
                JSONObject singleDev = userBoxJson.optJSONObject(TAG_devices).optJSONObject(TAG_obj);
                if(singleDev != null) {
                    CBDevice device = new CBDevice(singleDev);
                    devices.add(device);
                }
            }
        }

        // At this point devices is complete. CBScenario reads only getDevices() from the box it is
        // given, so passing this before the constructor ends is enough for matching.
        scenarios = new ArrayList<>();
        JSONObject scenariosJson = userBoxJson.optJSONObject(TAG_scenarios);
        if(scenariosJson != null) {
            JSONArray scenariosJsonArray = scenariosJson.optJSONArray(TAG_obj);
            if(scenariosJsonArray != null) {
                for (int k = 0; k < scenariosJsonArray.length(); k++) {
                    JSONObject temp = scenariosJsonArray.optJSONObject(k);
                    if(temp != null) {
                        CBScenario scenario = new CBScenario(temp, this);
                        scenarios.add(scenario);
                    }
                }
            } else {
                // Single-scenario form, where "obj" is one object instead of an array.
                JSONObject singleScen = userBoxJson.optJSONObject(TAG_scenarios).optJSONObject(TAG_obj);
                if(singleScen != null) {
                    CBScenario scenario = new CBScenario(singleScen, this);
                    scenarios.add(scenario);
                }
            }
        }
        // Logs the device count only; the scenario count is not included.
        Log.d(LOG_TAG, "Id : " + id + " - Name: " + name + " - HeartBit : " + heartbit + " - Devices : " + devices.size());

    }

    public List<CBDevice> getDevices() {
        return devices;
    }

    public void setDevices(List<CBDevice> devices) {
        this.devices = devices;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeartbit() {
        return heartbit;
    }

    public void setHeartbit(String heartbit) {
        this.heartbit = heartbit;
    }

    public String getAcode() {
        return acode;
    }

    public void setAcode(String acode) {
        this.acode = acode;
    }

    public Boolean getShared() {
        return shared;
    }

    public void setShared(boolean shared) {
        this.shared = shared;
    }

    public Boolean getTimeout() {
        return timeout;
    }

    public void setTimeout(boolean timeout) {
        this.timeout = timeout;
    }

    public List<CBScenario> getScenarios() {
        return scenarios;
    }

    public void setScenarios(List<CBScenario> scenarios) {
        this.scenarios = scenarios;
    }
}
