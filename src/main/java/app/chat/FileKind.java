/*
 * Lists kinds of file, each with a fixed enabled flag that only Code, Office and Html set.
 */
package app.chat;

public enum FileKind {
    Inline(false),
    Converting(false),
    Code(true),
    Media(false),
    Archive(false),
    OfficeFailed(false),
    Office(true),
    Pdf(false),
    Picture(false),
    Html(true);


    public final boolean enabled;


    FileKind(boolean enabled) {
        this.enabled = enabled;
    }
}
