/*
 * Immutable label with an image and a text, both defaulting to empty.
 */
package com.lorvirel.edu.lexue.frontend.models

class ProductDetailLabel(val label_img: String = "", val label_text: String = "")
