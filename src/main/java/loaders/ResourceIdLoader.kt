/*
 * Maps a numeric resource id to an android.resource Uri in the context's own package. It returns
 * null when the id names no resource there.
 */
package loaders

import android.content.res.Resources
import android.net.Uri

import coil.request.Options

class ResourceIdLoader : ModelLoader<Any, Uri> {
  override fun load(model: Any, options: Options): Uri? {
    val id = (model as Number).toInt()
    val isNameExists = try {
      options.context.resources.getResourceEntryName(id) != null
    } catch (e: Resources.NotFoundException) {
      false
    }
    return if (isNameExists) {
      Uri.parse("android.resource://${options.context.packageName}/$id")
    } else {
      null
    }
  }
}
