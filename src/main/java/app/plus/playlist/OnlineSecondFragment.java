/*
 * Lists the second-level entries of an OnlineFirstType. The type arrives in the fragment arguments
 * under "DATA". onCreate reads it and leaves the screen when there are no arguments. initData then
 * sets the title, builds the list with an empty view and fills it from the type's contents.
 * Tapping a row opens the first playlist of that entry, with the entry's image copied in as its
 * cover.
 */
package app.plus.playlist;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding2.LayoutRes;
import app.plus.ui.dialog.BaseFragment;
import app.ui.binding.PlayListBase;
import app.util2.Navigator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvatra.sleep.music.plus.data.OnlineFirstType;
import com.selvatra.sleep.music.plus.data.OnlineSecondType;
import com.selvatra.sleep.music.plus.data.PlayListData;
import com.selvatra.sleep.music.plus.main.adapter.OnlineSecondListAdapter;

import java.util.List;

public class OnlineSecondFragment extends BaseFragment<PlayListBase> implements BaseQuickAdapter.OnItemClickListener {

    public OnlineSecondListAdapter adapter;
    /**
     * Set only in onCreate. initData reads it without a null check, so it needs onCreate to have
     * found arguments.
     */
    public OnlineFirstType firstType;

    @Override
    public int getLayoutId() {
        return LayoutRes.app_plus_fragment_online_sencond_list;
    }

    @Override
    public void initData() {
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        binding.toolbar.setTitle(firstType.getTitle());
        adapter = new OnlineSecondListAdapter();
        adapter.setOnItemClickListener(this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getAppContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        // The adapter is bound to the RecyclerView before setEmptyView. BaseQuickAdapter inflates
        // an empty layout given by id against the bound RecyclerView.
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.setEmptyView(LayoutRes.app_plus_empty_view);

        // replaceData swaps the adapter's contents, so calling setData again replaces the list and
        // does not append to it.
        setData(firstType.getContents());
    }

    public final void setData(List<OnlineSecondType> secondTypeList) {
        adapter.replaceData(secondTypeList);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needWallpaper = true;
        final Bundle bundle = getArguments();
        if (bundle == null) {
            // With no arguments the fragment pops and firstType stays null.
            pop();
        } else {
            firstType = bundle.getParcelable("DATA");
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        final List<?> secondTypeDataList = this.adapter.getData();
        final OnlineSecondType secondType = (OnlineSecondType) secondTypeDataList.get(position);
        // Each entry must carry at least one playlist, because an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        final PlayListData playListData = secondType.getPlayListData().get(0);
        // The cover is set on the playlist object held by the entry before navigating, so the
        // entry's own data changes too.
        playListData.setCoverUrl(secondType.getImg());
        Navigator.openPlayList(getActivity(), playListData);
    }
}
