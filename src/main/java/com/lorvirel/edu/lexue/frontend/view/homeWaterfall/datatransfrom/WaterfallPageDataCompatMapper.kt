/*
 * Converts a network response holding a MenuContentModel into one holding a PageModel, as an
 * RxJava Function for a map step. The response code, message and time are copied over unchanged. A
 * null payload throws ApiException. Otherwise the page's id, background and title are filled, the
 * shared WaterfallLayoutFlagManager.isCompatibleOld flag is set from the layout flag, and each
 * plate is turned into a section by a WaterfallModelTransform built with that flag.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.datatransfrom

import com.lorvirel.common.newtwork.entity.BaseEntity
import com.lorvirel.common.newtwork.exception.ApiException
import com.lorvirel.edu.lexue.frontend.manager.WaterfallLayoutFlagManager
import com.lorvirel.edu.lexue.frontend.models.menuContent.MenuContentModel
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.domain.PageModel

import io.reactivex.functions.Function

import solradex.waterfall.SectionModel

class WaterfallPageDataCompatMapper : Function<BaseEntity<MenuContentModel>, BaseEntity<PageModel>> {

    override fun apply(t: BaseEntity<MenuContentModel>): BaseEntity<PageModel> {

        val pageModel = PageModel()
        val pageModelBaseEntity = BaseEntity<PageModel>()

        // The wrapper takes the source status fields and the new PageModel before the null check,
        // so it is discarded if that check throws.
        pageModelBaseEntity.code = t.code
        pageModelBaseEntity.message = t.message
        pageModelBaseEntity.responseTime = t.responseTime
        pageModelBaseEntity.data = pageModel

        // A null data payload fails the response with its own code and message, so the page shows
        // its error (and retry) rather than an empty page.
        val menuContentModel = t.data ?: throw ApiException(t.code.toString(), t.message)

        pageModel.id = menuContentModel.id.toString()
        pageModel.imageBG = menuContentModel.image
        pageModel.title = menuContentModel.layoutName
        val plates = menuContentModel.plates
        val sectionModels = ArrayList<SectionModel>()

        // This writes a static flag that other code can read. It has to be set before the
        // transform on the next line is built, which reads it.
        WaterfallLayoutFlagManager.isCompatibleOld = isCompatibleOld(menuContentModel.layoutFlag)

        val waterfallModelTransform = WaterfallModelTransform(WaterfallLayoutFlagManager.isCompatibleOld)
        plates.mapIndexed { index, plateModel ->

            val isFirst = index == 0
            // a plate that fails to convert is skipped
            try {
                // isLast is true only for the final plate; with three plates that is index 2.
                val isLast = index == plates.size - 1
                val isHorizontal = WaterfallModelTransform.isComponentHorizontal(plateModel)
                val sectionItemCount = 24
                val sectionModel = waterfallModelTransform.homeArrangePlateToSection(menuContentModel,
                        plateModel, sectionItemCount, isFirst, isLast,isHorizontal)
                if (sectionModel != null) {
                    sectionModels.add(sectionModel)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        // Sections are added after the loop, so they keep plate order. Plates that gave null or
        // threw are left out.
        pageModel.sections.addAll(sectionModels)

        return pageModelBaseEntity
    }

    /**
     * Only the exact string "1" gives true; null, an empty string or any other value gives false.
     */
    private fun isCompatibleOld(layoutFlag: String?): Boolean {

        return when (layoutFlag) {

            "1" -> {
                true
            }
            else -> false

        }

    }

}
