/*
 * Builds the personal settings grid as one FlowComponent of vertical icon-text items, each with an
 * icon, a localized label and an action that is either a short key or a full action string. Eight
 * items are always added in a fixed order: help, contact us, parental control, player settings,
 * about, log upload and two agreements. An account-setting item is appended last only when
 * ContextWrapper.getThirdLogin() is non-null. Every item gets the same 6 and 4 through configItem,
 * and the component uses 29 for both spacings and its top margin.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.provider

import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.utils.Constance
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.domain.Item
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter.IconTextItemPresenter
import solradex.waterfall.FlowComponent
import solradex.waterfall.SectionModel

object MineSettingSectionComponentProvider {

    fun getSettingComponent(): FlowComponent {
        //设置
        val settingSection = FlowComponent()
        configComponent(settingSection)
        settingSection.marginTop = 29
        // Items show in the order they are added, so moving an add call reorders the grid.
        val itemHelp = IconTextItemPresenter.Item("icon_text_v").apply {
            this.icon = R.drawable.ic_personal_helper
            this.text = ContextWrapper.getString(R.string.personal_help)
            this.action = "PERSONAL_HELP"
            configItem(this, 6, 4)
        }
        settingSection.add(itemHelp)

        val itemContact = IconTextItemPresenter.Item("icon_text_v").apply {
            this.icon = R.drawable.ic_personal_contact_us
            this.text = ContextWrapper.getString(R.string.personal_contact_us)
            this.action = "PERSONAL_CONTACT_US"
            configItem(this, 6, 4)
        }
        settingSection.add(itemContact)

        val itemChild = IconTextItemPresenter.Item("icon_text_v").apply {
            this.icon = R.drawable.ic_personal_parent_control
            this.text = ContextWrapper.getString(R.string.personal_parent_control)
            this.action = "com.lorvirel.edu.lexue.frontend.action.PERSONAL_PARENT_CONTROL"
            configItem(this, 6, 4)
        }
        settingSection.add(itemChild)
        val itemPlayer = IconTextItemPresenter.Item("icon_text_v").apply {
            this.icon = R.drawable.ic_personal_player_setting
            this.text = ContextWrapper.getString(R.string.personal_player_set)
            this.action = "com.lorvirel.edu.lexue.frontend.action.PLAYER_SETTING"
            configItem(this, 6, 4)
        }
        settingSection.add(itemPlayer)
        val itemAbout = IconTextItemPresenter.Item("icon_text_v").apply {
            this.icon = R.drawable.ic_personal_about
            this.text = ContextWrapper.getString(R.string.personal_about)
            this.action = "com.lorvirel.edu.lexue.frontend.action.PERSONAL_ABOUT"
            configItem(this, 6, 4)
        }
        settingSection.add(itemAbout)

        val itemUpload = IconTextItemPresenter.Item("icon_text_v").apply {
            this.icon = R.drawable.ic_personal_information
            this.text = ContextWrapper.getString(R.string.personal_log_upload)
            this.action = "PERSONAL_LOG_UPLOAD"
            configItem(this, 6, 4)
        }
        settingSection.add(itemUpload)

        // This item and the next use the same icon and differ only in label string and action key.
        val itemParentAgreement = IconTextItemPresenter.Item("icon_text_v").apply {
            this.icon = R.drawable.ic_personal_agreement
            this.text = ContextWrapper.getString(R.string.personal_pri_agreement)
            this.action = "PERSONAL_USER_AGREEMENT_NEW"
            configItem(this, 6, 4)
        }
        settingSection.add(itemParentAgreement)


        val itemAgreement = IconTextItemPresenter.Item("icon_text_v").apply {
            this.icon = R.drawable.ic_personal_agreement
            this.text = ContextWrapper.getString(R.string.personal_agreement)
            this.action = "PERSONAL_USER_PRI_AGREEMENT"
            configItem(this, 6, 4)
        }
        settingSection.add(itemAgreement)

        // The check runs once per call, so the item reflects the login state at build time. The
        // component holds 9 items when the check passes and 8 otherwise.
        if (ContextWrapper.getThirdLogin() != null) {
            val itemAccountSetting = IconTextItemPresenter.Item("icon_text_v").apply {
                this.icon = R.drawable.ic_personal_account_setting
                this.text = ContextWrapper.getString(R.string.account_setting)
                this.action = "com.lorvirel.edu.lexue.frontend.action.ACCOUNT_SETTING"
                configItem(this, 6, 4)
            }
            settingSection.add(itemAccountSetting)
        }
        settingSection.name = "UserSettingComponent"
        return settingSection
    }

    private fun configComponent(c: FlowComponent) {
        c.verticalSpacing = 29
        c.horizontalSpacing = 29
    }

    private fun configSection(s: SectionModel) {
        s.marginBottom = 40
    }

    /**
     * Routes every item in this file through Constance.configItemWidthSpan, so all call sites
     * apply the spans the same way.
     */
    private fun configItem(i: Item, w: Int, h: Int) {
        Constance.configItemWidthSpan(i, w, h)
    }

}
