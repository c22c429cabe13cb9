/*
 * A list that accepts files dropped on it and adds each as a not-yet-done item to its model, the
 * same model the converter thread walks. It deletes selected entries on the Delete key and draws
 * finished items in blue. Every other drag and drop callback is empty.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;

public class DropList extends JList implements DropTargetListener, DragSourceListener,   DragGestureListener, KeyListener {
    Thread converter;
    String outputDir;
    JButton convertButton;
    public DropList(Thread converter, String outputDir, JButton convertButton) {
        super(new DefaultListModel());
        this.setCellRenderer(new CustomCellRenderer(this));
        // Registers this list as its own drop target, so drop is called for files dragged in.
        new DropTarget(this, this);
        this.outputDir = outputDir;
        this.converter = converter;
        this.convertButton = convertButton;
    }
    public void dragGestureRecognized(DragGestureEvent e) {
    }
    public void dragDropEnd(DragSourceDropEvent dsde) {
 
    }

    public void dragEnter(DropTargetDragEvent event) {
    }
    public void dragEnter(DragSourceDragEvent e) {
    }

    public void dragExit(DropTargetEvent e) {
    }
    public void dragExit(DragSourceEvent e) {
    }
    public void dragOver(DropTargetDragEvent e) {
    }
    public void dragOver(DragSourceDragEvent e) {
    }

    /**
     * Accepts the drop as copy or move, reads it as a Java file list and appends one item per
     * file, keyed by its absolute path; a drop that is not a file list fails in the flavor lookup
     * or the cast and is only printed.
     */
    public void drop(DropTargetDropEvent e) {
        Transferable transferable = e.getTransferable();
        try {
            e.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);
            List transferData = (List) transferable.getTransferData(DataFlavor.javaFileListFlavor);
            DefaultListModel dataModel = (DefaultListModel) getModel();
            for (int index = 0; index < transferData.size(); index++) {
                File file = (File) transferData.get(index);
                dataModel.addElement(new DropListItem(file.getAbsolutePath(), false));
            }
            e.dropComplete(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        System.out.println("in drop");
    }
    public void dropActionChanged(DropTargetDragEvent e) {
    }
    public void dropActionChanged(DragSourceDragEvent e) {
    }
    /**
     * Active only because WaveMP3Convert registers the list as its own key listener.
     */
    public void keyPressed(KeyEvent event) {
        if ( (event.getKeyCode() == KeyEvent.VK_DELETE) ) {
            DefaultListModel dataModel = (DefaultListModel) getModel();
            int[] selectedIndices = getSelectedIndices();
            Arrays.sort(selectedIndices);
            // each removal shifts the later indices down by one
            for (int index = 0 ; index < selectedIndices.length; index++) {
                // For selected indices {2, 5}, the first pass removes 2 and the second removes 5 -
                // 1 = 4, which is the element that was at 5.
                dataModel.removeElementAt(selectedIndices[index]-index);
            }
        }

    }
    public void keyTyped(KeyEvent event) {
    }
    public void keyReleased(KeyEvent event) {
    }
    /**
     * Prints the array's values with no separator, so {1, 23} prints 123.
     */
    public static void print(int[] a) {
        for (int k =  0; k < a.length; k++) {
            System.out.print(a[k]);
        }
        System.out.println("");
    }
    static class CustomCellRenderer extends DefaultListCellRenderer {
        private final DropList owner;

        public CustomCellRenderer(DropList owner) {
            this.owner = owner;
            setOpaque(true);
        }

        public Component getListCellRendererComponent(
            JList list,
            Object value,
            int index,
            boolean isSelected,
            boolean cellHasFocus)
        {
            // Every model element must be a DropListItem or this cast fails; selection shows as a
            // gray background and the done flag as blue text, while focus is ignored.
            setText(((DropListItem) value).name);
            boolean done = ((DropListItem) value).done;
            setBackground(isSelected ? Color.gray : Color.white);
            setForeground(done ? Color.blue : Color.black);
            return this;
        }
    }

}
