/*
 * Lists the tournament messages tied to followed teams and marks each listed message as seen. Each
 * resume registers with EventBus and, when tournament data exists, loads the messages and sets up
 * the ad; a FollowTeamButtonClickEvent reloads the list. loadData builds MessageViews from the
 * tournament JSON on the calling thread, then posts to the main looper to replace the list, switch
 * the no-message layout and hide the loading indicator. onPause unregisters, so events arrive only
 * while the screen is resumed.
 */
package com.calbetor.tourneymachine_android.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.ads.ScreenWithAds;
import com.calbetor.tourneymachine_android.followingteams.FollowTeamButtonClickEvent;
import com.calbetor.tourneymachine_android.ui.customview.MessageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class InboxFragment extends TabFragment {

    /**
     * Used as the tag for both Timber and Log output.
     */
    private static final String TAG = "com.calbetor.tourneymachine_android.ui.fragment.InboxFragment";

    @BindView(R.id.noMessageLinearLayout) LinearLayout noMessageLL;
    @BindView(R.id.messageLinearLayout) LinearLayout messageLL;
    @BindView(R.id.loading_indicator) ProgressBar loadingIndicator;
    @BindView(R.id.inboxAdLayout) ComposeView mInboxAdLayout;

    public InboxFragment() {

    }

    public static InboxFragment newInstance() {
        return new InboxFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_inbox, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    @Override
    public void onResume() {
        super.onResume();
        // Must be paired with the unregister in onPause; events missed while paused don't matter
        // because the list is rebuilt on the next resume.
        EventBus.getDefault().register(this);

        // Without tournament data nothing is loaded, so the loading indicator stays visible.
        if (mTournamentData != null) {
            loadData();
            defineAdShowing(mInboxAdLayout);
        }
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    protected String getScreenName() {
        return "Messages Inbox";
    }

    @Override
    protected ScreenWithAds getScreenWithAds() {
        return ScreenWithAds.INBOX;
    }

    @Override
    protected void loadData() {
        ArrayList<MessageView> messages = new ArrayList<>();
        int visibleMessageCount = 0;
        try {
            JSONObject json = mTournamentData.getmTournamentJson();

            if (json != null) {
                // IDs of the messages that belong to followed teams; only these are shown and
                // marked seen.
                HashSet<String> followedTeamsMessageSet = cacheRepository.getFollowedTeamMessageList(
                        json,
                        mTournamentData.getmIdTournament()
                );

                // A missing "Messages" key throws JSONException, which leaves the list empty and
                // shows the no-message layout.
                JSONArray messageArray = json.getJSONArray("Messages");
                for (int i = 0; i < messageArray.length(); i++) {
                    JSONObject msg = (JSONObject) messageArray.get(i);
                    String messageID = msg.getString("IDMessage");

                    // For example, with three messages of which only the second is in the set, one
                    // view is built, the count becomes 1, and only that ID is stored as seen.
                    if (followedTeamsMessageSet.contains(messageID)) {
                        visibleMessageCount++;
                        // Marked seen before its view is built, so a later getString failure
                        // leaves it seen and counted but not displayed.
                        addMessageSeen(mTournamentData.getmIdTournament(), messageID);
                        messages.add(
                                getMessageView(
                                        msg.getString("Subject"),
                                        msg.getString("Message"),
                                        msg.getString("SentDateTime")
                                )
                        );
                    }
                }
            }
        } catch (JSONException e) {
            Timber.tag(TAG).e(e, "JSON exception in InboxFragment.loadData");
        }

        // Messages counted before a parse error still count as shown
        final boolean finalMessagesToShow = visibleMessageCount > 0;
        // UI changes are posted to the main thread, so loadData can be called from any thread;
        // they run after the current main-thread task.
        new Handler(Looper.getMainLooper()).post(() -> {
            // Replaces the previous content so reloads do not duplicate messages.
            messageLL.removeAllViews();
            for (int i = 0; i < messages.size(); i++) {
                View messageView = messages.get(i);
                if (messageView != null) {
                    messageLL.addView(messageView);
                }
            }

            // Runs after the messages are added, so the spacer lands below the last message.
            defineNoMessageLayout(finalMessagesToShow);
            loadingIndicator.setVisibility(View.GONE);
        });
    }

    @Subscribe
    public void onEventMainThread(FollowTeamButtonClickEvent event) {
        // The thread this arrives on does not matter, because loadData posts its view work to the
        // main looper.
        loadData();
    }

    private MessageView getMessageView(String subject, String messageText, String sentDate) {

        String date = "";
        // parse reads only as much text as the pattern needs, so fractional seconds after the
        // seconds field are ignored rather than causing a failure.
        SimpleDateFormat dfrom = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US); // 2017-12-27T16:52:01.567
        SimpleDateFormat dto = new SimpleDateFormat("EEEE, MMMM d, yyyy h:mm a", Locale.US); // Tuesday, February 9, 2021 2:15 PM

        try {
            Date ld = dfrom.parse(sentDate);
            date = dto.format(ld);
        } catch (ParseException e) {
            // On a parse failure the date stays empty and the message is still shown.
            Log.e(TAG, "getMessageView", e);
        }

        MessageView currentMessageView = new MessageView(getActivity());
        currentMessageView.message = messageText;
        currentMessageView.subject = subject;
        currentMessageView.messageDate = date;
        // Called only after subject, message and date have all been assigned.
        currentMessageView.loadData();

        return currentMessageView;
    }

    private void defineNoMessageLayout(boolean messagesToShow) {
        FragmentActivity activity = getActivity();
        if (messagesToShow) {
            noMessageLL.setVisibility(View.GONE);

            // Without an activity no spacer is added, but the no-message layout is still hidden.
            if (activity != null) {
                TextView spacerTextView = new TextView(activity);
                final float scale = getResources().getDisplayMetrics().density;
                // Adding 0.5 rounds to the nearest pixel: density 1.5 gives 150.5, so 150 px, and
                // density 2.0 gives 200.5, so 200 px.
                int pixels = (int) (100 * scale + 0.5f); // 100 dp to px
                spacerTextView.setHeight(pixels);
                messageLL.addView(spacerTextView);
            }
        } else {
            noMessageLL.setVisibility(View.VISIBLE);
        }
    }

    private void addMessageSeen(String idTournament, String idMessage) {
        // Each call reads the whole seen set, adds one ID and writes the set back, so a load with
        // n followed messages performs n read-write round trips.
        HashSet<String> followedMessageSeenSet = cacheRepository.getMessagesSeen(idTournament);

        followedMessageSeenSet.add(idMessage);
        cacheRepository.setMessagesSeen(idTournament, followedMessageSeenSet);
    }
}
