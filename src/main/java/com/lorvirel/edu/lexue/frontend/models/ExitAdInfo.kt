/*
 * Pairs an optional Ad with an optional Intent; both are mutable and nullable.
 */
package com.lorvirel.edu.lexue.frontend.models

import android.content.Intent

import tv.huan.ad.bean.Ad

class ExitAdInfo(var ad: Ad?, var intent: Intent?)
