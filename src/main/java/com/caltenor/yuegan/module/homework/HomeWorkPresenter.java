/*
 * Loads exercise books page by page and turns them into the flat, padded list that the row adapter
 * shows three at a time. loadPage fetches the current page. On success it clears both lists for
 * page 1, advances page when more exist, calls buildRows and then notifies the view. buildRows
 * keeps each month in its own rows by padding with book-less items. It also regroups the previous
 * last row with the new page, so a month split across pages fills its row.
 */
package com.caltenor.yuegan.module.homework;

import android.content.Context;
import android.os.Handler;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.ExericseBookApiManager;
import com.caltenor.base.presenter.ViewPresenter;
import com.caltenor.base.utils.DateUtils;
import com.caltenor.proto.Exercisebook;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeWorkPresenter extends ViewPresenter<HomeWorkView> {
    /**
     * Page to request next; reset to 1 by reload and set from the response after each success.
     */
    private int page = 1;
    private Handler handler = new Handler();
    private ApiRequestHandler<Exercisebook.fetchExerciseBookListResp> fetchRequest;

    /**
     * Every padded item loaded so far. Its size is always a multiple of three because every
     * addition is padded, which lets buildRows take the last three items as the last row.
     */
    private List<ExerciseBookItem> allItems = new ArrayList<>();
    private List<ExerciseBookItem> displayItems = new ArrayList<>();

    public HomeWorkPresenter(Context context, HomeWorkView view) {
        super(context, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Derives the month key, month text and year text from updatedTime; dateKey is what rows
     * compare to find where a month changes.
     */
    private ExerciseBookItem toItem(Exercisebook.ExerciseBook book) {
        ExerciseBookItem item = new ExerciseBookItem(book);
        item.updatedTime = book.updatedTime;
        item.book = book;
        item.dateKey = DateUtils.formatMonth(book.updatedTime);
        item.monthText = DateUtils.formatMonthOnly(book.updatedTime);
        item.yearText = DateUtils.formatYear(book.updatedTime);
        return item;
    }
    private List<ExerciseBookItem> buildRows(List<Exercisebook.ExerciseBook> list) {
        ExerciseBookItem lastInsertModel = null;
        List<ExerciseBookItem> removeItems = new ArrayList<>();
        // take the last row back out so its books are regrouped together with the new page
        if (allItems.size() > 0) {
            removeItems.addAll(allItems.subList(allItems.size() - 3, allItems.size()));
            Logger.i("移除前 " + allItems.size());
            allItems.removeAll(removeItems);
            Logger.i("移除后 " + allItems.size());

            // The item before the removed row gives the month that the first new book is compared
            // with; it is null when the removed row was the only one.
            lastInsertModel = allItems.isEmpty() ? null : allItems.get(allItems.size() - 1);
            int sortKey = -1;
            int at = 0;
            // Padding items are dropped and the removed books are put back at the front of the
            // page in their order. Example: page 1 held March books A, B, C and D as
            // [A,B,C][D,pad,pad]. Removing the last row leaves [A,B,C], lastInsertModel is C, and
            // a page 2 of [E,F] becomes [D,E,F].
            for (ExerciseBookItem item : removeItems) {
                if (item.book != null) {
                    if (sortKey == -1) {
                        sortKey = item.sortKey;
                    }
                    list.add(at++, item.book);
                }
            }
        }

        // -1 means there is no earlier book to compare with, so the first book starts a group
        // without padding.
        int lastTimeValue = lastInsertModel != null ? lastInsertModel.updatedTime : -1;
        // This local list shadows the field and collects only the rows built in this call; the
        // field is extended with it at the end.
        List<ExerciseBookItem> allItems = new ArrayList<>();

        List<ExerciseBookItem> items = new ArrayList<>();
        int date = 0;
        String dateKey = "";
        for (Exercisebook.ExerciseBook book : list) {
            if (lastTimeValue != -1) {
                date = book.updatedTime;
                dateKey = DateUtils.formatMonth(book.updatedTime);
                String key = DateUtils.formatMonth(lastTimeValue);
                // Continuing the example with F from February: D and E match C's month and join
                // items. F's month differs, so [D,E] gets one padding item and is flushed before F
                // starts a new group.
                if (!key.equals(dateKey)) {
                    //月份不同 // 判断数据是否够三条 不够就补全
                    int insert = 0;
                    // Pads the finished month up to the next multiple of three: 1 book needs 2, 2
                    // need 1, 3 need none.
                    if (items.size() % 3 != 0) {
                        insert = 3 - items.size() % 3;
                    }
                    for (int i = 0; i < insert; i++) {
                        ExerciseBookItem item = new ExerciseBookItem(null);
                        // Padding takes the previous month's time and key, so the next row's
                        // divider check sees the month change.
                        item.updatedTime = lastTimeValue;
                        item.dateKey = key;
                        items.add(item);
                    }
                    allItems.addAll(items);
                    items.clear();
                    items.add(toItem(book));
                } else {
                    //月份相同
                    items.add(toItem(book));
                }
            } else {
                date = book.updatedTime;
                dateKey = DateUtils.formatMonth(book.updatedTime);
                items.add(toItem(book));
            }
            lastTimeValue = book.updatedTime;
        }
        // 判断数据是否够三条 不够就补全
        int insert = 0;
        // The last group is padded too, with the last book's time and key, so in the example [F]
        // becomes [F,pad,pad]. With an empty page and nothing removed, items stays empty and
        // nothing is added.
        if (items.size() % 3 != 0) {
            insert = 3 - items.size() % 3;
        }
        for (int i = 0; i < insert; i++) {
            ExerciseBookItem item = new ExerciseBookItem(null);
            item.updatedTime = date;
            item.dateKey = dateKey;
            items.add(item);
        }

        allItems.addAll(items);
        //get for display
        if(removeItems.size()!=0) {
            // The removed row also leaves the display list, so its books are not shown twice once
            // regrouped.
            displayItems.removeAll(removeItems);
        }
        displayItems.addAll(allItems);
        this.allItems.addAll(allItems);
        return allItems;
    }

    public void reload(int position) {
        page = 1;
        loadPage();
    }

    @Override
    public void onStart() {

    }

    public void loadMore(int position) {
        loadPage();
    }


    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    public List<ExerciseBookItem> getDisplayItems() {
        return displayItems;
    }

    private void loadPage() {
        cancelRequest(fetchRequest);
        fetchRequest = ExericseBookApiManager.getInstance().fetchExericseBookList(page)
                .setApiRequestCallback(new ApiCallback<Exercisebook.fetchExerciseBookListResp>() {
                    public void handleResponse(Exercisebook.fetchExerciseBookListResp resp) {
                        // page still holds the requested page here, so only a first-page result
                        // clears the old rows.
                        boolean isLoadMore = page != 1;
                        Logger.i("isLoadMore " + isLoadMore);
                        if (!isLoadMore) {
                            allItems.clear();
                            displayItems.clear();
                        }
                        List<Exercisebook.ExerciseBook> list = new ArrayList<>(Arrays.asList(resp.exerciseBook));
                        // Example: page 2 returned with hasMore gives page 3 for the next
                        // loadMore; without hasMore, page stays 2.
                        page = resp.page;
                        if (resp.hasMore) {
                            page++;
                        }
                        // Both lists are updated before the view is told, so onDataLoaded's
                        // notifyDataSetChanged runs after the new rows are in place.
                        buildRows(list);
                        getView().onDataLoaded(resp.hasMore);
                        getView().hideLoading();
                    }

                    @Override
                    public void onFailure(int code, String desc) {
                        showToast(desc);
                        getView().hideLoading();
                        // Passing false keeps load-more off in the fragment after a failure.
                        getView().onDataLoaded(false);
                    }

                    @Override
                    public void onSuccess(Exercisebook.fetchExerciseBookListResp fetchExerciseBookListResp) {
                        handleResponse(fetchExerciseBookListResp);
                    }
                });
        addRequest(fetchRequest);
        fetchRequest.go();
    }

    int pageStart=1;
    int minPage = 1;
    int initialPage = minPage;
}
