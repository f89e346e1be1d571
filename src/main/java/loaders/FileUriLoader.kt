package loaders

import android.net.Uri

import coil.request.Options

import java.io.File

class FileUriLoader : ModelLoader<Any, File> {
  override fun load(model: Any, options: Options): File? {
    val uri = model as Uri
    return if ((uri.scheme == "file" && uri.pathSegments.firstOrNull() == "android_asset") || (uri.scheme != null && uri.scheme != "file") ||
      uri.path.orEmpty().startsWith('/').not() || uri.pathSegments.firstOrNull() == null
    ) {
      null
    } else if (uri.scheme != "file") {
      File(uri.toString())
    } else {
      uri.path?.let { File(it) }
    }
  }
}
