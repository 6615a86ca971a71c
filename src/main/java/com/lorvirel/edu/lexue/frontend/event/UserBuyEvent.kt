package com.lorvirel.edu.lexue.frontend.event

/**
 * @Description: 用户付费完成后 回调event
 */
class UserBuyEvent @JvmOverloads constructor(val buyType: Int = -1)
