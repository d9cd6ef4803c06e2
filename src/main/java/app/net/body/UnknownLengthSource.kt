/*
 * Reads until the wrapped source returns -1, then sets finished and calls b(). After that, reads
 * return -1 and close calls b() only if the end was never reached.
 */
package app.net.body

import cd.g_2
import ha.b_2
import app.net.body.a_2

class UnknownLengthSource(source: b_2) : a_2(source) {

    var finished = false

    override fun close() {
        if (b) return
        if (!finished) b()
        b = true
    }

    override fun read(sink: g_2, byteCount: Long): Long {
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
        check(!b) { "closed" }
        if (finished) return -1L

        val read = super.read(sink, byteCount)
        return if (read == -1L) {
            finished = true
            b()
            -1L
        } else read
    }
}
