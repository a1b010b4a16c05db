package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

/**
 * The scope that lives as long as the process: work launched in it outlives any screen, and one child's failure
 * leaves the others running.
 */
fun applicationScope(): CoroutineScope = scope
