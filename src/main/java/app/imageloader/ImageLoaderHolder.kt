package app.imageloader

import android.content.Context
import androidx.annotation.VisibleForTesting
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.request.Disposable
import coil.request.ImageRequest
import coil.request.ImageResult

/**
 * 图片加载器 应用上下文对象
 */
object ImageLoaderHolder {

  private var imageLoader: ImageLoader? = null
  private var imageLoaderFactory: ImageLoaderFactory? = null

  @JvmStatic
  inline fun enqueue(request: ImageRequest): Disposable {
    return getImageLoader(request.context).enqueue(request)
  }

  @JvmStatic
  suspend inline fun execute(request: ImageRequest): ImageResult {

    return getImageLoader(request.context).execute(request)

  }

  @JvmStatic
  fun getImageLoader(context: Context): ImageLoader {
    // The first read is unlocked. newImageLoader checks again under the lock so that only one
    // loader is stored.
    return imageLoader
      ?: newImageLoader(context)
  }

  private fun newImageLoader(context: Context): ImageLoader {
    return synchronized(this) {
      // First, check to see if a new `imageLoader` was just set before `getImageLoader` was called.
      imageLoader ?: run {
        // Try to create a new `imageLoader` from the provider set via `setImageLoaderFactory`,
        // then from the application context, else fall back to a default one.
        val newImageLoader = imageLoaderFactory?.newImageLoader()
          ?: (context.applicationContext as? ImageLoaderFactory)?.newImageLoader()
          ?: ImageLoader(
            context
          )

        // Clearing the factory means no later call builds from it again.
        imageLoaderFactory = null
        imageLoader = newImageLoader
        newImageLoader
      }
    }
  }

  @JvmStatic
  @Synchronized
  fun setImageLoader(imageLoader: ImageLoader) {

    // Clearing the factory keeps it from replacing this loader later.
    this.imageLoaderFactory = null
    this.imageLoader = imageLoader
  }

  @JvmStatic
  @Synchronized
  fun setImageLoaderFactory(factory: ImageLoaderFactory) {
    this.imageLoaderFactory = factory
    // Dropping the current loader makes the next getImageLoader call build from this factory.
    this.imageLoader = null
  }

  @VisibleForTesting
  internal fun reset() = synchronized(this) {
    imageLoader = null
    imageLoaderFactory = null
  }
}
