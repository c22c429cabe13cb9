/*
 * Checks that decodedFrame sets the bar to the given frame and raises the maximum when that frame
 * passes it.
 */
import static org.junit.Assert.assertEquals;

import javax.swing.JProgressBar;

import org.junit.Test;

public class JProgressBarListenerTest {
    @Test
    public void frameBeyondTheMaximumRaisesIt() {
        JProgressBarListener bar = new JProgressBarListener(JProgressBar.HORIZONTAL);
        bar.setMaximum(100);
        bar.decodedFrame(150, null, null);
        // From a maximum of 100, frame 150 gives a maximum of 450, three times the frame.
        assertEquals(450, bar.getMaximum());
        assertEquals(150, bar.getValue());
    }
}
