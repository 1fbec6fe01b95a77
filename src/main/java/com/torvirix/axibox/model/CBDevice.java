/*
 * Builds one device from a JSON object. It copies the scalar fields, reads the model type from
 * model.obj and collects CBInputOutput entries from ios.obj, then writes this device's name onto
 * each entry. CBUserBox creates these objects, and CBScenario later searches their IO lists by IO
 * id to find which device owns an IO.
 */
package com.torvirix.axibox.model;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CBDevice {
    private static final String LOG_TAG = "CBDevice";

    /**
     * JSON keys read by the constructor; "obj" is the wrapper key under which nested content sits.
     */
    private String TAG_obj = "obj";
    private String TAG_t = "t";
    private String TAG_id = "id";
    private String TAG_iconId = "iconid";
    private String TAG_ios = "ios";
    private String TAG_name = "name";
    private String TAG_model = "model";

    private String t;
    private int id;
    private int iconId;
    private String model;
    private List<CBInputOutput> ios;
    private String name;

    /**
     * Every field keeps its default here, so getIos() returns null until something else fills the
     * device, because no IO setter exists.
     */
    public CBDevice() {}

    public CBDevice(JSONObject deviceJson) {
        // optString gives "" and optInt gives 0 when a key is missing, so absent fields never
        // leave these null.
        t = deviceJson.optString(TAG_t);
        id = deviceJson.optInt(TAG_id);
        iconId = deviceJson.optInt(TAG_iconId);
        name = deviceJson.optString(TAG_name);

        model = deviceJson.optJSONObject(TAG_model).optJSONObject(TAG_obj).optString("type");

        ios = new ArrayList<CBInputOutput>();
        JSONObject iosJson = deviceJson.optJSONObject(TAG_ios);
        if(iosJson != null) {
            // ios.obj holds an array when there are several IOs and a single object when there is
            // one. optJSONArray returns null for the single object, which sends control to the
            // else branch. For example, {"obj":[{..},{..}]} yields two entries and {"obj":{..}}
            // yields one.
            JSONArray iosJsonArray = iosJson.optJSONArray(TAG_obj);
            if(iosJsonArray != null) {
                for (int k = 0; k < iosJsonArray.length(); k++) {
                    JSONObject temp = iosJsonArray.optJSONObject(k);
                    // Array items that are not JSON objects are skipped rather than stopping the
                    // parse.
                    if(temp != null) {
                        ios.add(new CBInputOutput(temp));
                    }
                }
            } else {
                JSONObject singleIo = deviceJson.optJSONObject(TAG_ios).optJSONObject(TAG_obj);
                if(singleIo != null) {
                    ios.add(new CBInputOutput(singleIo));
                }
            }
        }

        // Runs after both branches, so every parsed IO carries this device's name whichever form
        // it arrived in.
        for(CBInputOutput io : ios) {
            io.setDeviceName(name);
        }
        Log.d(LOG_TAG, "Id : " + id + " - Name: " + name + " - IconId : " + iconId + " - model : " + model + " - ios : " + ios.size());

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIconId() {
        return iconId;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    public List<CBInputOutput> getIos() {
        return ios;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModel() {
        return model;
    }
}
