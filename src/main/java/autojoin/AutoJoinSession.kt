/*
 * Pairs one AutoJoinRequest with the AutoJoinListener held as its callbacks, both compared in
 * equality.
 */
package autojoin

data class AutoJoinSession(
    val request: AutoJoinRequest,
    val callbacks: AutoJoinListener
)
