/*
 * Builds the playlist menu of the TV player: a layout with a paged video list, previous/next/back
 * buttons and a recommendation area is inflated into this FrameLayout and also wrapped in a
 * PopupWindow shown near the top of the screen. The caller sets mPlayList and mPosition and then
 * calls loadDataForMenuList. That call builds a PlayListAdapter of eight rows per page and fills
 * the recommendation area. Only after that may showMenuList run, because it reads
 * mPlayListAdapter. The page buttons move the adapter's current page, the adapter reports the list
 * ends back through the PageListener callbacks, and a tapped row goes to the
 * OnControlerMenuItemClickListener.
 */
package com.lorvirel.edu.tvplayer.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lorvirel.edu.tvplayer.R;
import com.lorvirel.edu.tvplayer.adapter.CommonAdapter;
import com.lorvirel.edu.tvplayer.adapter.PlayListAdapter;
import com.lorvirel.edu.tvplayer.adapter.RecommendAdapter;
import com.lorvirel.edu.tvplayer.bean.MediaBean;
import com.lorvirel.edu.tvplayer.bean.RecommendBean;
import com.lorvirel.edu.tvplayer.util.ImageDownloader;
import com.lorvirel.edu.tvplayer.util.Log_TvPlayer;

import java.util.List;

public class ControlerMenuLayout extends FrameLayout implements View.OnClickListener
		,CommonAdapter.PageListener{
    private static final String TAG = ControlerMenuLayout.class.getSimpleName();
    
    private Context 			mContext 				= null;
    /**
     * Static, so every instance shares it and each constructor overwrites it; it is used only to
     * place the popup vertically.
     */
    private static int 			screenHeight 			= 0;			//屏幕高度
    
    /**
     * May stay null, in which case row clicks are dropped.
     */
    private OnControlerMenuItemClickListener mOnItemClickListener;

    private View 				mMenuView 				= null;			//菜单布局
    public  PopupWindow 		mMenuPopupWindow 		= null;			//菜单弹窗
    private ImageButton 		mMenuBtnPrev 			= null;			//上一页按钮
    private ImageButton 		mMenuBtnNext 			= null;			//下一页按钮
    private ListView 			mMenuVideoList 			= null;			//播放列表
    private ImageView 			mMenuGuessFaveIcon 		= null;			//猜你喜欢图标
    private ImageView			mMenuGuessFaveImg		= null;			//猜你喜欢
    private GridView 			mMenuGuessFaveGridView 	= null;			//猜你喜欢列表
    private ImageView			mMenuGuessFaveAdImg		= null;			//猜你喜欢广告位
    
    private Button 				mMenuBtnBack 			= null;

    public  List<MediaBean> 	mPlayList 				= null;			//MediaBean实体类列表
    public  List<RecommendBean> mRecommendList 			= null;			//推荐视频列表
    /**
     * Must be a valid index into mPlayList when loadDataForMenuList runs, since that method reads
     * mPlayList.get(mPosition).
     */
    public 	int 				mPosition;								//当前播放视频在播放列表中的索引
    
    private RecommendAdapter 	mRecommendAdapter 		= null;
    public  PlayListAdapter 	mPlayListAdapter 		= null;
    
    private EPCommonToast 		mEPCommonToast			= null;

    
    public interface OnControlerMenuItemClickListener{
    	public void onItemClick(int position);
    }
    
    public void setOnControlerMenuItemClickListener(OnControlerMenuItemClickListener onItemClickListener){
    	mOnItemClickListener = onItemClickListener;
    }
    
    /**
     * Order matters: the screen height and the inflated views must exist before registerEvents
     * attaches listeners to the buttons that initMenuList looked up.
     */
    public ControlerMenuLayout(Context context) {
		super(context);
		mContext = context;
		mEPCommonToast = new EPCommonToast(context);
		getScreenSize();
		initMenuList();
		registerEvents();
	}
    
    public void initMenuList(){		
    	// With attachToRoot true, inflate adds the layout to this FrameLayout and returns this
    	// layout itself, which the popup then also takes as its content view.
    	mMenuView = LayoutInflater.from(mContext).inflate(R.layout.edu_tvplayer_videolist, this, true);
		mMenuPopupWindow = new PopupWindow(mMenuView, WindowManager.LayoutParams.WRAP_CONTENT
												, WindowManager.LayoutParams.WRAP_CONTENT);		
	    // A non-null background together with outside-touchable lets a touch outside the popup
	    // dismiss it, and focusable lets the popup receive D-pad and back keys.
	    mMenuPopupWindow.setBackgroundDrawable(new BitmapDrawable());
	    mMenuPopupWindow.setOutsideTouchable(true);
	    mMenuPopupWindow.setFocusable(true);
	    mMenuPopupWindow.setAnimationStyle(R.style.edu_tvplayer_menulist_Animation);
		mMenuPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
			}
		});
		
	    mMenuBtnPrev 			= (ImageButton) mMenuView.findViewById(R.id.edu_tvplayer_imgbtn_listPrev);
		mMenuBtnNext 			= (ImageButton) mMenuView.findViewById(R.id.edu_tvplayer_imgbtn_listNext);
		mMenuGuessFaveAdImg		= (ImageView) mMenuView.findViewById(R.id.edu_tvplayer_iv_adImg);
		mMenuGuessFaveImg		= (ImageView) mMenuView.findViewById(R.id.edu_tvplayer_iv_guessFav);
		mMenuGuessFaveIcon 	    = (ImageView) mMenuView.findViewById(R.id.edu_tvplayer_iv_guessFavIcon);
		mMenuGuessFaveGridView  = (GridView) mMenuView.findViewById(R.id.edu_tvplayer_gv_favList);
		mMenuVideoList 			= (ListView) mMenuView.findViewById(R.id.edu_tvplayer_lv_videoList);
		mMenuBtnBack 			= (Button) mMenuView.findViewById(R.id.edu_tvplayer_btn_listBack);
    }
    
	private void  registerEvents(){
		mMenuBtnPrev.setOnClickListener(this);
		mMenuBtnNext.setOnClickListener(this);
		mMenuBtnBack.setOnClickListener(this);
	}
	
	/**
	 * Reads the default display's height in pixels into the static screenHeight.
	 */
	private void getScreenSize(){
    	WindowManager wm = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		screenHeight = display.getHeight();
    }

    /**
     * When the list has items, moves the adapter to the page holding mPosition and selects that
     * row within the page; otherwise focuses the back button. The popup itself is shown later from
     * an idle handler.
     */
    public void  showMenuList(){
		if (mMenuPopupWindow != null) {
			if(mMenuVideoList != null && mPlayList != null && mPlayList.size() > 0){
				// Needs mPlayListAdapter from loadDataForMenuList; both the page index and the row
				// within the page come from the adapter's mapping of the real index mPosition.
				mPlayListAdapter.setCurrentPage(mPlayListAdapter.getPageIndexByRealPosition(mPosition));
				Log.i("cuRRENTpage", mPlayListAdapter.getPageIndexByRealPosition(mPosition)+"");
				Log.i("mposition", mPosition+"");
				mMenuVideoList.requestFocus();
				mMenuVideoList.setSelection(mPlayListAdapter.getCurrentPagePosition(mPosition));
			}else{
				if(mMenuBtnBack != null){
					mMenuBtnBack.requestFocus();
				}
			}
			// Runs once the main looper's queue next goes idle, after pending messages have been
			// handled; returning false removes the handler after this one call.
			Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
				@Override
				public boolean queueIdle() {
					if (mMenuPopupWindow != null) {
						// The y offset is 15 percent of the screen height, with the integer
						// division done first: a height of 1080 gives 1080 / 100 = 10, times 15 =
						// 150 pixels.
						mMenuPopupWindow.showAtLocation(findAnchorView(), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0
																	, screenHeight / 100 * 15);
						mMenuPopupWindow.update();
					}
					return false;
				}
			});
		}
    }

	public void  hideMenuList(){
		if(mMenuPopupWindow != null && mMenuPopupWindow.isShowing()) {
			mMenuPopupWindow.dismiss();
		}
	}
	
    /**
     * Needs mPlayList and mPosition set beforehand, and creates a fresh PlayListAdapter on every
     * call.
     */
    public void  loadDataForMenuList(){
    	//加载播放列表数据
    	mPlayListAdapter = new PlayListAdapter(mContext);
    	mPlayListAdapter.setPageListener(this);
    	mPlayListAdapter.setData(mPlayList);
    	mPlayListAdapter.setPageSize(8);
    	// Turns the zero-based mPosition into a page number of eight rows counted from 1, which is
    	// ceil((mPosition+1)/8). For mPosition 7, 8 % 8 == 0, so the page is 8 / 8 = 1. For
    	// mPosition 8, the page is 9 / 8 + 1 = 2.
    	mPlayListAdapter.setCurrentPage((mPosition+1)%8==0 ? 
    			(mPosition+1)/8:((mPosition+1)/8)+1);
    	mPlayListAdapter.setCurrbean(mPlayList.get(mPosition));
		mMenuVideoList.setAdapter(mPlayListAdapter);
		mMenuVideoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
    		@Override
    		public void onItemClick(AdapterView<?> parent, View view,
    				int position, long id) {
    			// The listener receives the ListView position unchanged; the mapped real index is
    			// only logged.
    			Log_TvPlayer.i(TAG, "mMenuVideoList.setOnItemClick.....position===" + position +"  mPosition=="+mPlayListAdapter.getRealPosition(position));
    			if (mOnItemClickListener != null) {
    				mOnItemClickListener.onItemClick(position);
    			}
    		}
    	});
		
		//加载推荐数据
    	if(mRecommendList != null && !mRecommendList.isEmpty()){
    		// Only the first entry's type decides the layout. Type 5 turns the whole area into a
    		// single ad image loaded from that entry's imageUrl, and any other type shows a grid
    		// of all the entries.
    		switch (mRecommendList.get(0).type) {
    		case 5:
    			mMenuGuessFaveImg.setVisibility(View.INVISIBLE);
                mMenuGuessFaveIcon.setVisibility(View.INVISIBLE);
                mMenuGuessFaveGridView.setVisibility(View.INVISIBLE);
    			mMenuGuessFaveAdImg.setVisibility(View.VISIBLE);
    			new ImageDownloader(mContext, "").download(mRecommendList.get(0).imageUrl, mMenuGuessFaveAdImg);
    			break;
    		default:
    			mMenuGuessFaveImg.setVisibility(View.VISIBLE);
                mMenuGuessFaveIcon.setVisibility(View.VISIBLE);
                mMenuGuessFaveGridView.setVisibility(View.VISIBLE);
                mMenuGuessFaveAdImg.setVisibility(View.INVISIBLE);
                mRecommendAdapter = new RecommendAdapter(mContext);
                mRecommendAdapter.setData(mRecommendList);
                mMenuGuessFaveGridView.setAdapter(mRecommendAdapter);
                mMenuGuessFaveGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // position indexes mRecommendList directly, because the grid's adapter was
                        // given that same list.
                        RecommendBean mRecommend = mRecommendList.get(position);
                        if(mRecommend != null){
                            switch (mRecommend.type) {
                                case 4:
                                    break;
                                case 6:
                                    if(!TextUtils.isEmpty(mRecommend.playUrl)) {
                                    }
                                    break;
                                default:
                                    //跳转至推荐页面
                                    String action = mRecommend.action;
                                    if(!TextUtils.isEmpty(action)){
                                        Intent intent = new Intent(action);
                                        intent.putExtras(mRecommend.bundle);
                                        mContext.startActivity(intent);
                                    }
                                    break;
                            }
                        }
                    }
                });
    			break;

    		}
    	}else{
    		//没有推荐数据，直接显示广告图
			mMenuGuessFaveImg.setVisibility(View.INVISIBLE);
            mMenuGuessFaveIcon.setVisibility(View.INVISIBLE);
            mMenuGuessFaveGridView.setVisibility(View.INVISIBLE);
			mMenuGuessFaveAdImg.setVisibility(View.VISIBLE);
    	}
    	
    }
    
    /**
     * PageListener callback from the adapter, registered in loadDataForMenuList; it shows the
     * first-page notice in the shared toast.
     */
    @Override
	public void isFirstPage() {
		mEPCommonToast.setText(R.string.edu_tvplayer_msg_first_Page);
		mEPCommonToast.show();
	}

	@Override
	public void isLastPage() {
		mEPCommonToast.setText(R.string.edu_tvplayer_msg_last_Page);
		mEPCommonToast.show();
	}

	@Override
	public void onClick(View v) {
		// Next and previous step the adapter's page by exactly one; this method does no range
		// check of its own.
		if(v == mMenuBtnNext){			
			if(mPlayListAdapter !=  null){
				mPlayListAdapter.setCurrentPage(mPlayListAdapter.getCurrentPage()+1);
			}
		}else if (v == mMenuBtnPrev) {
			if(mPlayListAdapter !=  null){
				mPlayListAdapter.setCurrentPage(mPlayListAdapter.getCurrentPage()-1);
			}
		}else if(v == mMenuBtnBack){
			hideMenuList();
		}
	}

	
	public void setPosition(int position) {
		this.mPosition = position;
	}

	public void setPlayList(List<MediaBean> mPlayList) {
		this.mPlayList = mPlayList;
	}

    /**
     * Unwraps ContextWrapper layers until an Activity turns up and anchors on that window's decor
     * view; if the chain ends without an Activity, it falls back to mMenuView.
     */
    private View findAnchorView() {
    	Context c = mContext;
    	while (c instanceof ContextWrapper && !(c instanceof Activity)) {
    		c = ((ContextWrapper) c).getBaseContext();
    	}
    	return c instanceof Activity ? ((Activity) c).getWindow().getDecorView() : mMenuView;
    }
    
}
