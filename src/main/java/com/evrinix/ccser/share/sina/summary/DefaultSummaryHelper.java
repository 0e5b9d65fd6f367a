/*
 * Ignores the title and returns the summary unchanged as the share description.
 */
package com.evrinix.ccser.share.sina.summary;

/**
 * 默认实现。
 */
public class DefaultSummaryHelper implements IDefaultSummaryHelper {

    @Override
    public String wrapTitleAndSummary(String title, String summary) {
        return summary;
    }
}
