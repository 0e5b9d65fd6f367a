/*
 * Shows the user's coupons in an expandable list, grouped into sections by kind. loadMore requests
 * cards of type 2 from getMemberCard, and the public onLoadSuccess regroups each returned page
 * into SectionBean groups before passing them to the base class's loader. A CardVoucherDeleteEvent
 * received after onCreate triggers a refresh.
 */
package com.evrinix.ccser.user.cardbag;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.collection.SimpleArrayMap;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.common.bean.SectionBean;
import com.evrinix.ccser.user.cardbag.adapter.CouponAdapter;
import com.evrinix.ccser.user.cardbag.bean.MemberCardBean;
import com.evrinix.ccser.user.cardbag.event.CardVoucherDeleteEvent;
import com.evrinix.component.ptr.fragments.PageListDto;
import com.evrinix.component.ptr.fragments.PageListDtoStatic;
import com.evrinix.component.ptr.fragments.PullToRefreshAdapter;
import com.evrinix.component.ptr.pulltorefresh.PullToRefreshExpandListFragment;
import com.evrinix.component.views.PinnedHeaderExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class CouponFragment extends PullToRefreshExpandListFragment<SectionBean<MemberCardBean>> {


    @Override
    protected PullToRefreshAdapter onCreateAdapter(Context context) {
        // The adapter needs the list view cast to PinnedHeaderExpandableListView, so the layout
        // must use that view.
        return new CouponAdapter(this, (PinnedHeaderExpandableListView) getListView(), context);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscribeEvent(CardVoucherDeleteEvent.class,data->{
            // The list reloads whenever a card deletion is announced elsewhere.
            triggerRefresh(false);
        });
    }

    @Override
    protected void refresh(int page) {
        // A refresh starts at offset 0 with page as the size.
        loadMore(null, 0, page);
    }

    @Override
    protected void loadMore(String keyword, int offset, int size) {
        // The lambda calls this class's onLoadSuccess with the raw card page so the page is
        // grouped before it reaches the base class.
        sendRequest(RetrofitClient.get().getService(UserService.class).getMemberCard(2, offset, size),dataList -> { onLoadSuccess(dataList); }, this::onLoadFailed);
    }

    public void onLoadSuccess(PageListDtoStatic<MemberCardBean> dataList) {
        ArrayList<SectionBean<MemberCardBean>> sectionBeans = new ArrayList<>();
        SimpleArrayMap<String, SectionBean<MemberCardBean>> keyWordMap = new SimpleArrayMap<>();
        for (MemberCardBean card : dataList.dataList) {
            String name = "";
            // Classifications 0, 1 and 2 map to the free, points and cash coupon sections; any
            // other value leaves name empty, and that card is dropped.
            switch (card.classification) {
                case 0:
                    name = "免费券";
                    break;
                case 1:
                    name = "积分券";
                    break;
                case 2:
                    name = "现金券";
                    break;
            }

            if (TextUtils.isEmpty(name)) {
                continue;
            }
            name = name.toUpperCase();

            // Sections are keyed by name and appear in the order of each kind's first card. For
            // example, classifications 2, 0, 2 and 7 give a cash section with two cards, then a
            // free section with one, and the card with 7 is skipped. The map is new for each call,
            // so the grouping covers only this response.
            SectionBean<MemberCardBean> section = keyWordMap.get(name);
            if (section == null) {
                section = new SectionBean<>();
                section.items = new ArrayList<>();
                section.name = name;
                sectionBeans.add(section);
                keyWordMap.put(name, section);
            }
            section.items.add(card);
        }
        PageListDtoStatic<SectionBean<MemberCardBean>> pageListDto = new PageListDtoStatic<>();
        // isLastPage is copied from the raw page, so paging follows the server's card count rather
        // than the number of sections.
        pageListDto.isLastPage = dataList.isLastPage;
        pageListDto.dataList = sectionBeans;

        // The cast makes the call resolve to the inherited PageListDto overload rather than to
        // this method.
        onLoadSuccess((PageListDto<SectionBean<MemberCardBean>>) pageListDto);
    }
}
