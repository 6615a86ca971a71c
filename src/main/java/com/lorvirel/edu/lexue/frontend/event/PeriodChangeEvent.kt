package com.lorvirel.edu.lexue.frontend.event

/**
 * @Description: Period 切换 event
 */
class PeriodChangeEvent
