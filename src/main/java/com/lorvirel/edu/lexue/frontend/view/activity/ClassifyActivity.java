/*
 * Shows a category page for TV remote navigation: a left list of sub-categories and a right grid
 * of products, both fed by ClassifyViewModel through data binding. initView reads the Intent
 * extras and asks the view model for the sub-category list. Once that succeeds, it wires the left
 * list so each newly selected item updates keyId and classId and schedules a product request
 * through mHandler 500 ms later. The pending request for the previous position is removed first,
 * so quick scrolling only loads the row where selection settles. Border listeners and onKeyDown
 * move focus between the two lists and decide when Back leaves the page.
 */
package com.lorvirel.edu.lexue.frontend.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.adapter.ILinkerView;
import com.lorvirel.edu.lexue.frontend.adapter.linker.Linker;
import com.lorvirel.edu.lexue.frontend.databinding.ActivityClassifyBinding;
import com.lorvirel.edu.lexue.frontend.models.ProductListModel;
import com.lorvirel.edu.lexue.frontend.models.SubClassifyModel;
import com.lorvirel.edu.lexue.frontend.report.MobAnalyze;
import com.lorvirel.edu.lexue.frontend.report.bean.PageVisitDetail;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;
import com.lorvirel.edu.lexue.frontend.utils.NavHelper;
import com.lorvirel.edu.lexue.frontend.view.base.BaseActivity;
import com.lorvirel.edu.lexue.frontend.view.bindItem.ClassifyBindItem;
import com.lorvirel.edu.lexue.frontend.viewModel.ClassifyViewModel;
import com.owen.tvrecyclerview.widget.StaggeredGridLayoutManager;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

/**
 * 分类页
 */
public class ClassifyActivity extends BaseActivity {
    private ActivityClassifyBinding classifyBinding;

    private ClassifyViewModel viewModel;

    /**
     * Parsed from the "backToHome" string extra; when true, Back near the top of the grid calls
     * backToHome() instead of the default handling.
     */
    private boolean isBackToHome;

    private ILinkerView linkerView;
    private ClassifyBindItem bindItem;

    private String keyId;
    private String defaultName;
    private String classId;
    /**
     * Column count from the "columns" extra, or 3 when the extra is missing or not a number;
     * onKeyDown also uses it as the threshold for treating the grid as scrolled to the top.
     */
    private int columns;
    private int pageNo = 1;
    /**
     * Loads the product list for whatever keyId, classId and pageNo hold when the message fires,
     * not when it was sent. msg.what is the list position and is used only to cancel pending
     * loads. After onDestroy, the viewModel check makes a late message do nothing.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage( Message msg ) {
            if( viewModel != null ) {
                viewModel.getClassifyList( getLifecycle(), keyId, classId, pageNo );
            }
        }
    };

    /**
     * Position the left list last reported through onItemPreSelected or onItemClick. It is -1
     * until then, so the first selection always passes the equality check in onItemSelect.
     */
    private int lastPosition = -1;

    @Override
    protected int getContentId() {
        return R.layout.activity_classify;
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public boolean needUploadPage() {
        return false;
    }

    /**
     * Writes nothing to outState and skips super, so this method keeps no view state for
     * recreation.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState( Bundle outState ) {

    }

    @Override
    protected void initView( @Nullable Bundle savedInstanceState ) {
        classifyBinding = ( ActivityClassifyBinding ) getDataBinding();
        viewModel = ViewModelProviders.of( this ).get( ClassifyViewModel.class );

        viewModel.num.setValue( "0" );

        if( bindItem == null ) {
            bindItem = new ClassifyBindItem();
        }
        // Must run after bindItem is created and the view model exists, because it sets the title
        // and passes classId and the name to bindItem.
        getParams_2();
        classifyBinding.setViewModel( viewModel );
        //请求数据
        viewModel.getSubClassifyList( getLifecycle(), keyId, classId, defaultName );
        classifyBinding.setOnRecyclerCall( bindItem );
        //根据列数设置列表方向
        setRecyclerDirection( columns );
        // A true result builds the left list. False or null ends loading and shows the empty
        // state, so the page does not keep waiting after a failed request.
        viewModel.getSubClassifySuc.observe( this, aBoolean -> {
            if( aBoolean != null && aBoolean ) {
                setMenuRv();
            } else {
                //请求失败
                viewModel.isLoading.setValue( false );
                viewModel.empty.setValue( true );
            }
        } );
        // Each time loading turns false, the grid drops its child views and returns to position 0,
        // so the new list starts from the top.
        viewModel.isLoading.observe( this, aBoolean -> {
            if( aBoolean != null && !aBoolean ) {
                classifyBinding.classifyContentRv.removeAllViews();
                classifyBinding.classifyContentRv.removeAllViewsInLayout();
                classifyBinding.classifyContentRv.scrollToPositionNative( 0 );
            }
        } );
        //边界焦点事件
        setOnBorderListener();
        //搜索框点击事件
        classifyBinding.classifySearchLl.setOnClickListener( this );
        //搜索框焦点事件
        classifyBinding.classifySearchLl.setOnFocusChangeListener( ( view, b ) -> {
            if( b ) {
                // Deactivates every attached left-list row except the one at adapter position 0,
                // and clears the list's focus so the search box holds it.
                setOtherItemState( 0 );
                classifyBinding.subClassifyListRv.clearFocus();
            }
        } );
        uploadEvent();
    }

    /**
     * 根据列数设置列表方向
     * 列数为5 -- 竖向 5列
     * 其他    -- 横向 3列
     */
    private void setRecyclerDirection( int columns ) {
        // Only exactly 5 gives the vertical layout; 3, 4 or 6 all take the horizontal 3-column
        // branch.
        boolean isVertical = ( columns == 5 );
        if( isVertical ) {
            viewModel.isVertical.setValue( true );
            StaggeredGridLayoutManager layoutManager = ( StaggeredGridLayoutManager ) classifyBinding.classifyContentRv.getLayoutManager();
            layoutManager.setNumColumns( 5 );
            // The linker at key 0 is replaced on each call. It only matches products whose
            // isVertical() agrees with the chosen layout, pairing them with that item layout.
            Linker linker = new Linker<ProductListModel.Product>( ( product -> product.isVertical() ), R.layout.item_classify_v );
            viewModel.linkers.put( 0, linker );
        } else {
            viewModel.isVertical.setValue( false );
            StaggeredGridLayoutManager staggeredGridLayoutManager = ( StaggeredGridLayoutManager ) classifyBinding.classifyContentRv.getLayoutManager();
            staggeredGridLayoutManager.setNumColumns( 3 );
            Linker linker = new Linker<ProductListModel.Product>( ( product -> !product.isVertical() ), R.layout.item_classify_h );
            viewModel.linkers.put( 0, linker );
        }
        // The lambda returns the view model's map at call time, so later puts into linkers are
        // seen by the binding.
        linkerView = () -> viewModel.linkers;

        classifyBinding.setLinkerView( linkerView );
    }

    /**
     * 获取其他页面传输过来的参数
     */
    private void getParams_2() {
        Intent intent = getIntent();
        try {
            // parseBoolean returns false for null or for any text other than "true" (ignoring
            // case), so a missing extra leaves Back on the default handling.
            isBackToHome = Boolean.parseBoolean( intent.getStringExtra( "backToHome" ) );
        } catch( Exception e ) {
            e.printStackTrace();
        }
        LogUtil.e( "ClassifyActivity   isBackToHome  ==  " + isBackToHome );
        keyId = intent.getStringExtra( "keyId" );
        classId = intent.getStringExtra( "classId" );
        try {
            // Integer.parseInt throws NumberFormatException on a null extra as well as on bad
            // text, so both cases fall back to 3 columns.
            columns = Integer.parseInt( intent.getStringExtra( "columns" ) );
        } catch( NumberFormatException e ) {
            columns = 3;
        }
        defaultName = intent.getStringExtra( "name" );
        viewModel.title.setValue( defaultName );
        bindItem.setPortParamsFixed( classId, defaultName );
    }

    /**
     * 上传事件
     */
    private void uploadEvent() {
        // The first field joins the three ids as "(keyId,classId,name)", e.g. "(k1,c2,Math)"; null
        // values appear as the text null.
        MobAnalyze.INSTANCE.onPageVisit( new PageVisitDetail( "(" + keyId + "," + classId + "," + defaultName + ")", "\u5206\u7c7b\u9875", getFromName() ) );
    }

    /**
     * 初始化左侧列表
     */
    private void setMenuRv() {
        //viewModel.defaultSelect - 需要被选中的item的position
        viewModel.defaultSelect.observe( this, integer -> {
            // Posted so the selection is applied after the list has laid out its rows; a null
            // default selects position 0.
            classifyBinding.subClassifyListRv.post( () -> classifyBinding.subClassifyListRv.setSelection( integer != null ? integer : 0 ) );
        } );
        classifyBinding.subClassifyListRv.requestFocus();
        classifyBinding.subClassifyListRv.setOnItemListener( new TvRecyclerView.OnItemListener() {
            @Override
            public void onItemPreSelected( TvRecyclerView parent, View itemView, int position ) {
                LogUtil.d( "onItemPreSelected ---- " + position );
                // Clears the activated state of this row and records its position, which
                // onItemSelect then uses to cancel that row's pending load.
                itemView.setActivated( false );
                lastPosition = position;
            }

            @Override
            public void onItemSelected( TvRecyclerView parent, View itemView, int position ) {
                LogUtil.d( "onItemSelected ---- " + position );
                onItemSelect( position );
                setOtherItemState( position );
            }

            @Override
            public void onItemClick( TvRecyclerView parent, View itemView, int position ) {
                // A click reuses the selection path, then records the position, so a later select
                // event for the same row returns early without reloading.
                onItemSelect( position );
                lastPosition = position;
            }
        } );
    }

    private void setOtherItemState( int position ) {
        // With no attached rows there is nothing to deactivate.
        if( classifyBinding.subClassifyListRv == null || classifyBinding.subClassifyListRv.getChildCount() == 0 ) {
            return;
        }
        // The position is compared with the adapter position of each view that is currently
        // attached.
        for( int i = 0; i < classifyBinding.subClassifyListRv.getChildCount(); i++ ) {
            if( classifyBinding.subClassifyListRv.getChildAdapterPosition( classifyBinding.subClassifyListRv.getChildAt( i ) ) == position ) {
                continue;
            }
            classifyBinding.subClassifyListRv.getChildAt( i ).setActivated( false );
        }
    }

    /**
     * 列表item事件处理
     *
     * @param position 当前焦点位置
     */
    private void onItemSelect( int position ) {
        // Same-position events are ignored, such as a select that follows a click on that row, so
        // the grid is not reloaded twice.
        if( lastPosition == position ) {
            return;
        }
        // Message what values are positions, so this removes a load still waiting for the previous
        // row. Selecting rows 2, 3 and 4 within 500 ms leaves only the load for 4.
        mHandler.removeMessages( lastPosition );
        SubClassifyModel model = viewModel.subClassifyList.get( position );
        keyId = model.getKeyId();
        classId = model.getClassId();
        LogUtil.d( "onItemSelected ---- " + "classId: " + classId + "  keyId: " + keyId );
        bindItem.setInfo( classId, keyId );
        LogUtil.d( "onItemSelected ---- 分类名称 ：" + model.getClassName() );
        bindItem.setProtParams( classId, model.getClassName() );
        // A new category always restarts at the first page.
        pageNo = 1;
        viewModel.subTitle.setValue( model.getClassName() );
        //展示刷新框
        viewModel.isLoading.setValue( true );
        // handleMessage reads the keyId and classId set above once the 500 ms have passed.
        mHandler.sendEmptyMessageDelayed( position, 500 );
    }

    /**
     * 焦点处理：左侧列表向右移动焦点时，如果数据仍在加载则拦截事件，
     * 否则内容区域获取焦点。
     * 内容区域向左移动焦点时左侧列表获取焦点，向上移动焦点时拦截事件。
     */
    private void setOnBorderListener() {
        classifyBinding.subClassifyListRv.setOnBorderListener( ( itemView, direction ) -> {
            if( direction == View.FOCUS_RIGHT ) {
                // While loading is true, moving right is swallowed, so focus cannot enter a grid
                // that is about to be cleared.
                if( viewModel.isLoading != null && viewModel.isLoading.getValue() ) return true;
                classifyBinding.classifyContentRv.requestFocus();
                return true;
            }
            return false;
        } );
        classifyBinding.classifyContentRv.setOnBorderListener( ( itemView, direction ) -> {
            if( direction == View.FOCUS_LEFT ) {
                classifyBinding.subClassifyListRv.requestFocus();
                return true;
            }
            // Returning true for up keeps focus from leaving the grid at its top edge.
            if( direction == View.FOCUS_UP ) {
                return true;
            }
            return false;
        } );
    }

    @Override
    public void onClick( View view ) {
        if( view.getId() == R.id.classify_search_ll ) {
            //搜索框事件
            NavHelper.router( this, "com.lorvirel.edu.lexue.frontend.action.SEARCH" );
        }
        super.onClick( view );
    }

    @Override
    public boolean onKeyDown( int keyCode, KeyEvent event ) {
        if( keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE ) {
            int first = classifyBinding.classifyContentRv.getFirstVisiblePosition();
            LogUtil.d( "ClassifyActivity FirstVisiblePosition :: " + first );
            // Example with 3 columns: a first visible position of 2 counts as the top, so Back
            // calls backToHome if it is set and otherwise falls to the default. A first visible
            // position of 9 instead focuses the left list, scrolls the grid to 0 and consumes the
            // key.
            if( first <= columns ) {
                if( isBackToHome ) {
                    backToHome();
                    return true;
                }
            } else {//焦点返回左侧列表，内容滚动回顶部
                classifyBinding.subClassifyListRv.requestFocus();
                classifyBinding.classifyContentRv.scrollToPositionNative( 0 );
                return true;
            }
        }
        return super.onKeyDown( keyCode, event );
    }

    @Override
    protected void onDestroy() {
        // Fields are cleared after super; a message still queued then finds viewModel null in
        // handleMessage.
        super.onDestroy();
        classifyBinding = null;
        viewModel = null;
        linkerView = null;
        bindItem = null;
        mHandler = null;
    }
}
