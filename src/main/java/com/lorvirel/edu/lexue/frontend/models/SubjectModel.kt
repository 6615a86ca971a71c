/*
 * Holds a single qrUrl string that defaults to empty.
 */
package com.lorvirel.edu.lexue.frontend.models

class SubjectModel {
    var qrUrl: String = ""
}
