/*
 * Why a file link could not be shown (LambdaDispatcher kind 9 labels it): the relay's reason code,
 * such as "offline", "denied" or "too_large"; null or unknown codes get the generic label.
 */
package app.chat

class FileLinkFailure(@JvmField val reason: String?)
