/*
 * A picture shown in a chat, by the name it is announced under ("查看 name" in LambdaDispatcher
 * kind 2's semantics).
 */
package app.chat

class Picture(@JvmField val pictureName: String)
