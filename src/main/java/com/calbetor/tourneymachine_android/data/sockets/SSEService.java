/*
 * Keeps one server-sent events connection open for a set of game ids and forwards parsed score
 * updates to a single listener. onStartCommand records the ids and calls establishConnection,
 * which closes any earlier source, opens a new one and starts a reader thread that runs listen. A
 * reconnect task on mHandler is scheduled after a failed connect and re-armed by every heartbeat,
 * so silence longer than the heartbeat delay rebuilds the connection. mReaderThread marks the
 * current reader, and stale threads neither change mConnected nor schedule retries.
 */
package com.calbetor.tourneymachine_android.data.sockets;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.calbetor.tourneymachine_android.data.service.HostSelectionInterceptor;
import com.calbetor.tourneymachine_android.util.CrashlyticsManager;

import java.io.IOException;
import java.net.URI;

import org.json.JSONObject;
import org.kaazing.net.sse.SseEventReader;
import org.kaazing.net.sse.SseEventSource;
import org.kaazing.net.sse.SseEventSourceFactory;
import org.kaazing.net.sse.SseEventType;

public class SSEService extends Service {

	private static final String TAG = SSEService.class.getSimpleName();
	private static final String SSE_ENDPOINT = "live/sse/";
	private static final String SSE_HOST = "https://live-feed.example/";
	/**
	 * This is the heartbeat timeout: it is armed when listening starts and pushed back by every
	 * heartbeat, so 30 seconds without one runs mReconnectTask.
	 */
	private static final int RECONNECT_MILLIS_HEARTBEAT = 30000;
	/**
	 * Wait before retrying after connect() throws.
	 */
	private static final int RECONNECT_MILLIS_CONNECTION_ATTEMPT = 3000;
	private static final String JSON_KEY_TYPE = "type";
	private static final String JSON_KEY_DATA = "data";
	private static final String JSON_VALUE_HEARTBEAT = "heartbeat";
	private static final String JSON_VALUE_UPDATE = "update";
	private static final String JSON_KEY_TIMESTAMP = "ts";
	private static final String JSON_KEY_GAME_ID = "gameid";
	private static final String JSON_KEY_SETTINGS = "settings";
	private static final String JSON_KEY_SETTINGS_CHANGED = "settingsChanged";

	private IBinder mBinder = new SSEServiceBinder();
	/**
	 * A no-argument Handler uses the looper of the thread that creates it, so reconnects and
	 * listener callbacks run on the thread that created the service.
	 */
	private Handler mHandler = new Handler();
	/**
	 * Appended to the SSE URL; when an intent has both extras, bundle_game_ids wins because it is
	 * read last.
	 */
	private String mGamesWeAreConnectingTo;
	private SSEUpdateListener mSSEUpdateListener;
	/**
	 * Volatile because the service thread replaces these while reader threads read them.
	 */
	private volatile SseEventSource mEventSource;
	/**
	 * Each reader thread compares itself with this to learn whether it is still current;
	 * closeEventSource clears it.
	 */
	private volatile Thread mReaderThread;
	/**
	 * Static, so the flag outlives a single service instance; while it is true, onStartCommand
	 * ignores the ids in new intents.
	 */
	private static boolean mConnected;

	Runnable mReconnectTask = new Runnable() {
		@Override
		public void run() {
			// Cleared first so the old reader loop stops at its next event; establishConnection
			// sets it again straight away.
			mConnected = false;
			establishConnection();
		}
	};

	/**
	 * Binder class for SSEService
	 */
	public class SSEServiceBinder extends Binder {
		public SSEService getService() {
			return SSEService.this;
		}
	}

	/**
	 * Interface for the classes that want to listen for SSE events
	 */
	public interface SSEUpdateListener {
		void onSSEDataUpdate(JSONObject data, String gameId, long timeStamp);

		void onSSESettingsUpdate(JSONObject settings);

	}

	@Override
	public IBinder onBind(Intent intent) {
		return mBinder;
	}

	@Override
	public boolean onUnbind(Intent intent) {
		return false;
	}

	/**
	 * Connects to the games passed in the intent and returns START_NOT_STICKY
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (!mConnected) {
			if (intent.hasExtra("bundle_game_id")) {
				mGamesWeAreConnectingTo = intent.getStringExtra("bundle_game_id");
			}
			if (intent.hasExtra("bundle_game_ids")) {
				mGamesWeAreConnectingTo = intent.getStringExtra("bundle_game_ids");
			}
			establishConnection();
		}
		return Service.START_NOT_STICKY;
	}

	/**
	 * This class should be linked to the onUpdateListener to notify it that an update should be done
	 *
	 * @param activity the listener to link
	 */
	public void setUpdateListener(Activity activity) {
		// Only one listener is kept, and a later call replaces it; the cast throws
		// ClassCastException if the caller does not implement SSEUpdateListener.
		mSSEUpdateListener = (SSEUpdateListener) activity;
	}

	/**
	 * This class should be linked to the onUpdateListener to notify it that an update should be done
	 *
	 * @param fragment the listener to link
	 */
	public void setUpdateListener(Fragment fragment) {
		mSSEUpdateListener = (SSEUpdateListener) fragment;
	}

	/**
	 * Starts a new Thread where the connection to the server will be done and listens to it
	 */
	private void establishConnection() {
		// Set before the thread starts, so a second onStartCommand in the meantime does not open
		// another connection.
		mConnected = true;
		// Closing first also clears mReaderThread, which turns any older reader into a stale one.
		closeEventSource();
		try {
			final SseEventSource sseEventSource = SseEventSourceFactory.createEventSourceFactory().createEventSource(
					new URI(HostSelectionInterceptor.withDefaultHost(SSE_HOST + SSE_ENDPOINT + mGamesWeAreConnectingTo)));
			mEventSource = sseEventSource;
			Thread thread = new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						// Drops a pending retry so it cannot close the connection being opened.
						mHandler.removeCallbacks(mReconnectTask);
						sseEventSource.connect();
						if (Thread.currentThread() == mReaderThread) {
							mConnected = true;
						}
						listen(sseEventSource.getEventReader());
					} catch (IOException e) {
						Log.e(TAG, "establishConnection (thread)\nError detail: " + e.getLocalizedMessage(), e);
						// A stale thread, whose source was closed by a newer connection or by
						// disconnect, schedules no retry.
						if (Thread.currentThread() == mReaderThread) {
							mConnected = false;
							mHandler.postDelayed(mReconnectTask, RECONNECT_MILLIS_CONNECTION_ATTEMPT);
						}
					}
				}
			});
			mReaderThread = thread;
			thread.start();
		} catch (Exception e) {
			CrashlyticsManager.INSTANCE.logException( e);
			Log.e(TAG, "establishConnection", e);
			mConnected = false;
		}
	}

	/**
	 * Reads the data from the buffer when something arrives from the server
	 *
	 * @param eventReader the object used to read the data from the socket/stream
	 * @throws IOException if reading from the stream fails
	 */
	private void listen(SseEventReader eventReader) throws IOException {
		SseEventType next = eventReader.next();
		mHandler.postDelayed(mReconnectTask, RECONNECT_MILLIS_HEARTBEAT);
		while ((next != SseEventType.EOS) && mConnected) {
			if (next != null) {
				if (next.equals(SseEventType.DATA)) {
					final CharSequence data = eventReader.getData();
					try {
						final JSONObject dataAsJSON = new JSONObject(data.toString());
						String type = dataAsJSON.getString(JSON_KEY_TYPE);
						if (type.equals(JSON_VALUE_HEARTBEAT)) {
							mHandler.removeCallbacks(mReconnectTask);
							mHandler.postDelayed(mReconnectTask, RECONNECT_MILLIS_HEARTBEAT);
						}
						if (type.equals(JSON_VALUE_UPDATE)) {
							// An update payload is nested twice, as {type:update, data:{data:{ts,
							// gameid, settings, data, settingsChanged}}}; a missing required key
							// throws JSONException and the event is skipped.
							JSONObject updateObj = dataAsJSON.getJSONObject(JSON_KEY_DATA).getJSONObject(JSON_KEY_DATA);
							final long time = updateObj.getLong(JSON_KEY_TIMESTAMP);
							final JSONObject newSettings = updateObj.getJSONObject(JSON_KEY_SETTINGS);
							final JSONObject newData = updateObj.getJSONObject(JSON_KEY_DATA);
							// An absent flag counts as false, which routes the update to
							// onSSEDataUpdate.
							final boolean changedSettings = updateObj.optBoolean(JSON_KEY_SETTINGS_CHANGED, false);
							final String gameId = updateObj.getString(JSON_KEY_GAME_ID);
							// Posted so the listener runs on the handler's thread; the listener is
							// read only when the task runs, which is why the null check sits
							// there.
							mHandler.post(new Runnable() {
								@Override
								public void run() {
									if (mSSEUpdateListener == null) {
										return;
									}
									if (changedSettings) {
										mSSEUpdateListener.onSSESettingsUpdate(newSettings);
									} else {
										mSSEUpdateListener.onSSEDataUpdate(newData, gameId, time);
									}
								}
							});
						}
					} catch (Exception e) {
						CrashlyticsManager.INSTANCE.logException(e);
					}
				}
			}
			next = eventReader.next();
		}
		// The stream ended or the flag was cleared; only the current reader marks the service
		// disconnected.
		if (Thread.currentThread() == mReaderThread) {
			mConnected = false;
		}
	}

	/**
	 * Disconnect from the server
	 */
	public void disconnect() {
		// stopSelf ends the started state, and onDestroy additionally cancels any pending
		// reconnect.
		mConnected = false;
		closeEventSource();
		stopSelf();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mConnected = false;
		mHandler.removeCallbacks(mReconnectTask);
		closeEventSource();
	}

	private void closeEventSource() {
		// Fields are cleared before close, so a reader whose read fails when the source closes
		// already sees itself as stale.
		SseEventSource source = mEventSource;
		mEventSource = null;
		mReaderThread = null;
		if (source != null) {
			try {
				source.close();
			} catch (Exception e) {
				Log.e(TAG, "closeEventSource", e);
			}
		}
	}
}
