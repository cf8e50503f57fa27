/*
 * Program input that also records a path, assigned after the ProgramInput constructor has stored
 * name, type, database id and odbRID; path is inherited, since this class declares no such field.
 */
package com.ez.report.application.model;

public class PrgOrIncludeWithPathInput extends ProgramInput {
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n5737-B16\n\ufffd\ufffd Copyright IBM Corp. 2003, 2019.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

  private static final long serialVersionUID = 1L;

  public PrgOrIncludeWithPathInput(String name, Integer type, Integer dbID, String path, String odbRID) {
    super(name, type, dbID, odbRID);
    this.path = path;
  }

}
