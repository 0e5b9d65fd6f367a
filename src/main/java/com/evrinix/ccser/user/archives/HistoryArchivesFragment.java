/*
 * Lists a child's past archive records, passed in through the launch Bundle. On a tap, it loads
 * that record's archive with getArchivesHistory and opens it through CompleteArchivesFragment's
 * bean launch, so the detail page fills its views without fetching the archive again.
 */
package com.evrinix.ccser.user.archives;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.ArchivesService;
import com.evrinix.ccser.user.archives.adapter.HistoryArchivesAdapter;
import com.evrinix.ccser.user.archives.bean.ChildrenDnaBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;

import java.util.ArrayList;

/**
 * 历史档案
 */
public class HistoryArchivesFragment extends BaseFragment implements BaseRecyclerAdapter.onItemClickListener {
    private static final String TAG = "HistoryArchivesFragment";

    private static final String CHILDRENDNALIST = "childrendnalist";
    private static final String EXTRA_CID = "extra_cid";

    private RecyclerView mHistoryRecycler;
    private HistoryArchivesAdapter mArchivesAdapter;
    /**
     * The adapter is built from this list and onItemClick indexes it by position, so both must
     * keep the same order.
     */
    private ArrayList<ChildrenDnaBean> mChildrenDnaList;

    private int mCid;

    /**
     * The list travels in the Bundle, so the page shows exactly what the caller fetched. A tapped
     * row's detail is requested by that row's own id.
     */
    public static void launch(Context context, ArrayList<ChildrenDnaBean> childrenDnaList, int cid) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(CHILDRENDNALIST, childrenDnaList);
        bundle.putInt(EXTRA_CID, cid);
        context.startActivity(TitleBarFragmentActivity.createIntent(context, "历史档案", bundle, HistoryArchivesFragment.class));
    }


    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_history_archives;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getInt gives 0 and getParcelableArrayList gives null when a key is absent.
        mCid = getArguments().getInt(EXTRA_CID);
        mChildrenDnaList = getArguments().getParcelableArrayList(CHILDRENDNALIST);

        mHistoryRecycler = findViewById(R.id.history_recycler);
        // A vertical list with one row per past record.
        mHistoryRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        mArchivesAdapter = new HistoryArchivesAdapter(getContext(), mChildrenDnaList);
        mArchivesAdapter.setOnItemClickListener(this);
        mHistoryRecycler.setAdapter(mArchivesAdapter);
    }


    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
        //查看指定档案
        if (mChildrenDnaList.get(position).id != 0) {
            // Rows with id 0 are not opened; other rows request their record with the "use"
            // argument and pass the result to the bean-based launch.
            sendRequest(RetrofitClient.get().getService(ArchivesService.class).getArchivesHistory(mChildrenDnaList.get(position).id, "use"), response -> {
                CompleteArchivesFragment.launch(getContext(), response);
            });
        }
    }
}
