/*
 * Mutable order and product fields for a renewal cancellation, all defaulting to empty.
 */
package com.lorvirel.edu.lexue.frontend.payment

class CancelKeepPayEntity {
    var order_no: String = ""
    var product_id: String = ""
    var product_name: String = ""
    var originalOrderNo: String = ""
    var buyer: String = ""
}
