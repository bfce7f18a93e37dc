/*
 * Status bar with a progress bar and a label that names the current file transfer mode. The
 * constructor sizes and styles both and adds them as status components. It makes the label show
 * MODE_HELP as status text while the mouse is over it, and clears that text on exit. Texts and
 * fonts come from the archive, with the English strings as defaults. Callers drive it through
 * setProgress and setTransferMode.
 */
package com.zendeno.application.ftpit.view.v1_0;

import com.zendeno.application.ftpit.model.v1_0.TransferModes;
import com.zendeno.utility.archive.v1_0.Archive;
import com.zendeno.utility.assert_.v1_0.Assertion;
import com.zendeno.utility.spec.v1_0.FontSpec;
import com.zendeno.utility.statusbar.v1_0.StatusBar;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;

/**
 * Implements TransferModes so NONE, AUTOMATIC, ASCII and BINARY are used unqualified in
 * setTransferMode.
 */
class AppStatusBar extends StatusBar implements TransferModes
{
  //ARCHIVE
  private static final Class CLASS
    = AppStatusBar.class;
  private static final Archive myArchive = Archive.getArchive(CLASS);
  //CONSTANTS
  protected static final String ASCII_TEXT = myArchive.getString("ASCII", "Ascii");
  protected static final String BINARY_TEXT = myArchive.getString("BINARY", "Binary");
  protected static final String AUTO_TEXT = myArchive.getString("AUTOMATIC", "Automatic");
  protected static final String MODE_HELP = myArchive.getString("MODE_HELP", "");
  /**
   * Font specs are "name,style,size" strings decoded by FontSpec.
   */
  protected static final Font FONT = FontSpec.decode(myArchive.getString("FONT", "SanSerif,PLAIN,12"));
  protected static final Font ASCII_FONT = FontSpec.decode(myArchive.getString("ASCII_FONT", "SanSerif,PLAIN,12"));
  /**
   * The bar asks for 100 by 30 pixels, while each child component asks for 75 by 25.
   */
  protected static final Dimension PREFERRED = new Dimension(100, 30);
  //MEMBERS
  protected JProgressBar progress = new JProgressBar(0, 100);
  protected JLabel asciiLabel = new JLabel(" ", SwingConstants.CENTER);

  public AppStatusBar()
  {
    //progress
    progress.setStringPainted(false);
    progress.setPreferredSize(new Dimension(75, 25));
    //ascii
    asciiLabel.setFont(ASCII_FONT);
    asciiLabel.setBorder(BorderFactory.createLineBorder(Color.lightGray, 2));
    asciiLabel.setPreferredSize(new Dimension(75, 25));
    setFont(FONT);
    setPreferredSize(PREFERRED);
    //add components
    addStatusComponent(progress);
    addStatusComponent(asciiLabel);
    //MOUSE LISTENER
    asciiLabel.addMouseListener(new MouseAdapter()
    {
      public void mouseEntered(MouseEvent e) //MouseListener
      {
        showStatus(MODE_HELP);
      }
      public void mouseExited(MouseEvent e) //MouseListener
      {
        // Clears with an empty string rather than restoring any earlier status text.
        showStatus("");
      }
    });
  }

  public void setProgress(int value)
  {
    // The bar's range is 0 to 100 and JProgressBar clamps values outside it, so 150 shows full and
    // -5 shows empty.
    progress.setValue(value);
  }

  public void setTransferMode(int option)
  {
    // NONE clears the label; AUTOMATIC, ASCII and BINARY show their texts. Any other value fails
    // the assertion.
    Assertion.require(option == NONE || option == AUTOMATIC || option == ASCII || option == BINARY);
    switch(option)
    {
      case NONE: asciiLabel.setText(""); break;
      case AUTOMATIC: asciiLabel.setText(AUTO_TEXT); break;
      case ASCII: asciiLabel.setText(ASCII_TEXT); break;
      case BINARY: asciiLabel.setText(BINARY_TEXT); break;
    }
  }
}
