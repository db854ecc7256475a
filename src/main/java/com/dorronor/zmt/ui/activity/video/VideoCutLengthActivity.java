package com.dorronor.zmt.ui.activity.video;

/**
 * The cut-length screen (VideoFunction.cutLength, and "make GIF" from the preview). Its body comes
 * with the cut-length part; until then this is only the class its callers name.
 */
public abstract class VideoCutLengthActivity extends VideoProcessBaseActivity {
}
