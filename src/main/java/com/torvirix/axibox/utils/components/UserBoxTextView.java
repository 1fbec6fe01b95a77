/*
 * A text view showing a user box's name plus its current heartbit. refreshLabel finds the box by
 * id in the shared box array. It combines the held box's uppercased name with the found box's
 * heartbit, for example "garage" with heartbit h giving "GARAGE (h)". If no box is found, the text
 * is left as it was.
 */
package com.torvirix.axibox.utils.components;

import android.content.Context;
import android.widget.TextView;

import com.torvirix.axibox.model.CBUserBox;
import com.torvirix.axibox.utils.CBApplicationConstants;
import com.torvirix.axibox.utils.DCEquipmentUtils;

public class UserBoxTextView extends TextView{

    private CBUserBox userBox;

    public UserBoxTextView(Context ctx, CBUserBox userBox){
        super(ctx);
        this.userBox = userBox;
    }

    public void refreshLabel(){
        CBUserBox box = DCEquipmentUtils.searchBoxInArray(this.userBox.getId(), CBApplicationConstants.HB_BOX_ARRAY);
        if (box!=null) {
            this.setText(this.userBox.getName().toUpperCase()+" ("+box.getHeartbit()+")");
        }
    }

    public CBUserBox getUserBox() {
        return userBox;
    }

    public void setUserBox(CBUserBox userBox) {
        this.userBox = userBox;
    }
}
