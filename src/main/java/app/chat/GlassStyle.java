/*
 * The three glass looks that CardContent takes and passes on to ContentBinder.
 */
package app.chat;

public enum GlassStyle { Solid, Frosted, Liquid }
