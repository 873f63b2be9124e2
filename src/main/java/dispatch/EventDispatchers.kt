package dispatch

/** Passes a video renderer's events to its listener. */
class VideoEventDispatcher(val listener: Any?)

/** Passes an audio renderer's events to its listener. */
class AudioEventDispatcher(val listener: Any?)
