package ffmpeg;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for an FFmpeg for Android library (none is served): runs the ffmpeg arguments with
 * Debian's ffmpeg binary, so the output file is really made. Blocks until ffmpeg ends; an
 * interrupt of the calling thread stops ffmpeg and counts as a cancel.
 */
public class FfmpegRunner {

    private static final String TAG = "FfmpegRunner";

    public static final int RETURN_CODE_SUCCESS = 0;

    public static final int RETURN_CODE_CANCEL = 255;

    /**
     * @param argv the arguments after "ffmpeg"
     * @return ffmpeg's exit code: RETURN_CODE_SUCCESS, RETURN_CODE_CANCEL or another failure code
     */
    public int run(String[] argv) throws IOException {
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.addAll(Arrays.asList(argv));
        Log.i(TAG, "run " + command);
        // No stdin: ffmpeg must not wait for an answer to "Overwrite? [y/N]".
        final Process process = new ProcessBuilder(command)
                .redirectErrorStream(true)
                .redirectInput(new File("/dev/null"))
                .start();
        Thread logger = new Thread(new Runnable() {
            @Override
            public void run() {
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        Log.i(TAG, line);
                    }
                } catch (IOException ignored) {
                }
            }
        });
        logger.setDaemon(true);
        logger.start();
        try {
            return process.waitFor();
        } catch (InterruptedException e) {
            process.destroy();
            return RETURN_CODE_CANCEL;
        }
    }
}
