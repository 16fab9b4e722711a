package collections.arrays

object ArrayUtils {

    val EMPTY_INTS: IntArray = IntArray(0) // Initialize with an empty array

    val EMPTY_LONGS: LongArray = LongArray(0) // Initialize with an empty array

    /**
     * Only the first size elements are searched; they must be sorted ascending. Returns a match
     * index, or the insertion point's complement: 5 in [1, 3, 7] gives -3.
     */
    fun binarySearchInts(size: Int, value: Int, array: IntArray): Int {
        var tmpLow = 0
        var tmpHigh = size - 1

        while (tmpLow <= tmpHigh) {
            // Unsigned shift keeps the midpoint right even if the sum overflows Int.
            val tmpMiddle = (tmpLow + tmpHigh) ushr 1
            val tmp = array.get(tmpMiddle)

            if (tmp < value) {
                tmpLow = tmpMiddle + 1
            } else if (tmp > value) {
                tmpHigh = tmpMiddle - 1
            } else {
                return tmpMiddle
            }
        }

        // Not found: the complement of the insertion point
        return tmpLow.inv()
    }

    /**
     * Same contract as binarySearchInts, but the array comes first; size 0 returns -1.
     */
    fun binarySearchLongs(array: LongArray, size: Int, value: Long): Int {
        var tmpLow = 0
        var tmpHigh = size - 1

        while (tmpLow <= tmpHigh) {
            val tmpMiddle = (tmpLow + tmpHigh) ushr 1
            val tmp = array.get(tmpMiddle)

            if (tmp < value) {
                tmpLow = tmpMiddle + 1
            } else if (tmp > value) {
                tmpHigh = tmpMiddle - 1
            } else {
                return tmpMiddle
            }
        }

        // Not found: the complement of the insertion point
        return tmpLow.inv()
    }

    val EMPTY_OBJECTS: Array<Any?> = emptyArray() // Initialize with an empty array

}
