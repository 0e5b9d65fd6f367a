/*
 * Prefixes the summary with the title in 【】, so title "A" and summary "b" give "【A】b".
 */
package com.evrinix.ccser.share.sina.summary;

/**
 * 显示出 【 】包含的标题。
 */
public class GuideSummaryHelper implements IDefaultSummaryHelper {

    @Override
    public String wrapTitleAndSummary(String title, String summary) {
        return "【" + title + "】" + summary;
    }
}
