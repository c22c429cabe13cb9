/*
 * Tests CustomConverter by calling run() directly on a model of DropListItem entries, then
 * checking the output folder, the done flags and the progress bar. A second run on the same model
 * checks that items already marked done are skipped. A separate test checks how output names are
 * built from a folder and a file name.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.swing.DefaultListModel;
import javax.swing.JProgressBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CustomConverterTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void convertsEachFileNotDoneAndSkipsMissingOnes() throws Exception {
        // The fixture MP3 is read from the test resources beside this class, so it must be on the
        // test classpath.
        File mp3 = new File(getClass().getResource("tone.mp3").toURI());
        File out = temp.newFolder("out");
        DefaultListModel model = new DefaultListModel();
        DropListItem tone = new DropListItem(mp3.getAbsolutePath(), false);
        DropListItem missing = new DropListItem(new File(temp.getRoot(), "missing.mp3").getAbsolutePath(), false);
        DropListItem folder = new DropListItem(temp.newFolder("album").getAbsolutePath(), false);
        model.addElement(tone);
        model.addElement(missing);
        model.addElement(folder);
        JProgressBarListener bar = new JProgressBarListener(JProgressBar.HORIZONTAL);
        // The output folder is passed with a trailing separator, which getConvertedName keeps as
        // is rather than adding another.
        new CustomConverter(model, bar, out.getAbsolutePath() + File.separator, new DropList(null, "C:/", null)).run();

        assertArrayEquals(new String[] {"tone.wav"}, out.list());
        byte[] wav = Files.readAllBytes(new File(out, "tone.wav").toPath());
        // Bytes 0 to 3 and 8 to 11 of a WAV file hold RIFF and WAVE, so these checks confirm the
        // output is a WAV container.
        assertEquals("RIFF", new String(wav, 0, 4, "US-ASCII"));
        assertEquals("WAVE", new String(wav, 8, 4, "US-ASCII"));
        assertTrue(tone.done);
        assertFalse(missing.done);
        // a file whose conversion throws is not shown as done
        assertFalse(folder.done);
        assertEquals(bar.getMaximum(), bar.getValue());

        // a later run resumes at the first item not done
        File second = new File(temp.getRoot(), "second.mp3");
        Files.copy(mp3.toPath(), second.toPath());
        File resumed = temp.newFolder("resumed");
        model.clear();
        model.addElement(tone);
        model.addElement(new DropListItem(second.getAbsolutePath(), false));
        new CustomConverter(model, bar, resumed.getAbsolutePath() + File.separator, new DropList(null, "C:/", null)).run();
        assertArrayEquals(new String[] {"second.wav"}, resumed.list());
    }

    @Test
    public void convertedNameKeepsTheFolderAndSwapsMp3ForWav() {
        // The other constructor arguments can stay null, because building a name needs none of
        // them.
        CustomConverter converter = new CustomConverter(null, null, null, null);
        assertEquals("C:/Song.wav", converter.getConvertedName("C:/", "Song.MP3"));
        assertEquals("out\\song.wav", converter.getConvertedName("out\\", "song.mp3"));
        assertEquals("C:/notes.txt", converter.getConvertedName("C:/", "notes.txt"));
        // Without a trailing separator the platform separator is inserted, while an existing one,
        // as in the lines above, is kept unchanged.
        assertEquals("out" + File.separator + "song.wav", converter.getConvertedName("out", "song.mp3"));
    }
}
