/*
 * Builds the top user section of the personal page as a waterfall SectionModel. getUserSection
 * starts with an empty span grid and asks PersonalRepository for promotion plates.
 * WaterfallModelTransform turns each plate detail into an item, and those items go into that grid.
 * When the plates are null, or the request fails, the grid is replaced by the fixed layout from
 * getUserSectionComponent, whose items get their spans through configItem. The finished section
 * goes back to the caller through the SectionCallback declared in OrderListSectionProvider.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.provider

import com.lorvirel.common.newtwork.exception.ApiException
import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding
import com.lorvirel.edu.lexue.frontend.callback.RepositoryCallback
import com.lorvirel.edu.lexue.frontend.manager.WaterfallLayoutFlagManager
import com.lorvirel.edu.lexue.frontend.modelRepository.PersonalRepository
import com.lorvirel.edu.lexue.frontend.models.menuContent.MenuContentModel
import com.lorvirel.edu.lexue.frontend.utils.Constance
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.datatransfrom.WaterfallModelTransform
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.domain.Item
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter.IconTextItemPresenter
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter.LoginItemPresenter
import solradex.blueprint.app.mod.IDataModPresenter
import solradex.waterfall.ComponentModel
import solradex.waterfall.SectionModel
import solradex.waterfall.SpanGridComponent

class MineUserSectionProvider {

    fun getUserSectionComponent(): ComponentModel {
        // Fixed layout of four items, all 5 high, with 29 spacing both ways: a 9-wide login item
        // at column 0, then three 5-wide icon items at columns 9, 14 and 19. Together they fill
        // columns 0 through 23.
        val component = SpanGridComponent().setHorizontalSpacing(29).setVerticalSpacing(29)
        // Type "10" is the type that getUserSection renames to "UserItem" when it comes from the
        // server, so the login item gets the same name on both paths.
        val userItemPresenter = LoginItemPresenter.Item("10")
        userItemPresenter.apply {
            action = "com.lorvirel.edu.lexue.frontend.action.USER_LOGIN"
            name = "UserItem"
        }
        configItem(userItemPresenter, 9, 5)
        userItemPresenter.layoutSpanX = 0
        userItemPresenter.layoutSpanY = 0
        component.add(userItemPresenter)

        val courseItemPresenter = IconTextItemPresenter.Item("icon_text_v").apply {
            icon = R.drawable.ic_personal_course
            text = ContextWrapper.getContext().getText(R.string.personal_order)
            action = "com.lorvirel.edu.lexue.frontend.action.PAID"
            name = "courseItem"
        }
        configItem(courseItemPresenter, 5, 5)
        courseItemPresenter.layoutSpanX = 9
        courseItemPresenter.layoutSpanY = 0
        component.add(courseItemPresenter)
        val collectionItemPresenter = IconTextItemPresenter.Item("icon_text_v").apply {
            icon = R.drawable.ic_personal_collection
            text = ContextWrapper.getContext().getText(R.string.personal_collection)
            action = "com.lorvirel.edu.lexue.frontend.action.COLLECTED"
        }
        configItem(collectionItemPresenter, 5, 5)
        collectionItemPresenter.layoutSpanX = 14
        collectionItemPresenter.layoutSpanY = 0
        component.add(collectionItemPresenter)

        val errorItemPresenter = IconTextItemPresenter.Item("icon_text_v").apply {
            icon = R.drawable.ic_personal_error_collection
            text = ContextWrapper.getContext().getText(R.string.personal_errors_collection)
            action = "com.lorvirel.edu.lexue.frontend.action.ERRORS_COLLECTION"
        }
        configItem(errorItemPresenter, 5, 5)
        errorItemPresenter.layoutSpanX = 19
        errorItemPresenter.layoutSpanY = 0
        component.add(errorItemPresenter)
        // Uses the same "comment_user" name as the grid built in getUserSection, so the section's
        // component keeps one name whichever path filled it.
        component.name = "comment_user"
        return component

    }

    /**
     * The callback is invoked from onSuccess and onFail. A failed request reports the fixed
     * fallback layout.
     */
    fun getUserSection(tag: Any?, feedbackList: IDataModPresenter.ListDataFeedback?, callback: OrderListSectionProvider.SectionCallback?) {
        //创建视图块
        val userSection = SectionModel()
        val userComponet = SpanGridComponent()
        userComponet.name = "comment_user"
        userSection.add(userComponet)
        // The grid is added before the request is made. onSuccess fills this same instance, while
        // the fallback paths clear the section and put a new component in its place.
        userSection.marginBottom = 40

        val userrepo =  PersonalRepository()
        // Results reach the caller only through callback, not through a return value.
        userrepo.getPromotionPlates(PlateBinding.MY_PAGE_FIRST_LAYOUT_CODE.toString(),object :RepositoryCallback.OnlySuccessCallback<MenuContentModel>{
            override fun onFail(e: ApiException) {
                super.onFail(e)
                userSection.clear()
                userSection.add(getUserSectionComponent())
                callback?.onSectionBack(true, userSection, tag, feedbackList)
            }
            override fun onSuccess(data: MenuContentModel) {
                val product = WaterfallModelTransform(WaterfallLayoutFlagManager.isCompatibleOld)
                val plates = data.plates
                // An empty but non-null plate list skips the fallback and reports the section with
                // its empty grid.
                if (plates!=null){
                    for (plate in plates) {
                        // Each plate with showName 1 overwrites the title, so when several plates
                        // are flagged the last one wins. Each flagged plate also sets the grid's
                        // top margin to 29.
                        if (plate.showName == 1) {
                            userSection.title = plate.plateName
                            userSection.titleSize = 23.0f
                            userComponet.setMarginTop(29)
                        }
                        // Details from all plates are appended to the one shared grid, in list
                        // order.
                        for (detail in plate.plateDetails) {
                            val model: Item = product.homeArrangePlateDetailToItemModel(data, plate, detail, 24, userComponet)
                            if (model.type == "10") {
                                model.name = "UserItem"
                            }
                            userComponet.add(model)
                        }
                    }
                }else{
                    userSection.clear()
                    userSection.add(getUserSectionComponent())
                }
                // Reports true even when plates were null and the fallback layout was used.
                callback?.onSectionBack(true, userSection, tag, feedbackList)
            }

        })
    }

    // 设置条目的横纵跨度并同步宽度配置
    private fun configItem(i: Item, w: Int, h: Int) {
        // Passes the same w and h to the item's span fields and to Constance, so both width
        // settings agree.
        i.spanHorizontal = w
        i.spanVertical = h
        Constance.configItemWidthSpan(i, w, h)
    }
}
