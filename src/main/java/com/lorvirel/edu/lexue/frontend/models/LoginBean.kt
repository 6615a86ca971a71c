/*
 * Holds QR login data as strings; interval defaults to "0", the others to empty.
 */
package com.lorvirel.edu.lexue.frontend.models

class LoginBean {
    var interval: String = "0"
    var qrcodeImage: String = ""
    var pollingAddress: String = ""
    var imageId: String = ""
}
