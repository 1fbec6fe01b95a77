/*
 * A text view that also holds a user box object, stored and returned through its accessors. The
 * view itself never reads it.
 */
package com.torvirix.axibox.utils;

import android.content.Context;
import android.widget.TextView;

import com.torvirix.axibox.model.CBUserBox;

public class UserBoxLabel extends TextView {
    private CBUserBox userBox;

    public UserBoxLabel(Context context) {
        super(context);
    }

    public CBUserBox getUserBox() {
        return userBox;
    }

    public void setUserBox(CBUserBox userBox) {
        this.userBox = userBox;
    }
}
