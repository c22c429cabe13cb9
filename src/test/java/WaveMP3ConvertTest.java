import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.DefaultListModel;

import org.junit.Test;

public class WaveMP3ConvertTest {
    @Test
    public void convertStartsTheThreadAndCancelStopsIt() throws Exception {
        WaveMP3Convert window = new WaveMP3Convert();
        try {
            ((DefaultListModel) window.dropList.getModel()).addElement(new DropListItem(new File("missing.mp3").getAbsolutePath(), false));
            window.progressBar.setValue(5);
            ActionEvent press = new ActionEvent(window.convertButton, ActionEvent.ACTION_PERFORMED, "");
            window.actionPerformed(press);
            Thread thread = window.converterThread;
            assertEquals("Cancel", window.convertButton.getText());
            assertTrue(thread.isAlive());

            window.actionPerformed(press);
            assertFalse(thread.isAlive());
            assertNull(window.converterThread);
            assertEquals(0, window.progressBar.getValue());
            assertEquals("Convert", window.convertButton.getText());
        } finally {
            window.frame.dispose();
        }
    }
}
