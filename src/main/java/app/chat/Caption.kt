/*
 * A picture sent in a chat as the phone refers to it: the id the computer keeps it under, by which
 * it is downloaded again (whole or as a thumbnail) and cached on the phone.
 */
package app.chat

data class Caption(@JvmField val pictureId: String)
