package com.ez.mainframe.model;

import java.util.Objects;

/**
 * A project of the workspace: its name and its kind (VME, z/OS or Eclipse).
 */
public class ProjectInfo {

	private String name;
	private boolean vme;
	private boolean zos;
	private boolean eclipse;

	public ProjectInfo(String name, boolean vme, boolean zos, boolean eclipse) {
		this.name = name;
		this.vme = vme;
		this.zos = zos;
		this.eclipse = eclipse;
	}

	public String getName() {
		return name;
	}

	public boolean isVME() {
		return vme;
	}

	public boolean isZOS() {
		return zos;
	}

	public boolean isEclipse() {
		return eclipse;
	}

	/**
	 * Two infos are equal when they name the same project of the same kind.
	 */
	public boolean equals(Object obj) {
		if (!(obj instanceof ProjectInfo)) {
			return false;
		}
		ProjectInfo other = (ProjectInfo) obj;
		return Objects.equals(name, other.name) && vme == other.vme && zos == other.zos
				&& eclipse == other.eclipse;
	}

	public int hashCode() {
		return Objects.hash(name, vme, zos, eclipse);
	}
}
