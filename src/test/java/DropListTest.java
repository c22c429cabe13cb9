/*
 * Tests DropList through its own handlers instead of a real drag or key stroke: drop() gets a
 * synthetic event, keyPressed() gets a synthetic KeyEvent, and the renderer is called directly.
 * JUnit creates a new test instance for each test method, so each test starts with a new list and
 * an empty model.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Color;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.swing.DefaultListModel;

import org.junit.Test;

public class DropListTest {
    DropList list = new DropList(null, "C:/", null);
    DefaultListModel model = (DefaultListModel) list.getModel();

    void drop(final Transferable transferable) {
        // The anonymous subclass overrides getTransferable so that drop() reads the supplied data,
        // and the event uses the list's own drop target context with a copy action.
        list.drop(new DropTargetDropEvent(list.getDropTarget().getDropTargetContext(), new Point(), DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY) {
            public Transferable getTransferable() {
                return transferable;
            }
        });
    }

    @Test
    public void dropAddsOneItemPerFile() {
        final List files = Arrays.asList(new File("a.mp3"), new File("b.mp3"));
        drop(new Transferable() {
            public DataFlavor[] getTransferDataFlavors() {
                return new DataFlavor[] {DataFlavor.javaFileListFlavor};
            }
            public boolean isDataFlavorSupported(DataFlavor flavor) {
                return DataFlavor.javaFileListFlavor.equals(flavor);
            }
            public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
                return files;
            }
        });
        assertEquals(2, model.getSize());
        // Each entry stores the absolute path of a dropped file, in drop order, and starts as not
        // done.
        assertEquals(new File("b.mp3").getAbsolutePath(), ((DropListItem) model.get(1)).name);
        assertFalse(((DropListItem) model.get(0)).done);

        // Data without the file list flavor is ignored and adds nothing.
        drop(new StringSelection("not a file list"));
        assertEquals(2, model.getSize());
    }

    @Test
    public void deleteKeyRemovesTheSelectedEntries() {
        for (int index = 0; index < 4; index++) {
            model.addElement(new DropListItem("file" + index, false));
        }
        // The indices are out of order; removing file0 and file2 must still work even though
        // removing one entry shifts the index of the other.
        list.setSelectedIndices(new int[] {2, 0});
        // A key other than Delete leaves the model unchanged.
        list.keyPressed(new KeyEvent(list, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_A, 'a'));
        assertEquals(4, model.getSize());
        list.keyPressed(new KeyEvent(list, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_DELETE, KeyEvent.CHAR_UNDEFINED));
        assertEquals(2, model.getSize());
        assertEquals("file1", ((DropListItem) model.get(0)).name);
        assertEquals("file3", ((DropListItem) model.get(1)).name);
    }

    @Test
    public void rendererDrawsDoneItemsBlue() {
        // Done items are drawn in blue and the others in black.
        assertEquals(Color.blue, list.getCellRenderer().getListCellRendererComponent(list, new DropListItem("a", true), 0, false, false).getForeground());
        assertEquals(Color.black, list.getCellRenderer().getListCellRendererComponent(list, new DropListItem("b", false), 1, false, false).getForeground());
    }
}
