/*
 * Builds the logout area as one new FlowComponent per call, with 29 for both spacings and the top
 * margin, holding a single logout item whose action is USER_LOGOUT.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.provider

import com.lorvirel.edu.lexue.frontend.utils.Constance
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter.LogoutItemPresenter
import solradex.waterfall.FlowComponent
import solradex.waterfall.SectionModel

object MineLogoutSectionComponentProvider {

    fun getLogoutComponent(): FlowComponent {
        val logoutComponent = FlowComponent()
        configComponent(logoutComponent)
        logoutComponent.marginTop = 29
        val itemLogout = LogoutItemPresenter.Item("item_logout").apply {
            this.action = "USER_LOGOUT"
            // Passes 24 and 1 through configItem to Constance.configItemWidthSpan.
            configItem(this, 24, 1)
        }
        logoutComponent.add(itemLogout)
        logoutComponent.name = "comment_logout"
        return logoutComponent
    }

    private fun configComponent(c: FlowComponent) {
        c.verticalSpacing = 29
        c.horizontalSpacing = 29
    }

    private fun configSection(s: SectionModel) {
        s.marginBottom = 40
    }

    private fun configItem(i: LogoutItemPresenter.Item, w: Int, h: Int) {
        Constance.configItemWidthSpan(i, w, h)
    }

}
