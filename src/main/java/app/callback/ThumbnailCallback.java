package app.callback;

/**
 * What FrameExtractTask hands its frames to: a ThumbnailConverter, which FrameExtractTask posts
 * each frame with, as a BitmapAddTask on the main thread.
 */
public interface ThumbnailCallback {
}
