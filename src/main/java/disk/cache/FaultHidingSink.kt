/*
 * Wraps a sink so that I/O failures reach onError instead of the caller. Any failure in write,
 * flush or close sets hasErrors.
 */
package disk.cache

import java.io.IOException

import okio.Buffer
import okio.ForwardingSink
import okio.Sink

class FaultHidingSink(delegate: Sink, val onError: (IOException) -> Unit) : ForwardingSink(delegate) {
    var hasErrors: Boolean = false

    override fun write(source: Buffer, byteCount: Long) {
        if (hasErrors) {
            // After a failure, bytes are consumed and dropped, so callers see their buffer drained
            // as if it had been written.
            source.skip(byteCount)
            return
        }
        try {
            delegate.write(source, byteCount)
            return
        } catch (e: IOException) {
            hasErrors = true
            onError(e)
            return
        }
    }

    override fun flush() {
        try {
            // Flush and close still reach the delegate after an earlier error. Therefore onError
            // can fire more than once for one sink.
            super.flush()
            return
        } catch (e: IOException) {
            hasErrors = true
            onError(e)
            return
        }
    }

    override fun close() {
        try {
            super.close()
            return
        } catch (e: IOException) {
            hasErrors = true
            onError(e)
            return
        }
    }
}
