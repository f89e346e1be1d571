package loaders

import coil.request.Options as LoaderOptions

import ma.t_2

class ModelFieldLoader : ModelLoader<t_2, Any> {
  override fun load(model: t_2, options: LoaderOptions): Any? {
    return model.i
  }
}
