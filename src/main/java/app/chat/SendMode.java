/*
 * Three constants whose ordinals run Send 0, Steer 1, Queue 2.
 */
package app.chat;

/**
 * Modos de submissão do compositor: enviar, orientar ou enfileirar.
 */
public enum SendMode {
    Send,
    Steer,
    Queue,
}
