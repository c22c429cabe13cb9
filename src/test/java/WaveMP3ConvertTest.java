/*
 * Tests the WaveMP3Convert window by calling its action handler and reading its fields directly.
 * One press starts a converter thread, a second press cancels it and resets the controls, and
 * cleanup stops a running thread. A second test opens the About dialog and reads its message. Each
 * test disposes the frame in a finally block, so a failed assertion leaves no window open.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class WaveMP3ConvertTest {
    @Test
    public void convertStartsTheThreadAndCancelOrExitStopsIt() throws Exception {
        WaveMP3Convert window = new WaveMP3Convert();
        try {
            // five missing files keep the thread busy for five seconds
            for (int index = 0; index < 5; index++) {
                ((DefaultListModel) window.dropList.getModel()).addElement(new DropListItem(new File("missing.mp3").getAbsolutePath(), false));
            }
            // A nonzero value lets the test see that cancelling resets the bar to 0.
            window.progressBar.setValue(5);
            ActionEvent press = new ActionEvent(window.convertButton, ActionEvent.ACTION_PERFORMED, "");
            // The same event is used for every press, and the handler switches between starting
            // and cancelling.
            window.actionPerformed(press);
            Thread thread = window.converterThread;
            assertEquals("Cancel", window.convertButton.getText());
            assertTrue(thread.isAlive());

            window.actionPerformed(press);
            // The thread is already dead when the second press returns, so cancelling waits for it
            // to end.
            assertFalse(thread.isAlive());
            assertNull(window.converterThread);
            assertEquals(0, window.progressBar.getValue());
            assertEquals("Convert", window.convertButton.getText());

            // File > Exit and closing the window stop the thread through cleanup
            window.actionPerformed(press);
            thread = window.converterThread;
            window.cleanup();
            thread.join(1000);
            assertFalse(thread.isAlive());
        } finally {
            window.frame.dispose();
        }
    }

    @Test
    public void aboutShowsTheMessage() throws Exception {
        final WaveMP3Convert window = new WaveMP3Convert();
        try {
            // The click runs on the event thread, so a dialog that blocks until closed does not
            // hold up the test thread.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    window.aboutMenuItem.doClick();
                }
            });
            JDialog dialog = null;
            // Checks every 100 ms, up to 50 times, for a showing window owned by the frame.
            for (int tries = 0; dialog == null && tries < 50; tries++) {
                Thread.sleep(100);
                for (Window owned : window.frame.getOwnedWindows()) {
                    if (owned.isShowing()) dialog = (JDialog) owned;
                }
            }
            JOptionPane pane = (JOptionPane) dialog.getContentPane().getComponent(0);
            assertEquals(window.msg, pane.getMessage());
        } finally {
            window.frame.dispose();
        }
    }
}
