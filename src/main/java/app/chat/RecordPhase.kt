/*
 * Phase of the voice button: Idle (a tap starts), Press (pressed, waiting for the microphone),
 * Hold (held down while recording), Recording (recording until tapped again), Transcribing
 * (recording ended, the text is on its way).
 */
package app.chat

enum class RecordPhase { Idle, Press, Hold, Recording, Transcribing }
