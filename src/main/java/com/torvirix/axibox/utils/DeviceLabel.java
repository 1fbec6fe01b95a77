/*
 * A TextView that holds a CBDevice reference alongside its text, so a click or refresh handler can
 * tell which device the label shows.
 */
package com.torvirix.axibox.utils;

import android.content.Context;
import android.widget.TextView;

import com.torvirix.axibox.model.CBDevice;

/**
 * TextView with getDevice() and setDevice() functions.
 * */
public class DeviceLabel extends TextView {
	private CBDevice device;

	public DeviceLabel(Context context) {
		super(context);
	}

	/**
	 * Getter
	 * */
	public CBDevice getDevice() {
		return device;
	}

	/**
	 * Setter
	 * */
	public void setDevice(CBDevice device) {
		this.device = device;
	}
}
