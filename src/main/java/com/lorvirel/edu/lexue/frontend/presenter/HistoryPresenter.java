/*
 * Loads the user's play history with two queries of up to 50 records each: searchType 1 for this
 * month, then searchType 2 for earlier records, started from inside the first query's callback.
 * Each non-empty section gets a title row inserted at index 0 before it goes to the view. The
 * record counts of both sections are kept so that isFistRow, isSecondRow and hasDealRow can map
 * list positions. Flags shared between the two callbacks decide when the progress dialog closes
 * and whether the empty view is shown. clearHistory deletes the history on the server and shows
 * the empty view on success.
 */
package com.lorvirel.edu.lexue.frontend.presenter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.activity.HistoryView;
import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.http.server.HttpApi;
import com.lorvirel.edu.lexue.frontend.http.server.HttpHandler;
import com.lorvirel.edu.lexue.frontend.models.HistoryDeleteModel;
import com.lorvirel.edu.lexue.frontend.models.HistoryMediaModel;
import com.lorvirel.edu.lexue.frontend.models.HistoryModel;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;

import java.util.ArrayList;

public class HistoryPresenter extends BasePresenter<HistoryView>{

    private Context mContext;
    /**
     * Set once loading is finished; the dialog is closed only when this is true, so it stays open
     * while the earlier-records query is pending.
     */
    private boolean mIsCancelProgress;
    /**
     * Stays true until either section returns a record; if it is still true after the second
     * query, the empty view is shown.
     */
    private boolean mIsShowEmptyView = true;
    /**
     * Number of this-month records without the title row; 0 when the first query returned none.
     */
    private int mFirstMonthCount = 0;
    /**
     * Number of earlier records without the title row; stays 0 if the second query returned none.
     */
    private int mMoreMonthCount = 0;

    public HistoryPresenter(Activity activity){
        this.mContext = activity;
    }

    public void start(){
        // Starts with the this-month query at offset 0; the query for earlier records is chained
        // from its callback.
        loadHistoryData(1,0);
    }

    private void loadHistoryData(final int searchType, final int dataCount) {
        // Each call asks for 50 records starting at offset dataCount; the progress dialog is shown
        // as each request starts.
        HttpApi.queryHistory(hashCode(),
                EduApp.getInstance().getHuanId(), searchType, 50, dataCount, new HttpHandler.HttpCallBack<HistoryModel>() {

                    @Override
                    public void onStart() {
                        if (existsView())
                            mView.showProgressDialog();
                    }

                    @Override
                    public void onSuccessed(HistoryModel historyModel) {
                        // A missing first page counts as an empty one, so the earlier records
                        // still load.
                        if (searchType == 1 && (historyModel == null || historyModel.dataList == null)) {
                            if (historyModel == null)
                                historyModel = new HistoryModel();
                            historyModel.dataList = new ArrayList<>();
                        }

                        if (historyModel != null && historyModel.dataList != null) {
                            if (searchType == 1) {
                                // Counted before the title row is inserted.
                                mFirstMonthCount = historyModel.dataList.size();
                                if (historyModel.dataList.size() != 0) {
                                    mIsShowEmptyView = false;
                                    // 本月
                                    HistoryMediaModel week = new HistoryMediaModel();
                                    week.setIsTitle(true);
                                    week.pname = mContext.getString(R.string.history_month);
                                    historyModel.dataList.add(0, week);
                                }
                                // A title plus 50 records gives 51 rows, so a full month skips the
                                // earlier query and is cut to 51 rows. For example, 12 records
                                // become 13 rows and start the second query at the offset the
                                // server returned in dataCount.
                                if (historyModel.dataList.size() < 51) {
                                    loadHistoryData(2, historyModel.dataCount);
                                } else {
                                    mIsCancelProgress = true;
                                    historyModel.dataList = historyModel.dataList.subList(0, 51);
                                }
                                // The first section is shown, even when empty, before the earlier
                                // query returns.
                                mView.fillHistoryView(historyModel.dataList);
                            }
                            // Earlier records go to refreshHistoryView rather than
                            // fillHistoryView, behind their own title row.
                            if (searchType == 2 && historyModel.dataList.size() > 0) {
                                mMoreMonthCount = historyModel.dataList.size();
                                mIsCancelProgress = true;
                                mIsShowEmptyView = false;
                                // 更早
                                HistoryMediaModel month = new HistoryMediaModel();
                                month.setIsTitle(true);
                                month.pname = mContext.getString(R.string.history_earlier);
                                historyModel.dataList.add(0, month);
                                mView.cancelProgressDialog();
                                mView.refreshHistoryView(historyModel.dataList);
                            }
                        }
                        // An empty or missing second page still ends the loading chain.
                        if (searchType == 2 && (historyModel == null || historyModel.dataList == null
                                || historyModel.dataList.size() == 0)) {
                            mIsCancelProgress = true;
                        }
                        // True here only when neither query returned a record, because a non-empty
                        // second section cleared the flag just above.
                        if (searchType == 2 && mIsShowEmptyView) {
                            mIsCancelProgress = true;
                            mView.setEmptyView();
                        }
                        // When the first page started the second query the flag is still false
                        // here, so the dialog stays open until that query completes.
                        if (mIsCancelProgress)
                        {
                            if (existsView())
                                mView.cancelProgressDialog();
                        }
                    }

                    @Override
                    public boolean onFailured(Exception exception, String msg) {
                        Log.e("【lexue_log】", exception + "  " + msg);
                        // A failed query of either type closes the dialog and shows the empty
                        // view, even if the first section is already on screen.
                        if (existsView()) {
                            mView.cancelProgressDialog();
                            mView.setEmptyView();
                        }
                        return false;
                    }
                });
    }

    public void clearHistory(){
        HttpApi.deletePlayHistory(hashCode(), EduApp.getInstance().getHuanId(), new HttpHandler.HttpCallBack<HistoryDeleteModel>() {

            @Override
            public void onStart() {
                mView.showProgressDialog();
            }

            @Override
            public void onSuccessed(HistoryDeleteModel model) {
                mView.cancelProgressDialog();
                // A false result leaves the list as it is and shows a failure toast.
                if (model.result)
                    mView.setEmptyView();
                else
                    GlobalMethod.showToast(EduApp.getInstance(), EduApp.getInstance().getString(R.string.history_clear_failured));
            }

            @Override
            public boolean onFailured(Exception exception, String msg) {
                Log.e("【lexue_log】", exception + "  " + msg);
                if (existsView())
                    mView.cancelProgressDialog();
                return false;
            }
        });
    }

    /**
     * Index 0 is treated as the title row. With no month records only position 1 counts as first
     * row; with 1 to 4 records positions 1 to that count do; with 5 or more records positions 1 to
     * 5 do.
     */
    public boolean isFistRow(int position) {
        boolean isFirst = true;
        if (mFirstMonthCount < 5) {
            if (mFirstMonthCount == 0) {
                if (position != 1) {
                    isFirst = false;
                }
            } else {
                if (position > 0 && position <= mFirstMonthCount) {
                    isFirst = true;
                } else {
                    isFirst = false;
                }
            }
        } else {
            if (position > 0 && position <= 5) {
                isFirst = true;
            } else {
                isFirst = false;
            }
        }

        return isFirst;
    }

    public boolean isSecondRow(int position) {
        boolean isSecond = true;
        if (mFirstMonthCount < 5) {

            // With fewer than 5 month records the range is mFirstMonthCount+2 to
            // mFirstMonthCount+6; for example, 3 records give positions 5 to 9. With 5 or more
            // records it is positions 6 to 10.
            if (position > (mFirstMonthCount + 1) && position <= (mFirstMonthCount + 5 + 1)) {
                isSecond = true;
            } else {
                isSecond = false;
            }
        } else {
            if (position > 5 && position <= (2 * 5)) {
                isSecond = true;
            } else {
                isSecond = false;
            }
        }
        return isSecond;
    }

    /**
     * Returns a section's last index when position lies in a complete group of five that has no
     * item five places after it, and the section's last group is incomplete; otherwise returns 0.
     */
    public int hasDealRow(int position) {
        int rowTh = 0;
        Log.i("hasDealRow", "position:" + position + "  mFirstMonthCount：" + mFirstMonthCount + "  mMoreMonthCount：" + mMoreMonthCount);
        int count = mMoreMonthCount + mFirstMonthCount;
        try{
            // This-month section, checked only when it holds at least 5 records and not a multiple
            // of 5. With 12 records (12 % 5 = 2), positions 8 to 10 give 12 - position between 2
            // and 4, so they return 12.
            if (position <= mFirstMonthCount && (mFirstMonthCount / 5 >= 1)
                    && mFirstMonthCount % 5 >= 1) {
                if (mFirstMonthCount - position < 5
                        && (mFirstMonthCount - position) >= (mFirstMonthCount % 5)) {
                    rowTh = mFirstMonthCount;
                    Log.i("hasDealRow", "" + rowTh);
                    return rowTh;
                }
            }
            // Earlier section, measured from count + 1 to allow for its extra title row. With 12
            // month and 7 earlier records, count is 19 and positions 16 to 18 give 20 - position
            // between 2 and 4, so they return 20.
            if ((position+1) > mFirstMonthCount
                    && (mMoreMonthCount / 5 >= 1)
                    && mMoreMonthCount % 5 >= 1) {
                if (((count + 1) - position) < 5
                        && ((count + 1) - position) >= (mMoreMonthCount % 5)) {
                    rowTh = count + 1;
                    Log.i("hasDealRow", "" + rowTh);
                    return rowTh;
                }
            }
        }catch (Exception e){
            // Any exception is logged and yields 0.
            Log.e("hasDealRow", ""+e);
            return rowTh;
        }

        Log.i("hasDealRow", "0");
        return 0;
    }
}
