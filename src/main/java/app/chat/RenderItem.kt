/*
 * Names the markdown renderer (TextFormat) uses for the chat's file models: a linked file is the
 * parsed FileRef2 and a link note is a FileNote; with the FileRef2 members under the names the
 * renderer reads (its modification time, display name, mention aliases and link payload).
 */
package app.chat

import org.json.JSONObject

typealias RenderItem = FileRef2

typealias LinkNote = FileNote

// When the file last changed, as the relay reports it.
val RenderItem.modifiedAt: Long get() = modified

// The file's name, or null when it has none (the renderer then shows its path).
val RenderItem.displayName: String? get() = name.takeIf { it.isNotBlank() }

// The texts under which the message mentions the file.
val RenderItem.aliases: List<String> get() = texts.map { it.toString() }

// The file's JSON, carried by its teleply-item: link.
fun RenderItem.linkPayload(): JSONObject = toJson()
