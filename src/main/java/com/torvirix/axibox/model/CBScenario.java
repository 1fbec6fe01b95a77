/*
 * Builds a scenario from its JSON object and links each of its IOs back to a device of the given
 * CBUserBox. Scalar fields are copied straight from the JSON. IO entries come from ios.obj, where
 * each entry wraps the IO data one level deeper, under io.obj. Each IO is then matched by id
 * against the IOs of the box's devices. On a match the device id is appended to devicesID, and the
 * device's name and icon id are copied onto the scenario IO. The box's device list must therefore
 * be filled before this constructor runs.
 */
package com.torvirix.axibox.model;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CBScenario {
    /**
     * JSON keys; "io" is the extra wrapper that each scenario IO entry has and that device IO
     * entries lack.
     */
    private final String TAG_id = "id";
    private final String TAG_obj = "obj";
    private final String TAG_t = "t";
    private final String TAG_iduser = "iduser";
    private final String TAG_idbox = "idbox";
    private final String TAG_name = "name";
    private final String TAG_comment = "comment";
    private final String TAG_cdate = "cdate";
    private final String TAG_ios = "ios";
    private final String TAG_io = "io";

    private int id;
    private int idUser;
    private int idBox;
    private String name;
    private String comment;
    private String rawCreationDate;
    private String t;
    /**
     * IOs belonging to this scenario, enriched with the device name and icon of their owning
     * device when one is found.
     */
    private ArrayList<CBInputOutput> ios;
    /**
     * Not aligned index by index with ios. An IO that matches no device adds nothing, and a device
     * owning two of the scenario's IOs appears twice. For example, IOs 7 and 9 on device 3, plus
     * IO 12 found on no device, give [3, 3].
     */
    private ArrayList<Integer> devicesID;

    public CBScenario(JSONObject scenarioJson, CBUserBox userBox) {
        ios = new ArrayList<CBInputOutput>();

        devicesID = new ArrayList<Integer>();

        id = scenarioJson.optInt(TAG_id);
        idUser = scenarioJson.optInt(TAG_iduser);
        idBox = scenarioJson.optInt(TAG_idbox);
        name = scenarioJson.optString(TAG_name);
        comment = scenarioJson.optString(TAG_comment);
        rawCreationDate = scenarioJson.optString(TAG_cdate);
        t =  scenarioJson.optString(TAG_t);

        // Same array-or-single-object layout as device IOs. Each entry is unwrapped through io.obj
        // before it reaches CBInputOutput.
        JSONObject iosJson = scenarioJson.optJSONObject(TAG_ios);
        if(iosJson != null) {
            JSONArray iosJsonArray = iosJson.optJSONArray(TAG_obj);
            if(iosJsonArray != null) {
                for (int k = 0; k < iosJsonArray.length(); k++) {
                    JSONObject temp = iosJsonArray.optJSONObject(k);
                    if(temp != null) {
                        ios.add(new CBInputOutput(temp.optJSONObject(TAG_io).optJSONObject(TAG_obj)));
                    }
                }
            } else {
                JSONObject singleIo = iosJson.optJSONObject(TAG_obj);
                if(singleIo != null) {
                    ios.add(new CBInputOutput(singleIo.optJSONObject(TAG_io).optJSONObject(TAG_obj)));
                }
            }
        }

        // Attach each IO to the first device that owns it
        nextIo:
        for(CBInputOutput scenarioIo : ios) {
            // The labelled continue ends the search at the first match. If two devices both list
            // an IO with the same id, only the first in getDevices() order is recorded. Work grows
            // as the number of scenario IOs times the total number of device IOs.
            for(CBDevice device : userBox.getDevices()) {
                for(CBInputOutput deviceIo : device.getIos()) {
                    // Logs one line for every comparison, not only for matches.
                    Log.i("CBSCENARIO", "DEV ID :: " + deviceIo.getId() + " -- IO ID :: " + scenarioIo.getId());
                    if(deviceIo.getId() == scenarioIo.getId()) {
                        devicesID.add(device.getId());
                        scenarioIo.setDeviceName(device.getName());
                        scenarioIo.setIconID(device.getIconId());
                        continue nextIo;
                    }
                }
            }
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdUser() {
        return idUser;
    }

    public void setIdUser(int idUser) {
        this.idUser = idUser;
    }

    public int getIdBox() {
        return idBox;
    }

    public void setIdBox(int idBox) {
        this.idBox = idBox;
    }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getRawCreationDate() {
        return rawCreationDate;
    }

    public void setRawCreationDate(String rawCreationDate) {
        this.rawCreationDate = rawCreationDate;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    /**
     * Returns the field itself, so a caller's changes to the list show up in this scenario.
     */
    public ArrayList<CBInputOutput> getIos() {
        return ios;
    }

    public void setIos(ArrayList<CBInputOutput> ios) {
        this.ios = ios;
    }

    public ArrayList<Integer> getDevicesID() {
        return devicesID;
    }

    public void setDevicesID(ArrayList<Integer> devicesID) {
        this.devicesID = devicesID;
    }
}
