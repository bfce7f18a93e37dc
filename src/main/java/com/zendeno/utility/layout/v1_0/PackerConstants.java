/*
 * Integer codes for the packer's anchor, side and fill settings, grouped by hundreds, plus tables
 * of text spellings for each code.
 */
package com.zendeno.utility.layout.v1_0;

public interface PackerConstants {
  int NORTH = 100;
  int NORTH_EAST = 101;
  int EAST = 102;
  int SOUTH_EAST = 103;
  int SOUTH = 104;
  int SOUTH_WEST = 105;
  int WEST = 106;
  int NORTH_WEST = 107;
  int CENTER = 108;
  
  int TOP = 200;
  int BOTTOM = 201;
  int LEFT = 202;
  int RIGHT = 203;
  
  int NONE = 300;
  int X = 301;
  int Y = 302;
  int BOTH = 303;
  
  /**
   * Each group's first code. Row i of the matching string table lists the spellings for code base
   * + i, so ANCHOR_STRING row 2 holds the forms of EAST (102).
   */
  int ANCHOR_BASE = 100;
  int SIDE_BASE = 200;
  int FILL_BASE = 300;

  String[][] ANCHOR_STRING = 
      { {"north", "NORTH", "n", "N" },
        {"north_east", "NORTH_EAST", "ne", "NE" },
        {"east", "EAST", "e", "E" },
        {"south_east", "SOUTH_EAST", "se", "SE" },
        {"south", "SOUTH", "s", "S" },
        {"south_west", "SOUTH_WEST", "sw", "SW" },
        {"west", "WEST", "w", "W" },
        {"north_west", "NORTH_WEST", "nw", "NW" },
        {"center", "CENTER" } };
        
  String[][] SIDE_STRING =
      { {"top", "TOP" },
        {"bottom", "BOTTOM" },
        {"left", "LEFT" },
        {"right", "RIGHT" } };
  
  String[][] FILL_STRING = 
      { {"none", "NONE" },
        {"x", "X" },
        {"y", "Y" },
        {"both", "BOTH" } };
}
