/*
 * Contract for menu entries that report which MenuType they belong to.
 */
package huan.tv.menuview

interface IMenuItem {
    var menuType: MenuType
}
