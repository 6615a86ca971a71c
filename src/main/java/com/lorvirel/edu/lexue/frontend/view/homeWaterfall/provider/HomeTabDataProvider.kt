/*
 * Loads the home screen's tab menu and hands it to the waterfall presenter. getDataList fetches
 * the menu on the IO scheduler, passes it through HomeMenuManager.addMineToTabData on the main
 * thread, and marks runs of adjacent tabs that share a K12 period. notifyTab then stores the list,
 * converts it to tab items, starts background loading and publishes the list to HomeMenuManager
 * before invoking the feedback. Backgrounds come from HomeBgManager's ad images when there is
 * exactly one per tab and at least one is non-empty, otherwise from the tab images.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.provider

import android.util.Log

import androidx.lifecycle.LifecycleOwner

import com.alibaba.fastjson.JSON
import com.lorvirel.common.newtwork.BaseApiListener
import com.lorvirel.common.newtwork.exception.ApiException
import com.lorvirel.edu.lexue.frontend.architecture.repository.ApiSubscriber
import com.lorvirel.edu.lexue.frontend.architecture.repository.EduApi
import com.lorvirel.edu.lexue.frontend.architecture.repository.request.MossEntity
import com.lorvirel.edu.lexue.frontend.manager.HomeBgManager
import com.lorvirel.edu.lexue.frontend.manager.HomeMenuManager
import com.lorvirel.edu.lexue.frontend.models.menuContent.MenuModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import androidx.lifecycle.Observer

import solradex.blueprint.app.DataTabItem
import solradex.blueprint.app.TabItem
import solradex.blueprint.app.mod.IDataModPresenter

class HomeTabDataProvider(var lifecycleOwner: LifecycleOwner?) : IDataModPresenter.ListDataProvider {
    /**
     * Holds the last list passed to notifyTab; it stays null until the first successful load.
     */
    var tabs: MutableList<MenuModel>? = null

    override fun getDataList(
        init: Boolean,
        tag: Any?,
        feedbackList: IDataModPresenter.ListDataFeedback
    ) {
        // Because results are observed on the main thread, notifyTab can set the LiveData value
        // directly.
        EduApi.homeMenu()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ApiSubscriber(object :
                BaseApiListener<MossEntity<MutableList<MenuModel>>> {
                override fun onApiSuccess(entity: MossEntity<MutableList<MenuModel>>) {
                    Log.d("HomeTabDataProvider", "onApiSuccess: ======" + JSON.toJSONString(entity))
                    // Every later step works on this list. The loop below and transData both treat
                    // index 0 as the "mine" tab.
                    val dataRepo: MutableList<MenuModel> = HomeMenuManager.getInstance().addMineToTabData(entity.data as MutableList<MenuModel>)
                    val size = dataRepo.size
                    var existCount = 0
                    // Mark runs of adjacent tabs that share the same K12 period
                    for (i in 1 until size) {
                        // Starts at 1, so the mine tab is never tagged. A tab with an empty period
                        // is skipped without resetting existCount.
                        if (dataRepo[i].k12Period.isNullOrEmpty()) continue
                        // For example, with periods [-, A, A, A, B], index 1 gets tagBg 1, index 2
                        // gets tagBg 2 and index 3 gets tagBg 3, which resets the count. At the
                        // last index, getOrNull returns null, so a run always closes there.
                        if (dataRepo[i].k12Period == dataRepo.getOrNull(i + 1)?.k12Period) {
                            existCount++
                            if (existCount == 1) {
                                // tagBg 1 marks the first tab of a run.
                                dataRepo[i].tagBg = 1
                            } else if (existCount > 1) {
                                // tagBg 2 marks a middle tab, and its corner is hidden.
                                dataRepo[i].tagBg = 2
                                dataRepo[i].showCorner = 0
                            }
                            continue
                        } else {
                            if (existCount > 0) {
                                // tagBg 3 marks the last tab of a run.
                                dataRepo[i].tagBg = 3
                                dataRepo[i].showCorner = 0
                            }
                            existCount = 0
                        }
                    }
                    notifyTab(dataRepo, feedbackList)
                }

                override fun onApiFailed(e: ApiException) {
                    Log.d("HomeTabDataProvider", e.toString())
                    // On failure the presenter receives no list, only an Error.
                    feedbackList.invoke(null, IDataModPresenter.Error())
                }
            })
        )

    }

    private fun notifyTab(m: MutableList<MenuModel>, feedbackList: IDataModPresenter.ListDataFeedback) {
        tabs = m
        val dataList = transData(m)
        getHomeBg(m)
        // The LiveData value setter must run on the main thread.
        HomeMenuManager.getInstance().menuModel.value = (m)
        feedbackList.invoke(
            dataList,
            if (dataList == null) IDataModPresenter.Error() else null
        )
    }


    /**
     * 类型转换
     * @param menuModel MutableList<MenuModel>
     * @return MutableList<DataTabItem>
     */
    private fun transData(menuModel: MutableList<MenuModel>): MutableList<DataTabItem> {
        val tabDataList = mutableListOf<DataTabItem>()
            // Reads menuModel[0], so an empty list throws here.
            val tabItem = TabItem(
                "mine",
                menuModel[0].name
            )
            tabDataList.add(0, tabItem)
        for (i in 1 until menuModel.size) {
            val model = menuModel[i]
            // Each model stores itself as its own obj payload.
            model.obj = model
            tabDataList.add(i, model)
        }
        return tabDataList
    }




    private fun getHomeBg(menuModels: MutableList<MenuModel>){
        val manager = HomeBgManager.getInstance()
        val dataList = ArrayList<String>()
        menuModels.forEach { it ->
            dataList.add(it.image)
        }
        val size = menuModels.size
        // Use the ad backgrounds when any is present, otherwise fall back to the tab images
        manager.getAllAdBg(menuModels).observe(lifecycleOwner!!, object : Observer<Array<String?>?> {
            override fun onChanged(adBackgrounds: Array<String?>?) {
                var allEmpty = true;
                // Ad backgrounds count only when there is exactly one per tab. allEmpty stays true when
                // every entry is null or empty.
                if (adBackgrounds != null && adBackgrounds.size == size) {
                    for (adBackground in adBackgrounds) {
                        if(!adBackground.isNullOrEmpty()) {
                            allEmpty  = false
                            break
                        }
                    }
                    if(allEmpty) {
                        manager.loadBgImage(dataList)
                    }else {
                        // At least one entry is non-empty here. The whole array is passed on in
                        // tab order.
                        manager.loadBgImage(ArrayList(adBackgrounds.toList() as List<String>))
                    }
                }else{
                    manager.loadBgImage(dataList)
                }

            }

        })
    }

    companion object


}
