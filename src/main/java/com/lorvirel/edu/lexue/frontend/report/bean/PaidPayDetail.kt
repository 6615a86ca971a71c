/*
 * Process-wide singleton that collects payment and product fields for a purchase report; every
 * caller shares and changes the same values.
 */
package com.lorvirel.edu.lexue.frontend.report.bean

object PaidPayDetail {

    var buy_id = ""
    var buy_name = ""
    var paying_user_identity = ""
    var pricing = ""
    var pricing_type = ""
    var pricing_name = ""
    var payment_type = ""
    var pay_amount = ""
    var pay_way = ""
    var pay_source = ""
    var report_type = ""

    var sup_product_id = ""
    var sup_product_name = ""
    var product_type_name = ""
    var product_cp = ""

    var source = "其他"

    /**
     * Restores every field to its declared starting value, with source going back to 其他, so one
     * purchase's data cannot carry into the next report; any new field must also be reset here.
     */
    fun clear() {
        buy_id = ""
        buy_name = ""
        paying_user_identity = ""
        pricing = ""
        pricing_type = ""
        pricing_name = ""
        payment_type = ""
        pay_amount = ""
        pay_way = ""
        pay_source = ""
        report_type = ""

        sup_product_id = ""
        sup_product_name = ""
        product_type_name = ""
        product_cp = ""

        source = "其他"
    }

}
