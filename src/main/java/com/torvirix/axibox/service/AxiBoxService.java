package com.torvirix.axibox.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.torvirix.axibox.R;
import com.torvirix.axibox.utils.CBApplicationConstants;
import com.torvirix.axibox.utils.Utils;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Client of the box server at CBApplicationConstants.URL_CB. A request is a form POST naming its
 * method; every reply is JSON shaped {"data":{"obj":{...}}}, an error having "t":"error".
 */
public class AxiBoxService {

	private static final String LOG_TAG = "AxiBoxService";

	/**
	 * An error reply goes to onError with the method that was sent; any other reply to
	 * onRequestComplete.
	 */
	public interface OnRequestComplete {
		void onRequestComplete(JSONObject data);

		void onError(JSONObject data, String method);
	}

	// Session opened by the last login, sent with every later request.
	private static String session = null;

	/**
	 * Called on the UI thread: the request runs on a worker thread and the callback is posted back
	 * to the UI thread. A successful login keeps the session it opened.
	 */
	public static void sendLogin(final Context context, final String login, final String password,
			final OnRequestComplete listener) {
		final Handler uiHandler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			public void run() {
				Map<String, String> params = new HashMap<String, String>();
				params.put("login", login);
				params.put("password", password);
				final JSONObject reply = post(context, CBApplicationConstants.TAG_METHOD_LOGIN, params);
				if (!isError(reply)) {
					session = reply.optJSONObject("data").optJSONObject("obj").optString("session");
				}
				uiHandler.post(new Runnable() {
					public void run() {
						deliver(reply, CBApplicationConstants.TAG_METHOD_LOGIN, listener);
					}
				});
			}
		}).start();
	}

	/**
	 * Sends on the calling thread, which must not be the UI thread, and calls back before it
	 * returns. userAction is false for the background heartbit, which is not sent while the
	 * application is in the background.
	 */
	public static void sendRequest(Context context, String method, Map<String, String> params,
			boolean userAction, OnRequestComplete listener) {
		if (!userAction && CBApplicationConstants.APPLICATION_BACKGROUND) {
			return;
		}
		Map<String, String> sent = new HashMap<String, String>();
		if (params != null) {
			sent.putAll(params);
		}
		if (session != null) {
			sent.put("session", session);
		}
		deliver(post(context, method, sent), method, listener);
	}

	/**
	 * Forgets the session, so the next request needs a new login.
	 */
	public static void resetContext(Context context) {
		session = null;
	}

	/**
	 * Removes the saved credentials, so the next start does not sign in by itself.
	 */
	public static void removeData(Context context) {
		context.getSharedPreferences(CBApplicationConstants.DIAGRAL_CONNECT, Context.MODE_PRIVATE).edit().clear()
				.commit();
	}

	private static void deliver(JSONObject reply, String method, OnRequestComplete listener) {
		if (isError(reply)) {
			listener.onError(reply, method);
		} else {
			listener.onRequestComplete(reply);
		}
	}

	private static boolean isError(JSONObject reply) {
		return "error".equals(reply.optJSONObject("data").optJSONObject("obj").optString("t"));
	}

	/**
	 * A transport failure, or a reply without data.obj, comes back as an error reply whose msg is
	 * the failResponse text.
	 */
	private static JSONObject post(Context context, String method, Map<String, String> params) {
		HttpURLConnection connection = null;
		try {
			StringBuilder body = new StringBuilder("method=").append(URLEncoder.encode(method, "UTF-8"));
			for (Map.Entry<String, String> param : params.entrySet()) {
				body.append('&').append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(param.getValue(), "UTF-8"));
			}
			connection = (HttpURLConnection) new URL(CBApplicationConstants.URL_CB).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(20000);
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = connection.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			InputStream in = connection.getInputStream();
			JSONObject reply = new JSONObject(Utils.toString(in));
			in.close();
			if (reply.optJSONObject("data") != null && reply.optJSONObject("data").optJSONObject("obj") != null) {
				return reply;
			}
		} catch (Exception e) {
			Log.e(LOG_TAG, method + " : " + e);
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
		try {
			JSONObject error = new JSONObject().put("t", "error").put("msg",
					context.getString(R.string.error_failResponse));
			return new JSONObject().put("data", new JSONObject().put("obj", error));
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}
