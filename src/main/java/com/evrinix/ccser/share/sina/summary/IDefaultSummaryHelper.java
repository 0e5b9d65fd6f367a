package com.evrinix.ccser.share.sina.summary;

/**
 * 用于统一app内的分享描述内容
 */
public interface IDefaultSummaryHelper {

    /**
     * 手动实现对应的数据处理。
     * @param title 分享的标题
     * @param summary 分享的内容
     * @return 包装后的内容。
     */
    String wrapTitleAndSummary(String title, String summary);
}
