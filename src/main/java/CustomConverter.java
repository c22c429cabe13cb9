/*
 * Converts the MP3 files in a shared list model to WAV on a thread of its own. run resumes at the
 * first item not marked done. It passes each existing file to the inherited convert method, with
 * the progress bar as listener, marks the item done if that returned, and repaints the list.
 */
import java.io.File;
import java.io.FileInputStream;

import javax.swing.DefaultListModel;

import javazoom.jl.converter.Converter;

public class CustomConverter extends Converter implements Runnable {
    DefaultListModel dataModel;
    JProgressBarListener progressBarListener;
    boolean stop = false;
    String outputDir;
    DropList dropList;
    public CustomConverter(DefaultListModel dataModel, JProgressBarListener progressBarListener, String outputDir, DropList dropList) {
        this.dataModel = dataModel;
        this.progressBarListener = progressBarListener;
        this.outputDir = outputDir;
        this.dropList = dropList;
    }
    /**
     * Builds the output path by adding a separator unless path already ends in one, and by
     * replacing a name ending in .mp3 (any case) with .wav, so ("C:/", "Song.MP3") gives
     * "C:/Song.wav".
     */
    public String getConvertedName(String path, String name) {
        String out = path.trim();
        if (!(out.endsWith("/") || out.endsWith("\\"))) out+=File.separator;
        if (name.toLowerCase().endsWith(".mp3"))
            return out+name.substring(0, name.length()-4)+".wav";
        else
            return out+name;        
    }
    public void run() {
        int startIndex = 0;
        int total = dataModel.getSize();
        // Finds the first item still not done, so a new run after a cancel skips finished files;
        // on an empty list total is 0 and nothing runs.
        for (int index = 0; index < dataModel.getSize(); index++) {
            DropListItem item = (DropListItem) dataModel.get(index);
            if ( !item.done) {
                startIndex = index;
                break;
            }
        }
        int index = startIndex;
        while (index < total) {
            DropListItem item = null;
            try {
                Thread.sleep(1000);
                // while stopped, wait on the same item until resumed
                if ( stop ) {
                    continue;
                }
                item = (DropListItem) dataModel.get(index);
                File file = new File(item.name);
                // A missing file is skipped without being marked done.
                if ( file.exists() == false ) {
                    index++;
                    continue;
                }
                FileInputStream countInput = new FileInputStream(file);
                int frameCount = countFrames(countInput);
                countInput.close();
                // A negative count falls back to a maximum of 11000, which decodedFrame raises if
                // more frames arrive.
                if ( frameCount < 0 )  {
                    frameCount = 11000;
                }
                progressBarListener.setMaximum(frameCount);
                System.out.println("total frame is " + frameCount);
                progressBarListener.setValue(0);
                convert(file.getAbsolutePath(), getConvertedName(outputDir, file.getName()), progressBarListener);
                System.out.println("Done converting");
                item.done = true;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            progressBarListener.setValue(progressBarListener.getMaximum());
            dropList.repaint();
            index++;
        }
    }
    public void stop() {
        System.out.println("calling stop");
        stop = true;
    }
    public void resume() {
        stop = false;
    }
}
