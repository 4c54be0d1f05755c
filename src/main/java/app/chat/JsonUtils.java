/*
 * ChatJson under another name its callers use (optTrimmedString, optString, string, parseList,
 * filterList), inherited from ChatJson.
 */
package app.chat;

public abstract class JsonUtils extends ChatJson {
}
