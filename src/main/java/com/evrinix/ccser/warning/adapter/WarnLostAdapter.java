/*
 * Shows lost-person warnings as pages in a pager, where each page is inflated from item_warn_lost
 * and filled from one WarningBean. The page's look depends on status. Status 2 shows the full
 * name, a clear photo and its own badge. Every other status masks the name and blurs the photo,
 * and status 4 also hides the guardian count. When there is more than one warning, getCount
 * reports Integer.MAX_VALUE so the pages loop, and instantiateItem maps each virtual position back
 * through getReallyCount. Tapping a page runs ItemListener. It fetches the full warning by wid
 * through the owning fragment's sendRequest and posts a WarnCluesEvent on the EventBus.
 */
package com.evrinix.ccser.warning.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.utils.timeutil.FormatUtils;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.WarningService;
import com.evrinix.ccser.event.WarnCluesEvent;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.ccser.warning.bean.WarningBean;
import com.evrinix.component.adapter.BasePagerAdapter;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.glide.GlideUtils;

import java.text.MessageFormat;
import java.util.List;

public class WarnLostAdapter extends BasePagerAdapter<WarningBean> {
    private final LayoutInflater mInflater;
    /**
     * Fragment that owns the pager; ItemListener needs it for sendRequest and for default error
     * handling.
     */
    private final BaseFragment mContext;
    /**
     * These view fields are overwritten on every instantiateItem call, so after binding they point
     * only at the most recently inflated page; code that must change a particular page cannot rely
     * on them.
     */
    private TextView mTvName;
    private TextView mTvAge;
    private TextView mTvAddress;
    private TextView mTvGuardian;
    private ImageView mTvWarnType;
    private TextView mTvTime;
    private ImageView mIvPhoto;

    public WarnLostAdapter(BaseFragment context, List<WarningBean> dataList) {
        super(context.getContext(), dataList);
        mContext = context;
        mInflater = LayoutInflater.from(context.getContext());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Maps the virtual position onto the real list. With 3 warnings, position 7 gives 7 % 3 =
        // 1, the second item. This keeps the looping pager inside the list bounds.
        WarningBean warnListBean = mList.get(position % getReallyCount());
        View view = mInflater.inflate(R.layout.item_warn_lost, container, false);

        mTvWarnType = view.findViewById(R.id.tv_warn_type);
        mIvPhoto = view.findViewById(R.id.iv_photo);
        mTvName = view.findViewById(R.id.tv_name);
        mTvAge = view.findViewById(R.id.tv_age);
        mTvTime = view.findViewById(R.id.tv_time);
        mTvAddress = view.findViewById(R.id.tv_address);
        mTvGuardian = view.findViewById(R.id.tv_guardian);

        // Every branch except status 2 replaces the name with its first character plus "**", so
        // "Wang" becomes "W**". An empty name makes substring(0, 1) throw
        // StringIndexOutOfBoundsException.
        String name = warnListBean.name;

        int status = warnListBean.status;
        switch (status) {
            case 1: {
                name = MessageFormat.format("{0}**", name.substring(0, 1));
                GlideUtils.loadBlurImage(getContext(), RetrofitClient.BASE_IMG_URL + warnListBean.imgUrl, mIvPhoto);
                break;
            }
            case 2: {
                // Only status 2 swaps the badge and loads the photo unblurred. Statuses 1, 3 and
                // the default keep whatever badge the layout defines.
                mTvWarnType.setImageResource(R.drawable.icon_tab1_xunzhao);
                GlideUtils.loadImage(getContext(), RetrofitClient.BASE_IMG_URL + warnListBean.imgUrl, mIvPhoto);

                break;
            }
            case 3: {
                name = MessageFormat.format("{0}**", name.substring(0, 1));
                GlideUtils.loadBlurImage(getContext(), RetrofitClient.BASE_IMG_URL + warnListBean.imgUrl, mIvPhoto);
                break;
            }
            case 4: {
                // Status 4 hides the guardian count view and uses a different badge. The count
                // text is still set below, but it stays invisible.
                mTvGuardian.setVisibility(View.GONE);
                mTvWarnType.setImageResource(R.drawable.icon_tab1_yizhao);
                name = MessageFormat.format("{0}**", name.substring(0, 1));
                GlideUtils.loadBlurImage(getContext(), RetrofitClient.BASE_IMG_URL + warnListBean.imgUrl, mIvPhoto);
                break;
            }
            default: {
                name = MessageFormat.format("{0}**", name.substring(0, 1));
                GlideUtils.loadBlurImage(getContext(), RetrofitClient.BASE_IMG_URL + warnListBean.imgUrl, mIvPhoto);
                break;
            }
        }

        mTvGuardian.setText(AppUtils.changeDouble(warnListBean.collectCount));
        mTvName.setText(name);
        mTvAge.setText(warnListBean.age + "岁");
        mTvTime.setText("走失时间:" + FormatUtils.getDescriptionTimeFromDateString(warnListBean.lostTime));
        // String.replace removes every occurrence of "中国" from the address, not only a leading
        // one.
        mTvAddress.setText("走失地点:" + warnListBean.lostAddress.replace("中国",""));
        // The listener captures this page's own bean, so taps act on the right warning even though
        // the view fields are shared between pages.
        view.setOnClickListener(new ItemListener(warnListBean));

        // The pager requires the page to be added to the container and the same view returned as
        // its key object.
        container.addView(view);
        return view;
    }

    /**
     * More than one item gives Integer.MAX_VALUE virtual pages for endless scrolling. Zero or one
     * item returns the real count, so a single warning does not loop.
     */
    @Override
    public int getCount() {
        // Infinite loop
        return getReallyCount() > 1 ? Integer.MAX_VALUE : getReallyCount();
    }

    /**
     * Real number of warnings held by the base adapter. The modulo in instantiateItem and the
     * looping decision in getCount both rely on it.
     */
    public int getReallyCount() {
        return super.getCount();
    }

    /**
     * Click handler bound to one warning. It asks the server for that warning's full record and
     * broadcasts the result.
     */
    class ItemListener implements View.OnClickListener {

        private final WarningBean mWarnBean;

        public ItemListener(WarningBean warnBean) {
            mWarnBean = warnBean;
        }

        @Override
        @SingleClick
        public void onClick(View v) {
            mContext.sendRequest(RetrofitClient.get().getService(WarningService.class)
                            .getWarningById(mWarnBean.wid),
                    (warningBean) -> {
                        // The fetched bean is given the wid and collectCount of the list item, so
                        // the event carries the values the page showed, whatever the response
                        // holds.
                        warningBean.wid = mWarnBean.wid;
                        warningBean.collectCount = mWarnBean.collectCount;

                        // The false flag is passed unchanged to WarnCluesEvent; it is the same on
                        // every click from this adapter.
                        EventBus.getDefault().post(new WarnCluesEvent(warningBean, false));
                    },
                    (e) -> {
                        // On failure no event is posted, and the error goes to the fragment's
                        // standard handler.
                        mContext.defaultRetrofitErrorHandle(e);
                    });
        }
    }
}
