/*
 * A cached version entry: the value a StateSetter built over it writes back into its result state
 * (the state holds the last version seen, and the setter restores that cached one).
 */
package app.chat

class VersionEntry
