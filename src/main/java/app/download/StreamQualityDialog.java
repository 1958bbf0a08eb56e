/*
 * Bottom sheet that lists every StreamQuality and marks the one stored under the
 * DEFAULT_VIDEO_RES_ID preference as selected. Tapping a row moves that selection, but only inside
 * the adapter. A click on the action view passes the adapter's choice to the registered listener
 * and dismisses the sheet, while the header opens LikeQualityFragment instead. A preference
 * listener registered in onCreate and removed in onDestroy keeps the marked row in step when that
 * preference changes elsewhere.
 */
package app.download;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.AbstractRecyclerBinding;
import app.databinding2.LayoutRes;
import app.databinding2.ResourceIds;
import app.plus.settings.page.LikeQualityFragment;
import app.plus.ui.dialog.BaseBottomSheetFragment;
import app.util2.Navigator;
import app.util.PrefsHelper;
import app.video.stream.StreamQuality;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvatra.sleep.music.plus.like.adapter.StreamQualityAdapter;

public class StreamQualityDialog extends BaseBottomSheetFragment<AbstractRecyclerBinding> implements BaseQuickAdapter.OnItemClickListener,
		View.OnClickListener, SharedPreferences.OnSharedPreferenceChangeListener {

	public StreamQualityAdapter adapter;
	public OnQualitySelectedListener listener;


	public void setMode(int mode) {

	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		// The adapter is only created in initView, after the listener was registered in onCreate,
		// so earlier changes are ignored; the stored int is used as a StreamQuality ordinal, with
		// STANDARD's ordinal as default.
		if (adapter != null && TextUtils.equals(key, "DEFAULT_VIDEO_RES_ID")) {
			adapter.setSelectedQuality(StreamQuality.values()[
					PrefsHelper.getInt("DEFAULT_VIDEO_RES_ID", StreamQuality.STANDARD.ordinal())
					]);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void initView() {
		binding.list.setLayoutManager(new LinearLayoutManager(getActivity()));
		adapter = new StreamQualityAdapter(StreamQuality.getAll());
		adapter.bindToRecyclerView(binding.list);
		adapter.setSelectedQuality(StreamQuality.values()[
				PrefsHelper.getInt("DEFAULT_VIDEO_RES_ID", StreamQuality.STANDARD.ordinal())
				]);

		View header = LayoutInflater.from(getContext()).inflate(LayoutRes.app_plus_stream_quality_header, null);
		adapter.addHeaderView(header);
		header.setOnClickListener(this);

		binding.frame.setOnClickListener(this);
		adapter.setOnItemClickListener(this);
	}

	@Override
	public int getLayoutId() {
		return LayoutRes.app_plus_stream_quality_dialog;
	}


	public void setOnQualitySelectedListener(OnQualitySelectedListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == ResourceIds.action) {
			if (listener != null) {
				// Reports whatever the adapter currently holds, which is the preference-loaded
				// value when no row was tapped.
				listener.onQualitySelected(adapter.getSelectedQuality());
			}
			dismiss();
		} else if (id == ResourceIds.stream_quality_header) {
			Bundle bundle = new Bundle();
			bundle.putBoolean("COMMON_KEY", true);
			Navigator.navigateToFragment(getActivity(), LikeQualityFragment.class, bundle);
			dismiss();
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PrefsHelper.getPreferences().registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		PrefsHelper.getPreferences().unregisterOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		// Only the adapter's selection changes here; the preference is not written and the
		// listener is not told until the action view is clicked.
		this.adapter.setSelectedQuality(this.adapter.getItem(position));
		this.adapter.notifyDataSetChanged();
	}

	public interface OnQualitySelectedListener {
		void onQualitySelected(StreamQuality quality);
	}

	@Override
	public void showSafely(androidx.fragment.app.FragmentManager manager) {
		try {
			// Flushing pending transactions first lets isAdded see an add still queued from an
			// earlier call, so repeated calls add the sheet once; an IllegalStateException from
			// the manager is caught and the sheet is then simply not shown.
			manager.executePendingTransactions();
			if (!isAdded()) {
				androidx.fragment.app.FragmentTransaction l = manager.beginTransaction();
				l.add(this, getClass().getName());
				l.commit();
			}
		} catch (IllegalStateException e) {
			e.toString();
		}
	}
}
