/*
 * Shows a vertical list of five share targets and, when one is tapped, fetches share text from the
 * server before sharing. initData fills the list and sets this fragment as the adapter's click
 * listener. onItemClick maps the tapped row to a ShareManager.ShareType. getMemberInit requests
 * memberInit(0) and, in the callback, builds a web-page OriginalShareModel and passes it to the
 * ShareManager from ShareFactory. The fields title, summary, url, bitmap and model are overwritten
 * on every tap, so they hold the last share's data.
 */
package com.evrinix.ccser.share.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sina.weibo.sdk.share.WbShareHandler;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.share.ShareFactory;
import com.evrinix.ccser.share.ShareManager;
import com.evrinix.ccser.share.adapter.ShareAdapter;
import com.evrinix.ccser.share.bean.ShareBean;
import com.evrinix.ccser.share.model.OriginalShareModel;
import com.evrinix.ccser.share.model.ShareDataFactory;
import com.evrinix.ccser.share.utills.ShareConstant;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShareFragment extends BaseFragment implements BaseRecyclerAdapter.onItemClickListener {
    private RecyclerView mShareRecycler;
    private List<ShareBean> mShareList;
    private ShareAdapter mShareAdapter;
    /**
     * Created and registered with registerApp once, in initData, each time the view is created.
     */
    public WbShareHandler mWbShareHandler;
    private String title;
    private String summary;
    private Bitmap bitmap;
    private String url;
    private OriginalShareModel model;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mShareRecycler = view.findViewById(R.id.share_recycler);
        initData();
    }

    /**
     * The row order here must match the position cases in onItemClick: rows 0 to 4 map to WX,
     * WX_TIMELINE, SINA, QQ_FRIEND and QQ_QZONE, so reordering one without the other sends taps to
     * the wrong platform.
     */
    private void initData() {
        mShareList = new ArrayList<>();
        mShareList.add(new ShareBean("微信好友", R.drawable.icon_warn_1));
        mShareList.add(new ShareBean("朋友圈", R.drawable.icon_warn_2));
        mShareList.add(new ShareBean("新浪微博", R.drawable.icon_warn_3));
        mShareList.add(new ShareBean("QQ好友", R.drawable.icon_warn_4));
        mShareList.add(new ShareBean("QQ空间", R.drawable.icon_warn_5));

        mShareRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mShareAdapter = new ShareAdapter(getContext(), mShareList);
        mShareRecycler.setAdapter(mShareAdapter);
        mShareAdapter.setOnItemClickListener(this);
        mWbShareHandler = new WbShareHandler(getActivity());
        mWbShareHandler.registerApp();
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
        // Any position outside 0 to 4 falls to default and does nothing.
        switch (position) {
            case 0:

                getMemberInit(ShareManager.ShareType.WX);

                break;
            case 1:
                getMemberInit(ShareManager.ShareType.WX_TIMELINE);

                break;
            case 2:

                getMemberInit(ShareManager.ShareType.SINA);

                break;
            case 3:

                getMemberInit(ShareManager.ShareType.QQ_FRIEND);

                break;
            case 4:

                getMemberInit(ShareManager.ShareType.QQ_QZONE);

                break;
            default:
                break;
        }

    }

    /**
     * Sharing runs inside the request callback, so the target app is opened only after the share
     * data has arrived.
     */
    private void getMemberInit(ShareManager.ShareType shareType) {
        //拉取分享信息后再分享
        sendRequest(RetrofitClient.get().getService(CommonService.class).memberInit(0), logBaseBean -> {
                    // An empty or null shareTitle falls back to the built-in recommendation
                    // string, while summary and url are used exactly as returned, even when empty.
                    if (TextUtils.isEmpty(logBaseBean.shareTitle)) {
                        title = getString(R.string.recommend_a_particularly_useful_APP);
                    } else {
                        title = logBaseBean.shareTitle;
                    }

                    // ShareConstant.ISFINISH is reset to false before each share starts.
                    ShareConstant.ISFINISH = false;
                    summary = logBaseBean.shareSubtitle;
                    url = logBaseBean.shareUrl;

                    // The app launcher icon is decoded again on every tap and used as the share
                    // thumbnail.
                    bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);


                    // The Bitmap overload converts the thumbnail to bytes; setTitle repeats the
                    // empty-title fallback, so the model never gets an empty title.
                    model = ShareDataFactory.getOriginalShareModel(ShareManager.Type.WEB_PAGE, title, summary, url, bitmap,
                            getContext());
                    ShareFactory.getShareManager(getContext()).shareTo(getContext(), model, shareType);
                }
        );
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_way;
    }


}
