/*
 * Builds coroutine dispatchers for a dependency container. Each instance carries an integer code
 * that picks one of four qualifiers, and create wraps the Executor registered under that
 * qualifier. The four companion instances hold codes 0 to 3.
 */
package app.dispatch2

import components.DependencyFactory
import components.QualifiedType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import qualifiers.BackgroundQualifier
import qualifiers.BlockingQualifier
import qualifiers.IoQualifier
import qualifiers.LiteQualifier
import registry.DetectionRecordBuilder
import java.util.concurrent.Executor

class DispatcherFactory(
    @JvmField val type: Int
) : DependencyFactory {
    companion object {
        @JvmField val IO_DISPATCHER = DispatcherFactory(0)
        @JvmField val LITE_DISPATCHER =  DispatcherFactory(1)
        @JvmField val BACKGROUND_DISPATCHER =  DispatcherFactory(2)
        @JvmField val BLOCKING_DISPATCHER = DispatcherFactory(3)
    }

    /**
     * Code 0 gives the IO executor, 1 lite and 2 background. Code 3, like any other value such as
     * -1 or 7, takes the blocking executor.
     */
    override fun create(container: DetectionRecordBuilder): Any = when (type) {
        0 -> container.createDispatcher<IoQualifier>()
        1 -> container.createDispatcher<LiteQualifier>()
        2 -> container.createDispatcher<BackgroundQualifier>()
        else -> container.createDispatcher<BlockingQualifier>()
    }

    // Looks up the executor registered under qualifier T and wraps it as a dispatcher
    private inline fun <reified T : Any> DetectionRecordBuilder.createDispatcher(): CoroutineDispatcher {
        // The cast to Executor throws if the container returns anything else for this qualified
        // key.
        return QualifiedType(T::class.java, Executor::class.java)
            .let { get(it) }
            .let { (it as Executor).asCoroutineDispatcher() }
    }
}
