/*
 * A progress bar that also serves as the converter's progress listener, moving its value with each
 * decoded frame.
 */
import javax.swing.JProgressBar;

import javazoom.jl.converter.Converter;
import javazoom.jl.decoder.Header;
import javazoom.jl.decoder.Obuffer;

public class JProgressBarListener extends JProgressBar implements Converter.ProgressListener {

    public JProgressBarListener(int orient) {
        super(orient);
    
    }
    public void readFrame(int frameNo, Header header) {
    }

    public void decodedFrame(int frameNo, Header header, Obuffer obuffer) {
        // Raises the maximum to 300 past an overrunning frame, so frame 11001 against a maximum of
        // 11000 gives 11301.
        if ( frameNo > this.getMaximum() ) {
            this.setMaximum(frameNo + 300);
        }
        this.setValue(frameNo);
    }

    public void parsedFrame(int frameNo, Header header) {
    }

    public void converterUpdate(int updateID, int param1, int param2) {
    }

    public boolean converterException(Throwable throwable) {
        return false;
    }
}
