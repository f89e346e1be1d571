/*
 * Wraps a ByteArray model in a ByteBuffer that shares its bytes without copying them.
 */
package loaders

import coil.request.Options

import java.nio.ByteBuffer

class ByteArrayLoader : ModelLoader<Any, ByteBuffer> {
  override fun load(model: Any, options: Options): ByteBuffer? {
    return ByteBuffer.wrap(model as ByteArray)
  }
}
