/*
 * A video's width and height, with value equality as a data class.
 */
package video

data class VideoSize(val width: Int, val height: Int)
