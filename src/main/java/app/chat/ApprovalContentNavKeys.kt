/*
 * ApprovalContent, the question card's navigation buttons: the names (as the computer reports them
 * in a question's "nav" list) of the buttons that answer the question, which the card draws in the
 * Primary style; the others (Skip, Show previous question) stay Secondary. Java reads it as
 * ApprovalContent.getKeys() (a multifile facade has no fields).
 */
@file:JvmName("ApprovalContent")
@file:JvmMultifileClass

package app.chat

val keys: Set<String> = setOf("Submit")
