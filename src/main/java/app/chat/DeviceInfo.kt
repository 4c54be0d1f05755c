/*
 * The account screens' name for one of the user's computers: the Computer the reader lists, whose
 * label is its name.
 */
package app.chat

typealias DeviceInfo = Computer

// The computer's name as the user set it.
val DeviceInfo.name: String get() = label
