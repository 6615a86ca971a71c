/*
 * Fills a ranking list in which each row shows a rank badge, a zero-padded rank number, a partly
 * masked huanId and a shell count taken from RankingInfo. int_myRank is a 1-based rank given at
 * construction and compared with position + 1, so the matching row is drawn in red and all others
 * in black. The first row also shows the column titles, and every other row hides them. getView
 * writes the current item and holder into instance fields on each call rather than keeping them
 * local.
 */
package com.lorvirel.edu.lexue.frontend.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.bean.RankingInfo;

import java.util.List;

public class TaskRankingAdapter extends BaseAdapter{

	Context context;
	List<RankingInfo> list;
	RankingInfo rankingInfo;
	
	private LayoutInflater mLayoutInflater;
	
	ViewHolder holder;
	
	int int_myRank;
	
	String ticketCode;
	String paystatus;
	
	
	/**
	 * Elements must be RankingInfo objects, because getView reads them through the
	 * List<RankingInfo> field.
	 */
	public TaskRankingAdapter(Context context, List list, int int_myRank) {
		super();
		this.context = context;
		this.list = list;
		this.int_myRank = int_myRank;
		mLayoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		rankingInfo = list.get(position);
		
		if(convertView == null){
			holder = new ViewHolder();
			
			convertView = mLayoutInflater.inflate(R.layout.item_taskranking,parent,false);
			holder.iv_item_taskranking_ranking = (ImageView) convertView.findViewById(R.id.iv_item_taskranking_ranking);
			holder.tv_item_taskranking_ranking = (TextView) convertView.findViewById(R.id.tv_item_taskranking_ranking);
			holder.tv_item_taskranking_id = (TextView) convertView.findViewById(R.id.tv_item_taskranking_id);
			holder.tv_item_taskranking_shellcount = (TextView) convertView.findViewById(R.id.tv_item_taskranking_shellcount);
			
			holder.tv_ranking = (TextView) convertView.findViewById(R.id.tv_ranking);
			holder.tv_id = (TextView) convertView.findViewById(R.id.tv_id);
			holder.tv_shellcount = (TextView) convertView.findViewById(R.id.tv_shellcount);
			
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		//第1，2，3，4名刺字
		if(position == 0){
			holder.iv_item_taskranking_ranking.setImageResource(R.drawable.h01);
		}else if(position == 1){
			holder.iv_item_taskranking_ranking.setImageResource(R.drawable.h02);
		}else if(position == 2){
			holder.iv_item_taskranking_ranking.setImageResource(R.drawable.h03);
		}else{
			// Every row from position 3 onward shares the fourth badge image.
			holder.iv_item_taskranking_ranking.setImageResource(R.drawable.h04);
		}
		
		//第一行显示标题
		if(position == 0){
			holder.tv_ranking.setVisibility(View.VISIBLE);
			holder.tv_id.setVisibility(View.VISIBLE);
			holder.tv_shellcount.setVisibility(View.VISIBLE);
		}else{
			holder.tv_ranking.setVisibility(View.GONE);
			holder.tv_id.setVisibility(View.GONE);
			holder.tv_shellcount.setVisibility(View.GONE);
		}
		
		String ranking;
		// Ranks under ten get a leading zero: position 0 shows "01", while position 9 becomes rank
		// 10 and shows "10".
		int indext = position + 1;
		if (indext < 10) {
			ranking = "0" + indext;
		} else {
			ranking = "" + indext;
		}

		if(indext == int_myRank){
			//字体红色
			holder.tv_item_taskranking_ranking.setTextColor(context.getResources().getColor(R.color.red));
			holder.tv_item_taskranking_id.setTextColor(context.getResources().getColor(R.color.red));
			holder.tv_item_taskranking_shellcount.setTextColor(context.getResources().getColor(R.color.red));
		}else{
			//字体黑色
			holder.tv_item_taskranking_ranking.setTextColor(context.getResources().getColor(R.color.black));
			holder.tv_item_taskranking_id.setTextColor(context.getResources().getColor(R.color.black));
			holder.tv_item_taskranking_shellcount.setTextColor(context.getResources().getColor(R.color.black));
		}
		
		holder.tv_item_taskranking_ranking.setText(ranking);
		
		String huanId = rankingInfo.getHuanId();
		// Only ids longer than six characters are masked, replacing characters 3 to 5 with three
		// asterisks. For example, "1234567890" becomes "123***7890", while a six-character id is
		// shown unchanged.
		if (huanId.length()>6) {
			huanId = huanId.substring(0, 3)+"***"+huanId.substring(6);
		}
		holder.tv_item_taskranking_id.setText(huanId);
		holder.tv_item_taskranking_shellcount.setText(rankingInfo.getShellCount());
		
		return convertView;
	}

	static class ViewHolder {
		ImageView iv_item_taskranking_ranking;
		TextView tv_item_taskranking_ranking;
		TextView tv_item_taskranking_id;
		TextView tv_item_taskranking_shellcount;
		
		TextView tv_ranking;
		TextView tv_id;
		TextView tv_shellcount;
	}
}
