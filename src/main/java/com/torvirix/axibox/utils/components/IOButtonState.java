/*
 * An image view that shows the live state of one input/output as a colored dot. refreshButtonState
 * looks up the current copy of the held IO by id in the shared box array. It shows red when the
 * value is 0 and green for any other value. If no match is found, the background stays unchanged.
 */
package com.torvirix.axibox.utils.components;

import android.content.Context;
import android.widget.ImageView;

import com.torvirix.axibox.R;
import com.torvirix.axibox.model.CBInputOutput;
import com.torvirix.axibox.utils.CBApplicationConstants;
import com.torvirix.axibox.utils.DCEquipmentUtils;

public class IOButtonState extends ImageView{

    private CBInputOutput io;

    public IOButtonState(Context ctx, CBInputOutput io) {
        super(ctx);
        this.io = io;

    }

    public void refreshButtonState() {
        CBInputOutput io = DCEquipmentUtils.searchIOInArray(this.io.getId(), CBApplicationConstants.HB_BOX_ARRAY);
        if (io!=null) {
            // Green is set first and replaced by red only when the value is 0, so any nonzero
            // value stays green.
            this.setBackgroundResource(R.drawable.dotgreen);
            if (io.getValue()==0) {
                this.setBackgroundResource(R.drawable.dotred);
            }
        }
    }

    public CBInputOutput getIo() {
        return io;
    }

    public void setIo(CBInputOutput io) {
        this.io = io;
    }
}
