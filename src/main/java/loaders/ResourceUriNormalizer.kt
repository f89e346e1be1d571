package loaders

import android.net.Uri

import coil.request.Options

/**
 * Resolves android.resource://package/type/name Uris to android.resource://package/id Uris.
 */
class ResourceUriNormalizer : ModelLoader<Any, Uri> {
  override fun load(model: Any, options: Options): Uri? {
    val uri = model as Uri
    val validUri =
      (
        uri.scheme == "android.resource" && (uri.authority.isNullOrBlank().not()) && uri.pathSegments.size == 2
      )
    return if (validUri.not()) null
    else {
      val authority = uri.authority.orEmpty()
      val res = options.context.packageManager.getResourcesForApplication(authority)
      val segments = uri.pathSegments
      val id = res.getIdentifier(segments[1], segments[0], authority)
      // getIdentifier returns 0 for an unknown resource. This throws, whereas a malformed Uri
      // returns null.
      if (id == 0) {
        throw IllegalStateException("Invalid android.resource URI: $uri")
      } else {
        Uri.parse("android.resource://$authority/$id")
      }
    }
  }
}
