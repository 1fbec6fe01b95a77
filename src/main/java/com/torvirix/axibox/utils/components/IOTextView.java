/*
 * A text view bound to one input/output. refreshLabel fills it from the current copy found by id
 * in the shared box array. The mode in toRefresh picks what is shown: "state" shows the value,
 * "hb" shows the heartbit, and "name" or any other value leaves the text untouched. When isDR220
 * is set, the state is shown as a percentage instead of yes/no. If the IO is not found, nothing
 * changes.
 */
package com.torvirix.axibox.utils.components;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.torvirix.axibox.R;
import com.torvirix.axibox.model.CBInputOutput;
import com.torvirix.axibox.utils.CBApplicationConstants;
import com.torvirix.axibox.utils.DCEquipmentUtils;

public class IOTextView extends TextView {

    private CBInputOutput io;
    private String toRefresh;
    /**
     * Defaults to false until setIsDR220 is called, so state shows yes/no by default.
     */
    private boolean isDR220;

    public IOTextView(Context ctx, CBInputOutput io, String toRefresh) {
        super(ctx);
        this.io = io;
        this.toRefresh = toRefresh;
    }

    public void refreshLabel() {
        // The lookup uses only the held IO's id; the value and heartbit shown come from the found
        // copy.
        CBInputOutput io = DCEquipmentUtils.searchIOInArray(this.io.getId(), CBApplicationConstants.HB_BOX_ARRAY);
        if (io==null) return;
        if (toRefresh.compareTo("name")==0) {
            return;
        }
        else if (toRefresh.compareTo("state")==0) {
            String state;
            if(isDR220){
                // For example, value 50 gives "50 %" in black, 0 gives red, and 100 gives green.
                this.setText(io.getValue()+" %");
                if (io.getValue()==0) {
                    this.setTextColor(Color.parseColor("#d00000"));
                }
                else if (io.getValue()==100) {
                    this.setTextColor(Color.parseColor("#00d600"));
                }
                else {
                    this.setTextColor(Color.parseColor("#000000"));
                }
            }
            else{
                // Outside DR220 mode the value is treated as on/off: 0 shows the uppercased "no"
                // string in red, and any other value shows "yes" in green.
                if (io.getValue()==0) {
                    state = this.getContext().getString(R.string.global_no);
                    this.setTextColor(Color.parseColor("#d00000"));
                }
                else {
                    state = this.getContext().getString(R.string.global_yes);
                    this.setTextColor(Color.parseColor("#00d600"));
                }
                this.setText(state.toUpperCase());
            }
        }
        else if (toRefresh.compareTo("hb")==0) {
            String hb;
            // A null or empty heartbit clears the text instead of showing the label with nothing
            // after it.
            if (io.getHeartbit()==null || "".equalsIgnoreCase(io.getHeartbit())) {
                hb = "";
            }
            else {
                hb = this.getContext().getString(R.string.deviceScreen_state)+" "+ io.getHeartbit();
            }
            this.setText(hb);
        }
    }
    
    public CBInputOutput getIo() {
        return io;
    }

    public void setIo(CBInputOutput io) {
        this.io = io;
    }

    public String getToRefresh() {
        return toRefresh;
    }

    public void setToRefresh(String toRefresh) {
        this.toRefresh = toRefresh;
    }

    public boolean isDR220() {
        return isDR220;
    }

    public void setIsDR220(boolean isDR220) {
        this.isDR220 = isDR220;
    }
}
