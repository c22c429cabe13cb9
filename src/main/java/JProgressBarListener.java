/*
 * A progress bar that also serves as the converter's progress listener, moving its value with each
 * decoded frame.
 */
import javax.swing.JProgressBar;

import javazoom.jl.converter.Converter;
import javazoom.jl.decoder.Header;
import javazoom.jl.decoder.Obuffer;

public class JProgressBarListener extends JProgressBar implements Converter.ProgressListener {

    public JProgressBarListener(int i) {
        super(i);
    
    }
    public void readFrame(int i, Header header) {
    }

    public void decodedFrame(int i, Header header, Obuffer obuffer) {
        // Raises the maximum to 300 past an overrunning frame, so frame 11001 against a maximum of
        // 11000 gives 11301.
        if ( i > this.getMaximum() ) {
            this.setMaximum(i + 300);
        }
        this.setValue(i);
    }

    public void parsedFrame(int i, Header header) {
    }

    public void converterUpdate(int i, int i1, int i2) {
    }

    public boolean converterException(Throwable throwable) {
        return false;
    }
}
