/*
 * The account service the view model last linked to under the name ChatViewModel.kt gives it
 * (ChatViewModel.siteLink): one of the Site entries, with its label, address and switch message.
 */
package app.chat

typealias SiteLink = Site
