/*
 * Plain data holder for one page of server list results: typed public lists and two int counters,
 * with no logic.
 */
package com.evrinix.ccser;

import com.evrinix.ccser.found.bean.MediaDetailsBean;
import com.evrinix.ccser.media.bean.MediaDraftBean;
import com.evrinix.ccser.message.bean.SystemMsgBean;
import com.evrinix.ccser.message.bean.WarningMsgBean;
import com.evrinix.ccser.user.bean.GetFaqBean;
import com.evrinix.ccser.user.bean.PhotoAlbumBean;
import com.evrinix.ccser.user.bean.SearchUserBean;
import com.evrinix.ccser.warning.bean.WarningBean;
import com.evrinix.ccser.warning.bean.WarningClueBean;

import java.util.ArrayList;

/**
 * 分页列表的返回数据：每个接口只填其中一个列表，另加总条数和总页数。
 * A list stays null when the response has no such key.
 */
public class BaseListBean {
    public ArrayList<WarningBean> warning;
    public ArrayList<WarningClueBean> warningClue;
    public ArrayList<WarningMsgBean> warningInfos;
    public ArrayList<SystemMsgBean> systemInfos;
    public ArrayList<GetFaqBean> faqs;
    public ArrayList<SearchUserBean> searchUser;
    public ArrayList<PhotoAlbumBean> photos;
    public ArrayList<MediaDraftBean> mediaDraftVo;
    /**
     * Three lists share MediaDetailsBean as their element type. Which one holds data depends on
     * the request that produced the page.
     */
    public ArrayList<MediaDetailsBean> mediaDetails;
    public ArrayList<MediaDetailsBean> mediaRemindInfos;
    public ArrayList<MediaDetailsBean> mediaPraiseInfos;
    /**
     * Both counters read 0 when they were never set.
     */
    public int total;
    public int totalPages;
}
