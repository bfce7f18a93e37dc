/*
 * Builds the application's menu bar from archive settings and turns menu selections into AppEvents
 * for one listener. The constructor loads the bar and its items from the archive. It then routes
 * every item's action through a single ActionListener to issueEvent. The setters work the other
 * way: they mirror application state onto the items by action command, mostly through
 * setActionSelected, and by enabling or hiding named item groups. Only quit writes back, saving
 * the mnemonic flag under the key the constructor reads.
 */
package com.zendeno.application.ftpit.view.v1_0;

import com.zendeno.application.ftpit.model.v1_0.TransferModes;
import com.zendeno.utility.archive.v1_0.Archive;
import com.zendeno.utility.builder.v1_0.JMenuBarBuilder;
import com.zendeno.utility.builder.v1_0.JMenuItemsBuilder;
import com.zendeno.utility.io.v1_0.NewLineCodes;
import com.zendeno.utility.oneliner.v2_0.Strings;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JMenuBar;

/**
 * Implements NewLineCodes so CRLF_MODE, CR_MODE and LF_MODE are used unqualified in the new line
 * code setters.
 */
public class AppMenuBar extends JMenuBarBuilder implements EventNames, NewLineCodes
{
  //ARCHIVE
  private static final Class CLASS
    = AppMenuBar.class;
  private static final Archive myArchive = Archive.getArchive(CLASS);
  //CONSTANTS
  protected static final String EXPERT_GROUP = myArchive.getString("EXPERT_GROUP", "expert");
  /**
   * These four groups are enabled or disabled by the matching ...TransEnabled setters, while
   * EXPERT_GROUP is shown or hidden by setExpertMode.
   */
  protected static final String DOWN_CC_GROUP = myArchive.getString("DOWN_CC_GROUP", "down_cc");
  protected static final String DOWN_NL_GROUP = myArchive.getString("DOWN_NL_GROUP", "down_nl");
  protected static final String UP_CC_GROUP = myArchive.getString("UP_CC_GROUP", "up_cc");
  protected static final String UP_NL_GROUP = myArchive.getString("UP_NL_GROUP", "up_nl");
  //MEMBERS
  protected boolean showMnemonic;
  /**
   * Null until setAppEventListener is called; while null, issueEvent drops every event.
   */
  protected AppEventListener listener;

  public AppMenuBar()
  {
    // A menu bar made from the archive's MENUBAR entry is used when there is one, otherwise an
    // empty JMenuBar.
    JMenuBar menuBar = (JMenuBar) myArchive.makeObject("MENUBAR");
    if(menuBar == null)
      menuBar = new JMenuBar();
    listener = null;
    setProduct(menuBar);
    //add menu items
    JMenuItemsBuilder.addMenuItems(this, myArchive, "THIS", "MENUBAR");
    //show mnemonic
    showMnemonic(myArchive.getboolean("MENUBAR.showMnemonic", true));
    //set action listener
    setActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent actionEvent) //ActionListener
      {
        // Commands of the form "Group,Value" are split at the comma, so "Sort,ByName" becomes
        // event "Sort" with info "ByName". Commands without a comma keep the event source as info.
        String actionCommand = actionEvent.getActionCommand();
        Object info = actionEvent.getSource();
        //actionEvent may be produced by JCheckBoxMenuItem.
        if((actionCommand != null) && (actionCommand.indexOf(",") != -1))
        {
          String strs[] = Strings.split(actionCommand, ",");
          actionCommand = strs[0];
          info = strs[1];
        }
        // For check box items the selected state replaces info, so any split value is dropped: a
        // checked "ShowToolBar" item gives issueEvent("ShowToolBar", Boolean.TRUE).
        if(actionEvent.getSource() instanceof JCheckBoxMenuItem)
        {
          Boolean state = ((JCheckBoxMenuItem) actionEvent.getSource()).isSelected()
            ? Boolean.TRUE : Boolean.FALSE;
          issueEvent(actionCommand, state);
        }
        else
        {
          issueEvent(actionCommand, info);
        }
      }
    });
  }

  public void start()
  {
  }

  public void quit()
  {
    // Saves the flag under the same key the constructor reads, so the value last given to
    // showMnemonic is what the next menu bar starts with.
    myArchive.setboolean("MENUBAR.showMnemonic", showMnemonic);
  }

  public void setAppEventListener(AppEventListener listener)
  {
    this.listener = listener;
  }

  protected void issueEvent(String name, Object info)
  {
    if(listener != null)
    {
      // A new AppEvent is built for each call, with this menu bar as its source.
      AppEvent evt = new AppEvent(this, name, info);
      listener.execute(evt);
    }
  }

  public void showMnemonic(boolean show)
  {
    // Kept in a field as well as applied, because quit saves it.
    this.showMnemonic = show;
    showMnemonic("ALL", show);
  }

  public void setExpertMode(boolean expert)
  {
    // Both the group's visibility and the "Expert" check item follow the flag, so the item stays
    // in step when the mode is set from outside the menu.
    setVisible(EXPERT_GROUP, expert);
    setActionSelected("Expert", expert);
  }

  public void showButtonName(boolean show)
  {
    setActionSelected("ShowButtonName", show);
  }

  public void showToolBar(boolean show)
  {
    setActionSelected("ShowToolBar", show);
  }

  public void showStatusBar(boolean show)
  {
    setActionSelected("ShowStatusBar", show);
  }

  public void showDotFiles(boolean show)
  {
    setActionSelected("ShowDotFiles", show);
  }

  /**
   * sortBy is SIZE, NAME or DATE and sortOrder ASCENT or DESCENT of DefaultFileInfoSorter, e.g.
   * (NAME, DESCENT) selects "Sort,ByName" and "Sort,Descending". Other values build "Sort,",
   * which matches only an item with exactly that command.
   */
  public void setSortOption(int sortBy, int sortOrder)
  {
    String byStr = "";
    switch(sortBy)
    {
      case DefaultFileInfoSorter.SIZE: byStr = "BySize"; break;
      case DefaultFileInfoSorter.NAME: byStr = "ByName"; break;
      case DefaultFileInfoSorter.DATE: byStr = "ByDate"; break;
    }
    String orderStr = "";
    switch(sortOrder)
    {
      case DefaultFileInfoSorter.ASCENT: orderStr = "Ascending"; break;
      case DefaultFileInfoSorter.DESCENT: orderStr = "Descending"; break;
    }
    setActionSelected("Sort," + byStr, true);
    setActionSelected("Sort," + orderStr, true);
  }

  /**
   * The TransferModes codes, the same that AppStatusBar.setTransferMode accepts.
   */
  public void setTransferMode(int option)
  {
    String modeStr = "";
    switch(option)
    {
      case TransferModes.AUTOMATIC: modeStr = "Automatic"; break;
      case TransferModes.ASCII: modeStr = "Ascii"; break;
      case TransferModes.BINARY: modeStr = "Binary"; break;
    }
    // An unknown option builds "TransMode,", as with the sort options.
    setActionSelected("TransMode," + modeStr, true);
  }

  public void setActionSelected(String actionCommand, boolean selected)
  {
    //Selects or deselects the menu items that have actionCommand.
    Iterator i = _enum();
    while(i.hasNext())
    {
      // Only AbstractButton items carry an action command, so other components are skipped. Every
      // match is set, so items sharing a command all change. Matching uses the full command, such
      // as "Sort,ByName", not the split name that actionPerformed issues.
      JComponent component = (JComponent) i.next();
      if(component instanceof AbstractButton)
      {
        AbstractButton button = (AbstractButton) component;
        String ac = button.getActionCommand();
        if(ac.equals(actionCommand))
          button.setSelected(selected);
      }
    }

  }

  /**
   * Sets the font of the bar itself; setItemFont applies a font to ALL items instead.
   */
  public void setFont(Font fnt)
  {
    getProduct().setFont(fnt);
  }

  public void setItemFont(Font fnt)
  {
    setFont("ALL", fnt);
  }

  public void setDownloadCharCode(String code)
  {
    String valueStr = "";
    // A null code throws NullPointerException here. An unknown code leaves valueStr empty and
    // selects only an item whose command is exactly "DownCC,".
    if(code.equals("SJIS"))
      valueStr = "ToSJIS";
    else if(code.equals("ISO2022JP"))
      valueStr = "ToJIS";
    else if(code.equals("EUC_JP"))
      valueStr = "ToEUC";
    setActionSelected("DownCC," + valueStr, true);
  }

  /**
   * Both codes are CRLF_MODE, CR_MODE or LF_MODE; the source and target items are selected separately.
   */
  public void setDownloadNewLineCode(int fromCode, int toCode)
  {
    String fromStr = "";
    String toStr = "";
    switch(fromCode)
    {
      case CRLF_MODE: fromStr = "FromCRLF"; break;
      case CR_MODE: fromStr = "FromCR"; break;
      case LF_MODE: fromStr = "FromLF"; break;
    }
    switch(toCode)
    {
      case CRLF_MODE: toStr = "ToCRLF"; break;
      case CR_MODE: toStr = "ToCR"; break;
      case LF_MODE: toStr = "ToLF"; break;
    }
    // Source and target are selected by two calls; for example (CRLF_MODE, LF_MODE) selects
    // "DownNL,FromCRLF" and "DownNL,ToLF".
    setActionSelected("DownNL," + fromStr, true);
    setActionSelected("DownNL," + toStr, true);
  }

  public void setUploadCharCode(String code)
  {
    String valueStr = "";
    // Same mapping as setDownloadCharCode, under the "UpCC," prefix.
    if(code.equals("SJIS"))
      valueStr = "ToSJIS";
    else if(code.equals("ISO2022JP"))
      valueStr = "ToJIS";
    else if(code.equals("EUC_JP"))
      valueStr = "ToEUC";
    setActionSelected("UpCC," + valueStr, true);
  }

  public void setUploadNewLineCode(int fromCode, int toCode)
  {
    String fromStr = "";
    String toStr = "";
    // Same mapping as setDownloadNewLineCode, under the "UpNL," prefix.
    switch(fromCode)
    {
      case CRLF_MODE: fromStr = "FromCRLF"; break;
      case CR_MODE: fromStr = "FromCR"; break;
      case LF_MODE: fromStr = "FromLF"; break;
    }
    switch(toCode)
    {
      case CRLF_MODE: toStr = "ToCRLF"; break;
      case CR_MODE: toStr = "ToCR"; break;
      case LF_MODE: toStr = "ToLF"; break;
    }
    setActionSelected("UpNL," + fromStr, true);
    setActionSelected("UpNL," + toStr, true);
  }

  public void setFileNameCode(String code)
  {
    String codeStr = "";
    // File name codes map to bare names without the "To" prefix of the transfer items; for example
    // ISO2022JP selects "FileNameCode,JIS".
    if(code.equals("SJIS"))
      codeStr = "SJIS";
    else if(code.equals("ISO2022JP"))
      codeStr = "JIS";
    else if(code.equals("EUC_JP"))
      codeStr = "EUC";
    setActionSelected("FileNameCode," + codeStr, true);
  }

  public void setDownloadCharTransEnabled(boolean enabled)
  {
    // NoTrans is the inverse of the flag. Disabling selects "DownCC,NoTrans" and disables the
    // DOWN_CC_GROUP items, while enabling deselects it and re-enables them.
    setActionSelected("DownCC,NoTrans", !enabled);
    setEnabled(DOWN_CC_GROUP, enabled);
  }

  public void setDownloadNLTransEnabled(boolean enabled)
  {
    // The same inverse pairing of the NoTrans item and its group holds for this and the two upload
    // setters below.
    setActionSelected("DownNL,NoTrans", !enabled);
    setEnabled(DOWN_NL_GROUP, enabled);
  }

  public void setUploadCharTransEnabled(boolean enabled)
  {
    setActionSelected("UpCC,NoTrans", !enabled);
    setEnabled(UP_CC_GROUP, enabled);
  }

  public void setUploadNLTransEnabled(boolean enabled)
  {
    setActionSelected("UpNL,NoTrans", !enabled);
    setEnabled(UP_NL_GROUP, enabled);
  }

  public void setHistory(List history)
  {
    //** NOT implemented. **//
  }

  public void setPermissionList(List filters)
  {
    //** NOT implemented. **//
  }

  public void setFilterList(List filters)
  {
    //** NOT implemented. **//
  }
}
