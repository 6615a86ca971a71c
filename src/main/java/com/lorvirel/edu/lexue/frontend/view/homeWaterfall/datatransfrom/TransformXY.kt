/*
 * Maps a cell's column span and row span to float values for a width-to-height ratio. Only column
 * spans 4, 6, 8 and 12, each paired with one of its listed row spans, get a non-integer row value.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.datatransfrom

object TransformXY {
    fun transformXY(sizeX: Int, sizeY: Int): Array<Float?> {
        val sizes = arrayOfNulls<Float>(2)
        var sizeXF = sizeX.toFloat()
        var sizeYF = sizeY.toFloat()
        // Pairs that are not listed pass through unchanged. For example, (4, 3) gives [4.0, 3.5],
        // while (4, 7) gives [4.0, 7.0] and (5, 3) gives [5.0, 3.0]. Both slots are filled on
        // every path, so callers can unwrap them.
        when (sizeX) {
            4 -> {
                sizeXF = 4f
                when (sizeY) {
                    3 -> sizeYF = 3.5f
                    4 -> sizeYF = 4.6f
                    5 -> sizeYF = 5.7f
                    6 -> sizeYF = 6.8f
                }
            }
            6 -> {
                sizeXF = 6f
                when (sizeY) {
                    3 -> sizeYF = 3.2f
                    4 -> sizeYF = 4.4f
                    6 -> sizeYF = 6.4f
                }
            }
            8 -> {
                sizeXF = 8f
                when (sizeY) {
                    3 -> sizeYF = 3.2f
                    4 -> sizeYF = 4.4f
                    5 -> sizeYF = 5.5f
                    6 -> sizeYF = 6.5f
                }
            }
            12 -> {
                sizeXF = 12f
                when (sizeY) {
                    3 -> sizeYF = 3.2f
                    4 -> sizeYF = 4.3f
                    5 -> sizeYF = 5.3f
                    6 -> sizeYF = 6.4f
                    7 -> sizeYF = 7.4f
                }
            }
        }
        sizes[0] = sizeXF
        sizes[1] = sizeYF
        return sizes
    }
}
