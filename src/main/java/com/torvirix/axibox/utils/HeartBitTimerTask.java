/*
 * Sends one heartbeat request through AxiBoxService each time a Timer runs this task, hands a
 * successful reply to a new BackgroundHeartbitService and logs failures on the UI thread. The
 * context given to the constructor is used for every request and must be an Activity for the error
 * path.
 */
package com.torvirix.axibox.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.torvirix.axibox.service.AxiBoxService;
import com.torvirix.axibox.service.BackgroundHeartbitService;

import java.util.TimerTask;

import org.json.JSONObject;

/**
 * Timer task to use heartbit message
 * */
public class HeartBitTimerTask extends TimerTask {
	// Debug
    private static final String LOG_TAG = HeartBitTimerTask.class.getSimpleName();

    private Context context;
    private Boolean backgroundHB;
    
    /** 
     * Constructor
     * */
    public HeartBitTimerTask(final Context context) {
        this.context = context;
    }

    @Override
    public void run() {
    	// Called on the Timer's background thread, not the UI thread.
    	sendHeartBitMessage();
    }
    
    /**
	     * Method that send the heartbeat message to the server.
	     */
	    private void sendHeartBitMessage() {
	        AxiBoxService.sendRequest(context, CBApplicationConstants.TAG_METHOD_HEARTBIT, null, false, new AxiBoxService.OnRequestComplete() {

	            @Override
	            public void onRequestComplete(JSONObject result) {
	            		// The instance is not kept; only its constructor's work with the reply
	            		// matters.
	            		new BackgroundHeartbitService(context, result);
	            }

	            @Override
	            public void onError(final JSONObject result, final String action) {
	                ((Activity)context).runOnUiThread(new Runnable() {

	                    @Override
	                    public void run() {
	                        Log.e(LOG_TAG, " : Action : " + action + " - Message : " + result.toString());
	                    }
	                });
	            }
	        });
	    }
}
