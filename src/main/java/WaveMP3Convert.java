/*
 * Builds the main window and drives the conversion. The constructor lays out the list, output
 * field, folder button, progress bar and Convert button, then wires the listeners. The Convert
 * button toggles on its own label: as Convert it starts a CustomConverter thread and relabels
 * itself Cancel, and as Cancel it stops that thread and resets the bar. Closing the window or
 * choosing Exit stops any running thread before exiting.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class WaveMP3Convert extends WindowAdapter implements ActionListener {
    JFrame frame;
    DropList dropList;
    public static void main(String[] args) throws Exception {
        new WaveMP3Convert();
    }
    JTextField outputTextField = new JTextField(15);
    JLabel outputLabel = new JLabel("Output directory:");
    JProgressBarListener progressBar = new JProgressBarListener(JProgressBar.HORIZONTAL);
    JButton convertButton = new JButton("Convert");
    JPanel controlPanel = new JPanel();
    JScrollPane scrollPane;
    JLabel instruction = new JLabel("Drag the mp3 files into the window below");
    /**
     * The folder icon is loaded from an image path relative to this class.
     */
    JButton openButton = new JButton(new ImageIcon(this.getClass().getResource("image/dot.gif")));
    JMenuBar menuBar = new JMenuBar();
    JMenu fileMenu = new JMenu("File");
    JMenu helpMenu = new JMenu("Help");
    JMenuItem exitMenuItem = new JMenuItem("Exit");
    JMenuItem aboutMenuItem = new JMenuItem("About");
    String[] msg = new String[] {"MP3ToWav Converter", "Version 1.0", "Freeware", "Copyright 2002 Pat Example" };
    Thread converterThread;
    public void setupGUI() {
        frame = new JFrame("MP3 To Wave");
        Container pane = frame.getContentPane();
        pane.setLayout(new BorderLayout());
        // The list is given "C:/" as its directory and the field starts with the same value; the
        // converter reads the field, not the list.
        dropList = new DropList(converterThread, "C:/", convertButton);
        outputTextField.setText("C:/");
        scrollPane = new JScrollPane(dropList);
        pane.add(scrollPane, BorderLayout.CENTER);
        controlPanel.setLayout(new FlowLayout());
        controlPanel.add(outputLabel);
        controlPanel.add(outputTextField);
        progressBar.setStringPainted(true);
        openButton.setPreferredSize(new Dimension(20, 20));
        controlPanel.add(openButton);
        controlPanel.add(progressBar);
        controlPanel.add(convertButton);
        pane.add(controlPanel, BorderLayout.SOUTH);
        pane.add(instruction, BorderLayout.NORTH);
        
        menuBar.add(fileMenu);
        menuBar.add(helpMenu);
        fileMenu.add(exitMenuItem);
        helpMenu.add(aboutMenuItem);
        frame.setJMenuBar(menuBar);
        frame.setSize(600, 500);
        frame.setResizable(false);
        frame.setVisible(true);
    }
    /**
     * Must run after setupGUI, since it registers listeners on the frame and list that setupGUI
     * creates.
     */
    public void setupLogic() {
        convertButton.addActionListener(this);
        openButton.addActionListener(this);
        dropList.addKeyListener(dropList);
        frame.addWindowListener(this);
        aboutMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                JOptionPane.showMessageDialog(frame, msg);
            }
        });
        exitMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cleanup();
                System.exit(0);
            }

        });

    }
    public WaveMP3Convert() {
        setupGUI();
        setupLogic();
    }
    /**
     * Shared by window closing and the Exit item; a null thread means no conversion was started or
     * it was cancelled.
     */
    public void cleanup() {
        if ( converterThread != null ) {
            System.out.println("clean up");
            converterThread.stop();
        }
    }
    public void windowClosing(WindowEvent e) {
        cleanup();
        System.exit(0);
    }
    public void actionPerformed(ActionEvent event) {
        if ( event.getSource() == openButton) {
            JFileChooser chooser = new JFileChooser();
            chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            int result = chooser.showOpenDialog(frame);
            if ( result == JFileChooser.APPROVE_OPTION ) {
                // The trailing separator means getConvertedName adds no separator of its own.
                outputTextField.setText(chooser.getSelectedFile().getAbsolutePath()+File.separator);
            }
            return;
        }
        if ( convertButton.getText().equals("Convert") ) {
            DefaultListModel dataModel = (DefaultListModel) dropList.getModel();
            if ( converterThread == null ) {
                // The output directory is read from the field once, here; later edits do not reach
                // a running conversion.
                CustomConverter converter = new CustomConverter(dataModel, progressBar, outputTextField.getText(), dropList);
                converterThread = new Thread(converter);
                converterThread.start();
            }
            convertButton.setText("Cancel");
        } else {
            System.out.println("pressing cancel");
            if ( converterThread != null ) {
                // Thread.stop raises ThreadDeath, an Error that the catch of Exception in run does
                // not take, so the item being converted is not marked done and the next Convert
                // starts from it again.
                converterThread.stop();
                try {
                    Thread.sleep(500);
                } catch (Exception ex) {
                }
                converterThread = null;
            }
            System.out.println("set progress bar to 0");
            // Resets only the value; the maximum set for the last file stays until the next file
            // sets its own.
            progressBar.setValue(0);
            convertButton.setText("Convert");
        }
    }
}
