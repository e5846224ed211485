/*
 * Callback for paged list results, giving page, page size, record and total counts, the filter and
 * the items.
 */
package com.selvovik.co.http.listener;

import java.util.List;

public interface OnHttpListRelativeListenerV2<T> {
    /**
     * http request success
     */
    void onSuccess(int page, int pageSize, int record_count, int total_count, String filter, List<T> hits);

    void onFailed(int code, String msg);

}
