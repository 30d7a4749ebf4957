/*
 * Sends authenticated HTTP requests through two lazily created, shared AsyncHttpClient instances.
 * mPost, mGet and Post share one client with a one-minute timeout, while SendFile uses its own
 * client with a four-minute timeout. Every call first adds the current token and userId from Infos
 * as headers, then hands the response to the caller's handler.
 */
package com.example.android_oa.net;

import android.content.Context;

import com.example.android_oa.Info.Infos;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.HttpEntity;

public class HttpUtil {
	/**
	 * Shared by mPost, mGet and Post, so headers and timeout set through any of them apply to all
	 * three.
	 */
	private static AsyncHttpClient client = null;
	
	/**
	 * Kept separate so uploads get TimeoutBig without lengthening the timeout of ordinary
	 * requests.
	 */
	private static AsyncHttpClient clientSendFile = null;

	/**
	 * Milliseconds: 60 * 1000 = 60000, one minute.
	 */
	private static int Timeout = 60 * 1000;
	
	/**
	 * Four times Timeout: 240000 ms, four minutes.
	 */
	private static int TimeoutBig = 60 * 1000 * 4;

	public static void mPost(Context context, String url, HttpEntity entity,
			String contentType, AsyncHttpResponseHandler responseHandler) {
		if (client == null) {
			client = new AsyncHttpClient();
			client.setTimeout(Timeout);
		}
		// Read from Infos on each call, so a token changed after creation is sent on the next
		// request.
		client.addHeader("token", Infos.token);
		client.addHeader("userId", Infos.userId);
		client.post(context, url, entity, contentType, responseHandler);
	}

	public static void mGet(Context context, String url, RequestParams params,
			final AsyncHttpResponseHandler responseHandler) {
		if (client == null) {
			client = new AsyncHttpClient();
			client.setTimeout(Timeout);
		}
		client.addHeader("token", Infos.token);
		client.addHeader("userId", Infos.userId);
		// The library appends params to the URL as a query string.
		client.get(context, url, params, responseHandler);
	}

	public static void Post(Context context, String url, HttpEntity entity,
			String contentType, AsyncHttpResponseHandler responseHandler) {
		if (client == null) {
			client = new AsyncHttpClient();
			client.setTimeout(Timeout);
		}
		client.addHeader("token", Infos.token);
		client.addHeader("userId", Infos.userId);
		client.post(context, url, entity, contentType, responseHandler);
	}

	public static void SendFile(Context context, String url,
			RequestParams params, AsyncHttpResponseHandler responseHandler) {
		if (clientSendFile == null) {
			clientSendFile = new AsyncHttpClient();
			clientSendFile.setTimeout(TimeoutBig);
		}
		clientSendFile.addHeader("token", Infos.token);
		clientSendFile.addHeader("userId", Infos.userId);
		// Unlike Post, the body is built from RequestParams rather than a ready HttpEntity.
		clientSendFile.post(context, url, params, responseHandler);
	}
}
