/*
 * The account screens' name for a chat file: the FileItem the file views load and show.
 */
package app.chat

typealias FileEntry = FileItem
