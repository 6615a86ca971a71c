package solradex.blueprint.app.mod

import solradex.leanback.PresenterSelector

/**
 * 针对各种多样的布局的接口，比如TV业务中经常需要展示多种业务布局
 * */
interface IVariousItemMod {
    //多变布局的选择器
    fun getPresenterSelector(): PresenterSelector
}
