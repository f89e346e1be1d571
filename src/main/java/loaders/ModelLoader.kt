package loaders

import coil.request.Options

/**
 * Maps model objects to data.
 *
 * @param <Model> The type of model object that will be mapped.
 * @param <Data> The type of data the model is mapped to.
 */
interface ModelLoader<Model : Any, Data : Any> {
  /** Returns the data for the model, or null when the model can't be mapped. */
  fun load(model: Model, options: Options): Data?
}
