/*
 * A picture sent in a chat as the phone refers to it: the id the computer keeps it under, by which
 * it is downloaded again (whole or as a thumbnail) and cached on the phone. The session jobs call
 * it Caption; it is the SentPicture (id, name) that the chat's picture row shows.
 */
package app.chat

typealias Caption = SentPicture
