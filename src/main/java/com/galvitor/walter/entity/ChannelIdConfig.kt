/*
 * Turns the channel name stored in the app's string resources into the numeric id the table below
 * assigns to it.
 */
package com.galvitor.walter.entity

import com.galvitor.walter.App
import phone.dkoqiwe.protection.R

/**
 * 渠道id
 * 小米11
 * 华为8
 * OPPO12
 * vivo9
 * 应用宝13
 * 豌豆荚14
 * 360应用商城15
 * 百度16
 * 魅族17
 */


object ChannelIdConfig {

    private val values = hashMapOf(
            "huawei" to 8,
            "vivo" to 9,
            "xiaomi" to 11,
            "oppo" to 12,
            "tecent" to 13,
            "wandoujia" to 14,
            "three" to 15,
            "baidu" to 16,
            "meizu" to 17
    )

    @JvmStatic
    fun getValue(): Int? {
        val channel = App.getApp().getString(R.string.channel)
        // Any name missing from the table, including one in different letter case, yields null.
        return values[channel]
    }
}
