/*
 * The measure state of a text whose links are laid out as children of the text (the links'
 * placement, DispatchingLambda's default kind): placementsProvider says whether the links are to be
 * measured and placed now, which is once the text itself has been laid out.
 */
package inlinetext

class TextState(@JvmField val placementsProvider: () -> Boolean)
