package app.util.bytes

import okio.SegmentedByteString

internal fun IntArray.binarySearchInts(element: Int, fromIndex: Int, toIndex: Int): Int {
  var begin = fromIndex
  var end = toIndex - 1

  while (begin <= end) {
    // ushr binds looser than +, so the sum is halved unsigned and survives overflow.
    val mid = begin + end ushr 1
    val midVal = this[mid]

    when {
      midVal < element -> begin = mid + 1
      midVal > element -> end = mid - 1
      else -> return mid
    }
  }
  return -begin - 1
}

/** Return the segment in this that is currently storing the byte at index `pos`. */
internal fun SegmentedByteString.segmentIndexOf(pos: Int): Int =
  directory.binarySearchInts(pos + 1, 0, segments.size).let {
    // A miss decodes to the insertion point, the first segment ending past pos.
    if (it < 0) {
      it.inv()
    } else {
      it
    }
  }
