/*
 * Pairs a VIP name with its end time, both kept as fixed strings.
 */
package com.lorvirel.edu.lexue.frontend.models.Personal

class VipEndTime(val vipName: String, val endTime: String)
