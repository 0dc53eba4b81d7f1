// Stand-in for Uniflow's threading helpers (io.uniflow:uniflow-core, not served here).
package io.uniflow.core.threading

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Launches [block] in this scope on the IO dispatcher. */
fun CoroutineScope.launchOnIO(block: suspend CoroutineScope.() -> Unit): Job =
    launch(Dispatchers.IO, block = block)
