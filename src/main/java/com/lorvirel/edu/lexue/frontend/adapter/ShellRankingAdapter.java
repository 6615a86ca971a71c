/*
 * Turns a ShellRankingModel into rows: a blank header at index 0, the ranked entries in the
 * middle, and a footer for the current user. The first and last rows share the title layout.
 * Binding branches on position. The header gets fixed labels, and the footer shows myRank and the
 * user's own count. Middle rows show a zero-padded rank, a masked huanId and text colored red when
 * the row equals myRank. The top three rows also get their own icons.
 */
package com.lorvirel.edu.lexue.frontend.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.models.ShellRankingItemModel;
import com.lorvirel.edu.lexue.frontend.models.ShellRankingModel;

import java.util.ArrayList;

/**
 * 乐贝排行榜适配器
 */

public class ShellRankingAdapter extends CommonBaseAdapter<ShellRankingItemModel> {

    /**乐贝排行模型**/
    private ShellRankingModel mShellRankingModel;

    public ShellRankingAdapter(Context context, ShellRankingModel shellRankingModel) {
        super(context);
        ArrayList<ShellRankingItemModel> list = new ArrayList<>();
        // With a null model or a null list, no rows are added, so neither header nor footer
        // appears. Three entries give five rows: header, three entries, footer.
        if (null != shellRankingModel && null != shellRankingModel.shellRankingList) {
            //标题
            list.add(0, new ShellRankingItemModel());
            //中间items
            list.addAll(shellRankingModel.shellRankingList);
            //底部
            ShellRankingItemModel rankingItemModel =  new ShellRankingItemModel();
            // The footer reuses the item model, holding the app's own huanId and the model's
            // myShellCount instead of a ranked entry.
            rankingItemModel.huanId = EduApp.getInstance().getHuanId();
            rankingItemModel.shellCount = shellRankingModel.myShellCount;
            list.add(rankingItemModel);
        }
        mShellRankingModel = shellRankingModel;
        setDatas(list);
    }

    @Override
    public int getItemLayoutId(int position, @Nullable View convertView, ShellRankingItemModel item) {
        // Header and footer are matched by position alone; with five rows, positions 0 and 4 get
        // the title layout.
        return position == 0 || position == getCount() - 1 ? R.layout.item_shell_ranking_title : R.layout.item_shell_ranking;
    }

    @Override
    public void onBindItemHolder(CommonViewHolder helper, ShellRankingItemModel item) {
        int position = helper.getPosition();
        if (position == 0) {
            //标题
            helper.setText(R.id.tv_item_shell_ranking_title_ranking,R.string.shell_ranking_title_ranking_text)
                    .setText(R.id.tv_item_shell_ranking_title_huanid,R.string.shell_ranking_title_huanid_text)
                    .setText(R.id.tv_item_shell_ranking_title_shellcount,R.string.shell_ranking_title_shell_count_text);
        } else if (position == getCount() - 1) {
            //底部
            helper.setText(R.id.tv_item_shell_ranking_title_ranking, R.string.shell_my_ranking_text, mShellRankingModel.myRank)
                    .setText(R.id.tv_item_shell_ranking_title_huanid, item.huanId)
                    .setText(R.id.tv_item_shell_ranking_title_shellcount, String.valueOf(item.shellCount));
        } else {
            //中间
            String rankingNum = "";
            String huanId = "";
            // The header takes index 0, so a middle row's position equals its rank: position 3
            // shows "03" and position 12 shows "12".
            if (position < 10) {
                rankingNum = "0" + position;
            } else {
                rankingNum = "" + position;
            }
            huanId = item.huanId;
            // Keeps the first three characters, replaces indices 3 to 5 with "***" and keeps the
            // rest. "1234567890" becomes "123***7890", while strings of six characters or fewer
            // are shown unchanged.
            if (!TextUtils.isEmpty(huanId) && huanId.length() > 6) {
                huanId = huanId.substring(0, 3) + "***" + huanId.substring(6);
            }
            helper.setText(R.id.tv_item_shell_ranking_num, rankingNum)
                    .setText(R.id.tv_item_shell_ranking_huanid, huanId)
                    .setText(R.id.tv_item_shell_ranking_shellcount, String.valueOf(item.shellCount));
            // Color starts at black on every bind so a reused row does not keep red from an
            // earlier position.
            int textColor = mContext.getResources().getColor(R.color.black);
            if (!TextUtils.isEmpty(mShellRankingModel.myRank)) {
                // A rank such as "100+" becomes "100" before parsing. Any other non-digit makes
                // Integer.valueOf throw NumberFormatException.
                String myRank = mShellRankingModel.myRank.replace("+","");
                if (!TextUtils.isEmpty(myRank)) {
                    int rank = Integer.valueOf(myRank);
                    if (position == rank) {
                        textColor = mContext.getResources().getColor(R.color.red);
                    }
                }
            }
            // All three text views are set on each bind, both to highlight the user's row and to
            // undo it on reuse.
            helper.setTextColor(R.id.tv_item_shell_ranking_num, textColor);
            helper.setTextColor(R.id.tv_item_shell_ranking_huanid, textColor);
            helper.setTextColor(R.id.tv_item_shell_ranking_shellcount, textColor);

            // Positions 1 to 3 each get a distinct drawable; every later position shares h04.
            if (position == 1) {
                helper.setImageResource(R.id.iv_item_shell_ranking_icon, R.drawable.h01);
            } else if (position == 2) {
                helper.setImageResource(R.id.iv_item_shell_ranking_icon, R.drawable.h02);
            } else if (position == 3) {
                helper.setImageResource(R.id.iv_item_shell_ranking_icon, R.drawable.h03);
            } else {
                helper.setImageResource(R.id.iv_item_shell_ranking_icon, R.drawable.h04);
            }
        }
    }


}
