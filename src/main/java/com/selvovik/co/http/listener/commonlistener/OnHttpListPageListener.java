package com.selvovik.co.http.listener.commonlistener;

import java.util.List;

/**
 * Result of a paged list request: the back office's total_pages and current_page, then the page.
 */
public interface OnHttpListPageListener<T> {
    void onSuccess(int pageCount, int pageNum, List<T> list);

    void onFailed(int code, String msg);
}
