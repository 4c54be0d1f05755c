/*
 * A string seen as its code points (MessageActions' voice diff): size counts a surrogate pair as
 * one, at gives the code point at an index, and slice the text between two code point indexes.
 */
package app.chat

class CodePoints(text: String) {
    private val points: IntArray = text.codePoints().toArray()

    @JvmField
    val size: Int = points.size

    fun at(index: Int): Int = points[index]

    fun slice(from: Int, to: Int): String = String(points, from, to - from)
}
