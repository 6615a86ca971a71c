/*
 * Plain data holder for a center advertisement entry, with a toString that prints every field.
 */
package com.lorvirel.edu.tvplayer.bean

class CenterAdBean{
    var id = ""
    //投放位置
    var adverPlace : String = "0"
    //广告id
    var advertId = ""
    var adPercentTime : Long = 0
    //内容id
    var contentId = ""
    //内容类型
    var category = ""

    override fun toString(): String {
        return "CenterAdBean(id='$id', adverPlace='$adverPlace', advertId='$advertId', adPercentTime=$adPercentTime, contentId='$contentId', category='$category')"
    }


}
