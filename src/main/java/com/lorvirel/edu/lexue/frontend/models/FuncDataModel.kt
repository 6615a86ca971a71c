/*
 * Holds a nullable PlayHistoryModel and a nullable MiniVipInfo together; both can be replaced.
 */
package com.lorvirel.edu.lexue.frontend.models

class FuncDataModel(
    var playHistoryModel: PlayHistoryModel?,
    var miniVipInfo: MiniVipInfo?
)
