package com.torvirix.axibox.utils;

import android.content.Context;
import android.widget.TextView;

import com.torvirix.axibox.model.CBInputOutput;

/**
 * TextView with getIo() and setIo() functions. 
 * */
public class IOLabel extends TextView {
	// Label id for refresh (Alarm, Program, Shortcut,...)
	private String toRefresh;
	private CBInputOutput io;
	
	public IOLabel(Context context) {
		super(context);
	}
	
	/**
	 * Getter
	 * */
	public String getToRefresh() {
		return toRefresh;
	}

	/**
	 * Setter
	 * */
	public void setToRefresh(String toRefresh) {
		this.toRefresh = toRefresh;
	}

	public CBInputOutput getIo() {
		return io;
	}

	public void setIo(CBInputOutput io) {
		this.io = io;
	}
}
