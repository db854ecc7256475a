package util;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

public class TimeFormatterTest {

    @Test
    public void minutesAndSecondsUnderAnHourThenHours() {
        Locale locale = Locale.getDefault();
        // ffmpeg reads the -to time, so the digits stay ASCII whatever the phone's language.
        Locale.setDefault(new Locale("ar", "EG"));
        try {
            assertEquals("00:00", TimeFormatter.formatTime(0));
            assertEquals("59:59", TimeFormatter.formatTime(3599));
            assertEquals("01:00:01", TimeFormatter.formatTime(3601));
        } finally {
            Locale.setDefault(locale);
        }
    }
}
