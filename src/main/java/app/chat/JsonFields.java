/*
 * ChatJson under the name most of its callers use: the same static JSON readers (optTrimmedString,
 * string, list, parseList, parseChat, kindLabel, ...), inherited from ChatJson.
 */
package app.chat;

public abstract class JsonFields extends ChatJson {
}
