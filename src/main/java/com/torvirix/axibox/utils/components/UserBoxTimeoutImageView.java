/*
 * An image view showing whether a user box has timed out. refreshImage checks that the box's id
 * exists in the shared box array, then shows box_ok, or box_ko when the held box reports a
 * timeout. The timeout flag is read from the held box, not from the copy found in the array. If no
 * box is found, the image is unchanged.
 */
package com.torvirix.axibox.utils.components;

import android.content.Context;
import android.widget.ImageView;

import com.torvirix.axibox.R;
import com.torvirix.axibox.model.CBUserBox;
import com.torvirix.axibox.utils.CBApplicationConstants;
import com.torvirix.axibox.utils.DCEquipmentUtils;

public class UserBoxTimeoutImageView extends ImageView {

    private CBUserBox userBox;

    public CBUserBox getUserBox() {
        return userBox;
    }

    public void setUserBox(CBUserBox userBox) {
        this.userBox = userBox;
    }

    public UserBoxTimeoutImageView(Context ctx, CBUserBox userBox) {
        super(ctx);
        this.userBox = userBox;
    }

    public void refreshImage() {
        CBUserBox box = DCEquipmentUtils.searchBoxInArray(this.userBox.getId(), CBApplicationConstants.HB_BOX_ARRAY);
        if (box!=null) {
            // box_ok is set first and replaced only when the timeout flag is true.
            this.setBackgroundResource(R.drawable.box_ok);
            if (this.userBox.getTimeout()) {
                this.setBackgroundResource(R.drawable.box_ko);
            }
        }
    }
}
