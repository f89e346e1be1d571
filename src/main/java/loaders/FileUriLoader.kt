package loaders

import android.net.Uri

import coil.request.Options as LoaderOptions

import java.io.File

import util.CacheSupport

class FileUriLoader : ModelLoader<Any, File> {
  override fun load(model: Any, options: LoaderOptions): File? {
    val uri = model as Uri
    return if (CacheSupport.isReservedUri(uri) || (uri.scheme != null && uri.scheme != "file") ||
      uri.path.orEmpty().w('/').not() || uri.pathSegments.firstOrNull() == null
    ) {
      null
    } else if (uri.scheme != "file") {
      File(uri.toString())
    } else {
      uri.path?.let { File(it) }
    }
  }
}
