/*
 * Gathers static one-line wrappers, each forwarding to one platform call: reading a drawable's
 * layout direction, looking up a ClassValue, building file exceptions or creating a future.
 */
package kotlin.streams.jdk8

import java.nio.file.FileSystemException
import java.nio.file.NoSuchFileException
import java.util.concurrent.CompletableFuture

import me.zhanghai.android.materialprogressbar.internal.DrawableContainerCompat

object StreamsKtExternalSyntheticApiModelOutline0 {
    @JvmStatic
    fun layoutDirectionOf(compat: DrawableContainerCompat): Int = compat.layoutDirection

    /**
     * ClassValue.get computes the value for this class on first request and returns the cached
     * value afterwards.
     */
    @JvmStatic
    fun getFromCache(cache: ClassValue<*>, type: Class<*>): Any? = cache.get(type)

    @JvmStatic
    fun newFileSystemException(file: String?, other: String?, reason: String?) = FileSystemException(file, other, reason)

    @JvmStatic
    fun newNoSuchFileException(file: String?, other: String?, reason: String?) = NoSuchFileException(file, other, reason)

    /**
     * The future starts incomplete until a caller completes it.
     */
    @JvmStatic
    fun newCompletableFuture(): CompletableFuture<Any?> = CompletableFuture()

    @JvmStatic
    fun noOp() {}
}
