/*
 * Shows a list of season groups passed in as a JSON string extra and opens a group's web page when
 * its name is tapped. onCreate reads the extra and hands it to SeasonGroupsAdapter, whose
 * constructor parses it once into two index-aligned lists of names and URLs. The RecyclerView then
 * asks the adapter for the count and binds each row from those lists, and a tap starts
 * SeasonWebViewActivity with that row's name and URL.
 */
package com.calbetor.tourneymachine_android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.tourneymachine_android.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SeasonGroupSelectActivity extends BaseActivity {
	private static final String TAG = SeasonGroupSelectActivity.class.getName();
	/**
	 * Intent extra key under which callers put the JSON object of season groups.
	 */
	public static final String SEASON_GROUPS_EXTRA = "season_groups_extra";

	@BindView(R.id.group_select_recyclerview)
	RecyclerView mGroupSelectRV;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_season_group_select);
		setToolbarTitle(getString(R.string.home_select_season_group));

		String seasonGroupsString = getIntent().getStringExtra(SEASON_GROUPS_EXTRA);

		// The list's own size does not depend on its contents, which lets RecyclerView skip
		// relayout of itself when items change.
		mGroupSelectRV.setHasFixedSize(true);
		mGroupSelectRV.setLayoutManager(new LinearLayoutManager(this));
		SeasonGroupsAdapter adapter = new SeasonGroupsAdapter(this, seasonGroupsString);
		mGroupSelectRV.setAdapter(adapter);
	}

	public class SeasonGroupsAdapter extends RecyclerView.Adapter<SeasonGroupsAdapter.ViewHolder> {

		Context mContext;
		LayoutInflater mInflater;
		/**
		 * Parallel to mGroupUrls: entry i of both lists describes the same group, and the two are
		 * only ever assigned together with equal lengths.
		 */
		ArrayList<String> mGroupNames;
		ArrayList<String> mGroupUrls;

		public SeasonGroupsAdapter(Context context, String seasonGroupsString) {
			mContext = context;
			// The inflater comes from the activity's base context, not from the context argument.
			mInflater = LayoutInflater.from(getBaseContext());
			// Parsing happens here so both lists are set before RecyclerView first calls
			// getItemCount.
			getSeasonGroupData(seasonGroupsString);
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			ViewGroup viewgroup = (ViewGroup) mInflater.inflate(R.layout.view_season_group_row, parent, false);
			ViewHolder viewHolder = new ViewHolder(viewgroup);
			return viewHolder;
		}

		@Override
		public void onBindViewHolder(ViewHolder holder, int position) {
			// The final copies are captured by the click listener below; rebinding a recycled
			// holder replaces its listener, so a tap opens the current row's page.
			final String groupName = mGroupNames.get(position);
			final String groupUrl = mGroupUrls.get(position);
			holder.groupNameTV.setText(groupName);
			holder.groupNameTV.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext, SeasonWebViewActivity.class);
					intent.putExtra("title_extra", groupName);
					intent.putExtra("url_extra", groupUrl);
					mContext.startActivity(intent);
				}
			});
		}

		@Override
		public int getItemCount() {
			return mGroupNames.size();
		}

		/**
		 * Each top-level key of the JSON object maps to a group object whose Name and
		 * PublicWebPageURL strings become one row, in the order names() lists the keys. Results go
		 * into local lists that are stored only after every group parses, so one bad entry empties
		 * the whole list: with two keys where the second lacks PublicWebPageURL, getString throws
		 * and the adapter shows zero rows, not one.
		 */
		private void getSeasonGroupData(String seasonGroupsString) {
			try {
				JSONObject seasonGroupsObject = new JSONObject(seasonGroupsString);
				JSONArray groupNames = seasonGroupsObject.names();
				ArrayList<String> names = new ArrayList<>();
				ArrayList<String> urls = new ArrayList<>();
				for (int i = 0; i < groupNames.length(); i++) {
					JSONObject groupData = seasonGroupsObject.getJSONObject(groupNames.get(i).toString());
					names.add(groupData.getString("Name"));
					urls.add(groupData.getString("PublicWebPageURL"));
				}
				mGroupNames = names;
				mGroupUrls = urls;
			} catch (JSONException e) {
				Log.e(TAG, "SeasonGroupsAdapter.getSeasonGroupData", e);
				mGroupNames = new ArrayList<>();
				mGroupUrls = new ArrayList<>();
			}
		}

		public class ViewHolder extends RecyclerView.ViewHolder {

			@BindView(R.id.group_name)
			TextView groupNameTV;

			public ViewHolder(ViewGroup viewGroup) {
				super(viewGroup);
				ButterKnife.bind(this, viewGroup);
			}
		}
	}
}
