/*
 * The kind of a banner on the chat screens: Info for a notice such as the demo mode's, Error for a
 * failure; the banner's colours follow it.
 */
package app.chat

enum class BannerKind { Info, Error }
