/*
 * Reads a body of known length from the wrapped source and never hands out more than
 * bytesRemaining bytes. It calls b() when the count reaches zero, which for an empty body happens
 * at construction. Once b is true, read fails with "closed".
 */
package app.net.body

import cd.g_2
import ha.b_2
import tc.l_2
import app.net.body.a_2
import java.net.ProtocolException
import java.util.concurrent.TimeUnit

class FixedLengthSource(val connection: b_2, var bytesRemaining: Long) :
    a_2(connection) {

    init {
        if (bytesRemaining == 0L) b()
    }

    override fun close() {
        if (b) return
        if (bytesRemaining != 0L) {
            val unit = TimeUnit.MILLISECONDS
            if (!qc.a_2.g(this)) {
                (connection.f as l_2).l()
                b()
            }
        }
        b = true
    }

    override fun read(sink: g_2, byteCount: Long): Long {
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
        check(!b) { "closed" }
        if (bytesRemaining == 0L) return -1L

        // Each request is capped at the remaining count: with 100 bytes left, a request for 8192
        // reads at most 100, and a -1 from the source before the count reaches zero throws
        // ProtocolException.
        val read = super.read(sink, byteCount.coerceAtMost(bytesRemaining))
        if (read == -1L) {
            (connection.f as l_2).l()
            val protocolException = ProtocolException("unexpected end of stream")
            b()
            throw protocolException
        }
        bytesRemaining -= read
        if (bytesRemaining == 0L) {
            b()
        }
        return read
    }
}
