/*
 * Page container for the waterfall screen: title, id, type, tag, background image and a list of
 * sections. The list is created lazily on first access. Every constructor except the no-argument
 * one sets type and id to UNDEFINE.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.domain

import solradex.waterfall.SectionModel

class PageModel {

    companion object {
        val UNDEFINE = "UNDEFINE"
    }


    constructor() : super()

    constructor(title: String?) : super() {
        this.title = title
        type = UNDEFINE
        id = UNDEFINE
    }

    /**
     * Sections are untyped, so any object in list is accepted as a section.
     */
    constructor(title: String?, list: List<Any>) : super() {
        this.title = title
        type = UNDEFINE
        id = UNDEFINE
        sections.addAll(list)
    }

    constructor(title: String?, singleComponent: SectionModel) {
        this.title = title
        type = UNDEFINE
        id = UNDEFINE
        sections.add(singleComponent)
    }

    private var mSections: MutableList<Any>? = null

    /**
     * Reading this creates the backing list if it is missing, so callers always get a non-null
     * mutable list.
     */
    val sections: MutableList<Any>
        get() {
            if (mSections == null) {
                mSections = ArrayList()
            }
            return mSections as MutableList<Any>
        }

    var title: String? = null

    var tag: Any? = null

    var type: Any? = UNDEFINE

    var id: String? = UNDEFINE

    /**
     * 背景图
     */
    var imageBG: String? = null

    fun add(c: Any): Boolean {
        return sections.add(c)
    }

    fun addAll(cs: List<Any>): Boolean {
        return sections.addAll(cs)
    }

    /**
     * This reads mSections directly, so it prints null when sections were never accessed.
     */
    override fun toString(): String {
        return "PageModel(mSections=$mSections, title=$title, tag=$tag, type=$type, id=$id,imageBG=$imageBG)"
    }
}
