/*
 * Hosts the video menu and exposes itself as the WaterfallContext, through its BrowserManager and
 * Android context. onCreate takes the fragment in R.id.video_menu as the menu view, logs its item
 * clicks, then builds a VideoMenuModPresenter over a MenuContentProvider and starts loading. The
 * back key hides a visible menu before normal back handling applies.
 */
package huan.tv.menuview

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import huan.tv.menuview.Provider.MenuContentProvider
import huan.tv.menuview.mod.VideoMenuMod
import huan.tv.menuview.presenter.VideoMenuModPresenter
import solradex.waterfall.ComponentModel
import solradex.waterfall.ItemModel
import solradex.waterfall.SectionModel
import solradex.waterfall.app.BrowserManager
import solradex.waterfall.app.WaterfallContext

class MainActivity : FragmentActivity(), WaterfallContext {
    /**
     * Built around this activity; the menu fragment reaches it through WaterfallContext.from to
     * attach its main presenter.
     */
    override var browserManager: BrowserManager = BrowserManager(this)
    override var androidContext: Context = this

    var videoMenuModPresenter: VideoMenuModPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val menuFragment = supportFragmentManager.findFragmentById(R.id.video_menu)
        // The cast fails if the fragment in that slot is missing or does not implement
        // VideoMenuMod.View.
        val videoMenuView:VideoMenuMod.View = menuFragment as VideoMenuMod.View
        //监听item点击事件
        videoMenuView.setItemClickListener(object : VideoMenuModFragment.ItemClickListener {
            override fun onItemClick(v: View?, model: ItemModel?, component: ComponentModel?, section: SectionModel?) {
                //点击事件处理
                Log.d("MainActivity","v===="+v+" model ==="+model)
            }
        })
        //初始化VideoMenuModPresenter
        videoMenuModPresenter = VideoMenuModPresenter(MenuContentProvider(),videoMenuView)
        //调用startLoad加载视频菜单
        videoMenuModPresenter?.startLoad()
    }
    override fun onBackPressed() {
        val videoMenuFragment = supportFragmentManager.findFragmentById(R.id.video_menu)
        // The !! throws if no fragment is registered under that id.
        if(videoMenuFragment!!.isHidden){
            super.onBackPressed()
        }else{
            // The press is consumed here, so a visible menu takes one back press to close before
            // the activity can leave.
            videoMenuModPresenter?.hide()
        }
    }
}
