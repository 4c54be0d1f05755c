/*
 * ChatJson under another name its callers use (readString, parseMessage), inherited from ChatJson.
 */
package app.chat;

public abstract class JsonParser extends ChatJson {
}
